/*
 * Holds one placement's settings and relays what the ad SDK reports: a subclass calls the
 * protected OnSdk or onSdk methods, and each passes the event, with this adapter, to the one
 * listener. Since every relay dereferences listener, setListener has to run before the subclass
 * reports its first event.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;

/**
 * One ad of one network. Subclasses load and show it and report what happens through the
 * OnSdk and onSdk methods, which hand each event on to the listener that the caller set.
 */
public abstract class AdAdapter {

    protected Activity activity;
    protected String adId;
    protected String adapterKey;
    protected int price;

    /**
     * Only one listener is kept, so a later setListener call replaces the earlier one, and only
     * the latest hears events.
     */
    private AdAdapterListener listener;

    public void setListener(AdAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the four values and nothing more; AdAdapterBanner overrides it, calls this first,
     * then builds its layouts, so it must run before show.
     */
    public void init(Activity activity, String adId, String adapterKey, int price) {
        this.activity = activity;
        this.adId = adId;
        this.adapterKey = adapterKey;
        this.price = price;
    }

    public abstract void preload();

    public abstract void show();

    protected void OnSdkPriceReady(float price) {
        this.listener.onPriceReady(this, price);
    }

    protected void OnSdkPriceError(String message) {
        this.listener.onPriceError(this, message);
    }

    protected void OnSdkFacebookGotEncryptCPM(String encryptedCPM) {
        this.listener.onFacebookGotEncryptCPM(this, encryptedCPM);
    }

    protected void onSdkAdStartLoading() {
        this.listener.onAdStartLoading(this);
    }

    protected void onSdkAdLoaded() {
        this.listener.onAdLoaded(this);
    }

    protected void onSdkAdLoadError(boolean isNoFill, String message) {
        this.listener.onAdLoadError(this, isNoFill, message);
    }

    protected void onSdkAdShowing() {
        this.listener.onAdShowing(this);
    }

    protected void onSdkAdClicked() {
        this.listener.onAdClicked(this);
    }

    protected void onPauseGameByAd() {
        this.listener.onPauseGameByAd(this);
    }

    protected void onSdkVideoAdRewardGot() {
        this.listener.onVideoAdRewardGot(this);
    }

    protected void onSdkAdClosed() {
        this.listener.onAdClosed(this);
    }
}
