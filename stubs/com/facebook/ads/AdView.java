// Stand-in for the Facebook SDK: a banner view for a placement.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(view -> listener.onAdClicked(this));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fills for any non-empty placement id without a request to Facebook.
        Ad.answer(placementId, () -> listener.onAdLoaded(this), () -> listener.onError(this, AdError.NO_PLACEMENT));
    }

    public void destroy() {
    }
}
