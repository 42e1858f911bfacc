// Stand-in for the Flurry SDK: an interstitial fetched for an ad space and displayed on demand.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FlurryAdInterstitial {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adSpace;
    private FlurryAdInterstitialListener listener;
    private boolean fetched;

    public FlurryAdInterstitial(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        fetched = adSpace != null && !adSpace.isEmpty();
        handler.post(fetched ? () -> listener.onFetched(this) : () -> listener.onError(this, FlurryAdErrorType.FETCH, 0));
    }

    public void displayAd() {
        final boolean shown = fetched;
        fetched = false;
        // Shows nothing: reports display then close at once, while Flurry shows the ad until the
        // user closes it.
        handler.post(() -> {
            if (shown) {
                listener.onDisplay(this);
                listener.onClose(this);
            } else {
                listener.onError(this, FlurryAdErrorType.RENDER, 0);
            }
        });
    }

    public void destroy() {
    }
}
