/*
 * One app-wide instance holds a shown flag. An attached activity requests the interstitial on a
 * resume while the flag is false, and setShown(false) rearms it. The flag is shared, so only one
 * attached screen gets the ad each time.
 */
package challenge.of.finging.ads;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Ad status 2: one interstitial on the attached screen when it next shows.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private boolean shown;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void attach(AppCompatActivity activity) {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME && !shown) {
                shown = true;
                AdActivity.showInterstitial(activity, () -> { });
            }
        });
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
