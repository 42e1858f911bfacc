/*
 * Adapts a Flurry native ad to the SDK's native ad model, where the SDK's own views draw the
 * assets. load first initialises the shared AdapterState with the API key and ad space, then
 * fetches a FlurryAdNative with test-mode targeting and a listener. The fetched callback copies
 * images, texts, a normalised star rating and a branding logo into assets before reporting the
 * load. renderView strips any third-party views left in the wrapper views, and registerView
 * attaches the content view for tracking. resume and destroy start and end the Flurry session
 * according to AdapterState and FlurryAgent.
 */
package com.nordenor.android.sdk.networks.adapters.formats;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.networks.adapters.AdapterState;
import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.flurry.android.ads.FlurryAdTargeting;

public class FlurryNativeAdapter extends AbstractNativeAdAdapter {

    /**
     * Used only in AdapterState.init, while adSpaceName also names the ad space of the
     * FlurryAdNative.
     */
    private String apiKey;
    private String adSpaceName;

    private FlurryAdNative flurryAdNative;

    public FlurryNativeAdapter(Context context, AdClientNativeAd adClientNativeAd, String apiKey, String adSpaceName) throws Exception {
        super(AdNetwork.FLURRY, context, adClientNativeAd);
        this.apiKey = apiKey;
        this.adSpaceName = adSpaceName;
    }

    @Override
    protected boolean loadInUiThread() {
        return true;
    }

