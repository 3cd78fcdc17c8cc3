/*
 * Holds the ad logic shared by screens and tabs. loadBanner fills a container with one express
 * banner, and showInterstitial loads and shows a full-screen video, throttled by static timing
 * that every caller shares. Both do nothing when AdConfig has paused ads or adEnabled is false
 * here. showInterstitial always hands control back through its callback, whether the ad is
 * skipped, fails to load or is closed, so callers can chain their next step onto it.
 */
package challenge.of.finging.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import challenge.of.finging.base.BaseActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * A screen with ads. Holds the ad timing shared by every screen: an interstitial shows only while
 * ads are on and adIntervalMillis has passed since the last one.
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Set when an interstitial actually appears, not when it is requested. It starts at 0, so the
     * first request is not held back by time.
     */
    public static long lastAdShownTime;
    public static long adStartTime;
    public static boolean adEnabled = true;
    /**
     * A value of 0 means no throttling. At 120000, an ad shown at time t blocks further
     * interstitials until t + 120000 ms.
     */
    public static long adIntervalMillis;

    protected void tryShowAd(ViewGroup container) {
        loadBanner(this, container);
    }

    static boolean adsOn() {
        return !AdConfig.adPaused && adEnabled;
    }

    static void loadBanner(Activity activity, ViewGroup container) {
        if (!adsOn()) {
            return;
        }
        // The accepted width is the screen width in dp, taken from AdSizeUtils.
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getSecondaryAdId())
                .setExpressViewAcceptedSize(AdSizeUtils.getExpressWidth(activity), 0).build();
        AdSdkHelper.getAdSdk().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "banner--" + code + "--" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Clears any earlier banner first so repeated calls don't stack views; only the
                // first returned ad is used.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }

    /** Runs onDismissed when the interstitial closes, or at once when none is shown. */
    static void showInterstitial(Activity activity, Runnable onDismissed) {
        if (!adsOn() || System.currentTimeMillis() - lastAdShownTime < adIntervalMillis) {
            onDismissed.run();
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getInterstitialId()).build();
        AdSdkHelper.getAdSdk().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onDismissed.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.InteractionListener() {
                    @Override
                    public void onAdShow() {
                        lastAdShownTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClose() {
                        onDismissed.run();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
