/* Stand-in for the ad SDK (not served by any registry): it never fills an ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A loaded interstitial. */
public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(InteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface InteractionListener {
        void onAdShow();

        void onAdClose();
    }
}
