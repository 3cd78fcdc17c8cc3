/*
 * Runs a drawing screen where the user paints over an image and saves the merged result to the
 * photo album. The save and palette buttons both store a pending action in interstitialAdType and
 * show an interstitial ad. onAdDismissed reads that action and either merges the paint layer into
 * a new bitmap and writes it to the album, or opens AddImageActivity and loads the resource id it
 * returns through Glide. mBitmap holds the image on screen. Each loaded or merged image is pushed
 * to mRedoUndoController, so the controller must exist before the first Glide load finishes. Brush
 * and eraser widths share one seek bar offset by 10, and a seven-column color grid sets the paint
 * color.
 */
package challenge.of.finging.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import challenge.of.finging.App
import challenge.of.finging.activity.AddImageActivity
import challenge.of.finging.ads.AdFragment
import challenge.of.finging.adapter.GraffitiColorAdapter
import challenge.of.finging.decoration.GridSpaceItemDecoration
import challenge.of.finging.helper.PermissionRequester
import challenge.of.finging.helper.ColorIconProvider
import challenge.of.finging.view.RedoUndoController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.PickMediaUtils
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase
import d.c.a.j
import invincible.brainstorming.fault.king.R
import kotlinx.android.synthetic.main.fragment_tab2.*

@SuppressLint("InflateParams")
class Tab2Frament : AdFragment() {

