// Stand-in for the Mintegral SDK: preloads and shows an interstitial of the unit in its properties
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class MTGInterstitialHandler {
    private final Object unitId;
    private InterstitialListener listener;
    private boolean loaded;

    public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
        unitId = properties.get("unit_id");
        Log.d("Mintegral", "interstitial " + new TreeMap<>(properties));
    }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public void preload() {
        if (unitId != null && !unitId.toString().isEmpty()) {
            post(() -> {
                loaded = true;
                listener.onInterstitialLoadSuccess();
            });
        } else {
            post(() -> listener.onInterstitialLoadFail("No unit id"));
        }
    }

    public void show() {
        if (loaded) {
            // Show success and closing are posted back to back, where the SDK reports closing only
            // when the user dismisses the ad.
            post(() -> listener.onInterstitialShowSuccess());
            post(() -> listener.onInterstitialClosed());
        } else {
            post(() -> listener.onInterstitialShowFail("No ad loaded"));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
