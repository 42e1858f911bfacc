/*
 * Adapts the AppLovin native ad service to the native ad adapter base. load() asks for a single
 * ad, fillNativeAdContent copies its URLs and texts into the base asset store and keeps the ad,
 * and the listener is told of success or failure. renderView only shows icon views and removes any
 * third-party media view, registerView opens the ad's click target on tap, and impressions and
 * video start and end are reported by sending the ad's tracking URLs through the SDK postback
 * service. Clicks and postbacks check the stored ad and SDK instance, so they do nothing before a
 * load or after destroy.
 */
package com.nordenor.android.sdk.networks.adapters.formats;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.asset.VideoAsset;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.networks.adapters.applovin.AppLovinSdkListener;
import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.util.AdClientLog;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;

public class AppLovinNativeAdAdapter extends AbstractNativeAdAdapter {

    private String sdkKey;
    private AppLovinNativeAd appLovinNativeAd;
    private AppLovinSdk appLovinSdk;
    /**
     * True while an impression postback is in flight; it blocks a second dispatch until the
     * success or failure callback clears it.
     */
    private boolean isSendingImpression = false;

    public AppLovinNativeAdAdapter(Context context, AdClientNativeAd nativeAd, String sdkKey) throws Exception {
        super(AdNetwork.APPLOVIN, context, nativeAd);

        this.sdkKey = sdkKey;
    }