    // Leads to the same interstitial ad with the save action queued, either at once or after the
    // permission is granted from the rationale dialog. Cancel only closes the dialog, so nothing
    // is saved.
    @SuppressLint("NewApi")
    private fun checkStoragePermission() {
        // The rationale dialog appears only when both checks on mContext fail. Otherwise the
        // flow goes straight to the interstitial ad.
        if (!j.d(mContext, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE) &&
            !j.d(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("授权提醒：使用该功能需要以下权限：")
                .setMessage("存储权限/照片权限说明:用于在添加本地图片场景中读取和写入相册和文件内容")
                .addAction("取消", DISMISS_DIALOG_LISTENER)
                .addAction(
                    0,
                    "授权",
                    QMUIDialogAction.ACTION_PROP_NEGATIVE,
                    QMUIDialogAction.ActionListener { dialog, _ ->
                        PermissionRequester.requestPermissions(activity, object : PermissionRequester.Callback {
                            // This callback is the only path in this method that queues the save
                            // once the permission request returns.
                            override fun onPermissionGranted() {
                                interstitialAdType = 0
                                showInterstitialAd()
                            }
                        }, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        // The dialog closes as soon as the request is started; it does not wait
                        // for the result.
                        dialog.dismiss()
                    }).show()
        } else {
            interstitialAdType = 0
            showInterstitialAd()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tab2

    override fun initView() {
        super.initView()
        imgSave.setOnClickListener { checkStoragePermission() }
        // The controller is created before the first image load because the Glide callback in
        // loadBitmapFromResource pushes onto it.
        mRedoUndoController = RedoUndoController(this, fImgSize)
        loadBitmapFromResource(ColorIconProvider.getIcons()[0])
        image_edit.setScaleEnabled(true)
        mRedoUndoController.setEnabled(true)
        // The paint controls are wired after the first load has been started, and that load
        // finishes later.
        initPaintControls()
        imgPalette.setOnClickListener {
            interstitialAdType = 1
            showInterstitialAd()
        }
    }

    private lateinit var mBitmap: Bitmap
    private lateinit var mRedoUndoController: RedoUndoController
    // Written on the merge worker thread and read on the UI thread inside the runOnUiThread block
    // that follows.
    private var pendingBitmap: Bitmap? = null

    // Action to run once the interstitial ad is closed: 0 saves the picture, 1 picks a new image, -1 none
    private var interstitialAdType = -1

    // Registered as a field initializer, so registration happens before the fragment starts, which
    // the Activity Result API requires.
    private val addImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (data != null) {
            // If the extra is missing, the first icon resource is loaded. A returned value of -1
            // means no image, and the current one is kept.
            val imagePath = data.getIntExtra("imagePath", ColorIconProvider.getIcons()[0])
            if (imagePath != -1) {
                loadBitmapFromResource(imagePath)
            }
        }
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        // Posting defers the action until the view's message queue runs after the ad closes, so
        // the views are laid out when it runs.
        recycler_graffiti_color.post {
            when (interstitialAdType) {
                0 -> {
                    // The save is scheduled 100 ms after the merged picture is shown, and writes
                    // that picture.
                    mergePaintIntoBitmap { recycler_graffiti_color.postDelayed({
                        showProgressMessage("正在保存...")
                        PermissionRequester.requestPermissions(requireActivity(), object : PermissionRequester.Callback {
                            override fun onPermissionGranted() {
                                // The album write runs off the UI thread, and only the progress
                                // dismissal and the toast return to it.
                                Thread {
                                    PickMediaUtils.addPictureToAlbum(mContext, mBitmap, App.getInstance().picturePath)
                                    requireActivity().runOnUiThread{
                                        dismissProgress()
                                        Toast.makeText(requireActivity(), "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show()
                                    }
                                }.start()
                            }
                        }, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)

                    }, 100L) }
                }
                1 -> {
                    val data = Intent(requireActivity(), AddImageActivity::class.java)
                    addImageLauncher.launch(data)
                }
            }
            // Reset inside the posted block, so a later ad dismissal with no new request does
            // nothing. The merge itself keeps running asynchronously after this reset.
            interstitialAdType = -1
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the fragment and its views are still valid.
        mRedoUndoController.release()
        super.onDestroy()
    }

    private fun initPaintControls() {
        paint_panel.setColor(ColorIconProvider.getColors().get(0))
        seekbar_graffiti.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Widths are applied only when the drag ends, not on every progress change. Width is
            // progress plus 10, so progress 0 gives 10 and progress 15 gives 25.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (paint_panel.c()) {
                    paint_panel.setEraserWidth((seekbar_graffiti.progress + 10).toFloat())
                } else {
                    paint_panel.setPaintWidth((seekbar_graffiti.progress + 10).toFloat())
                }
            }
        })
        // The paint color changes only when selectColor reports a change, so tapping the already
        // selected swatch leaves the color as it is.
        val colorAdapter = GraffitiColorAdapter(ThemePreset.getPresets()).apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (selectColor(position)) {
                        paint_panel.setColor((getItem(position) as ThemePreset).color)
                    }
                }
            })
        }
        recycler_graffiti_color.layoutManager = GridLayoutManager(mContext,7)
        // Seven columns, with 19 dp and 12 dp converted to pixels for the current screen density.
        recycler_graffiti_color.addItemDecoration(GridSpaceItemDecoration(7, QMUIDisplayHelper.dp2px(context, 19), QMUIDisplayHelper.dp2px(context, 12)))
        recycler_graffiti_color.adapter = colorAdapter
        (recycler_graffiti_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The pen starts as the active tool, matching the seek bar mapping used for paint width.
        qib_graffiti_p.isSelected = true
        qib_graffiti_p.setOnClickListener {
            // The guard makes a tap on the already active tool do nothing.
            if (!qib_graffiti_p.isSelected) {
                qib_graffiti_p.isSelected = true
                qib_graffiti_p.setImageResource(R.mipmap.ic_graffiti_p_s)
                qib_graffiti_e.isSelected = false
                qib_graffiti_e.setImageResource(R.mipmap.ic_graffiti_e)
                paint_panel.setEraser(false)
                // Maps width back to progress by subtracting the same offset of 10, so a paint
                // width of 25 puts the bar at 15.
                seekbar_graffiti.progress = paint_panel.getPaintWidth().toInt() - 10
            }
        }
        qib_graffiti_e.setOnClickListener {
            if (!qib_graffiti_e.isSelected) {
                qib_graffiti_p.isSelected = false
                qib_graffiti_p.setImageResource(R.mipmap.ic_graffiti_p)
                qib_graffiti_e.isSelected = true
                qib_graffiti_e.setImageResource(R.mipmap.ic_graffiti_e_s)
                paint_panel.setEraser(true)
                seekbar_graffiti.progress = paint_panel.getEraserWidth().toInt() - 10
            }
        }
    }

    // Draws the paint layer onto a copy of the image on a worker thread, then pushes the result as
    // a new undo step and runs onMerged on the UI thread.
    private fun mergePaintIntoBitmap(onMerged: () -> Unit) {
        showProgressMessage("")
        Thread {
            // withBitmapCanvas runs synchronously here, so the bitmap copy and the drawing both
            // happen on this worker thread.
            withBitmapCanvas { canvas, matrix, resultBit ->
                val values = FloatArray(9)
                matrix.getValues(values)
                // Only the translation and scale entries are applied, and translation is truncated
                // to whole pixels. For example, an MTRANS_X of -12.7 becomes -12.
                val dx = values[Matrix.MTRANS_X].toInt()
                val dy = values[Matrix.MTRANS_Y].toInt()
                val scalex = values[Matrix.MSCALE_X]
                val scaley = values[Matrix.MSCALE_Y]
                canvas.save()
                canvas.translate(dx.toFloat(), dy.toFloat())
                canvas.scale(scalex, scaley)
                // If there is no paint layer, the result is just an unchanged copy of the image,
                // and it is still pushed as a new step.
                if (paint_panel.paintBit != null) {
                    canvas.drawBitmap(paint_panel.paintBit, 0f, 0f, null)
                }
                canvas.restore()
                pendingBitmap = resultBit
                requireActivity().runOnUiThread {
                    dismissProgress()
                    image_edit.setScaleEnabled(true)
                    mRedoUndoController.setEnabled(true)
                    updateBitmap(pendingBitmap, true)
                    image_edit.setScaleEnabled(true)
                    onMerged()
                }
            }
        }.start()
    }

    private fun setBitmapToView(bitmap: Bitmap) {
        // The view and the saved field both use the bitmap returned by createBitmap, not
        // necessarily the caller's instance.
        mBitmap = Bitmap.createBitmap(bitmap)
        image_edit.setImageBitmap(mBitmap)
        image_edit.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
    }

    // Does nothing for null or for the bitmap already shown. Otherwise it shows the bitmap,
    // optionally records it for undo, and calls d() on the paint panel before redrawing it.
    fun updateBitmap(bitmap: Bitmap?, push: Boolean) {
        if (bitmap == null) {
            return
        }
        if (mBitmap != bitmap) {
            // push the new bitmap to the redo/undo stack
            if (push) {
                mRedoUndoController.push(bitmap)
            }
            setBitmapToView(bitmap)
            paint_panel.d()
            paint_panel.invalidate()
        }
    }

    private fun loadBitmapFromResource(resId: Int) {
        Glide.with(this)
            .asBitmap().load(resId)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                // Every successful load, the first and each picked image, becomes a new undo step
                // holding mBitmap.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setBitmapToView(resource)
                    mRedoUndoController.push(mBitmap)
                }
            })
    }

    private fun withBitmapCanvas(run: (canvas: Canvas, matrix: Matrix, resultBit: Bitmap) -> Unit) {
        val currentMatrix = image_edit.imageViewMatrix
        // Canvas needs a mutable bitmap, so the image is copied into a mutable ARGB_8888 bitmap
        // that becomes the merge result.
        val resultBit = Bitmap.createBitmap(mBitmap).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(resultBit)
        var inverseMatrix = FloatArray(9)
        currentMatrix.getValues(inverseMatrix)
        // The view's nine matrix values are passed through this chain; the !! throws if c()
        // returns null.
        inverseMatrix = com.xinlan.imageeditlibrary.a.a.a(inverseMatrix).c()!!.b()
        val matrix = Matrix()
        matrix.setValues(inverseMatrix)
        // The callback runs on the caller's thread and receives the canvas, the rebuilt matrix and
        // the bitmap it draws into.
        run.invoke(canvas, matrix, resultBit)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
