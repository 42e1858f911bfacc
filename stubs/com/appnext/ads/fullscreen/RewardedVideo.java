// Stand-in for the Appnext SDK: a rewarded video ad, reporting the video's end
package com.appnext.ads.fullscreen;

import android.content.Context;

public class RewardedVideo extends FullScreenVideo {

    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void played() {
        post(() -> onVideoEnded.videoEnded());
    }
}
