// Stand-in for the InMobi ads SDK (an ad service, not rebuilt here).
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String statusCode;
    private final String message;

    public InMobiAdRequestStatus(String statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    /**
     * This stub returns a String; the real SDK returns a StatusCode enum.
     */
    public String getStatusCode() {
        return this.statusCode;
    }

    public String getMessage() {
        return this.message;
    }
}
