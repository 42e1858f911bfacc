/*
 * Builds an InMobi interstitial for a numeric placement and returns a wrapper that shows it only
 * when it reports ready; otherwise failure goes to the InMobiListener. getInterstitial does the
 * setup: it adds display manager extras when a name is given, starts the load, and then starts the
 * listener's timer. Any exception from the setup propagates out of getWrapper.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.InMobiListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper class for InMobi interstitials
 *
 */
public class InMobiInterstitialWrapper {

    public static AdWrapper getWrapper(
            final Context context,
            final AbstractAdClientView adClientView,
            long placementId,
            String displayManager
    ) throws Exception {
        final InMobiListener listener = new InMobiListener(adClientView);
        final InMobiInterstitial interstitialAd = getInterstitial(context, placementId, displayManager, listener);

        return new AdWrapper(interstitialAd) {
            @Override
            public void showAd() {
                // An interstitial that is still loading, or whose load failed, is not shown, and
                // the listener is told the ad was not received.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView);
                }
            }
        };
    }


    private static InMobiInterstitial getInterstitial(
            final Context context,
            long placementId,
            String displayManager,
            InMobiListener listener
    ) throws Exception {
        // The context is cast to Activity, so a context of any other type fails here with
        // ClassCastException.
        InMobiInterstitial interstitialAd = new InMobiInterstitial((Activity) context, placementId, listener);

        // With a null displayManager no extras are set; otherwise both the name and the current
        // InMobi SDK version are sent as extras.
        if (displayManager != null) {
            Map<String, String> extraParameters = new HashMap<>();
            extraParameters.put("displaymanager", displayManager);
            extraParameters.put("displaymanagerver", InMobiSdk.getVersion());
            interstitialAd.setExtras(extraParameters);
        }

        interstitialAd.load();

        // The listener's timer starts right after load is requested.
        listener.startTimer();

        return interstitialAd;
    }
}
