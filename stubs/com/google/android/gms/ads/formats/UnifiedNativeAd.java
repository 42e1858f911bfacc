// Stand-in for the AdMob SDK: a native ad whose texts and image urls are built from its ad unit id.
package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd extends NativeAd {

    private final String id;
    private final AdListener listener;

    public UnifiedNativeAd(String adUnitId, AdListener listener) {
        this.id = adUnitId;
        this.listener = listener;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String getHeadline() {
        return "Headline " + id;
    }

    public String getBody() {
        return "Body " + id;
    }

    public String getCallToAction() {
        return "Install " + id;
    }

    public Double getStarRating() {
        // Always 4.5 here; AdMob gives null for unrated ads.
        return 4.5;
    }

    public Image getIcon() {
        return new Image(Uri.parse("https://ads.admob.test/" + id + "/icon.png"));
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(Uri.parse("https://ads.admob.test/" + id + "/image.png")));
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    /** A click on a view bound to the ad. */
    void click() {
        listener.onAdLeftApplication();
    }

    public void destroy() {
    }
}
