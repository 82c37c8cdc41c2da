// Stand-in for the InMobi ads SDK (an ad service, not rebuilt here).
package com.inmobi.ads;

public class AdMetaInfo {
    private final double bid;

    public AdMetaInfo(double bid) {
        this.bid = bid;
    }

    /** In dollars. */
    public double getBid() {
        return this.bid;
    }
}
