package com.facebook.appevents.a.adapter.facebook.bidding;

import com.facebook.biddingkit.gen.BidWithNotification;

import org.json.JSONException;
import org.json.JSONObject;

public class AdAdapterFacebookBid {

    /**
     * Returns the "encrypted_cpm" string of the bid's JSON payload, or "" when it has none.
     */
    public static String getEncryptedCPMFromBid(BidWithNotification bidWithNotification) {
        try {
            // Also gives "" for a payload that is not valid JSON, since the parse error is caught
            // below.
            return new JSONObject(bidWithNotification.getPayload()).optString("encrypted_cpm");
        } catch (JSONException e) {
            return "";
        }
    }
}
