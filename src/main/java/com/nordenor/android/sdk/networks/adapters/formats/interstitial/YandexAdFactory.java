/*
 * Builds a Yandex interstitial for a block id, attaches a listener bound to the ad client view and
 * starts loading at once. Targeting comes from the view's parameters and, when available, its
 * current location. The returned AdWrapper shows the ad on demand. On destroy it releases the
 * Yandex ad before running the base wrapper's own cleanup.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;
import android.location.Location;

import com.nordenor.android.sdk.listeners.YandexInterstitialListener;
import com.nordenor.android.sdk.networks.adapters.targeting.YandexRequestBuilder;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.InterstitialAd;

public class YandexAdFactory {
    public static AdWrapper getWrapper(Context context, AbstractAdClientView adClientView,
                                       String id, boolean openLinksInApp) throws Exception {

        InterstitialAd mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setBlockId(id);
        mInterstitialAd.shouldOpenLinksInApp(openLinksInApp);
        // The listener gets the same openLinksInApp flag that was just applied to the ad itself.
        YandexInterstitialListener listener = new YandexInterstitialListener(adClientView, openLinksInApp);
        mInterstitialAd.setInterstitialEventListener(listener);

        // A view without a location watcher yields a null location, so the request is built
        // without a location instead of failing.
        Location location = adClientView.getLocationWatcher() != null
                ? adClientView.getLocationWatcher().getLocation() : null;
        AdRequest adRequest =
                YandexRequestBuilder.buildRequest(context, adClientView.getParamParser().getParams(), location);
        mInterstitialAd.loadAd(adRequest);

        return new AdWrapper(mInterstitialAd) {
            @Override
            public void destroy() {
                // The Yandex ad is destroyed first, and then super.destroy runs the base wrapper's
                // cleanup.
                if (mInterstitialAd != null) {
                    mInterstitialAd.destroy();
                }
                super.destroy();
            }

            @Override
            public void showAd() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show();
                }
            }
        };
    }
}
