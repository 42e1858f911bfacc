/*
 * Creates an AppLovin banner only for the 320x50 ad type; every other type is logged and returns
 * null. For the supported type it gets the SDK instance for the given key, sizes the view in
 * pixels from the ad type's dp size, and registers one listener for load, display, click and view
 * events. It starts loading the first ad before it returns a wrapper that forwards pause, resume
 * and destroy to the view.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;
import android.widget.FrameLayout;

import com.nordenor.android.sdk.listeners.AppLovinAdListener;
import com.nordenor.android.sdk.networks.adapters.applovin.AppLovinSdkListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

public class AppLovinBannerFactory {

    public static AdViewWrapper getWrapper(
            Context context,
            AbstractAdClientView ownerView,
            AdType adType,
            String sdkKey) throws Exception {
        // BANNER_320X50 is the only type that reaches the else branch, because the view is always
        // created with AppLovinAdSize.BANNER.
        if (!(adType == AdType.BANNER_320X50)) {
            AdClientLog.e("AdClientSDK", "Applovin doesn't support specified format", null);
        } else {
            AppLovinSdk sdkInstance = AppLovinSdk.getInstance(sdkKey,
                    new AppLovinSdkListener(context),
                    context);
            final AppLovinAdView appLovinAdView = new AppLovinAdView(sdkInstance, AppLovinAdSize.BANNER, context);
            // The dp width and height of the ad type are converted to pixels for the screen's
            // density, so the view takes the same physical size on any screen.
            appLovinAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    AppLovinSdkUtils.dpToPx(context, adType.getWidth()),
                    AppLovinSdkUtils.dpToPx(context, adType.getHeight())));
            // A single listener object fills all four listener roles, so every event from this
            // view reaches ownerView through one instance.
            final AppLovinAdListener listener = new AppLovinAdListener(ownerView);
            appLovinAdView.setAdLoadListener(listener);
            appLovinAdView.setAdDisplayListener(listener);
            appLovinAdView.setAdClickListener(listener);
            appLovinAdView.setAdViewEventListener(listener);
            appLovinAdView.loadNextAd();
            return new AdViewWrapper(appLovinAdView) {
                @Override
                public void pause() {
                    if (null != appLovinAdView) {
                        appLovinAdView.pause();
                    }
                }

                @Override
                public void resume() {
                    if (null != appLovinAdView) {
                        appLovinAdView.resume();
                    }
                }

                @Override
                public void destroy() {
                    if (null != appLovinAdView) {
                        appLovinAdView.destroy();
                    }
                }
            };
        }
        // Reached only when the ad type is not supported.
        return null;
    }
}
