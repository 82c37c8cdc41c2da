package com.facebook.appevents.a.adapter;

/**
 * Hears the events of the adapters that it is set on; each comes with the adapter that reports it.
 */
public interface AdAdapterListener {
    void onPriceReady(AdAdapter adapter, float price);

    void onPriceError(AdAdapter adapter, String message);

    /**
     * In the Facebook video tests this comes right after onPriceReady and carries the payload's
     * encrypted_cpm string.
     */
    void onFacebookGotEncryptCPM(AdAdapter adapter, String encryptedCPM);

    void onAdStartLoading(AdAdapter adapter);

    void onAdLoaded(AdAdapter adapter);

    /**
     * In the tests isNoFill is true for the network's code 1001. It is false when preload runs
     * with no price.
     */
    void onAdLoadError(AdAdapter adapter, boolean isNoFill, String message);

    void onAdShowing(AdAdapter adapter);

    void onAdClicked(AdAdapter adapter);

    void onPauseGameByAd(AdAdapter adapter);

    void onVideoAdRewardGot(AdAdapter adapter);

    void onAdClosed(AdAdapter adapter);
}
