// Stand-in for the Facebook bidding kit (an ad service, not rebuilt here).
// The network bids bidCents, a setting, for every placement; with none set it answers no fill.
// The answer comes later on the main looper, as a bid whose JSON payload names the placement.
package com.facebook.biddingkit.facebook.bidder;

import android.os.Handler;
import android.os.Looper;

import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Base64;

public class FacebookBidder implements BidderWithNotifier {
    public static Double bidCents = null;

    private final String placementId;

    private FacebookBidder(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void retrieveBidWithNotificationCompleted(BidResponseCallback callback) {
        Double price = bidCents;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (price == null) {
                callback.handleBidResponseFailure("No fill");
                return;
            }
            try {
                String payload = new JSONObject()
                        .put("placement_id", this.placementId)
                        .put("encrypted_cpm", encryptCpm(price))
                        .toString();
                callback.handleBidResponse(new BidWithNotification(this.placementId, price, payload));
            } catch (JSONException e) {
                callback.handleBidResponseFailure(e.getMessage());
            }
        });
    }

    /** Only the network reads the CPM back; to the app it is an opaque string. */
    private static String encryptCpm(double priceCents) {
        return Base64.getEncoder().encodeToString(String.valueOf(priceCents).getBytes());
    }

    public static class Builder {
        private final String placementId;

        public Builder(String appId, String placementId, FacebookAdBidFormat format, String bidderToken) {
            this.placementId = placementId;
        }

        /**
         * Ignores its argument, as Builder ignores appId, format and token. The bidding kit uses
         * them.
         */
        public Builder setTestMode(boolean testMode) {
            return this;
        }

        public BidderWithNotifier buildWithNotifier() {
            return new FacebookBidder(this.placementId);
        }
    }
}
