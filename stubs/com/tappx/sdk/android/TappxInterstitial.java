// Stand-in for the Tappx SDK: a full-screen ad loaded for the app's key, shown on demand or when ready
package com.tappx.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TappxInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String key;
    private boolean autoShowWhenReady;
    private TappxInterstitialListener listener;
    private boolean ready;

    public TappxInterstitial(Context context, String key) {
        this.key = key;
    }

    public void setAutoShowWhenReady(boolean autoShow) {
        autoShowWhenReady = autoShow;
    }

    public void setListener(TappxInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Fill rests only on a non-empty key, with no request made.
     */
    public void loadAd() {
        handler.post(() -> {
            ready = !TextUtils.isEmpty(key);
            if (listener != null) {
                if (ready) {
                    listener.onInterstitialLoaded(this);
                } else {
                    listener.onInterstitialLoadFailed(this, "no key");
                }
            }
            if (ready && autoShowWhenReady) {
                show();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Displays nothing; shown and dismissed are posted back to back.
     */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialShown(this);
                listener.onInterstitialDismissed(this);
            }
        });
    }
}
