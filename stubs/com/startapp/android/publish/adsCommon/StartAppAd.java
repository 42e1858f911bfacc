// Stand-in for the StartApp SDK: a full-page ad, filled when the SDK was started with an app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        FULLPAGE
    }

    private static volatile boolean autoInterstitial = true;
    private boolean loaded;

    public StartAppAd(Context context) {
        super(context);
    }

    /**
     * The flag is set but never read in this stub.
     */
    public static void disableAutoInterstitial() {
        autoInterstitial = false;
    }

    public boolean loadAd(AdMode adMode, final AdEventListener listener) {
        StartAppSDK.answer(() -> {
            loaded = true;
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
        return true;
    }

    /**
     * Shows nothing; displayed and hidden are posted back to back.
     */
    public boolean showAd(final AdDisplayListener listener) {
        final boolean shown = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return shown;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
