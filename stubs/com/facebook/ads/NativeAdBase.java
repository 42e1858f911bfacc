// Stand-in for the Facebook SDK: a native ad whose texts are built from its placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {

    private final String placementId;
    private NativeAdListener listener;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Ad.answer(placementId, () -> listener.onAdLoaded(this), () -> listener.onError(this, AdError.NO_PLACEMENT));
    }

    /**
     * Made from the placement id, not from a loaded ad's content.
     */
    public String getAdHeadline() {
        return "Headline " + placementId;
    }

    public String getAdSocialContext() {
        return "Social " + placementId;
    }

    public String getAdBodyText() {
        return "Body " + placementId;
    }

    public String getAdCallToAction() {
        return "Install " + placementId;
    }

    /** Makes the given views report clicks. */
    void register(List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(clicked -> listener.onAdClicked(this));
        }
    }

    /**
     * Does nothing here; Facebook's unregisterView detaches the registered click handling.
     */
    public void unregisterView() {
    }

    public void destroy() {
    }
}
