/*
 * Checks that AdActivity.showInterstitial runs the given action exactly once on each of its paths:
 * ads paused, the last ad inside the interval, and an ad asked for that the SDK does not fill. The
 * gate reads static fields, which the test sets directly.
 */
package challenge.of.finging.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import challenge.of.finging.TestSupport;
import challenge.of.finging.activity.AboutActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private final AtomicInteger actions = new AtomicInteger();
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void interstitialGateRunsTheActionOnceWhateverHappens() {
        AdConfig.adPaused = true;
        AdActivity.showInterstitial(activity, actions::incrementAndGet);
        assertEquals("paused: the action runs at once", 1, actions.get());

        AdConfig.adPaused = false;
        AdActivity.adIntervalMillis = 60_000;
        AdActivity.lastAdShownTime = System.currentTimeMillis();
        AdActivity.showInterstitial(activity, actions::incrementAndGet);
        assertEquals("inside the interval: the action runs at once", 2, actions.get());

        // 61 s back is past the 60 s interval, so a load starts. Its failure is posted, so the
        // action runs only once the looper idles.
        AdActivity.lastAdShownTime = System.currentTimeMillis() - 61_000;
        AdActivity.showInterstitial(activity, actions::incrementAndGet);
        assertEquals("an ad is asked for first", 2, actions.get());
        TestSupport.idle(100);
        assertEquals("no ad filled: the action runs", 3, actions.get());
    }
}
