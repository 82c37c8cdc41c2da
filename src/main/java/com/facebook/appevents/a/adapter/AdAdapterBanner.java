package com.facebook.appevents.a.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A banner at the bottom of the screen. adLayout holds adViewLayout, for the banner alone, and
 * adViewBgLayout, for the banner over a background image that the caller sets on it.
 */
public abstract class AdAdapterBanner extends AdAdapter {

    public FrameLayout adLayout;
    public FrameLayout adViewLayout;
    public FrameLayout adViewBgLayout;

    @Override
    public void init(Activity activity, String adId, String adapterKey, int price) {
        super.init(activity, adId, adapterKey, price);

        // adViewBgLayout is added after adViewLayout, so it draws on top of it inside adLayout.
        this.adViewLayout = new FrameLayout(activity);
        this.adViewBgLayout = new FrameLayout(activity);
        this.adLayout = new FrameLayout(activity);
        this.adLayout.addView(this.adViewLayout);
        this.adLayout.addView(this.adViewBgLayout);
        // Full width and only as tall as its content, pinned to the bottom over the activity's own
        // views.
        activity.addContentView(this.adLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Any background counts, a plain color too, as the banner test sets with DKGRAY.
     */
    public boolean isBannerWithBackgroundImage() {
        return this.adViewBgLayout.getBackground() != null;
    }

    @Override
    public void preload() {
        this.preloadCacheAd();
    }

    @Override
    public void show() {
        // The swap must come first, so show displays the ad that preload cached.
        this.swap();
        this.showCurrentAd();
    }

    protected abstract void preloadCacheAd();

    protected abstract void showCurrentAd();

    /**
     * Makes the cached ad the current one.
     */
    protected abstract void swap();

    public abstract void onDestroy();
}
