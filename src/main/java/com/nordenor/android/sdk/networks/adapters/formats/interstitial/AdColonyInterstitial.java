/*
 * Requests an AdColony interstitial for a zone, with ad options derived from the context and the
 * client view, and returns a wrapper built on the AdColonyListener. The request starts at once and
 * its outcome goes to the listener. The wrapper's showAd simply forwards to the listener's own
 * showAd.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AdColonyListener;
import com.nordenor.android.sdk.networks.adapters.targeting.AdColonyTargeting;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.adcolony.sdk.AdColony;

/**
 * Wrapper for interstitial AdColony
 *
 */
public class AdColonyInterstitial {
    public static AdWrapper getWrapper(
            final Context context,
            final AbstractAdClientView adClientView,
            final String zoneId
    ) throws Exception {
        final AdColonyListener listener = new AdColonyListener(adClientView);
        AdColony.requestInterstitial(zoneId, listener, AdColonyTargeting.getAdColonyAdOptions(context, adClientView));
        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                if (listener != null) {
                    listener.showAd();
                }
            }
        };
    }
}
