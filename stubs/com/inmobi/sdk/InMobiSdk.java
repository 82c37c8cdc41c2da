// Stand-in for the InMobi ads SDK (an ad service, not rebuilt here).
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
    private static boolean initialized = false;

    /**
     * Both arguments are ignored and success is always recorded, unlike the real SDK.
     */
    public static void init(Context context, String accountId) {
        initialized = true;
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }
}
