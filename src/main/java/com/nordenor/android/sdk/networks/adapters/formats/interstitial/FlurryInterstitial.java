/*
 * Loads a Flurry interstitial only while a Flurry session is active, and records in the shared
 * AdapterState flag that a session has been seen. A FlurryInterstitial instance holds the ad and
 * its listener so the wrapper's callbacks can reach them. loadInterstitial fills the ad field and
 * reports any exception to the listener. The returned wrapper displays the ad when one exists,
 * restarts the Flurry session on resume when the flag is set, and on destroy releases the ad,
 * drops the listener and ends an active session.
 */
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
    /**
     * Stays null when no session was active or when creating the ad threw, and showAd treats that
     * as a display failure.
     */
    private FlurryAdInterstitial interstitial;
    private FlurryAdListener listener;


    public static AdWrapper getWrapper(final Context context,
                                       final AbstractAdClientView adClientView,
                                       String spaceName) throws Exception {

        final FlurryInterstitial flurryInterstitial = new FlurryInterstitial();
        flurryInterstitial.listener = new FlurryAdListener(adClientView);

        if (FlurryAgent.isSessionActive()) {
            // compareAndSet changes the shared flag only from false to true and leaves it alone if
            // it is already set.
            AdapterState.sessionStarted.compareAndSet(false, true);
            flurryInterstitial.loadInterstitial(context, spaceName);
        } else {
            // Without an active session nothing is requested, and failure is reported at once.
            if (flurryInterstitial.listener != null) {
                flurryInterstitial.listener.onFailedToReceiveAd(adClientView, "Error loading interstitial ad");
            }
        }

        return new AdWrapper(flurryInterstitial.listener) {
            @Override
            public void showAd() {
                if (flurryInterstitial.interstitial != null) {
                    flurryInterstitial.interstitial.displayAd();
                } else {
                    if (flurryInterstitial.listener != null) {
                        flurryInterstitial.listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                    }
                }
            }

            @Override
            public void resume() {
                // The session is restarted only if a session was seen during some earlier
                // getWrapper call.
                if (AdapterState.sessionStarted.get()) {
                    FlurryAgent.onStartSession(context);
                }
            }

            @Override
            public void destroy() {
                if (flurryInterstitial.interstitial != null) {
                    flurryInterstitial.interstitial.destroy();
                    flurryInterstitial.interstitial = null;
                }
                // After destroy the listener is null, so a later showAd with no ad reports
                // nothing.
                flurryInterstitial.listener = null;
                if (FlurryAgent.isSessionActive()) {
                    FlurryAgent.onEndSession(context);
                }

            }
        };
    }

    /**
     * Must run after listener is assigned, because the listener is attached to the new ad and
     * receives any error.
     */
    public void loadInterstitial(Context context, String spaceName) {
        try {
            interstitial = new FlurryAdInterstitial(context, spaceName);
            interstitial.setListener(listener);
            interstitial.fetchAd();
        } catch (Exception e) {
            // An exception from creating or fetching the ad is passed to the listener by its
            // message instead of being thrown to the caller.
            if (listener != null) {
                listener.onFailed(e.getMessage());
            }
        }
    }
}
