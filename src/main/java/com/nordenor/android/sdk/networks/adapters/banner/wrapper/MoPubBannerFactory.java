/*
 * Creates a MoPub banner view for an ad unit id, with auto refresh turned off and test mode taken
 * from the owner view's global setting. Location and keywords from the targeting parameters are
 * applied only when the feature manager is enabled and those parameters exist. Loading starts
 * before the view is wrapped. The wrapper keeps the ad unit id and test flag and forwards destroy
 * to the view.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;

import com.nordenor.android.sdk.listeners.MoPubAdListener;
import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.networks.adapters.targeting.MoPubParams;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerFactory {

    public static AdViewWrapper getWrapper(
            Context context,
            AbstractAdClientView ownerView,
            String adUnitId) throws Exception {

        MoPubView mopubView = new MoPubView(context);
        mopubView.setAutorefreshEnabled(false);
        mopubView.setAdUnitId(adUnitId);
        mopubView.setTesting(AbstractAdClientView.isTestMode());
        mopubView.setBannerAdListener(new MoPubAdListener(ownerView));
        // Targeting is skipped as a whole when the feature manager is off or the parser has no
        // targeting parameters.
        if (FeatureManager.isEnabled(context)) {
            TargetingParams targetingParams = ownerView.getParamParser().getTargetingParams();

            if (targetingParams != null) {
                // The location is set only when one is present, while keywords are set whenever
                // parameters exist.
                if (targetingParams.getLocation() != null) {
                    mopubView.setLocation(targetingParams.getLocation());
                }

                mopubView.setKeywords(MoPubParams.getKeywords(targetingParams));
            }
        }
        mopubView.loadAd();

        // The test flag is read a second time so the wrapper records the value that was in effect
        // for this view.
        return new MoPubViewWrapper(mopubView, adUnitId, AbstractAdClientView.isTestMode());
    }

    private static class MoPubViewWrapper extends AdViewWrapper {
        public final String adUnitId;
        public final boolean testing;

        MoPubViewWrapper(MoPubView view, String adUnitId, boolean testing) {
            super(view);
            this.adUnitId = adUnitId;
            this.testing = testing;
        }

        @Override
        public MoPubView getView() {
            // The cast holds because the only constructor accepts a MoPubView.
            return (MoPubView) super.getView();
        }

        @Override
        public void destroy() {
            // Only destroy is forwarded; pause and resume use the base wrapper.
            getView().destroy();
        }

    }
}
