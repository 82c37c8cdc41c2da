// Stand-in for the Facebook bidding kit (an ad service, not rebuilt here).
// notifyWin and notifyLoss record which was sent in the log, under the tag "FacebookBid".
package com.facebook.biddingkit.gen;

import android.util.Log;

public class BidWithNotification {
    private final String placementId;
    private final double price;
    private final String payload;

    public BidWithNotification(String placementId, double price, String payload) {
        this.placementId = placementId;
        this.price = price;
        this.payload = payload;
    }

    /** In cents. */
    public double getPrice() {
        return this.price;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public String getPayload() {
        return this.payload;
    }

    /**
     * Only logs here. The bidding kit notifies the network.
     */
    public void notifyWin() {
        Log.i("FacebookBid", "win sent for " + this.placementId);
    }

    public void notifyLoss() {
        Log.i("FacebookBid", "loss sent for " + this.placementId);
    }
}
