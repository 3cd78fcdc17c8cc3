/*
 * Helpers that the Robolectric tests share to drive screens. reset() puts static flags back
 * between tests, and the idle methods advance the paused main looper. main(), tab() and follow()
 * build activities and move between them, and the text helpers walk a dialog's view tree to read
 * or click labels. idleUntil mixes looper time with real sleeps because network replies arrive on
 * other threads and must be posted back before a condition can hold.
 */
package challenge.of.finging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import challenge.of.finging.ads.AdActivity;
import challenge.of.finging.ads.AdConfig;

import butterknife.internal.DebouncingOnClickListener;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import invincible.brainstorming.fault.king.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the tests share: running the main looper, following started activities, reading dialogs. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Statics as a fresh start has them: they outlive one test. */
    public static void reset() {
        try {
            // Set by reflection because the field is static. A click whose re-enabling post never
            // ran would otherwise leave later ButterKnife clicks ignored.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // These statics live as long as the JVM, not one test, so each is put back to its starting
        // value. An adIntervalMillis of 0 lets interstitials through at once.
        AdConfig.adPaused = false;
        AdConfig.adStatus = 0;
        AdActivity.adEnabled = true;
        AdActivity.lastAdShownTime = 0;
        AdActivity.adIntervalMillis = 0;
    }

    /** Runs the main looper, and lets worker threads run, until the condition holds (20 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        // Measured in real time rather than looper time, so the 20 s bound holds however far the
        // looper is advanced.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            // Each turn advances the main looper 20 ms and then sleeps 20 ms, so worker threads
            // can finish and post their results.
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second of looper time lets posted startup work run before the test looks at the
        // screen.
        idle(500);
        return activity;
    }

    public static void tab(MainActivity activity, int index) {
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        tabs.selectTab(index);
        idle(500);
    }

    /** Starts the activity that from started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checks by class name, so a wrong or missing start fails with the intent that was
        // actually seen.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + next);
        }
        // Built from the recorded intent, so its extras reach the new activity as they would on a
        // device.
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle(300);
        return activity;
    }

    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog has been shown; otherwise the texts are joined
        // with | in view-tree order.
        return dialog == null ? "" : String.join("|", texts(dialog.getWindow().getDecorView()));
    }

    public static void clickDialogAction(String label) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        idle(300);
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView || view instanceof QMUIQQFaceView) {
            // QMUIQQFaceView is not a TextView, so its text is read separately.
            texts.add(view instanceof TextView ? ((TextView) view).getText().toString() : ((QMUIQQFaceView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static boolean clickText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            View clickable = view;
            // Climbs to the nearest clickable ancestor, because a label often sits inside a
            // clickable row rather than being clickable itself.
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
