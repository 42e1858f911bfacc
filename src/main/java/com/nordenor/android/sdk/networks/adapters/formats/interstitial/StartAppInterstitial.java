/*
 * Loads a StartApp full-page ad with a StartAppListener and returns a wrapper built on that
 * listener. The wrapper's showAd shows the ad and passes the same listener for display events.
 * Before each show, the SDK's automatic interstitial is disabled through a static call.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.StartAppListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class StartAppInterstitial {

    public static AdWrapper getWrapper(
            final Context context,
            final AbstractAdClientView adClientView
    ) throws Exception {
        final StartAppAd startAppAd = new StartAppAd(context);
        final StartAppListener listener = new StartAppListener(adClientView);
        // Loading starts here in full-page mode, and its result goes to the listener.
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, listener);

        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                if (startAppAd != null) {
                    // The call is static, so it acts on the StartApp SDK as a whole, not only on
                    // this ad object.
                    StartAppAd.disableAutoInterstitial();
                    startAppAd.showAd(listener);
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }
        };
    }

}
