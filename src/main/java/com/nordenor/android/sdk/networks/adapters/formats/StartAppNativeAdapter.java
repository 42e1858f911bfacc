/*
 * Adapts StartApp native ads and accepts only an Activity context. load() asks StartApp for a
 * single ad; the first returned NativeAdDetails is stored and copied into assets by fillNativeAd,
 * and then the load is reported. The adapter forwards clicks and impressions to StartApp itself.
 * registerView installs a click listener through the renderer, and
 * sendImpressionsFromSupportNetwork sends the impression; both call the stored details and then
 * abstractNativeAdListener. destroy() clears the stored details, which turns both into no-ops.
 */
package com.nordenor.android.sdk.networks.adapters.formats;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.type.AdNetwork;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAdapter extends AbstractNativeAdAdapter {

    // variables

    private NativeAdDetails nativeAdDetails;

    // constructors

    public StartAppNativeAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd) throws Exception {
        super(AdNetwork.START_APP, context, nativeAd);

        // A non-Activity context is rejected here, so construction fails before any load is
        // attempted.
        if (!(context instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }
    }

    @Override
    protected void load() throws Exception {
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(getContext());

        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences();
        // Exactly one ad is requested, and onReceiveAd uses only the first entry of the returned
        // list.
        nativeAdPreferences.setAdsNumber(1);

        startAppNativeAd.loadAd(nativeAdPreferences, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // A null ad, or an ad of another type, is reported as not received, the same as
                // onFailedToReceiveAd.
                if (ad != null && ad instanceof StartAppNativeAd) {
                    ArrayList<NativeAdDetails> nativeAdsList = ((StartAppNativeAd) ad).getNativeAds();
                    // This local shadows the field of the same name; fillNativeAd is what stores
                    // it in the field.
                    NativeAdDetails nativeAdDetails = nativeAdsList.get(0);

                    fillNativeAd(nativeAdDetails);

                    abstractNativeAdListener.onNativeAdLoaded(getNativeAd(), true);
                } else {
                    abstractNativeAdListener.onNativeAdNotReceived(getNativeAd());
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                abstractNativeAdListener.onNativeAdNotReceived(getNativeAd());
            }
        });
    }

    /**
     * Keeps the details for later clicks and impressions, then maps them to assets. No image sizes
     * are supplied, so each image goes in as 0 by 0. The secondary image is used as the main image
     * and the category as the subtitle. The call-to-action text is the name() of the campaign
     * action enum constant.
     */
    private void fillNativeAd(NativeAdDetails details) {
        this.nativeAdDetails = details;

        // IconImage
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(details.getImageUrl(), 0, 0));

        // MainImageAsset
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(details.getSecondaryImageUrl(), 0, 0));

        // TitleTextAsset
        addTextAsset(AssetType.TITLE_TEXT, details.getTitle());

        // SubtitleTextAsset
        addTextAsset(AssetType.SUBTITLE_TEXT, details.getCategory());

        // DescriptionTextAsset
        addTextAsset(AssetType.DESCRIPTION_TEXT, details.getDescription());

        // RatingAsset
        addTextAsset(AssetType.RATING, String.valueOf(details.getRating()));

        // CallToActionAsset
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, details.getCampaignAction().name());
    }

    @Override
    protected synchronized void renderView(@NonNull View renderView) throws Exception {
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

        // No privacy icon asset is added for this network, so the flag is cleared on every render.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    protected void registerView(@NonNull final View renderView) {
        // The click listener is installed through the renderer. Each click sends the click to
        // StartApp using the layout's context and then reports it, but only while details are
        // held.
        getNativeAd().getRenderer().setOnClickListener(renderView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nativeAdDetails != null) {
                    nativeAdDetails.sendClick(renderView.getContext());

                    abstractNativeAdListener.onNativeAdClicked(getNativeAd());
                }
            }
        });
    }

    /**
     * Sets the impression-sent flag before StartApp is called. The method is synchronized with
     * renderView on this adapter, and it does nothing before load or after destroy().
     */
    @Override
    public synchronized void sendImpressionsFromSupportNetwork(@NonNull View renderView) {
        if (nativeAdDetails != null) {
            setImpressionsSentBySupportNetwork(true);

            nativeAdDetails.sendImpression(renderView.getContext());

            abstractNativeAdListener.onNativeAdImpression(getNativeAd());
        }
    }

    /**
     * registerView makes no StartApp registration, so there is nothing to release here.
     */
    @Override
    protected void unregisterViews() {

    }

    // others

    @Override
    protected boolean loadInUiThread() {
        // Returns false, so loading is not requested on the UI thread.
        return false;
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    public void destroy() {
        // Clearing the details makes later clicks and impression calls no-ops.
        nativeAdDetails = null;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

}
