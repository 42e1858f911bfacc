// Stand-in for the InLoco SDK: a full-screen ad that loads an ad request
package com.inlocomedia.android.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.text.TextUtils;

import com.inlocomedia.android.ads.AdRequest;

public class InterstitialAd {

    public interface InterstitialAdListener {
        void onAdReady(InterstitialAd ad);

        void onAdError(InterstitialAd ad, String error);

        void onAdOpened(InterstitialAd ad);

        void onAdClosed(InterstitialAd ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private int requestTimeout;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setRequestTimeout(int seconds) {
        this.requestTimeout = seconds;
    }

    public void loadAd(AdRequest adRequest) {
        Log.d("InLoco", "interstitial timeout " + requestTimeout);
        handler.post(() -> {
            ready = !TextUtils.isEmpty(adRequest.getAdUnitId());
            if (ready) {
                listener.onAdReady(this);
            } else {
                listener.onAdError(this, "No ad unit id");
            }
        });
    }

    /**
     * Opened and closed are posted back to back, where the SDK reports closing only when the user
     * dismisses the ad.
     */
    public void show() {
        if (ready) {
            ready = false;
            handler.post(() -> {
                listener.onAdOpened(this);
                listener.onAdClosed(this);
            });
        }
    }
}
