/*
 * Keeps the ad switches and ids in two forms. Static fields hold state in memory for the current
 * run. Strings are kept in the private "ad_config" preferences so they survive restarts. Getters
 * return an empty string when nothing has been saved.
 */
package challenge.of.finging.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import challenge.of.finging.App;

/**
 * Ad switches set from the remote config on each launch. The platform and the ad ids are kept in
 * SharedPreferences, so that a later launch asks for the config by platform.
 */
public class AdConfig {
    /** Analytics app key given to UMConfigure. */
    public static final String appKey = "000000000000000000000000";

    /**
     * Checked by AdActivity.adsOn(); while it is true, no banner or interstitial loads.
     */
    public static boolean adPaused;
    public static int adStatus;
    public static boolean nativeAdEnabled;

    static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply() writes to disk in the background, but reads through the same preferences see the
        // new value at once.
        prefs().edit().putString(key, value).apply();
    }

    public static String getPlatform() {
        return prefs().getString("platform", "");
    }

    public static void setPlatform(String platform) {
        put("platform", platform);
    }

    public static String getAdId() {
        return prefs().getString("adId", "");
    }

    /**
     * Stored under "adId", the key that getAdId reads and that AdSdkHelper.init passes to the SDK.
     */
    public static void setPrimaryAdId(String id) {
        put("adId", id);
    }

    public static String getSecondaryAdId() {
        return prefs().getString("secondaryAdId", "");
    }

    public static void setSecondaryAdId(String id) {
        put("secondaryAdId", id);
    }

    public static void setSplashId(String id) {
        put("splashId", id);
    }

    public static String getInterstitialId() {
        return prefs().getString("interstitialId", "");
    }

    public static void setInterstitialId(String id) {
        put("interstitialId", id);
    }

    public static void setRewardId(String id) {
        put("rewardId", id);
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
