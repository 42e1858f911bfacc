/*
 * Creates a MoPub interstitial for an ad unit, sets its test mode from the global SDK flag, and
 * adds keyword targeting when it is enabled. It then attaches a MoPubListener and starts loading.
 * The returned wrapper shows the interstitial on request, and its destroy releases the
 * interstitial without calling the base cleanup.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.listeners.MoPubListener;
import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.networks.adapters.targeting.MoPubParams;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Implementation of MoPub interstitial
 *
 */
public class MoPubInterstitialWrapper {

    public static AdWrapper getWrapper(
            final Context context,
            AbstractAdClientView adClientView,
            final String adUnitId
    ) throws Exception {
        // Requires an Activity; a context of any other type throws ClassCastException.
        final MoPubInterstitial moPubInterstitial = new MoPubInterstitial((Activity) context, adUnitId);

        moPubInterstitial.setTesting(AbstractAdClientView.isTestMode());

        // Keywords are set only when the feature is enabled and targeting parameters exist; a null
        // TargetingParams skips them.
        if (FeatureManager.isEnabled(context)) {
            TargetingParams targetingParams = adClientView.getParamParser().getTargetingParams();
            if (targetingParams != null) {
                String keywords = MoPubParams.getKeywords(targetingParams);
                moPubInterstitial.setKeywords(keywords);
            }
        }

        final MoPubListener listener = new MoPubListener(adClientView);
        // The listener is attached before load so that load events reach the client view.
        moPubInterstitial.setInterstitialAdListener(listener);
        moPubInterstitial.load();

        return new AdWrapper(moPubInterstitial) {
            @Override
            public void destroy() {
                moPubInterstitial.destroy();
            }

            @Override
            public void showAd() {
                if (moPubInterstitial != null) {
                    moPubInterstitial.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }
        };
    }
}
