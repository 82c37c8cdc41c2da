// Stand-in for the Facebook bidding kit (an ad service, not rebuilt here).
package com.facebook.biddingkit.gen;

/**
 * Only REWARDED_VIDEO here; the real enum has more formats.
 */
public enum FacebookAdBidFormat {
    REWARDED_VIDEO
}
