// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here).
// It answers later on the main looper. It loads when the bid's payload names its placement and the
// network still has a bid to give (FacebookBidder.bidCents); else it errors with 1001, no fill.
// On show() the viewer watches to the end, unless viewerClosesEarly; viewerClicks makes them click.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.biddingkit.facebook.bidder.FacebookBidder;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardedVideoAd implements Ad {
    public static boolean viewerClosesEarly = false;
    public static boolean viewerClicks = false;

    private final String placementId;
    private RewardedVideoLoadAdConfig config;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoLoadAdConfig buildLoadAdConfig() {
        return new RewardedVideoLoadAdConfig();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        this.config = config;
        later(() -> {
            if (FacebookBidder.bidCents != null && this.placementId.equals(placementOf(config.bid))) {
                config.listener.onAdLoaded(this);
            } else {
                config.listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    public void show() {
        later(() -> {
            RewardedVideoAdListener listener = this.config.listener;
            listener.onLoggingImpression(this);
            if (viewerClicks) {
                listener.onAdClicked(this);
            }
            if (!viewerClosesEarly) {
                listener.onRewardedVideoCompleted();
            }
            listener.onRewardedVideoClosed();
        });
    }

    public void destroy() {
        this.config = null;
    }

    private static String placementOf(String payload) {
        try {
            return new JSONObject(payload).optString("placement_id");
        } catch (JSONException e) {
            return "";
        }
    }

    /** Runs the answer on the main looper unless the ad was destroyed first. */
    private void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.config != null) {
                answer.run();
            }
        });
    }

    public static class RewardedVideoLoadAdConfig {
        private RewardedVideoAdListener listener;
        private String bid;

        public RewardedVideoLoadAdConfig withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig withBid(String bid) {
            this.bid = bid;
            return this;
        }

        /**
         * Ignores its argument in this stub. The Audience Network SDK applies the setting to the
         * load.
         */
        public RewardedVideoLoadAdConfig withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        public RewardedVideoLoadAdConfig withAdExperience(AdExperienceType adExperienceType) {
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return this;
        }
    }
}
