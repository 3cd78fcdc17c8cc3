/*
 * Runs a spot-the-difference level screen. It shows a pair of level images, takes taps on a point
 * layer and checks each tap against the level's difference points, then draws a correct mark or a
 * short-lived wrong mark. Level images come from parallel resource lists filled by initResources,
 * and level rows with title, id and isLock come from LitePal. The difference points are picked
 * from nine candidate positions by the current level's pattern. Candidates need the measured point
 * layer, so the first window focus builds them and calls loadLevel; after that the previous and
 * next buttons and the pass dialog call loadLevel.
 */
package challenge.of.finging.activity

import android.content.ContentValues
import android.graphics.Color
import android.graphics.PointF
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import challenge.of.finging.helper.PatternData
import challenge.of.finging.ads.AdActivity
import challenge.of.finging.entity.CountModel
import challenge.of.finging.entity.DataModel
import challenge.of.finging.entity.RefreshEvent

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import invincible.brainstorming.fault.king.R
import invincible.brainstorming.fault.king.R.id

import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class ZhaoChaActivity : AdActivity() {

    /**
     * Index of the level on screen, shared by the three image lists, dataList and diffIndexes; the
     * buttons and goNextLevel only move it within 0 to the last index of sucaiImageIds.
     */
    private var currentLevel = 0

    // 每个关卡的资源ID列表
    private val sucaiImageIds = ArrayList<Int>() // 每个关卡素材图ID
    /**
     * Kept parallel to sucaiImageIds by level; loadLevel puts this image into ivDiff.
     */
    private val diffImageIds = ArrayList<Int>() // 每个关卡差异图ID
    /**
     * Read only by the tvShow click, which puts it into ivSource in place of the sucai image.
     */
    private val showImageIds = ArrayList<Int>() // 每个关卡展示图ID
    private val diffCounts = ArrayList<Int>()

    /**
     * LitePal rows; the row at currentLevel gives the title, the row id used for updates, and
     * isLock, so there must be at least as many rows as levels.
     */
    private var dataList: List<DataModel> = ArrayList()

    // 可能出现差异点的位置
    private val candidatePoints = ArrayList<CountModel>()

    /**
     * Holds difference point coordinates rather than raw tap coordinates, because addCorrectMark
     * is given the matched point; that is what lets its equality check skip a point tapped twice.
     */
    private val foundList = ArrayList<CountModel>() // 已找到的正确点

    /**
     * One index list per level, each index picking a candidate point; for example, a pattern [0,
     * 4, 8] would give the top-left corner, the bottom-right corner and the centre.
     */
    private val diffIndexes = PatternData.companion.getPatterns()
    /**
     * Rebuilt by loadLevel and empty until the first window focus, so taps made before then always
     * draw a wrong mark.
     */
    private val diffPoints = ArrayList<CountModel>() // 当前关卡差异点

    override fun getLayoutId(): Int {
        return R.layout.activity_zhaocha
    }

    override fun initView() {
        findViewById<QMUITopBarLayout>(id.topBar).apply {
            addLeftBackImageButton().setOnClickListener { finish() }
        }
        // Read before the title lookup at the end of initView, which indexes dataList by it.
        currentLevel = intent.getIntExtra("click",0)
        // 上一关
        findViewById<QMUIAlphaImageButton>(id.btnPrevious).setOnClickListener {
            if (currentLevel > 0) {
                currentLevel--
                loadLevel()
            } else {
                Toast.makeText(mContext, "已经是第一个关卡了~", Toast.LENGTH_SHORT).show()
            }
        }

        // 下一关
        findViewById<QMUIAlphaImageButton>(id.btnNext).setOnClickListener {
            // Reloaded on each tap so that an isLock written by the pass dialog is seen; the
            // current row's isLock must be non-zero before moving on.
            dataList = LitePal.findAll(DataModel::class.java)
            if (currentLevel < sucaiImageIds.size - 1) {
                if (dataList[currentLevel].isLock != 0) {
                    goNextLevel()
                } else {
                    Toast.makeText(mContext, "请先通过本关卡~", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(mContext, "已经是最后关卡了~", Toast.LENGTH_SHORT).show()
            }
        }
        // Fills the image lists that the click handlers and loadLevel index by currentLevel.
        initResources("入门")

        // 切换为展示图并隐藏说明与操作区
        findViewById<QMUIAlphaTextView>(id.tvShow).setOnClickListener {
            // loadLevel later puts the sucai image back and makes the hidden views visible again.
            findViewById<ImageView>(id.ivSource).setImageResource(showImageIds[currentLevel])
            findViewById<TextView>(id.tvDes).visibility = View.GONE
            findViewById<ConstraintLayout>(id.layoutCaozuo).visibility = View.GONE
        }

        // 游戏点击区域
        findViewById<FrameLayout>(id.layoutPoint).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                Log.i("ZhaochaActivity", "event x = ${event.x}")
                Log.i("ZhaochaActivity", "event y = ${event.y}")
                // Hit radius of 30 dp in pixels; the same size is used to offset the marks.
                val radius = QMUIDisplayHelper.dp2px(mContext, 30)
                // Compares squared distances: at 3 px per dp the radius is 90 px, so a tap at
                // (100,50) against a point at (20,20) gives 6400 + 900 = 7300, which is within
                // 8100 and counts as a hit.
                val found = findDiffPointAt(PointF(event.x, event.y), radius)
                if (found != null) {
                    // Passes the matched point's own coordinates, not the tap's, so the mark is
                    // placed from the difference point.
                    addCorrectMark(found.x.toInt(), found.y.toInt())
                } else {
                    addWrongMark(event.x, event.y)
                }
            }
            // Returning true for every action, including ACTION_DOWN, keeps the gesture with this
            // listener so that ACTION_UP arrives.
            true
        }
        // Loaded here for the first title, since the next button only reloads on tap.
        dataList = LitePal.findAll(DataModel::class.java)
        findViewById<QMUITopBarLayout>(id.topBar).setTitle(dataList[currentLevel].title)
            .setTextColor(Color.BLACK)
    }

    /**
     * Records a matched point once, checks whether the level is complete, and then adds a correct
     * mark view.
     */
    private fun addCorrectMark(x: Int, y: Int) {
        // 添加正确选项
        if (foundList.isNotEmpty()) {
            var isRepeat = false
            for (countModel in foundList) {
                if (x == countModel.x && y == countModel.y) {
                    isRepeat = true
                }
            }
            if (!isRepeat) {
                foundList.add(CountModel(x, y))
            }
        } else {
            foundList.add(CountModel(x, y))
        }
        // 检查是否找完所有差异点
        if (foundList.size >= diffPoints.size) {
            if (currentLevel < sucaiImageIds.size - 1) {
                showNextLevelDialog()
            } else {
                val value = ContentValues()
                value.put("ispass", 1)
                LitePal.update(DataModel::class.java, value, dataList[currentLevel].id.toLong())
                showTip(
                    findViewById<QMUITopBarLayout>(id.topBar),
                    "恭喜您成功过关"
                )
            }
        }
        Log.d("TAG", "addView: 正确圈数 = ${foundList.size}")
        Log.d("TAG", "diffList.size = ${diffPoints.size}")
        val inflater = LayoutInflater.from(mContext)
        val viewGroup = findViewById<FrameLayout>(id.layoutPoint)
        val mark = inflater.inflate(R.layout.point_correct_layout, viewGroup, false) as FrameLayout
        val params = mark.layoutParams as FrameLayout.LayoutParams
        // Shifts the mark left and up by the same 30 dp as the hit radius, measured in the point
        // layer's coordinates.
        params.leftMargin = x - QMUIDisplayHelper.dp2px(mContext, 30)
        params.topMargin = y - QMUIDisplayHelper.dp2px(mContext, 30)
        viewGroup.addView(mark, params)
    }

    private fun addWrongMark(x: Float, y: Float) {
        val inflater = LayoutInflater.from(mContext)
        val viewGroup = findViewById<FrameLayout>(id.layoutPoint)
        val mark = inflater.inflate(R.layout.point_wrong_layout, viewGroup, false) as FrameLayout
        val params = mark.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = x.toInt() - QMUIDisplayHelper.dp2px(mContext, 30)
        params.topMargin = y.toInt() - QMUIDisplayHelper.dp2px(mContext, 30)
        viewGroup.addView(mark, params)
        // The wrong mark is removed from the point layer after 1000 ms, while a correct mark stays
        // until loadLevel clears the layer.
        findViewById<FrameLayout>(id.layoutPoint).postDelayed({
            findViewById<FrameLayout>(id.layoutPoint).removeView(mark)
        }, 1000)
    }

    /**
     * Only the name "入门" fills the lists, and any other name leaves them empty. The three image
     * lists get eight entries each, which sets how many levels the buttons and dialogs allow.
     */
    private fun initResources(name: String) {
        when (name) {
            "入门" -> {
                sucaiImageIds.add(R.mipmap.sucai_1)
                sucaiImageIds.add(R.mipmap.sucai_2)
                sucaiImageIds.add(R.mipmap.sucai_3)
                sucaiImageIds.add(R.mipmap.sucai_4)
                sucaiImageIds.add(R.mipmap.sucai_5)
                sucaiImageIds.add(R.mipmap.sucai_6)
                sucaiImageIds.add(R.mipmap.sucai_7)
                sucaiImageIds.add(R.mipmap.sucai_8)
                diffImageIds.add(R.mipmap.diff_1)
                diffImageIds.add(R.mipmap.diff_2)
                diffImageIds.add(R.mipmap.diff_3)
                diffImageIds.add(R.mipmap.diff_4)
                diffImageIds.add(R.mipmap.diff_5)
                diffImageIds.add(R.mipmap.diff_6)
                diffImageIds.add(R.mipmap.diff_7)
                diffImageIds.add(R.mipmap.diff_8)
                showImageIds.add(R.mipmap.show_1)
                showImageIds.add(R.mipmap.show_2)
                showImageIds.add(R.mipmap.show_3)
                showImageIds.add(R.mipmap.show_4)
                showImageIds.add(R.mipmap.show_5)
                showImageIds.add(R.mipmap.show_6)
                showImageIds.add(R.mipmap.show_7)
                showImageIds.add(R.mipmap.show_8)
                diffCounts.add(9)
                diffCounts.add(6)
                diffCounts.add(9)
                diffCounts.add(7)
                diffCounts.add(6)
                diffCounts.add(9)
            }
        }
    }

    /**
     * Returns the first difference point within the radius of the tap, or null if none is near or
     * the list is empty.
     */
    private fun findDiffPointAt(point: PointF, radius: Int): CountModel? {
        for (diffPoint in diffPoints) {
            if (Math.pow((point.x - diffPoint.x).toDouble(), 2.0) + Math.pow(
                    (point.y - diffPoint.y).toDouble(),
                    2.0
                ) <= Math.pow(radius.toDouble(), 2.0)
            ) {
                return diffPoint
            }
        }
        return null
    }

    private fun goNextLevel() {
        // The bounds check also covers calls coming from the dialog.
        if (currentLevel < sucaiImageIds.size - 1) {
            currentLevel++
            loadLevel()
        } else {
            Toast.makeText(mContext, "已经是最后一个关卡了~", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showNextLevelDialog() {
        val builder = QMUIDialog.MessageDialogBuilder(mContext)
        builder.setTitle("")
        // Reads the next row's title, so dataList needs a row at currentLevel + 1; the caller
        // opens this dialog only below the last level.
        builder.setMessage("恭喜成功过关，是否进入" + dataList[currentLevel + 1].title)
        builder.addAction("取消", QMUIDialogAction.ActionListener { dialog, _ ->
            foundList.clear()
            dialog.dismiss()
        })
        builder.addAction("确定", QMUIDialogAction.ActionListener { dialog, _ ->
            val passValue = ContentValues()
            val lockValue = ContentValues()
            passValue.put("ispass", 1)
            lockValue.put("isLock", 1)
            // Saves ispass and isLock on the current level's row, and the next button checks that
            // same isLock; RefreshEvent goes to any EventBus subscriber.
            LitePal.update(DataModel::class.java, passValue, dataList[currentLevel].id.toLong())
            if (currentLevel < sucaiImageIds.size - 1) {
                LitePal.update(DataModel::class.java, lockValue, dataList[currentLevel].id.toLong())
                EventBus.getDefault().post(RefreshEvent())
            }
            // goNextLevel loads the next level, and its loadLevel also clears foundList.
            goNextLevel()
            foundList.clear()
            dialog.dismiss()
        })
        builder.show()
    }

    /**
     * Sets up the level at currentLevel; every list it indexes must already be filled,
     * candidatePoints included, for the lookups to succeed.
     */
    private fun loadLevel() {
        findViewById<ImageView>(id.ivSource).setImageResource(sucaiImageIds[currentLevel])
        findViewById<ImageView>(id.ivDiff).setImageResource(diffImageIds[currentLevel])
        findViewById<QMUITopBarLayout>(id.topBar).setTitle(dataList[currentLevel].title)
            .setTextColor(Color.BLACK)
        // 加载当前关卡差异点
        diffPoints.clear()
        foundList.clear()
        // Each pattern index selects one of the nine candidate points, so indexes must lie from 0
        // to 8.
        for (index in diffIndexes[currentLevel]) {
            diffPoints.add(candidatePoints[index])
        }
        findViewById<TextView>(id.tvDiff).text = "本关卡共有${diffPoints.size}处不同"
        findViewById<TextView>(id.tvDes).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(id.layoutCaozuo).visibility = View.VISIBLE
        // Removes the correct and wrong marks left from the previous level.
        findViewById<FrameLayout>(id.layoutPoint).removeAllViews()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && candidatePoints.isEmpty()) {
            val width = findViewById<FrameLayout>(id.layoutPoint).measuredWidth
            val height = findViewById<FrameLayout>(id.layoutPoint).measuredHeight
            // The nine candidate points come from the measured size of layoutPoint, which is only
            // known after layout. Window focus is the first point where that size is reliable, and
            // only the first focus fills them and loads the level, so a later one keeps the marks.
            // They are the four corners, the four edge midpoints and the centre, each inset by 20
            // px. For example, a 1000x600 area gives (20,20), (500,20), (980,20), (980,300),
            // (980,580), (500,580), (20,580), (20,300) and (500,300), at indexes 0 to 8.
            candidatePoints.add(CountModel(20, 20))
            candidatePoints.add(CountModel(width / 2, 20))
            candidatePoints.add(CountModel(width - 20, 20))

            candidatePoints.add(CountModel(width - 20, height / 2))
            candidatePoints.add(CountModel(width - 20, height - 20))

            candidatePoints.add(CountModel(width / 2, height - 20))
            candidatePoints.add(CountModel(20, height - 20))
            candidatePoints.add(CountModel(20, height / 2))
            candidatePoints.add(CountModel(width / 2, height / 2))

            loadLevel()
        }
    }
}
