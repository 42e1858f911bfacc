/*
 * Wraps a myTarget NativeAd as a native ad adapter. load() builds the NativeAd for the slot,
 * applies targeting, and starts the request. Its listener copies the returned banner into text and
 * image assets with fillNative, then reports load, failure, click and impression to
 * abstractNativeAdListener. After loading, renderView starts image and media loading in the bound
 * views, registerView hands the clickable views to the myTarget ad, and unregisterViews later
 * releases them. myTargetNativeAd is the shared state: it exists only after load(), and destroy()
 * clears it, which turns registerView and unregisterViews into no-ops.
 */
package com.nordenor.android.sdk.networks.adapters.formats;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordenor.android.sdk.networks.adapters.targeting.MyTargetParamsHelper;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.util.AdClientLog;
import com.my.target.common.models.ImageData;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.List;

public class MyTargetNativeAdapter extends AbstractNativeAdAdapter {

    // fields

    private int slotId;
    /**
     * Created in load(). It is null before loading and after destroy(), which registerView and
     * unregisterViews check for.
     */
    private NativeAd myTargetNativeAd;

    // constructors

    public MyTargetNativeAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, int slotId) throws Exception {
        super(AdNetwork.MY_TARGET, context, nativeAd);

        // The slot id is only read later, when load() creates the NativeAd.
        this.slotId = slotId;
    }

    @Override
    protected void load() throws Exception {
        myTargetNativeAd = new NativeAd(slotId, getContext());
        // Targeting params from the ad's param parser are copied into the NativeAd's custom params
        // before load() is called at the end of this method.
        MyTargetParamsHelper.setUpCustomParams(getContext(), myTargetNativeAd.getCustomParams(),
                getNativeAd().getParamParser().getTargetingParams());
        // Image and video auto-loading are turned off. fillNative keeps only image URLs and sizes,
        // and the icon and media views load the images later in renderView.
        myTargetNativeAd.setAutoLoadImages(false);
        myTargetNativeAd.setAutoLoadVideo(false);
        myTargetNativeAd.setListener(new NativeAd.NativeAdListener() {
            @Override
            public void onLoad(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onLoad");

                // Assets must be filled before onNativeAdLoaded, because the listener is told the
                // ad is ready at that point.
                fillNative(nativeAd);

                abstractNativeAdListener.onNativeAdLoaded(getNativeAd(), true);
            }

            @Override
            public void onNoAd(String reason, NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onNoAd");
                // The network's reason string is passed through unchanged as the failure message.
                abstractNativeAdListener.onNativeAdFailed(getNativeAd(), reason);
            }

            @Override
            public void onClick(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onClick");
                abstractNativeAdListener.onNativeAdClicked(getNativeAd());
            }

            @Override
            public void onShow(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onShow");

                // onShow may fire more than once, and the impression-sent flag lets only the first
                // call report an impression. That call also marks the minimal showing time as
                // reached, which matters because this adapter returns true from
                // waitForShowedMinimalTimeFromSupportNetwork.
                if (!isImpressionsSentBySupportNetwork()) {
                    setShowedMinimalTimeFromSupportNetwork(true);

                    setImpressionsSentBySupportNetwork(true);
                    abstractNativeAdListener.onNativeAdImpression(getNativeAd());
                }
            }

            // Video events are only logged and are not forwarded to the listener.
            @Override
            public void onVideoPlay(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onVideoPlay");
            }

            @Override
            public void onVideoPause(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onVideoPause");
            }

            @Override
            public void onVideoComplete(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onVideoComplete");
            }
        });

        myTargetNativeAd.load();
    }

    /**
     * Maps the banner onto generic assets. Title, description and call-to-action are always added.
     * Icon and main image are added only when present. Rating and subtitle depend on the
     * navigation type.
     */
    private void fillNative(NativeAd nativeAd) {
        NativePromoBanner nativePromoBanner = nativeAd.getBanner();

        // Title
        String title = nativePromoBanner.getTitle();
        addTextAsset(AssetType.TITLE_TEXT, title);

        // Description
        String description = nativePromoBanner.getDescription();
        addTextAsset(AssetType.DESCRIPTION_TEXT, description);

        // IconImage
        ImageData icon = nativePromoBanner.getIcon();
        if (icon != null) {
            // Width and height come from the ImageData, so the asset keeps the size the network
            // reports.
            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(icon.getUrl(), icon.getWidth(), icon.getHeight()));
        }

        // MainImage
        ImageData image = nativePromoBanner.getImage();
        if (image != null) {
            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(image.getUrl(), image.getWidth(), image.getHeight()));
        }

        // Call To Action
        String cta = nativePromoBanner.getCtaText();
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, cta);

        // Rating
        if (nativePromoBanner.getNavigationType().equals("store")) {
            float rating = nativePromoBanner.getRating();
            addTextAsset(AssetType.RATING, String.valueOf(rating));

            // Subtitle
            String category = nativePromoBanner.getCategory();
            addTextAsset(AssetType.SUBTITLE_TEXT, category);
        } else if (nativePromoBanner.getNavigationType().equals("web")) {
            String siteName = nativePromoBanner.getDomain();
            addTextAsset(AssetType.SUBTITLE_TEXT, siteName);
        }
    }

    @Override
    protected void renderView(@NonNull View renderView) throws Exception {
        // Each view is looked up by type in the rendered layout. Missing views, or views of
        // another class, are skipped, so a layout may leave any of them out.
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
            // The media view is rendered only when it reports that it needs it, so repeated
            // renderView calls don't redraw it.
            if (adClientMediaView.needsRender()) {
                adClientMediaView.render();
            }
        }
    }

    @Override
    protected void registerView(@NonNull View renderView) {
        // Registration needs the loaded NativeAd and a renderer, so before load or after destroy
        // this does nothing.
        if (myTargetNativeAd != null && getNativeAd() != null && getNativeAd().getRenderer() != null) {
            List<View> clickableViews = getNativeAd().getRenderer().getClickableViews(renderView);

            // With a null or empty clickable list, nothing is registered with myTarget.
            if (clickableViews != null && clickableViews.size() > 0) {
                myTargetNativeAd.registerView(renderView, clickableViews);
            }
        }
    }

    @Override
    protected void unregisterViews() {
        if (myTargetNativeAd != null) {
            myTargetNativeAd.unregisterView();
        }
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
        // Only drops the reference, after which registerView and unregisterViews skip the myTarget
        // calls.
        myTargetNativeAd = null;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

}
