/*
 * Shows a native ad's media in a FrameLayout: a VideoView playing the video asset when there is
 * one, otherwise the main image through ImageLoader. setMedia stores the assets and the adapter
 * and renders at once. render rebuilds the VideoView each time and reports each start and each
 * completion to the adapter. A network's own media view can be added alongside, and it is
 * destroyed when it is removed or replaced.
 */
package com.nordenor.android.sdk.nativeads.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.ThirdPartyMediaView;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.asset.VideoAsset;

/**
 * Shows the main image of a native ad or plays its video, or holds a network's own media view.
 */
public class AdClientMediaView extends FrameLayout {

    private final ImageView imageView;
    private VideoView videoView;
    private ImageAsset imageAsset;
    private VideoAsset videoAsset;
    private AbstractNativeAdAdapter adapter;
    private boolean needsRender;
    /**
     * Passed to the adapter on each start and stop; it turns false after the first completion and
     * is never set back to true, so replays report false.
     */
    private boolean firstPlay = true;
    private ThirdPartyMediaView thirdPartyMediaView;

    public AdClientMediaView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets what to show and renders it; the adapter hears the video start and stop. */
    public void setMedia(ImageAsset imageAsset, VideoAsset videoAsset, AbstractNativeAdAdapter adapter) {
        this.imageAsset = imageAsset;
        this.videoAsset = videoAsset;
        this.adapter = adapter;
        needsRender = true;
        render();
    }

    public boolean needsRender() {
        return needsRender;
    }

    public void render() {
        needsRender = false;
        // Drops the previous VideoView so that each render builds a fresh player from the current
        // asset.
        if (videoView != null) {
            removeView(videoView);
            videoView = null;
        }
        // A video asset takes precedence over the image; with neither asset set, the children are
        // left as they were.
        if (videoAsset != null) {
            imageView.setVisibility(GONE);
            videoView = new VideoView(getContext());
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            videoView.setOnPreparedListener(player -> {
                // Playback starts only once the source is prepared, and position 0 is reported;
                // the adapter must be non-null whenever a video asset is set.
                videoView.start();
                adapter.onMediaStarted(firstPlay, 0);
            });
            videoView.setOnCompletionListener(player -> {
                adapter.onMediaStopped(firstPlay, 100);
                firstPlay = false;
            });
            videoView.setVideoURI(Uri.parse(videoAsset.getUrl()));
        } else if (imageAsset != null) {
            imageView.setVisibility(VISIBLE);
            ImageLoader.load(imageAsset, imageView);
        }
    }

    public boolean hasThirdPartyMediaView() {
        return thirdPartyMediaView != null;
    }

    public ThirdPartyMediaView getThirdPartyMediaView() {
        return thirdPartyMediaView;
    }

    public void setUpThirdPartyMediaView(ThirdPartyMediaView mediaView) {
        removeThirdPartyMediaView();
        thirdPartyMediaView = mediaView;
        addView((View) mediaView);
    }

    public void removeThirdPartyMediaView() {
        if (thirdPartyMediaView != null) {
            removeView((View) thirdPartyMediaView);
            thirdPartyMediaView.destroy();
            thirdPartyMediaView = null;
        }
    }
}
