package com.nordenor.android.sdk.nativeads;

/**
 * The app's callback for the video of a native ad.
 */
public interface NativeAdMediaCallback {

    /**
     * One callback for each change in the video's state.
     */
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompleted();

    void onEnterFullscreen();

    void onExitFullscreen();
}
