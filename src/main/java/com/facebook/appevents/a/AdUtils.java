package com.facebook.appevents.a;

import com.chartboost.heliumsdk.impl.StringKeyedCache;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

public class AdUtils {
    /**
     * Static, so a registration lasts for the rest of the process, and into later tests unless
     * they register again.
     */
    private static final StringKeyedCache<AdPlatformAdapter> adPlatformAdapters = new StringKeyedCache<>();

    /**
     * Replaces any adapter registered earlier for the same platform.
     */
    public static void registerAdPlatformAdapter(AdPlatformAdapter adPlatformAdapter) {
        adPlatformAdapters.put(adPlatformAdapter.getPlatform(), adPlatformAdapter);
    }

    /**
     * Returns null when no adapter is registered for the platform.
     */
    public static AdPlatformAdapter getAdPlatformAdapter(String platform) {
        return adPlatformAdapters.get(platform);
    }
}
