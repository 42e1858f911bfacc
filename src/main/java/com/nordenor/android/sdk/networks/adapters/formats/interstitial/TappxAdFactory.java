/*
 * Creates a Tappx interstitial for a placement, starts loading it right away and returns an
 * AdWrapper whose showAd displays it once it is loaded. A TappxInterstitialListener bound to the
 * ad client view receives the SDK's events. The same listener reports a failure when showAd runs
 * before the ad is ready.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.TappxInterstitialListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.tappx.sdk.android.TappxInterstitial;

public class TappxAdFactory {
    public static AdWrapper getWrapper(Context context, AbstractAdClientView adClientView, String placementId) throws Exception {
        TappxInterstitial tappxInterstitial = new TappxInterstitial(context, placementId);
        tappxInterstitial.setAutoShowWhenReady(true);

        TappxInterstitialListener listener = new TappxInterstitialListener(adClientView);
        tappxInterstitial.setListener(listener);

        // The last setting before loadAd is false, so loading does not display the ad by itself;
        // the ad appears only through showAd.
        tappxInterstitial.setAutoShowWhenReady(false);
        tappxInterstitial.loadAd();

        return new AdWrapper(tappxInterstitial) {
            @Override
            public void showAd() {
                // isReady gates the show call; if loading has not finished, the failure goes to
                // the same listener.
                if (tappxInterstitial != null && tappxInterstitial.isReady()) {
                    tappxInterstitial.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }
        };
    }
}
