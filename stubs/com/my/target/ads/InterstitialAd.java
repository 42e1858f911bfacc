// Stand-in for the myTarget SDK: a full-screen ad of a slot that loads, then shows.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final int slotId;
    private InterstitialAdListener listener;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Fill rests only on a non-zero slot id here, with no server request.
        post(() -> {
            if (slotId != 0) {
                listener.onLoad(this);
            } else {
                listener.onNoAd("No ad", this);
            }
        });
    }

    public void show() {
        // Shows nothing, unlike the SDK; the callbacks just follow at once.
        post(() -> {
            listener.onDisplay(this);
            listener.onVideoCompleted(this);
            listener.onDismiss(this);
        });
    }

    public void destroy() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface InterstitialAdListener {

        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);
    }
}
