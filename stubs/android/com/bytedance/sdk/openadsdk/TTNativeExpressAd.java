/* Stand-in for the ad SDK (not served by any registry): it never fills an ad. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded banner. */
public interface TTNativeExpressAd {
    View getExpressAdView();
}
