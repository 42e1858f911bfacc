// Stand-in for the myTarget SDK: a native ad of a slot; its registered views report clicks and the showing.
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.target.common.CustomParams;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.List;

public class NativeAd {

    private final int slotId;
    private final CustomParams customParams = new CustomParams();
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private List<View> registeredViews;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    /**
     * Ignored here, as is the video flag below.
     */
    public void setAutoLoadImages(boolean autoLoadImages) {
    }

    public void setAutoLoadVideo(boolean autoLoadVideo) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            if (slotId != 0) {
                banner = new NativePromoBanner(slotId);
                listener.onLoad(this);
            } else {
                listener.onNoAd("No ad", this);
            }
        });
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    /**
     * The container view is ignored and onShow is posted at once, unlike the SDK, which reports
     * the show once the ad is on screen.
     */
    public void registerView(View view, List<View> clickableViews) {
        registeredViews = clickableViews;
        for (View clickableView : clickableViews) {
            clickableView.setOnClickListener(clicked -> listener.onClick(this));
        }
        post(() -> listener.onShow(this));
    }

    public void unregisterView() {
        if (registeredViews != null) {
            for (View view : registeredViews) {
                view.setOnClickListener(null);
            }
            registeredViews = null;
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface NativeAdListener {

        void onLoad(NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }
}
