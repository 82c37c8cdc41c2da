/*
 * Runs each part once in a single test and prints the results. It first applies the localized
 * dialog texts for two languages and registers the Facebook app id. It then takes a Facebook
 * rewarded video through bid, win, preload and show, preloads a second placement after bidding
 * stops, and finally runs an InMobi banner from bid to destroy. All adapters share one AdEvents,
 * so their events show on stdout, labelled by adapter key.
 */
package com.facebook.appevents.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.heliumsdk.impl.LanguageDialogStrings;
import com.facebook.appevents.a.adapter.AdEvents;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterVideoFacebookBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterBannerInmobiBid;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

/**
 * The README's example: drives every job once and prints what happens. Run it with
 * mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * The networks post their replies to the main looper, so nothing arrives until this drains its
     * queued tasks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        // Routes android.util.Log output to stdout, which is where the AdEvents lines and the
        // network's log lines appear.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents();

        // Ad dialog strings in the device language
        for (String language : new String[] {"fr", "th"}) {
            // Each pass changes the JVM default locale before applying, so the strings printed are
            // those of that language.
            Locale.setDefault(new Locale(language));
            LanguageDialogStrings.applyLocalizedStrings(activity);
            System.out.println(language + ": " + LanguageDialogStrings.helpUsTitle + " | "
                    + LanguageDialogStrings.closeTodayText + " | " + LanguageDialogStrings.okButtonText);
        }

        // The Facebook app id, registered for the adapters to find
        AdUtils.registerAdPlatformAdapter(new AdPlatformAdapter(AdPlatform.Facebook.getPlatform(), "100200300400"));
        // The lookup returns null when nothing is registered, so the registration just above has
        // to come first.
        System.out.println(AdPlatform.Facebook.getPlatform() + " app id: "
                + AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform()).getIdList());

        // Facebook rewarded video: the network bids 312 cents
        FacebookBidder.bidCents = 312.0;
        // The bid is in cents and the adapter reports dollars, so 312 cents becomes priceReady
        // 3.12, matching the win price passed below.
        AdAdapterVideoFacebookBid video = new AdAdapterVideoFacebookBid();
        video.setListener(events);
        video.init(activity, "VID_HD_9_16_39S_APP_INSTALL#1", "facebook_video", 0);
        // The bid is only answered at the next idle, so priceReady and encryptCPM print there.
        video.bidQueryPrice();
        idle();
        video.notifyWin(3.12f);
        // startLoading is reported at once, while loaded waits for the idle that follows.
        video.preload();
        idle();
        video.show();
        idle();

        // A second placement, after the network has stopped bidding
        FacebookBidder.bidCents = null;
        // With bidCents null, a query for this placement would be answered with no fill, so this
        // adapter is preloaded without ever winning a price.
        AdAdapterVideoFacebookBid unbid = new AdAdapterVideoFacebookBid();
        unbid.setListener(events);
        unbid.init(activity, "VID_HD_9_16_39S_APP_INSTALL#2", "facebook_video_unbid", 0);
        unbid.preload();

        // InMobi banner: the network bids 0.85 dollars
        InMobiSdk.init(activity, "inmobi-account-1");
        // The InMobi bid is in dollars, so 0.85 is reported unchanged as priceReady 0.85.
        InMobiBanner.bid = 0.85;
        AdAdapterBannerInmobiBid banner = new AdAdapterBannerInmobiBid();
        banner.setListener(events);
        banner.init(activity, "banner", "1431977751489005", 0);
        banner.bidQueryPrice();
        idle();
        // The banner's load and show are reported without waiting for the looper, so no idle is
        // needed between these two calls.
        banner.preload();
        banner.show();
        // With no background set on adViewBgLayout, show puts the InMobi banner into adViewLayout
        // as its first child.
        System.out.println("adViewLayout holds " + banner.adViewLayout.getChildAt(0).getClass().getSimpleName()
                + ", adLayout visible: " + banner.adLayout.isShown());
        // A click is reported after the idle as clicked, then pauseGame, then closed.
        banner.adViewLayout.getChildAt(0).performClick();
        idle();
        banner.onDestroy();
        System.out.println("after onDestroy adViewLayout holds " + banner.adViewLayout.getChildCount() + " views");
    }
}
