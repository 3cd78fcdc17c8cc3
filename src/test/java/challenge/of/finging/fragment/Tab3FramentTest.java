/*
 * Pages through the jokes tab (index 2) and checks the first and last bounds. The current page is
 * kept in the first DataModel1 row's record field. Setting record to 199 shows 第299条, the last
 * page. Each page turn lands later, so the test waits for it with idleUntil.
 */
package challenge.of.finging.fragment;

import static challenge.of.finging.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.widget.TextView;

import challenge.of.finging.MainActivity;
import challenge.of.finging.TestSupport;
import challenge.of.finging.entity.DataModel1;

import invincible.brainstorming.fault.king.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Tab3FramentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static MainActivity openJokes() {
        MainActivity main = TestSupport.main();
        TestSupport.tab(main, 2);
        return main;
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void pagesTurnAndANewStartReopensOnTheKeptPage() {
        MainActivity main = openJokes();
        assertEquals("冷笑话 第100条", title(main));
        assertEquals("这是第100条冷笑话的占位内容。", ((TextView) main.findViewById(R.id.tv2)).getText().toString());
        main.findViewById(R.id.next_btn).performClick();
        idleUntil(() -> title(main).equals("冷笑话 第101条"));
        main.findViewById(R.id.next_btn).performClick();
        idleUntil(() -> title(main).equals("冷笑话 第102条"));
        main.findViewById(R.id.pre_btn).performClick();
        idleUntil(() -> title(main).equals("冷笑话 第101条"));
        // The fragment is picked out of the manager so that onAdDismissed can be called directly.
        // With no page tap pending, the call must leave the page as it is.
        Tab3Frament jokes = (Tab3Frament) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab3Frament).findFirst().get();
        jokes.onAdDismissed();
        TestSupport.idle(100);
        assertEquals("a dismissal with no new tap keeps the page", "冷笑话 第101条", title(main));

        // A new MainActivity reopens on 第101条, so the page turned to was stored.
        assertEquals("冷笑话 第101条", title(openJokes()));
    }

    @Test
    public void firstAndLastPagesStay() {
        MainActivity main = openJokes();
        main.findViewById(R.id.pre_btn).performClick();
        idleUntil(() -> "这已经是第一页了~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("冷笑话 第100条", title(main));

        ContentValues last = new ContentValues();
        last.put("record", 199);
        // Writes record straight to the first row by its id, so the next start opens on the last
        // page without 199 taps.
        LitePal.update(DataModel1.class, last, LitePal.findFirst(DataModel1.class).getId());
        MainActivity again = openJokes();
        assertEquals("冷笑话 第299条", title(again));
        again.findViewById(R.id.next_btn).performClick();
        idleUntil(() -> "这已经是最后页了~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("冷笑话 第299条", title(again));
    }
}
