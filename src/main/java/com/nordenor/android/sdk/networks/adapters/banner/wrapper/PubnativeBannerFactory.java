/*
 * Starts a Pubnative small-layout load for the given app token and zone. The wrapper is created
 * before the listener, so the listener can receive it and later hand over the rendered view
 * through setPNSmallLayoutView. Destroying the wrapper stops the layout's view tracking.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;

import com.nordenor.android.sdk.listeners.PubnativeAdListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;

import net.pubnative.sdk.layouts.PNSmallLayout;
import net.pubnative.sdk.layouts.PNSmallLayoutView;

public class PubnativeBannerFactory {

    public static AdViewWrapper getWrapper(
            Context context,
            AbstractAdClientView ownerView, String appToken, String zoneId) throws Exception {

        PNSmallLayout smallLayout = new PNSmallLayout();
        // The base wrapper is built from the layout's initial view, which has to exist before load
        // is called.
        PubnativeLayoutWrapper wrapper = new PubnativeLayoutWrapper(smallLayout, context);
        smallLayout.setLoadListener(new PubnativeAdListener(ownerView, smallLayout, wrapper));
        smallLayout.load(context, appToken, zoneId);

        return wrapper;
    }

    public static class PubnativeLayoutWrapper extends AdViewWrapper {

        private PNSmallLayout layout;

        private PNSmallLayoutView smallLayoutView;

        PubnativeLayoutWrapper(PNSmallLayout layout, Context context) {
            super(layout.getView(context));
            this.layout = layout;
        }

        @Override
        public PNSmallLayoutView getView() {
            // This returns the view stored through setPNSmallLayoutView, not the one given to the
            // base constructor, and it is null until that setter runs.
            return smallLayoutView;
        }

        @Override
        public void destroy() {
            // Destroy only stops tracking; the stored views are left alone.
            layout.stopTrackingView();
        }

        public void setPNSmallLayoutView(PNSmallLayoutView view) {
            smallLayoutView = view;
        }
    }

}
