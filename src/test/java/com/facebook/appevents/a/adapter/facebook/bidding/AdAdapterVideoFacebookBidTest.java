/*
 * Tests the Facebook rewarded-video bidding adapter. The static settings FacebookBidder.bidCents,
 * RewardedVideoAd.viewerClosesEarly and RewardedVideoAd.viewerClicks decide how the network
 * answers, and setUp resets them and registers a Facebook app id before init. Replies are posted
 * to the main looper, so each idle() marks where they arrive, and the collected event lines are
 * then compared whole. Win and loss notifications show up only in the log under the tag
 * "FacebookBid", and are polled for there.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.ads.RewardedVideoAd;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.AdEvents;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterVideoFacebookBidTest {

    /** What the stand-in network makes of a bid of 250 cents. */
    private static final String ENCRYPTED_CPM = Base64.getEncoder().encodeToString("250.0".getBytes());

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty event list
     * and a fresh adapter.
     */
    private final AdEvents events = new AdEvents();
    private final AdAdapterVideoFacebookBid adapter = new AdAdapterVideoFacebookBid();

    @Before
    public void setUp() {
        // These statics outlive a test, so they are reset here after tests that changed them.
        FacebookBidder.bidCents = 250.0;
        RewardedVideoAd.viewerClosesEarly = false;
        RewardedVideoAd.viewerClicks = false;
        // The registry keeps one adapter per platform, so this overwrites the null app id
        // registered by queryWithNoFacebookAppIdIsAPriceError.
        AdUtils.registerAdPlatformAdapter(new AdPlatformAdapter(AdPlatform.Facebook.getPlatform(), "app-1"));
        this.adapter.setListener(this.events);
        this.adapter.init(Robolectric.buildActivity(Activity.class).setup().get(), "placement-1", "fb_video", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The notifications are sent on threads of their own; waits up to five seconds for them. */
    private static List<String> sentNotifications(int count) throws InterruptedException {
        // Each pass clears the list and rereads the whole log, so log lines are never counted
        // twice; on timeout it returns what it saw, and the assertion then shows that.
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < 500 && sent.size() < count; i++) {
            Thread.sleep(10);
            sent.clear();
            ShadowLog.getLogsForTag("FacebookBid").forEach(log -> sent.add(log.msg));
        }
        return sent;
    }

    @Test
    public void bidWinPreloadShowGetsTheReward() throws InterruptedException {
        this.adapter.bidQueryPrice();
        idle();
        // The win reaches the network through the stored bid; the price passed here does not
        // appear in the events.
        this.adapter.notifyWin(2.5f);
        this.adapter.preload();
        idle();
        this.adapter.show();
        idle();

        // A bid of 250 cents is reported as priceReady 2.5, followed by its encrypted CPM. In
        // show's events, the impression gives showing and pauseGame, and watching to the end gives
        // rewardGot.
        assertEquals(asList("priceReady 2.5", "encryptCPM " + ENCRYPTED_CPM, "startLoading", "loaded",
                "showing", "pauseGame", "rewardGot"), this.events.lines);
        assertEquals(asList("win sent for placement-1"), sentNotifications(1));
    }

    @Test
    public void noFillGivesPriceAndLoadErrors() {
        // The first query fails with "No fill", and preload with no price fails at once, reporting
        // noFill=false and the adapter's own message.
        FacebookBidder.bidCents = null;
        this.adapter.bidQueryPrice();
        idle();
        this.adapter.preload();

        // The network bids, then has nothing left to load: code 1001 is a no fill.
        FacebookBidder.bidCents = 250.0;
        this.adapter.bidQueryPrice();
        idle();
        // RewardedVideoAd checks bidCents only when its reply runs at the idle, so clearing it
        // here turns the load into error 1001. The adapter reports that as noFill=true, with the
        // code in brackets.
        FacebookBidder.bidCents = null;
        this.adapter.preload();
        idle();

        assertEquals(asList("priceError No fill", "loadError noFill=false 没有请求好的价格数据",
                "priceReady 2.5", "encryptCPM " + ENCRYPTED_CPM,
                "startLoading", "loadError noFill=true 【1001】No fill"), this.events.lines);
    }

    @Test
    public void queryWithNoFacebookAppIdIsAPriceError() {
        // This replaces setUp's registration with a null app id, and the query then reports the
        // error at once, without waiting for the looper.
        AdUtils.registerAdPlatformAdapter(new AdPlatformAdapter(AdPlatform.Facebook.getPlatform(), null));
        AdAdapterVideoFacebookBid withoutAppId = new AdAdapterVideoFacebookBid();
        withoutAppId.setListener(this.events);
        withoutAppId.init(Robolectric.buildActivity(Activity.class).setup().get(), "placement-1", "fb_video", 0);
        withoutAppId.bidQueryPrice();

        assertEquals(asList("priceError Facebook app id isn't set"), this.events.lines);
    }

    @Test
    public void oneAuctionAtATimeAndRepliesAfterDestructCallbackAreDropped() {
        this.adapter.bidQueryPrice();
        // A second query made while the first is still pending yields no second priceReady.
        this.adapter.bidQueryPrice();
        idle();
        assertEquals(1, this.events.lines.stream().filter(line -> line.startsWith("priceReady")).count());

        this.events.lines.clear();
        this.adapter.bidQueryPrice();
        // destructCallback drops the reply still queued, so the idle below delivers nothing.
        this.adapter.destructCallback();
        idle();
        assertEquals(asList(), this.events.lines);

        // A new query after destructCallback is answered normally again.
        this.adapter.bidQueryPrice();
        idle();
        assertEquals("priceReady 2.5", this.events.lines.get(0));
    }

    @Test
    public void viewerWhoClicksAndClosesEarlyGetsNoReward() {
        // After the impression, a click adds clicked and pauseGame, and closing early skips
        // rewardGot, leaving only closed.
        RewardedVideoAd.viewerClosesEarly = true;
        RewardedVideoAd.viewerClicks = true;
        this.adapter.bidQueryPrice();
        idle();
        this.adapter.preload();
        idle();
        // Clearing here drops the bid and load events, leaving only what show reports.
        this.events.lines.clear();
        this.adapter.show();
        idle();

        assertEquals(asList("showing", "pauseGame", "clicked", "pauseGame", "closed"), this.events.lines);
    }

    @Test
    public void notifyLossReachesTheStoredBid() throws InterruptedException {
        this.adapter.bidQueryPrice();
        idle();
        // No preload is needed: the loss notification goes through the bid stored when the query
        // was answered.
        this.adapter.notifyLoss(1f);

        assertEquals(asList("loss sent for placement-1"), sentNotifications(1));
    }
}
