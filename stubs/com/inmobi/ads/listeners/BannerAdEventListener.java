// Stand-in for the InMobi ads SDK (an ad service, not rebuilt here).
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public interface BannerAdEventListener {
    void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo info);

    void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status);

    void onAdDisplayed(InMobiBanner inMobiBanner);

    void onAdDismissed(InMobiBanner inMobiBanner);

    void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> params);
}
