/*
 * Runs a Facebook bidding-kit auction for one rewarded video placement and then loads and shows
 * the winning ad. init reads the Facebook app id, bidQueryPrice asks the bidder for a price and
 * keeps the returned bid in bidResponse, and preload builds a RewardedVideoAd from that bid's
 * placement id and payload; show then plays it. notifyWin and notifyLoss report the auction
 * outcome on the stored bid. destructCallback sets isHangUp so late SDK callbacks are ignored
 * until the next bidQueryPrice or preload clears it, and isQueryingPrice stops a second query from
 * starting while one is pending.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.LogUtil;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdExperienceType;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public class AdAdapterVideoFacebookBid extends AdAdapter implements IAdBidding {

    private String appId;
    /**
     * Set when the video completes and read on close to choose between the reward event and the
     * plain close event; reset before each load.
     */
    private boolean isAdRewardGot = false;
    /**
     * Cleared by either bid callback or by destructCallback, so a new query can start once the
     * previous one has finished or been abandoned.
     */
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    /**
     * Bid from the last successful query; preload needs it non-null, and notifyWin and notifyLoss
     * act on it.
     */
    private BidWithNotification bidResponse = null;

    private BidderWithNotifier bidderWithNotifier = null;

    private RewardedVideoAd rewardedVideoBid = null;

    /**
     * Destroys the current ad, if any, and drops the reference so the next preload starts from a
     * fresh instance.
     */
    private void freeAd(){
        if (this.rewardedVideoBid != null){
            this.rewardedVideoBid.destroy();
            this.rewardedVideoBid = null;
        }
    }

    @Override
    public void bidQueryPrice() {
        this.isHangUp = false;

        // appId stays null if init() found no Facebook platform adapter, which is a price error;
        // an empty id skips the query without reporting an error.
        if (this.appId == null) {
            OnSdkPriceError("Facebook app id isn't set");
            return;
        }

        if (this.appId.equals("")) {
            return;
        }

        // A query already in flight keeps its result; a second call returns without reporting
        // anything.
        if (this.isQueryingPrice) {
            return;
        }

        LogUtil.i("\u3010ad", "onSdkAdBidStartRequestPrice_adapterKey:" + this.adapterKey);

        this.isQueryingPrice = true;

        // The bidder token is fetched again on each call, so every query builds a new bidder for
        // the rewarded-video format.
        this.bidderWithNotifier = new FacebookBidder.Builder(this.appId, this.adId, FacebookAdBidFormat.REWARDED_VIDEO, BidderTokenProvider.getBidderToken(this.activity.getBaseContext()))
                // If you have enabled test mode for your token provider, set this to true
                .setTestMode(false)
                .buildWithNotifier();


        this.bidderWithNotifier.retrieveBidWithNotificationCompleted(new BidResponseCallback() {
            @Override
            public void handleBidResponse(BidWithNotification bidWithNotification) {

                // After destructCallback the response is dropped and bidResponse keeps its
                // previous value.
                if (AdAdapterVideoFacebookBid.this.isHangUp) {
                    return;
                }

                if (bidWithNotification != null) {
                    AdAdapterVideoFacebookBid.this.bidResponse = bidWithNotification;
                    // The bid price is divided by 100 before it is reported, e.g. a getPrice of
                    // 250 is reported as 2.5.
                    AdAdapterVideoFacebookBid.this.OnSdkPriceReady((float) bidWithNotification.getPrice() / 100.0F);
                    String encryptedCPM = AdAdapterFacebookBid.getEncryptedCPMFromBid(bidWithNotification);
                    AdAdapterVideoFacebookBid.this.OnSdkFacebookGotEncryptCPM(encryptedCPM);
                } else {
                    // Clearing the stored bid makes a later preload fail at once instead of
                    // loading a stale bid.
                    AdAdapterVideoFacebookBid.this.bidResponse = null;
                    AdAdapterVideoFacebookBid.this.OnSdkPriceError("query price error null response");
                }

                AdAdapterVideoFacebookBid.this.isQueryingPrice = false;

            }

            @Override
            public void handleBidResponseFailure(String message) {
                if (AdAdapterVideoFacebookBid.this.isHangUp) {
                    return;
                }
                AdAdapterVideoFacebookBid.this.bidResponse = null;
                AdAdapterVideoFacebookBid.this.OnSdkPriceError(message);
                AdAdapterVideoFacebookBid.this.isQueryingPrice = false;
            }
        });
    }

    @Override
    public void destructCallback() {
        LogUtil.i("\u3010AD\u3011", "Facebook Video Bid : " + this.adId + " : Destruct Callback");

        // Both flags change so that pending bid and load callbacks are ignored and the abandoned
        // query no longer blocks a new bidQueryPrice.
        this.isHangUp = true;
        this.isQueryingPrice = false;
    }

    @Override
    public void init(Activity activity, String adId, String adapterKey, int price) {
        super.init(activity, adId, adapterKey, price);

        AdPlatformAdapter adPlatformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        if (adPlatformAdapter == null) {
            return;
        }
        // The platform adapter's id list becomes the app id passed to FacebookBidder.Builder.
        this.appId = adPlatformAdapter.getIdList();

    }

    @Override
    public void notifyLoss(float price) {
        // The field is copied into a final local so the thread notifies the bid present at call
        // time, even if a later query replaces or clears bidResponse; the notification runs on a
        // new thread rather than on the caller's.
        final BidWithNotification bidResponse = this.bidResponse;
        if (this.bidResponse != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bidResponse.notifyLoss();
                }
            }).start();
        }
    }

    @Override
    public void notifyWin(float price) {
        // Uses the same capture-and-thread pattern as notifyLoss, reporting a win instead.
        final BidWithNotification bidResponse = this.bidResponse;
        if (this.bidResponse != null) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    bidResponse.notifyWin();
                }
            }).start();

        }
    }

    @Override
    public void preload() {
        this.isHangUp = false;

        // Without a stored bid there is no placement id or payload to load, so a load error is
        // reported with the no-fill flag false.
        if (this.bidResponse == null) {
            onSdkAdLoadError(false, "没有请求好的价格数据");
            return;
        }

        freeAd();

        RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig;
        // The placement id comes from the winning bid, not from adId.
        this.rewardedVideoBid = new RewardedVideoAd(activity, bidResponse.getPlacementId());

        // The load is tied to the auction by passing the bid's payload, and it uses the
        // rewarded-interstitial ad experience.
        loadAdConfig = rewardedVideoBid.buildLoadAdConfig()
                .withAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (AdAdapterVideoFacebookBid.this.isHangUp) {
                            return;
                        }

                        AdAdapterVideoFacebookBid.this.onSdkAdLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        AdAdapterVideoFacebookBid.this.onSdkAdClicked();
                        AdAdapterVideoFacebookBid.this.onPauseGameByAd();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        AdAdapterVideoFacebookBid.this.onPauseGameByAd();
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        AdAdapterVideoFacebookBid.this.isAdRewardGot = true;
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        // Each close reports exactly one of the reward or close events and then
                        // frees the ad, so a new preload is needed before the next show.
                        if (AdAdapterVideoFacebookBid.this.isAdRewardGot) {
                            AdAdapterVideoFacebookBid.this.onSdkVideoAdRewardGot();
                        } else {
                            AdAdapterVideoFacebookBid.this.onSdkAdClosed();
                        }
                        AdAdapterVideoFacebookBid.this.freeAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        if (AdAdapterVideoFacebookBid.this.isHangUp) {
                            return;
                        }

                        // Only the no-fill error code sets the first argument to true; the message
                        // is formatted as 【code】message.
                        AdAdapterVideoFacebookBid.this.onSdkAdLoadError(
                                adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE,
                                "【" + adError.getErrorCode() + "】" + adError.getErrorMessage()
                        );
                    }
                })
                .withBid(bidResponse.getPayload())
                .withFailOnCacheFailureEnabled(true)
                .withAdExperience(AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL)
                .build();

        // Reset before loading so a reward earned from the previous ad cannot carry over to this
        // one.
        this.isAdRewardGot = false;
        rewardedVideoBid.loadAd(loadAdConfig);

        this.onSdkAdStartLoading();
    }

    @Override
    public void show() {
        this.onSdkAdShowing();
        // Needs a preceding preload to have created rewardedVideoBid; the showing event is
        // reported before the SDK call.
        rewardedVideoBid.show();
    }
}
