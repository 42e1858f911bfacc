package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.FlurryAdListener;
import com.nordenor.android.sdk.networks.adapters.AdapterState;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdInterstitial;

/**
 * Wrapper for interstitial Flurry
 *
 */
public class FlurryInterstitial {
    private static FlurryAdInterstitial interstitial;
    private static FlurryAdListener listener;


    public static AdWrapper getWrapper(final Context context,
                                       final AbstractAdClientView adClientView,
                                       String spaceName) throws Exception {

        listener = new FlurryAdListener(adClientView);

        if (FlurryAgent.isSessionActive()) {
            AdapterState.sessionStarted.compareAndSet(false, true);
            loadInt(context, spaceName);
        } else {
            if (listener != null) {
                listener.onFailedToReceiveAd(adClientView, "Error loading interstitial ad");
            }
        }

        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                if (interstitial != null) {
                    interstitial.displayAd();
                } else {
                    if (listener != null) {
                        listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                    }
                }
            }

            @Override
            public void resume() {
                if (AdapterState.sessionStarted.get()) {
                    FlurryAgent.onStartSession(context);
                }
            }

            @Override
            public void destroy() {
                if (interstitial != null) {
                    interstitial.destroy();
                    interstitial = null;
                }
                listener = null;
                if (FlurryAgent.isSessionActive()) {
                    FlurryAgent.onEndSession(context);
                }

            }
        };
    }

    public static void loadInt(Context context, String spaceName) {
        try {
            interstitial = new FlurryAdInterstitial(context, spaceName);
            interstitial.setListener(listener);
            interstitial.fetchAd();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(e.getMessage());
            }
        }
    }
}
