/*
 * Lets tests compare a whole run of adapter callbacks with one list: each callback becomes a fixed
 * word followed by its arguments, and lines from every adapter it is set on go into the same list
 * in arrival order. For example, onPriceReady with 2.5f gives "priceReady 2.5", and onAdLoadError
 * with true and "【1001】No fill" gives "loadError noFill=true 【1001】No fill".
 */
package com.facebook.appevents.a.adapter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the events of the adapters that it is set on, one line each, and logs each line under
 * the tag "AdEvents" with the adapter's key.
 */
public class AdEvents implements AdAdapterListener {
    /**
     * Public so that tests can assert on it and clear it between phases; it is shared by every
     * adapter this listener is set on.
     */
    public final List<String> lines = new ArrayList<>();

    /**
     * Adds to the list before logging, and reads adapterKey directly, which works because this
     * class shares AdAdapter's package.
     */
    private void add(AdAdapter adapter, String line) {
        this.lines.add(line);
        Log.i("AdEvents", adapter.adapterKey + ": " + line);
    }

    @Override
    public void onPriceReady(AdAdapter adapter, float price) {
        // Float concatenation prints the shortest form, so 2.5f gives "priceReady 2.5" and 3.12f
        // gives "priceReady 3.12".
        add(adapter, "priceReady " + price);
    }

    @Override
    public void onPriceError(AdAdapter adapter, String message) {
        add(adapter, "priceError " + message);
    }

    @Override
    public void onFacebookGotEncryptCPM(AdAdapter adapter, String encryptedCPM) {
        // The encrypted CPM is kept exactly as received, so tests can compare it with the Base64
        // string the bidder produced.
        add(adapter, "encryptCPM " + encryptedCPM);
    }

    @Override
    public void onAdStartLoading(AdAdapter adapter) {
        add(adapter, "startLoading");
    }

    @Override
    public void onAdLoaded(AdAdapter adapter) {
        add(adapter, "loaded");
    }

    @Override
    public void onAdLoadError(AdAdapter adapter, boolean isNoFill, String message) {
        // The boolean prints as "true" or "false", which separates network no-fills from the
        // adapter's own load failures.
        add(adapter, "loadError noFill=" + isNoFill + " " + message);
    }

    @Override
    public void onAdShowing(AdAdapter adapter) {
        add(adapter, "showing");
    }

    @Override
    public void onAdClicked(AdAdapter adapter) {
        add(adapter, "clicked");
    }

    @Override
    public void onPauseGameByAd(AdAdapter adapter) {
        add(adapter, "pauseGame");
    }

    @Override
    public void onVideoAdRewardGot(AdAdapter adapter) {
        add(adapter, "rewardGot");
    }

    @Override
    public void onAdClosed(AdAdapter adapter) {
        add(adapter, "closed");
    }
}
