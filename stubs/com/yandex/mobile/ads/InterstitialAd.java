// Stand-in for the Yandex SDK: a full-screen ad loaded for a block id and shown on demand
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.text.TextUtils;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String blockId;
    private boolean openLinksInApp;
    private InterstitialEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void shouldOpenLinksInApp(boolean openLinksInApp) {
        this.openLinksInApp = openLinksInApp;
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.d("Yandex", "interstitial age " + adRequest.getAge() + " tags " + adRequest.getContextTags()
                + " location " + (adRequest.getLocation() != null ? adRequest.getLocation().getProvider() : null));
        handler.post(() -> {
            loaded = !TextUtils.isEmpty(blockId);
            if (listener != null) {
                if (loaded) {
                    listener.onInterstitialLoaded();
                } else {
                    listener.onInterstitialFailedToLoad("no block id");
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // This stub reports shown and dismissed at once; the Yandex SDK shows a full-screen ad and
        // reports dismissal when the user closes it.
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialShown();
                listener.onInterstitialDismissed();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
