// Stand-in for the Presage SDK: an interstitial loaded for the started api key and shown
package io.presage.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.presage.Presage;

public class PresageInterstitial {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Activity activity) {
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        final String apiKey = Presage.getApiKey();
        handler.post(() -> {
            if (apiKey != null && !apiKey.isEmpty()) {
                loaded = true;
                callback.onAdLoaded();
            } else {
                callback.onAdError(1);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Displayed and closed come at once here; the Presage SDK reports closed only when the
        // user dismisses the ad.
        handler.post(() -> callback.onAdDisplayed());
        handler.post(() -> callback.onAdClosed());
    }
}
