/*
 * Returns an AdWrapper that shows a Unity Ads placement on demand. Nothing is loaded in this
 * factory, and readiness is checked only when showAd runs.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.UnityAdsListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.unity3d.ads.UnityAds;

public class UnityAdsFactory {
    public static AdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, final UnityAdsListener listener,
                                       final String placementId) throws Exception {
        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                UnityAdsFactory.show(context, adClientView, listener, placementId);
            }
        };
    }

    private static void show(Context context, AbstractAdClientView adClientView, UnityAdsListener listener, String placementId) {
        if (UnityAds.isReady(placementId)) {
            // UnityAds.show needs an Activity, so the context given to getWrapper must be one or
            // this cast throws ClassCastException.
            UnityAds.show((Activity) context, placementId);
        } else {
            // The message includes the string form of the view's ad type, so this one failure path
            // names whichever format the view is set up for.
            listener.onFailedToReceiveAd(adClientView, "Error displaying " + adClientView.getAdType().toString() + " ad");

        }
    }

}
