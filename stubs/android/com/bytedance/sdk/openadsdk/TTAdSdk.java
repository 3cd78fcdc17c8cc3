/* Stand-in for the ad SDK (not served by any registry): it never fills an ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Initialising always succeeds. */
    public static void init(Context context, String appId, Callback callback) {
        // Ignores context and appId; the real SDK may call fail.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