    @Override
    protected void load() throws Exception {

        // Called before the ad object is created, so Flurry is set up before any fetch.
        AdapterState.init(getContext(), null, null, apiKey, adSpaceName);

        FlurryAdNativeListener adNativeListener = new FlurryAdNativeListener() {

            @Override
            public void onFetched(FlurryAdNative flurryAdNative) {
                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onFetched");
                fillNativeAd(flurryAdNative);
                abstractNativeAdListener.onNativeAdLoaded(getNativeAd(), true);
            }

            @Override
            public void onShowFullscreen(FlurryAdNative flurryAdNative) {
                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onShowFullscreen");
            }

            @Override
            public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onCloseFullscreen");
            }

            @Override
            public void onAppExit(FlurryAdNative flurryAdNative) {
                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onAppExit");
            }

            @Override
            public void onClicked(FlurryAdNative flurryAdNative) {
                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onClicked");
                abstractNativeAdListener.onNativeAdClicked(getNativeAd());
            }

            @Override
            public void onImpressionLogged(FlurryAdNative flurryAdNative) {
                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onImpressionLogged");
                // Flurry's impression sets both flags before forwarding, matching
                // waitForShowedMinimalTimeFromSupportNetwork returning true.
                setShowedMinimalTimeFromSupportNetwork(true);
                setImpressionsSentBySupportNetwork(true);
                abstractNativeAdListener.onNativeAdImpression(getNativeAd());
            }

            @Override
            public void onExpanded(FlurryAdNative flurryAdNative) {
                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onExpanded");
            }

            @Override
            public void onCollapsed(FlurryAdNative flurryAdNative) {
                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onCollapsed");
            }

            @Override
            public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode) {
                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onError");
                abstractNativeAdListener.onNativeAdFailed(getNativeAd(), "[FLURRY] [NATIVE]: Error type: " + flurryAdErrorType + " Code: " + errorCode);
            }
        };

        flurryAdNative = new FlurryAdNative(getContext(), adSpaceName);
        FlurryAdTargeting flurryAdTargeting = new FlurryAdTargeting();
        // Test ads follow the SDK-wide test mode flag at load time.
        flurryAdTargeting.setEnableTestAds(AbstractAdClientView.isTestMode());
        flurryAdNative.setTargeting(flurryAdTargeting);
        // The listener is attached before fetchAd so that the fetched and error callbacks reach
        // it.
        flurryAdNative.setListener(adNativeListener);
        flurryAdNative.fetchAd();

    }

    @Override
    protected void pause() {
    }

    @Override
    public void resume() {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: resume ");
        // A session is restarted only when AdapterState has recorded one as started; pause does
        // nothing.
        if (AdapterState.sessionStarted.get()) {
            FlurryAgent.onStartSession(getContext());
        }
    }

    @Override
    protected void renderView(@NonNull View contentView) throws Exception {
        // Any third-party views left in the wrappers from another adapter are removed, because
        // Flurry's assets are drawn by the SDK's own views.
        View iconView = getNativeAd().getRenderer().getViewByType(contentView, AdClientNativeAdBinder.ViewType.ICON_VIEW);
        if (iconView != null && iconView instanceof AdClientIconView) {
            final AdClientIconView adClientIconView = (AdClientIconView) iconView;
            adClientIconView.removeThirdPartyIconView();
        }

        View privacyIconView = getNativeAd().getRenderer().getViewByType(contentView, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_VIEW);
        if (privacyIconView != null && privacyIconView instanceof AdClientIconView) {
            final AdClientIconView adClientPrivacyIconView = (AdClientIconView) privacyIconView;
            adClientPrivacyIconView.removeThirdPartyIconView();
        }

        View mediaView = getNativeAd().getRenderer().getViewByType(contentView, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (mediaView != null && mediaView instanceof AdClientMediaView) {
            final AdClientMediaView adClientMediaView = (AdClientMediaView) mediaView;
            if (adClientMediaView.hasThirdPartyMediaView()) {
                adClientMediaView.removeThirdPartyMediaView();
            }
        }
        // Marks the privacy icon as supplied by the network, matching the branding logo added as
        // PRIVACY_ICON_IMAGE.
        setSupportNetworkHasPrivacyIcon(true);
    }

    @Override
    protected void registerView(@NonNull View contentView) {
        if (flurryAdNative != null) {
            // The whole content view is the tracking view; a destroyed ad makes this a no-op.
            flurryAdNative.setTrackingView(contentView);
        }
    }

    @Override
    protected void unregisterViews() {
        if (flurryAdNative != null) {
            flurryAdNative.removeTrackingView();
        }
    }

    @Override
    protected boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    @Override
    public void destroy() {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: destroyController ");

        if (flurryAdNative != null) {
            flurryAdNative.destroy();
            flurryAdNative = null;
        }

        // FlurryAgent is static, so this ends the session that is active at that moment, not one
        // tied to this ad alone.
        if (FlurryAgent.isSessionActive()) {
            FlurryAgent.onEndSession(getContext());
        }
    }

    private void fillNativeAd(FlurryAdNative flurryAdNative) {
        // Each image asset gets a value that may be null when Flurry has no asset of that name,
        // and 0 for both numeric arguments.
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(getAssetValue(flurryAdNative, "secImage"), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(getAssetValue(flurryAdNative, "secHqImage"), 0, 0));
        addTextAsset(AssetType.TITLE_TEXT, getAssetValue(flurryAdNative, "headline"));
        addTextAsset(AssetType.DESCRIPTION_TEXT, getAssetValue(flurryAdNative, "summary"));
        Double starRating = getStarRatingValue(getAssetValue(flurryAdNative, "appRating"));
        // A rating is added only when it parses and is above zero.
        if (starRating != null && starRating > 0) {
            addTextAsset(AssetType.RATING, starRating.toString());
        }
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, getAssetValue(flurryAdNative, "callToAction"));
        addImageAsset(AssetType.PRIVACY_ICON_IMAGE, new ImageAsset(getAssetValue(flurryAdNative, "secHqBrandingLogo"), 0, 0));
    }

    private static String getAssetValue(FlurryAdNative flurryAdNative, String name) {
        FlurryAdNativeAsset asset = flurryAdNative.getAsset(name);
        // A missing asset gives null rather than throwing.
        return asset != null ? asset.getValue() : null;
    }

    /**
     * Converts an "n/m" string to a five-point scale. For example, "4/5" gives 4.0 and "9/10"
     * gives 4.5. "4.5/5" fails integer parsing, and "4" splits into one part; both return null, as
     * does a null input.
     */
    private Double getStarRatingValue(@Nullable String appRating) {
        if (appRating != null) {
            final String[] split = appRating.split("/");
            if (split.length == 2) {
                try {
                    final int rating = Integer.valueOf(split[0]);
                    final int maxRating = Integer.valueOf(split[1]);
                    // The cast makes the division floating point; with integers, 4/5 would give 0.
                    return 5.0 * (rating / (double) maxRating);
                } catch (NumberFormatException ex) {
                    // do nothing
                }
            }
        }
        return null;
    }
}
