// Stand-in for the Smaato SDK: a full-screen ad loaded for an ad space and shown on demand
package com.smaato.soma.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.smaato.soma.AdSettings;
import com.smaato.soma.UserSettings;

public class Interstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSettings adSettings = new AdSettings();
    private final UserSettings userSettings = new UserSettings();
    private InterstitialAdListener listener;
    private boolean ready;

    public Interstitial(Context context) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void asyncLoadNewBanner() {
        Log.d("Smaato", getClass().getSimpleName() + " " + adSettings.getPublisherId() + "/" + adSettings.getAdspaceId()
                + " age " + userSettings.getAge() + " keywords " + userSettings.getKeywordList());
        // Filled here only when both ids are non-zero; no ad is fetched.
        final boolean filled = adSettings.getPublisherId() != 0 && adSettings.getAdspaceId() != 0;
        handler.post(() -> {
            ready = filled;
            if (listener != null) {
                if (filled) {
                    listener.onReadyToShow();
                } else {
                    listener.onFailedToLoadAd();
                }
            }
        });
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        // Nothing is displayed, unlike the SDK; will-show and will-close are posted back to back.
        handler.post(() -> {
            if (listener != null) {
                listener.onWillShow();
                listener.onWillClose();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
