// Stand-in for the Facebook bidding kit (an ad service, not rebuilt here).
package com.facebook.biddingkit.bidders;

public interface BidderWithNotifier {
    void retrieveBidWithNotificationCompleted(BidResponseCallback callback);
}
