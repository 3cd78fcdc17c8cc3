/*
 * Works the drawing tab (index 1): strokes on CustomPaintView, saving to the picture folder, undo
 * and redo, the colour swatches, the eraser and width bar, picking a board from AddImageActivity,
 * and the storage-permission prompt. Native graphics mode gives real pixels, so each result is
 * read by counting the pixels in the ImageViewTouchBase's bitmap that differ from a board colour.
 * setUp waits until the board image has loaded, because every check reads it.
 */
package challenge.of.finging.fragment;

import static challenge.of.finging.TestSupport.dialogText;
import static challenge.of.finging.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import challenge.of.finging.App;
import challenge.of.finging.MainActivity;
import challenge.of.finging.TestSupport;
import challenge.of.finging.activity.AddImageActivity;

import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import invincible.brainstorming.fault.king.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Tab2FramentTest {
    /**
     * This is the colour of the board shown at start. A count of 0 pixels that differ from it
     * means nothing is drawn on the board image.
     */
    private static final int BOARD = 0xFFFFCDD2;
    private MainActivity main;
    private ImageViewTouchBase image;
    private CustomPaintView paint;

    @Before
    public void setUp() {
        TestSupport.reset();
        main = TestSupport.main();
        TestSupport.tab(main, 1);
        image = main.findViewById(R.id.image_edit);
        paint = main.findViewById(R.id.paint_panel);
        idleUntil(() -> image.getDrawable() != null);
    }

    /**
     * Draws one diagonal line from (40, 40) to (200, 200) in the paint panel's coordinates. The
     * point (120, 120), which the swatch test reads, lies on this line.
     */
    private void stroke() {
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 200, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 200, 0));
    }

    /**
     * Visits every pixel through getPixel, so the cost grows with the bitmap's width times its
     * height.
     */
    private static int otherPixels(Bitmap bitmap, int colour) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                count += bitmap.getPixel(x, y) == colour ? 0 : 1;
            }
        }
        return count;
    }

    private int strokesOnBoard() {
        return otherPixels(((BitmapDrawable) image.getDrawable()).getBitmap(), BOARD);
    }

    @Test
    public void drawingIsSavedToTheAlbumAndUndoRedoStep() {
        // Both storage permissions are granted up front, so the save goes ahead without the
        // rationale dialog that the last test meets.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        assertEquals(0, strokesOnBoard());
        stroke();
        main.findViewById(R.id.imgSave).performClick();
        idleUntil(() -> "保存成功！可在系统相册查看~".equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one file is expected in the picture folder. It is decoded back to check that the
        // stroke was written to it.
        File[] saved = new File(App.getInstance().getPicturePath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(otherPixels(BitmapFactory.decodeFile(saved[0].getPath()), BOARD) > 0);
        // After the save, the board image itself holds the stroke, and undo and redo step it
        // between clean and stroked.
        assertTrue(strokesOnBoard() > 0);
        main.findViewById(R.id.btn_undo).performClick();
        assertEquals(0, strokesOnBoard());
        main.findViewById(R.id.btn_redo).performClick();
        assertTrue(strokesOnBoard() > 0);
    }

    @Test
    public void swatchEraserAndWidthBarDriveThePaint() {
        RecyclerView swatches = main.findViewById(R.id.recycler_graffiti_color);
        assertEquals(14, swatches.getAdapter().getItemCount());
        swatches.findViewHolderForAdapterPosition(12).itemView.performClick();
        TestSupport.idle(100);
        assertTrue(swatches.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.image).isSelected());
        stroke();
        // Swatch 12 paints opaque red.
        assertEquals(0xFFFF0000, paint.getPaintBit().getPixel(120, 120));

        SeekBar bar = main.findViewById(R.id.seekbar_graffiti);
        main.findViewById(R.id.qib_graffiti_e).performClick();
        assertTrue(paint.c());
        bar.setProgress(15);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand,
        // as at the end of a drag. Progress 15 then gives an eraser width of 25, while the paint
        // width stays at 10.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(25f, paint.getEraserWidth(), 0);
        assertEquals(10f, paint.getPaintWidth(), 0);
        stroke();
        assertEquals("the eraser clears the stroke", 0, paint.getPaintBit().getPixel(120, 120));

        main.findViewById(R.id.qib_graffiti_p).performClick();
        assertFalse(paint.c());
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void paletteOpensTheBoardsAndThePickedOneShows() {
        main.findViewById(R.id.imgPalette).performClick();
        TestSupport.idle(300);
        // The palette asks for a result, so the request is taken from the shadow and
        // AddImageActivity is built from that same intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddImageActivity.class.getName(), request.intent.getComponent().getClassName());
        AddImageActivity add = Robolectric.buildActivity(AddImageActivity.class, request.intent).setup().get();
        TestSupport.idle(300);
        RecyclerView list = add.findViewById(R.id.list);
        assertEquals(12, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(add.isFinishing());

        // The picked board's result is handed back by hand. The board counts as loaded once no
        // pixel differs from 0xFFD1C4E9, the colour expected for row 3.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idleUntil(() -> otherPixels(((BitmapDrawable) image.getDrawable()).getBitmap(), 0xFFD1C4E9) == 0);
    }

    @Test
    public void withoutStorageTheRationaleShowsAndAsksForIt() {
        main.findViewById(R.id.imgSave).performClick();
        assertTrue(dialogText().contains("授权提醒：使用该功能需要以下权限："));
        TestSupport.clickDialogAction("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.imgSave).performClick();
        TestSupport.clickDialogAction("授权");
        // With nothing granted, the first permission asked for after 授权 is
        // MANAGE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }
}
