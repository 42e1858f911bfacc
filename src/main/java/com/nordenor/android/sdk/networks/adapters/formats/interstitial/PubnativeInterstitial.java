/*
 * Loads a Pubnative large-layout ad with the given app token and ad unit. A PubnativeListener that
 * also holds the layout receives the load callbacks. The returned wrapper is built on that
 * listener, and its showAd calls show on the layout.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;

import com.nordenor.android.sdk.listeners.PubnativeListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;

import net.pubnative.sdk.layouts.PNLargeLayout;

public class PubnativeInterstitial {

    public static AdWrapper getWrapper(Context context, final AbstractAdClientView adClientView, String appToken, String adUnitId) throws Exception {
        final PNLargeLayout layout = new PNLargeLayout();
        final PubnativeListener listener = new PubnativeListener(adClientView, layout);
        layout.setLoadListener(listener);
        // Loading starts as soon as the listener is attached, and showAd may be called before it
        // finishes.
        layout.load(context, appToken, adUnitId);

        return new AdWrapper(listener) {
            @Override
            public void showAd() {
                if (layout != null) {
                    layout.show();
                }
            }
        };
    }

}