    @Override
    protected void load() throws Exception {
        // The SDK instance is fetched for the sdk key on each load and kept for clicks and
        // postbacks.
        appLovinSdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkListener(getContext()), getContext());
        // Exactly one ad is requested.
        appLovinSdk.getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List list) {
                // Only the first list entry is used, and only when it is an AppLovinNativeAd; a
                // null or empty list or another type is reported as "No ads".
                if (list != null && list.size() > 0 && list.get(0) instanceof AppLovinNativeAd) {
                    AppLovinNativeAd appLovinNativeAd = (AppLovinNativeAd) list.get(0);
                    try {
                        fillNativeAdContent(appLovinNativeAd);
                        abstractNativeAdListener.onNativeAdLoaded(getNativeAd(), true);
                        AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onNativeAdsLoaded");
                    } catch (Exception exception) {
                        AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onNativeAdsFailedToLoad");
                        abstractNativeAdListener.onNativeAdFailed(getNativeAd(), "Error filling ad");
                    }
                } else {
                    AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onNativeAdsFailedToLoad");
                    abstractNativeAdListener.onNativeAdFailed(getNativeAd(), "No ads");
                }
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onNativeAdsFailedToLoad");
                abstractNativeAdListener.onNativeAdFailed(getNativeAd(), "No ads");
            }
        });
    }

    /**
     * Every asset is added as returned, nulls included; the video asset is added only for a
     * non-empty URL. The ad is stored last, so if an add throws this ad is never stored, though
     * assets added before the throw remain.
     */
    private void fillNativeAdContent(AppLovinNativeAd nativeAd) throws Exception {
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeAd.getIconUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeAd.getImageUrl(), 0, 0));
        addTextAsset(AssetType.TITLE_TEXT, nativeAd.getTitle());
        addTextAsset(AssetType.SUBTITLE_TEXT, nativeAd.getCaptionText());
        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAd.getDescriptionText());
        // The rating is always added, since String.valueOf never returns null.
        addTextAsset(AssetType.RATING, String.valueOf(nativeAd.getStarRating()));
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAd.getCtaText());
        if (!TextUtils.isEmpty(nativeAd.getVideoUrl())) {
            addVideoAsset(new VideoAsset(nativeAd.getVideoUrl(), 0, 0));
        }
        setClickUrl(nativeAd.getClickUrl());

        appLovinNativeAd = nativeAd;
    }

    /**
     * False because renderView supplies no media view of its own and only removes leftover ones.
     */
    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    protected boolean loadInUiThread() {
        return false;
    }

    @Override
    protected void pause() {
        // Do nothing.
    }

    @Override
    protected void resume() {
        // Do nothing.
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    protected synchronized void renderView(@NonNull View view) throws Exception {
        View adClientIconView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_VIEW);
        if (adClientIconView != null && adClientIconView instanceof AdClientIconView) {
            ((AdClientIconView) adClientIconView).show();
        }

        View adClientPrivacyIconView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_VIEW);
        if (adClientPrivacyIconView != null && adClientPrivacyIconView instanceof AdClientIconView) {
            ((AdClientIconView) adClientPrivacyIconView).show();
        }

        View adClientMainImageView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);

        if (adClientMainImageView != null && adClientMainImageView instanceof AdClientMediaView) {
            AdClientMediaView adClientMediaView = (AdClientMediaView) adClientMainImageView;

            // A third-party media view left by another adapter in the same layout is removed so
            // this ad's assets show.
            if (adClientMediaView.hasThirdPartyMediaView()) {
                adClientMediaView.removeThirdPartyMediaView();
            }
        }
        // Records for this render that the network supplies no privacy icon.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    protected void registerView(@NonNull View view) {
        getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Ignored until a load has stored the ad and after destroy(); otherwise the ad's
                // click target opens with the registered view's context and the click is reported.
                if (appLovinSdk != null && appLovinNativeAd != null) {
                    appLovinNativeAd.launchClickTarget(view.getContext());
                    abstractNativeAdListener.onNativeAdClicked(getNativeAd());
                }
            }
        });
    }

    @Override
    protected void unregisterViews() {
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(@NonNull View view) {
        // Skipped while a postback is pending or once an impression has counted; e.g. a second
        // call arriving before the first postback returns sees isSendingImpression true and does
        // nothing.
        if (appLovinSdk != null && appLovinNativeAd != null && !isSendingImpression && !isImpressionsSentBySupportNetwork()) {
            isSendingImpression = true;
            final String impressionTrackingUrl = appLovinNativeAd.getImpressionTrackingUrl();
            AppLovinPostbackListener appLovinPostbackListener = new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(String url) {
                    AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onPostbackSuccess");
                    // The impression counts, and is reported once, only when the postback matches
                    // this ad's URL.
                    if (impressionTrackingUrl.equals(url) && !isImpressionsSentBySupportNetwork()) {
                        setImpressionsSentBySupportNetwork(true);
                        abstractNativeAdListener.onNativeAdImpression(getNativeAd());
                    }
                    isSendingImpression = false;
                }

                @Override
                public void onPostbackFailure(String url, int errorCode) {
                    AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onPostbackFailure");
                    if (impressionTrackingUrl.equals(url)) {
                        // A failed postback leaves the impression uncounted so a later call can
                        // send it again.
                        setImpressionsSentBySupportNetwork(false);
                    }
                    isSendingImpression = false;
                }
            };
            appLovinSdk.getPostbackService().dispatchPostbackAsync(impressionTrackingUrl, appLovinPostbackListener);
        }
    }

    @Override
    public void destroy() {
        // Only the ad reference is dropped; the SDK instance stays, but every click and postback
        // path also needs the ad.
        if (appLovinNativeAd != null) {
            appLovinNativeAd = null;
        }
    }

    @Override
    public void onMediaStarted(boolean firstPlay, int percentViewed) {
        super.onMediaStarted(firstPlay, percentViewed);

        if (appLovinSdk != null && appLovinNativeAd != null) {
            // Sent without a listener, so the outcome is not observed.
            appLovinSdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getVideoStartTrackingUrl(), null);
        }
    }

    @Override
    public void onMediaStopped(boolean firstPlay, int percentViewed) {
        super.onMediaStopped(firstPlay, percentViewed);

        if (appLovinSdk != null && appLovinNativeAd != null) {
            // The end URL is built from the percent watched and whether this was the first play.
            appLovinSdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getVideoEndTrackingUrl(percentViewed, firstPlay), null);
        }
    }
}
