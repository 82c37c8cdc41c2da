/*
 * Gets an InMobi banner price by loading a real 320x50 banner and reading its bid, then shows that
 * same banner if it wins. bidQueryPrice loads into bannerAdCache and reports the bid from
 * AdMetaInfo. preloadCacheAd reports the ad as loaded at once because the load has already
 * happened, swap exchanges bannerAdCache with bannerAd, and showCurrentAd attaches bannerAd to the
 * layout. isHangUp, set by destructCallback and cleared by bidQueryPrice or preloadCacheAd, makes
 * load results be ignored, and isQueryingPrice blocks a second query while one is pending.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

public class AdAdapterBannerInmobiBid extends AdAdapterBanner implements IAdBidding {

    private boolean isQueryingPrice = false;

    private boolean isHangUp = false;

    /**
     * Banner that showCurrentAd displays; only swap fills it.
     */
    private InMobiBanner bannerAd = null;

    /**
     * Banner loaded by the latest price query; swap moves it into bannerAd.
     */
    private InMobiBanner bannerAdCache = null;

    /**
     * Clearing the chosen container first keeps only one banner in it; banners with a background
     * image go into adViewBgLayout instead of adViewLayout.
     */
    protected void addView() {
        if (!this.isBannerWithBackgroundImage()) {
            this.adViewLayout.removeAllViews();
            this.adViewLayout.addView(this.bannerAd);
        } else {
            this.adViewBgLayout.removeAllViews();
            this.adViewBgLayout.addView(this.bannerAd);
        }
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;

        if (!InMobiSdk.isSDKInitialized()) {
            OnSdkPriceError("Inmobi sdk isn't inited");
            return;
        }

        if (isQueryingPrice) {
            return;
        }

        isQueryingPrice = true;


        // Each query starts a fresh banner and destroys the previously cached one, so an earlier
        // load that was never swapped is discarded.
        if (this.bannerAdCache != null) {
            this.bannerAdCache.destroy();
        }

        // adapterKey must be a numeric placement id; Long.parseLong throws NumberFormatException
        // otherwise.
        this.bannerAdCache = new InMobiBanner(this.activity, Long.parseLong(this.adapterKey));

        this.bannerAdCache.setBannerSize(320, 50);

        this.bannerAdCache.setListener(new BannerAdEventListener() {

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                if (AdAdapterBannerInmobiBid.this.isHangUp) {
                    return;
                }
                AdAdapterBannerInmobiBid.this.isQueryingPrice = false;

                AdAdapterBannerInmobiBid.this.OnSdkPriceError("Inmobi banner load fail : " + inMobiAdRequestStatus.getMessage() + " CODE : " + inMobiAdRequestStatus.getStatusCode());
            }

            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo info) {
                if (AdAdapterBannerInmobiBid.this.isHangUp) {
                    return;
                }

                AdAdapterBannerInmobiBid.this.isQueryingPrice = false;

                double bid = info.getBid();

                // A zero or negative bid is treated as a price failure rather than reported as a
                // price of 0.
                if (bid <= 0) {
                    AdAdapterBannerInmobiBid.this.OnSdkPriceError("price is 0");
                    AdAdapterBannerInmobiBid.this.notifyLoss(0);
                    return;
                }

                AdAdapterBannerInmobiBid.this.OnSdkPriceReady((float) bid);

            }

            @Override
            public void onAdDisplayed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdDismissed(InMobiBanner inMobiBanner) {
                AdAdapterBannerInmobiBid.this.onSdkAdClosed();
            }

            @Override
            public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                AdAdapterBannerInmobiBid.this.onSdkAdClicked();
                AdAdapterBannerInmobiBid.this.onPauseGameByAd();
            }

        });

        this.bannerAdCache.load();
    }

    @Override
    public void destructCallback() {
        this.isHangUp = true;
        this.isQueryingPrice = false;
    }

    @Override
    public void init(Activity activity, String adId, String adapterKey, int price) {
        super.init(activity, adId, adapterKey, price);

        // The banner area stays hidden until showCurrentAd makes it visible.
        this.adLayout.setVisibility(View.GONE);

    }

    @Override
    public void notifyLoss(float price) {
    }

    @Override
    public void notifyWin(float price) {
    }


    @Override
    public void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }

        if (this.bannerAdCache != null) {
            this.bannerAdCache.destroy();
            this.bannerAdCache = null;
        }
    }

    @Override
    protected void preloadCacheAd() {
        this.isHangUp = false;

        // 批量加载，不实现单独的加载入口
        this.onSdkAdStartLoading();
        this.onSdkAdLoaded();
    }

    @Override
    protected void showCurrentAd() {
        // Nothing is shown until swap has moved a loaded banner into bannerAd.
        if (this.bannerAd == null) {
            return;
        }
        this.addView();
        this.adLayout.setVisibility(View.VISIBLE);
        this.onSdkAdShowing();
    }

    @Override
    protected void swap() {
        // After a query, swap makes the freshly loaded banner current and leaves the previous one
        // in bannerAdCache, where the next bidQueryPrice destroys it.
        InMobiBanner temp = this.bannerAd;
        this.bannerAd = this.bannerAdCache;
        this.bannerAdCache = temp;
    }
}
