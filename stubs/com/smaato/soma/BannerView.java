// Stand-in for the Smaato SDK: a banner view that loads one ad per request
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSettings adSettings = new AdSettings();
    private final UserSettings userSettings = new UserSettings();
    private final List<AdListenerInterface> adListeners = new ArrayList<>();
    private BannerStateListener bannerStateListener;
    private boolean autoReloadEnabled = true;

    public BannerView(Context context) {
        super(context);
        setOnClickListener(v -> handler.post(() -> {
            if (bannerStateListener != null) {
                bannerStateListener.onWillOpenLandingPage(this);
            }
        }));
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void addAdListener(AdListenerInterface listener) {
        adListeners.add(listener);
    }

    public void setBannerStateListener(BannerStateListener listener) {
        bannerStateListener = listener;
    }

    /**
     * Stored but never read here; the SDK reloads banners on a timer while this is on.
     */
    public void setAutoReloadEnabled(boolean enabled) {
        autoReloadEnabled = enabled;
    }

    /**
     * Nothing is fetched or shown: the status rests only on both ids being non-zero.
     */
    public void asyncLoadNewBanner() {
        Log.d("Smaato", "banner " + adSettings.getAdDimension() + " " + adSettings.getBannerWidth() + "x" + adSettings.getBannerHeight());
        final BannerStatus status = adSettings.getPublisherId() != 0 && adSettings.getAdspaceId() != 0 ? BannerStatus.SUCCESS : BannerStatus.ERROR;
        handler.post(() -> {
            for (AdListenerInterface listener : new ArrayList<>(adListeners)) {
                listener.onReceiveAd(this, status);
            }
        });
    }

    public void destroy() {
        adListeners.clear();
        bannerStateListener = null;
    }
}
