// Stand-in for the InMobi ads SDK (an ad service, not rebuilt here).
// The network bids bid, a setting in dollars; with none set, load() answers no fill. Answers come
// later on the main looper. A click on the banner reports onAdClicked, the return from it
// onAdDismissed.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

public class InMobiBanner extends View {
    public static Double bid = null;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        // onAdDisplayed never fires in this stub.
        setOnClickListener(view -> this.mainHandler.post(() -> {
            this.listener.onAdClicked(this, new HashMap<>());
            this.listener.onAdDismissed(this);
        }));
    }

    public void setBannerSize(int widthDp, int heightDp) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Answers from the static bid read at call time, never from the network.
     */
    public void load() {
        Double price = bid;
        this.mainHandler.post(() -> {
            if (price == null) {
                this.listener.onAdLoadFailed(this, new InMobiAdRequestStatus("NO_FILL", "No fill"));
            } else {
                this.listener.onAdLoadSucceeded(this, new AdMetaInfo(price));
            }
        });
    }

    /** Takes the banner off the screen. */
    public void destroy() {
        setOnClickListener(null);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
