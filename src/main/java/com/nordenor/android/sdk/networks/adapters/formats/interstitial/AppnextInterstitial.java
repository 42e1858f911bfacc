/*
 * Builds Appnext full-screen ads in two variants, full-screen video and interstitial, chosen by
 * the AppnextAdType passed in. Both variants follow the same steps. Each creates the ad for a
 * placement and sets categories from the client view's parameters when FeatureManager reports the
 * feature enabled. Each registers one AppnextListener for loaded, clicked, error, closed and
 * opened callbacks, starts loading, and returns a wrapper whose showAd shows the ad and whose
 * destroy destroys it.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AppnextListener;
import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.networks.adapters.appnext.AppnextAdType;
import com.nordenor.android.sdk.networks.adapters.targeting.AppnextCategoriesFactory;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.interstitial.Interstitial;

/**
 * Wrapper for interstitial Appnext
 *
 */
public class AppnextInterstitial {
    public static AdWrapper getWrapper(
            Context context,
            final AbstractAdClientView adClientView,
            AppnextAdType adType,
            String placementId
    ) throws Exception {
        // Only VIDEO and INTERSTITIAL produce a wrapper; any other AppnextAdType returns null, so
        // callers must be ready for a null result.
        switch (adType) {
            case VIDEO:
                return getVideoTypeWrapper(context, adClientView, placementId);
            case INTERSTITIAL:
                return getInterstitialTypeWrapper(context, adClientView, placementId);
            default:
                return null;
        }
    }

    private static AdWrapper getVideoTypeWrapper(
            Context context,
            final AbstractAdClientView adClientView,
            String placementId
    ) throws Exception {
        final AppnextListener listener = new AppnextListener(adClientView);
        final FullScreenVideo fullScreenVideo = new FullScreenVideo(context, placementId);
        // Categories are attached only when the feature flag is on; with it off, the video is
        // requested without category targeting.
        if (FeatureManager.isEnabled(context)) {
            fullScreenVideo.setCategories(AppnextCategoriesFactory.getCategories(adClientView.getParamParser().getParams()));
        }
        // Every callback goes to the same listener and is registered before loadAd, so load
        // results reach the client view.
        fullScreenVideo.setOnAdLoadedCallback(listener);
        fullScreenVideo.setOnAdClickedCallback(listener);
        fullScreenVideo.setOnAdErrorCallback(listener);
        fullScreenVideo.setOnAdClosedCallback(listener);
        fullScreenVideo.setOnAdOpenedCallback(listener);
        fullScreenVideo.loadAd();
        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                if (fullScreenVideo != null) {
                    fullScreenVideo.showAd();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }

            @Override
            public void destroy() {
                // destroy releases only the Appnext video object and does not call
                // super.destroy().
                fullScreenVideo.destroy();
            }
        };
    }

    private static AdWrapper getInterstitialTypeWrapper(
            Context context,
            final AbstractAdClientView adClientView,
            String placementId
    ) throws Exception {
        final AppnextListener listener = new AppnextListener(adClientView);
        final Interstitial interstitial = new Interstitial(context, placementId);
        // The same feature-gated category targeting as the video variant, applied to the
        // interstitial.
        if (FeatureManager.isEnabled(context)) {
            interstitial.setCategories(AppnextCategoriesFactory.getCategories(adClientView.getParamParser().getParams()));
        }
        // The callbacks are registered in the same order as for the video, all before loadAd
        // starts the load.
        interstitial.setOnAdLoadedCallback(listener);
        interstitial.setOnAdClickedCallback(listener);
        interstitial.setOnAdErrorCallback(listener);
        interstitial.setOnAdClosedCallback(listener);
        interstitial.setOnAdOpenedCallback(listener);
        interstitial.loadAd();
        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                if (interstitial != null) {
                    interstitial.showAd();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }

            @Override
            public void destroy() {
                // As in the video variant, destroy releases only the Appnext interstitial and does
                // not run the base implementation.
                interstitial.destroy();
            }
        };
    }

}
