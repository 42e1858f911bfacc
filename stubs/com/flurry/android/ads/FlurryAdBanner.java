// Stand-in for the Flurry SDK: a banner fetched for an ad space and displayed in the app's container.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class FlurryAdBanner {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewGroup container;
    private final String adSpace;
    private FlurryAdBannerListener listener;

    public FlurryAdBanner(Context context, ViewGroup container, String adSpace) {
        this.container = container;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        handler.post(adSpace != null && !adSpace.isEmpty()
                ? () -> listener.onFetched(this) : () -> listener.onError(this, FlurryAdErrorType.FETCH, 0));
    }

    /** Puts the ad's view into the container; a click on it reports a click. */
    public void displayAd() {
        // Adds a blank view here; the SDK renders the fetched ad into the container.
        View adView = new View(container.getContext());
        adView.setOnClickListener(view -> handler.post(() -> {
            if (listener != null) {
                listener.onClicked(this);
            }
        }));
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
