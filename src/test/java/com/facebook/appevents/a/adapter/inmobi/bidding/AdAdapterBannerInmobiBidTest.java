/*
 * Tests the InMobi banner bidding adapter: its bid query needs InMobiSdk initialised, and
 * InMobiBanner.bid, given in dollars, sets the price or, when null, a no fill. Load and show are
 * reported synchronously, and only bid replies and clicks wait for the looper. show picks
 * adViewBgLayout or adViewLayout by whether adViewBgLayout has a background. destructCallback
 * drops a pending reply, as it does for Facebook.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.facebook.appevents.a.adapter.AdEvents;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * InMobiSdk stays initialised for the rest of the run once a test inits it, so the tests run in
 * name order and the one that needs it uninitialised comes first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdAdapterBannerInmobiBidTest {

    private final AdEvents events = new AdEvents();
    private final AdAdapterBannerInmobiBid adapter = new AdAdapterBannerInmobiBid();
    private Activity activity;

    @Before
    public void setUp() {
        // Reset on each run, because some tests change this static to 0.0 or null.
        InMobiBanner.bid = 1.5;
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.adapter.setListener(this.events);
        // init adds adLayout to the activity's content view, so views placed inside it can be
        // shown and clicked.
        this.adapter.init(this.activity, "banner", "1431977751489005", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The leading "a" sorts this name first under NAME_ASCENDING, so it runs before any test calls
     * InMobiSdk.init.
     */
    @Test
    public void aQueryBeforeSdkInitReportsTheErrorOnly() {
        this.adapter.bidQueryPrice();
        idle();

        assertEquals(asList("priceError Inmobi sdk isn't inited"), this.events.lines);
    }

    @Test
    public void bidPreloadShowPutsTheBannerOnScreen() {
        InMobiSdk.init(this.activity, "account-1");
        this.adapter.bidQueryPrice();
        idle();
        // No idle is needed between these calls: startLoading, loaded and showing are all reported
        // synchronously.
        this.adapter.preload();
        this.adapter.show();

        assertEquals(asList("priceReady 1.5", "startLoading", "loaded", "showing"), this.events.lines);
        assertTrue(this.adapter.adViewLayout.getChildAt(0) instanceof InMobiBanner);
        assertEquals(View.VISIBLE, this.adapter.adLayout.getVisibility());

        // After the four load and show events, the click adds clicked, pauseGame and closed, which
        // sit at indexes 4 to 6.
        this.adapter.adViewLayout.getChildAt(0).performClick();
        idle();
        assertEquals(asList("clicked", "pauseGame", "closed"), this.events.lines.subList(4, 7));
    }

    @Test
    public void bannerWithBackgroundImageGoesOverTheBackground() {
        InMobiSdk.init(this.activity, "account-1");
        // A background on adViewBgLayout makes isBannerWithBackgroundImage true, so show puts the
        // banner there and leaves adViewLayout empty.
        this.adapter.adViewBgLayout.setBackgroundColor(Color.DKGRAY);
        this.adapter.bidQueryPrice();
        idle();
        this.adapter.show();

        assertTrue(this.adapter.adViewBgLayout.getChildAt(0) instanceof InMobiBanner);
        assertNull(this.adapter.adViewLayout.getChildAt(0));
    }

    @Test
    public void bannerThatANewQueryReplacesIsDestroyed() {
        InMobiSdk.init(this.activity, "account-1");
        this.adapter.bidQueryPrice();
        idle();
        this.adapter.show();
        // This holds the first banner view, so that after later queries replace it, the test can
        // check that it was destroyed.
        View first = this.adapter.adViewLayout.getChildAt(0);
        this.adapter.bidQueryPrice();
        idle();
        this.adapter.show();
        this.adapter.bidQueryPrice();

        // Destroying a banner shows up here as the view losing its click listener.
        assertFalse(first.hasOnClickListeners());
    }

    @Test
    public void bidOfZeroAndNoFillArePriceErrors() {
        InMobiSdk.init(this.activity, "account-1");
        // A bid of 0.0 is rejected as "price is 0", while a null bid produces the network's
        // no-fill error with its code.
        InMobiBanner.bid = 0.0;
        this.adapter.bidQueryPrice();
        idle();
        InMobiBanner.bid = null;
        this.adapter.bidQueryPrice();
        idle();

        assertEquals(asList("priceError price is 0", "priceError Inmobi banner load fail : No fill CODE : NO_FILL"),
                this.events.lines);
    }

    @Test
    public void oneAuctionAtATimeAndRepliesAfterDestructCallbackAreDropped() {
        InMobiSdk.init(this.activity, "account-1");
        this.adapter.bidQueryPrice();
        // The second query, made while the first is still pending, is ignored, so only one
        // priceReady arrives.
        this.adapter.bidQueryPrice();
        idle();
        assertEquals(asList("priceReady 1.5"), this.events.lines);

        this.adapter.bidQueryPrice();
        // The reply queued by the third query is dropped, so the list still holds only the first
        // priceReady.
        this.adapter.destructCallback();
        idle();
        assertEquals(asList("priceReady 1.5"), this.events.lines);
    }
}
