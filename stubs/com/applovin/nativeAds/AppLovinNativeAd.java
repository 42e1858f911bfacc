// Stand-in for the AppLovin SDK: a native ad whose texts and URLs are built from its id.
package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Texts, rating and URLs are made from the id or fixed, where the AppLovin SDK returns what the ad
 * server sent.
 */
public class AppLovinNativeAd {

    private final String id;
    private final boolean hasVideo;

    AppLovinNativeAd(String id, boolean hasVideo) {
        this.id = id;
        this.hasVideo = hasVideo;
    }

    public String getTitle() {
        return "Title " + id;
    }

    public String getCaptionText() {
        return "Caption " + id;
    }

    public String getDescriptionText() {
        return "Description " + id;
    }

    public String getCtaText() {
        return "Install";
    }

    public float getStarRating() {
        return 4.5f;
    }

    public String getIconUrl() {
        return url("icon.png");
    }

    public String getImageUrl() {
        return url("image.png");
    }

    public String getVideoUrl() {
        return hasVideo ? url("video.mp4") : null;
    }

    public String getClickUrl() {
        return url("click");
    }

    public String getImpressionTrackingUrl() {
        return url("impression");
    }

    public String getVideoStartTrackingUrl() {
        return url("video-start");
    }

    public String getVideoEndTrackingUrl(int percentViewed, boolean firstPlay) {
        return url("video-end-" + percentViewed + "-" + firstPlay);
    }

    public void launchClickTarget(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getClickUrl())));
    }

    private String url(String path) {
        return "https://applovin.example/" + id + "/" + path;
    }
}
