/*
 * Adapts a Pubnative request to the native ad adapter. load() applies targeting, creates the
 * PubnativeHelper and starts a PNRequest. On success the helper takes the returned PNAdModel, and
 * fillNative copies its fields into assets before the load is reported. registerView attaches
 * impression and click listeners to the ad model, starts tracking on the layout and wires the
 * privacy icon to the content-info link; unregisterViews stops tracking, and destroy() detaches
 * the listener. The load callbacks and the privacy click check pubnativeHelper, so their work is
 * skipped once destroy() has cleared it.
 */
package com.nordenor.android.sdk.networks.adapters.formats;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.nordenor.android.sdk.networks.adapters.targeting.FlurryTargeting;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.util.AdClientLog;

import net.pubnative.sdk.core.adapter.request.PubnativeHelper;
import net.pubnative.sdk.core.request.PNAdModel;
import net.pubnative.sdk.core.request.PNRequest;

public class PubnativeNativeAdapter extends AbstractNativeAdAdapter {

    // fields

    private String appToken;
    /**
     * appToken and placementName are passed unchanged to PNRequest.start in load().
     */
    private String placementName;
    /**
     * Created in load() before the request starts and cleared in destroy(). Once fillNative runs,
     * it holds the loaded PNAdModel.
     */
    private PubnativeHelper pubnativeHelper;

    // constructors

    public PubnativeNativeAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, String appToken, String placementName) throws Exception {
        super(AdNetwork.PUBNATIVE_SDK, context, nativeAd);

        this.appToken = appToken;
        this.placementName = placementName;
    }

    @Override
    protected void load() throws Exception {
        // Targeting params are handed to FlurryTargeting.setUpCustomParams together with the
        // context before the request is sent.
        FlurryTargeting.setUpCustomParams(getContext(), getNativeAd().getParamParser().getTargetingParams());

        PNRequest.Listener listener = new PNRequest.Listener() {
            @Override
            public void onPNRequestLoadFinish(PNRequest request, PNAdModel ad) {
                AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNRequestLoadFinish");

                // A null helper means destroy() ran while the request was pending, so the result
                // is dropped and no load is reported.
                if (pubnativeHelper != null) {
                    fillNative(ad);

                    abstractNativeAdListener.onNativeAdLoaded(getNativeAd(), true);
                }
            }

            @Override
            public void onPNRequestLoadFail(PNRequest request, Exception exception) {
                AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNRequestLoadFail");
                // The failure is reported first, and tracking is then stopped if the helper still
                // exists.
                abstractNativeAdListener.onNativeAdFailed(getNativeAd(), exception.getMessage());

                if (pubnativeHelper != null) {
                    pubnativeHelper.stopTracking();
                }
            }

        };

        // The helper must exist before start(), or the success callback's null check would drop
        // the result.
        pubnativeHelper = new PubnativeHelper();
        PNRequest pnRequest = new PNRequest();
        pnRequest.start(getContext(), appToken, placementName, listener);
    }

    /**
     * Stores the ad model in the helper, where registerView and the privacy click later read it.
     * No image sizes are supplied, so each image goes in as 0 by 0. The content-info image becomes
     * the privacy icon asset, and the star rating is turned into text with String.valueOf.
     */
    private void fillNative(PNAdModel ad) {
        pubnativeHelper.setAdModel(ad);

        addTextAsset(AssetType.TITLE_TEXT, pubnativeHelper.getTitle());
        addTextAsset(AssetType.DESCRIPTION_TEXT, pubnativeHelper.getDescription());
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(pubnativeHelper.getIconUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(pubnativeHelper.getBannerUrl(), 0, 0));
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, pubnativeHelper.getCallToAction());
        addTextAsset(AssetType.RATING, String.valueOf(pubnativeHelper.getStarRating()));
        addImageAsset(AssetType.PRIVACY_ICON_IMAGE, new ImageAsset(pubnativeHelper.getContentInfoImageUrl(), 0, 0));
    }

    @Override
    protected synchronized void renderView(@NonNull View renderView) throws Exception {
        // Starts loading the icon and privacy icon images and renders the media view if it needs
        // it. Views missing from the layout, or of another class, are skipped.
        View iconView = getNativeAd().getRenderer().getViewByType(renderView, AdClientNativeAdBinder.ViewType.ICON_VIEW);
        if (iconView != null && iconView instanceof AdClientIconView) {
            ((AdClientIconView) iconView).loadImage();
        }

        View privacyIconView = getNativeAd().getRenderer().getViewByType(renderView, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_VIEW);
        if (privacyIconView != null && privacyIconView instanceof AdClientIconView) {
            ((AdClientIconView) privacyIconView).loadImage();
        }

        View mediaView = getNativeAd().getRenderer().getViewByType(renderView, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (mediaView != null && mediaView instanceof AdClientMediaView) {
            AdClientMediaView adClientMediaView = ((AdClientMediaView) mediaView);
            if (adClientMediaView.needsRender()) {
                adClientMediaView.render();
            }
        }
    }

    @Override
    protected void registerView(@NonNull final View renderView) {
        // Nothing is tracked unless a loaded ad model is present.
        if (pubnativeHelper != null && pubnativeHelper.getAdModel() != null) {
            // Impressions and clicks reach abstractNativeAdListener through the ad model's own
            // listener, which is set before tracking starts on the layout.
            pubnativeHelper.getAdModel().setListener(new PNAdModel.Listener() {
                @Override
                public void onPNAdImpression(PNAdModel pnAdModel) {
                    AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNAdImpression");

                    abstractNativeAdListener.onNativeAdImpression(getNativeAd());
                }

                @Override
                public void onPNAdClick(PNAdModel pnAdModel) {
                    AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNAdClick");

                    abstractNativeAdListener.onNativeAdClicked(getNativeAd());
                }
            });

            // renderView must be a ViewGroup here; any other View fails the cast with a
            // ClassCastException.
            pubnativeHelper.startTracking((ViewGroup) renderView);

            View privacyIconView = getNativeAd().getRenderer().getViewByType(renderView, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_VIEW);
            if (privacyIconView != null) {
                privacyIconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the privacy icon opens the content-info click URL with an
                        // ACTION_VIEW intent from the layout's context. After destroy() the click
                        // does nothing.
                        if (pubnativeHelper != null && renderView != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pubnativeHelper.getContentInfoClickUrl()));
                            renderView.getContext().startActivity(intent);
                        }
                    }
                });
            }

            // The flag is set only when an ad model was registered, and it marks this network as
            // supplying the privacy icon.
            setSupportNetworkHasPrivacyIcon(true);
        }
    }

    @Override
    protected void unregisterViews() {
        if (pubnativeHelper != null) {
            pubnativeHelper.stopTracking();
        }
    }

    // others

    @Override
    protected boolean loadInUiThread() {
        // Returns true, so loading is requested on the UI thread.
        return true;
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    public void destroy() {
        // Detaches the ad model listener first, so later impression or click events no longer
        // reach abstractNativeAdListener, then drops the helper.
        if (pubnativeHelper != null) {
            if (pubnativeHelper.getAdModel() != null) {
                pubnativeHelper.getAdModel().setListener(null);
            }

            pubnativeHelper = null;
        }
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        // Always true, because impressions are reported by the ad model listener set in
        // registerView.
        return true;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

}
