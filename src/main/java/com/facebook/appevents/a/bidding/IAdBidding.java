package com.facebook.appevents.a.bidding;

/**
 * An adapter that wins its ad by bidding: it queries a price, then hears whether it won.
 */
public interface IAdBidding {
    void bidQueryPrice();

    /**
     * In the Facebook tests this is in dollars: 2.5 for a 250-cent bid.
     */
    void notifyWin(float price);

    void notifyLoss(float price);

    /**
     * Drops the replies of any query or load still under way.
     */
    void destructCallback();
}
