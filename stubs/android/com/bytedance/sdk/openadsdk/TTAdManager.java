/* Stand-in for the ad SDK (not served by any registry): it never fills an ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    private static final int NO_AD = 20001;
    private static final String NO_AD_MSG = "no ad to fill";

    /** Every load answers "no ad" through its failure callback, on the main thread. */
    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
                // The slot and timeout are ignored here, whereas the SDK requests an ad for the
                // slot's code id and may fill it.
                main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG)));
            }

            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
            }
        };
    }
}
