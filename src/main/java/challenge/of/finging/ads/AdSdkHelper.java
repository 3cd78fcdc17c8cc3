/*
 * Starts the ad SDK with the saved primary ad id, so AdConfig must hold that id before init runs.
 * The personalised choice lives in the same preferences and defaults to enabled.
 */
package challenge.of.finging.ads;

import challenge.of.finging.App;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and keeps the personalised-recommendation choice across starts.
 */
public class AdSdkHelper {

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getInstance(), AdConfig.getAdId(), callback);
    }

    public static TTAdManager getAdSdk() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedEnabled() {
        return AdConfig.prefs().getBoolean("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        AdConfig.prefs().edit().putBoolean("personalized", enabled).apply();
    }
}
