// Stand-in for the MoPub SDK: a full-screen ad of an ad unit
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.text.TextUtils;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private String keywords;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignored in this stub, unlike the SDK, where it asks for test ads.
     */
    public void setTesting(boolean testing) {
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.d("MoPub", "interstitial keywords " + keywords);
        handler.post(() -> {
            ready = !TextUtils.isEmpty(adUnitId);
            if (ready) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            }
        });
    }

    public void show() {
        if (ready) {
            ready = false;
            // Shown and dismissed are posted together, where the SDK reports dismissal only when
            // the user closes the ad.
            handler.post(() -> {
                listener.onInterstitialShown(this);
                listener.onInterstitialDismissed(this);
            });
        }
    }

    public void destroy() {
    }
}
