/*
 * Plays the spot-the-difference levels through MainActivity's grid and through ZhaoChaActivity
 * opened by intent, then checks the count text, the marks added to layoutPoint and the LitePal
 * DataModel rows. Each test calls TestSupport.reset before it builds MainActivity. A tap is a lone
 * ACTION_UP event in layoutPoint's coordinates. Level 0's four differences are expected 20 px in
 * from each corner, so tap positions come from the area's measured width and height. The looper is
 * idled after every action, because dialogs, marks and level changes arrive through posted work.
 */
package challenge.of.finging.activity;

import static challenge.of.finging.TestSupport.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import challenge.of.finging.MainActivity;
import challenge.of.finging.TestSupport;
import challenge.of.finging.entity.DataModel;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import invincible.brainstorming.fault.king.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZhaoChaActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        main = TestSupport.main();
    }

    /**
     * Positions are 0-based. findViewHolderForAdapterPosition gives null for rows the grid has not
     * bound, so only laid-out rows can be clicked here.
     */
    private void clickLevel(int position) {
        RecyclerView rv = main.findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle(300);
    }

    /**
     * Opening by intent, with the 0-based level as the "click" extra, skips the grid's lock check,
     * so level 7 can be played on fresh data. Window focus is reported before any view is read, as
     * the first test does by hand after follow.
     */
    private ZhaoChaActivity open(int level) {
        Intent intent = new Intent(main, ZhaoChaActivity.class).putExtra("click", level);
        ZhaoChaActivity game = Robolectric.buildActivity(ZhaoChaActivity.class, intent).setup().windowFocusChanged(true).get();
        TestSupport.idle(300);
        return game;
    }

    /**
     * Only the lift is sent, with down and event times of 0, so the activity has to count a tap on
     * ACTION_UP alone.
     */
    private static void tap(ZhaoChaActivity game, float x, float y) {
        game.findViewById(R.id.layoutPoint).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idle(100);
    }

    private static String text(ZhaoChaActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void passingLevelOneUnlocksLevelTwoInTheGrid() {
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
        clickLevel(1);
        assertTrue(dialogText().contains("请先通过上一关卡"));
        assertNull(shadowOf(main).getNextStartedActivity());

        clickLevel(0);
        ZhaoChaActivity game = TestSupport.follow(main, ZhaoChaActivity.class);
        game.onWindowFocusChanged(true);
        assertEquals("本关卡共有4处不同", text(game, R.id.tvDiff));
        View area = game.findViewById(R.id.layoutPoint);
        int w = area.getWidth(), h = area.getHeight();
        tap(game, 20, 20);
        tap(game, w - 20, 20);
        tap(game, w - 20, h - 20);
        tap(game, 20, h - 20);
        assertTrue(dialogText().contains("恭喜成功过关，是否进入第二关"));
        TestSupport.clickDialogAction("确定");

        // Row 0 is level 0. Confirming the dialog sets both its ispass and its isLock to 1,
        // whereas the last level's row keeps isLock at 0 in the third test. The same activity then
        // moves on to level 1, which has 5 differences.
        DataModel first = LitePal.findAll(DataModel.class).get(0);
        assertEquals(1, first.getIspass());
        assertEquals(1, first.getIsLock());
        assertEquals("本关卡共有5处不同", text(game, R.id.tvDiff));
        game.finish();
        clickLevel(1);
        assertEquals(1, TestSupport.follow(main, ZhaoChaActivity.class).getIntent().getIntExtra("click", -1));
        TestSupport.main();
        assertEquals("a second start seeds no more levels", 8, LitePal.findAll(DataModel.class).size());
    }

    @Test
    public void tapsCountWithinTheRadiusOnceAndWrongMarksGo() {
        ZhaoChaActivity game = open(0);
        FrameLayout area = game.findViewById(R.id.layoutPoint);
        int w = area.getWidth(), h = area.getHeight();
        // The hit radius is 30 dp. At mdpi, where 1 dp is 1 px, the tap at (48, 20) lies 28 px
        // from the difference at (20, 20), just inside the radius.
        int radius = QMUIDisplayHelper.dp2px(game, 30);

        tap(game, 20 + radius - 2, 20);
        assertEquals("a hit leaves a mark", 1, area.getChildCount());
        game.onWindowFocusChanged(true);
        assertEquals("focus regained keeps the level as it is", 1, area.getChildCount());
        tap(game, w / 2f, h / 2f);
        assertEquals(2, area.getChildCount());
        TestSupport.idle(1000);
        assertEquals("the wrong mark goes after 1 s", 1, area.getChildCount());

        // This taps the top-left difference a second time, so after the next two corners only
        // three distinct differences are found and no dialog has opened yet.
        tap(game, 20, 20 + radius - 2);
        tap(game, w - 20, 20);
        tap(game, w - 20, h - 20);
        assertNull("a second tap on one difference counts once", ShadowDialog.getLatestDialog());
        tap(game, 20, h - 20);
        assertTrue(dialogText().contains("恭喜成功过关"));
        TestSupport.clickDialogAction("取消");
        assertEquals("本关卡共有4处不同", text(game, R.id.tvDiff));
    }

    @Test
    public void previousAndNextStopAtTheBoundsAndTheLastLevelEnds() {
        ZhaoChaActivity game = open(0);
        game.findViewById(R.id.btnPrevious).performClick();
        assertEquals("已经是第一个关卡了~", ShadowToast.getTextOfLatestToast());
        game.findViewById(R.id.btnNext).performClick();
        assertEquals("请先通过本关卡~", ShadowToast.getTextOfLatestToast());
        game.findViewById(R.id.tvShow).performClick();
        assertEquals(View.GONE, game.findViewById(R.id.tvDes).getVisibility());

        // Level 7, the last of eight, has three differences: bottom-right, bottom-left and centre.
        // Passing it shows a closing message with no offer of a next level.
        game = open(7);
        game.findViewById(R.id.btnNext).performClick();
        assertEquals("已经是最后关卡了~", ShadowToast.getTextOfLatestToast());
        View area = game.findViewById(R.id.layoutPoint);
        tap(game, area.getWidth() - 20, area.getHeight() - 20);
        tap(game, 20, area.getHeight() - 20);
        tap(game, area.getWidth() / 2f, area.getHeight() / 2f);
        assertTrue(dialogText().contains("恭喜您成功过关"));
        List<DataModel> rows = LitePal.findAll(DataModel.class);
        assertEquals("the last level is recorded as passed", 1, rows.get(7).getIspass());
        assertEquals("and unlocks nothing", 0, rows.get(7).getIsLock());
        game.findViewById(R.id.topBar).findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(game.isFinishing());
    }
}
