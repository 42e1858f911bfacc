/*
 * Wraps the Google Mobile Ads unified native format as a native ad adapter. load() builds an
 * AdLoader whose success listener copies the icon, images, headline, body, call to action and star
 * rating into the base class asset store, keeps the loaded UnifiedNativeAd and reports to
 * abstractNativeAdListener. renderView() later wraps the host view in a fresh UnifiedNativeAdView,
 * maps the renderer's bound views onto it and, when the ad has video, puts a MediaView subclass
 * inside the host media view and relays video events. The loaded ad and the current wrapper are
 * shared by load, render and destroy: renderView throws unless a load has finished and destroy has
 * not run since, and destroy releases both.
 */
package com.nordenor.android.sdk.networks.adapters.formats;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.NativeAdMediaCallback;
import com.nordenor.android.sdk.nativeads.ThirdPartyMediaView;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.networks.adapters.AdNetworkInitializer;
import com.nordenor.android.sdk.networks.adapters.targeting.AdMobRequestBuilder;
import com.nordenor.android.sdk.managers.FeatureManager;
import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.util.AdClientLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.ref.WeakReference;

public class AdMobNativeAdAdapter extends AbstractNativeAdAdapter {

    /**
     * Passed to AdNetworkInitializer at the start of every load().
     */
    private String applicationId;
    private String adUnitId;
    /**
     * Set only in the load success listener and nulled by destroy(); renderView treats null as a
     * fatal error.
     */
    private UnifiedNativeAd adMobUnifiedNativeAd;
    /**
     * Held weakly so the wrapper can go away with the host layout; both renderView and destroy
     * detach its media view and destroy it before dropping it.
     */
    private WeakReference<UnifiedNativeAdView> adMobUnifiedViewWeakReference;
    /**
     * Re-read from the ad on each render and cleared by destroy().
     */
    private VideoController videoController;

    /**
     * Relays start, play, pause and end events from the ad's video controller to the media
     * callback; mute changes go only to the superclass. renderView installs it only for ads with
     * video content.
     */
    private VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {
        // Read once, when this listener is built during the adapter's field setup, so a different
        // callback returned later by getNativeAdMediaControllerCallback is never seen here; a null
        // result turns every relay into a no-op.
        private NativeAdMediaCallback callback = getNativeAdMediaControllerCallback();

        @Override
        public void onVideoStart() {
            super.onVideoStart();
            if (callback != null) {
                callback.onVideoStart();
            }
        }

        @Override
        public void onVideoPlay() {
            super.onVideoPlay();

            if (callback != null) {
                callback.onVideoPlay();
            }
        }

        @Override
        public void onVideoPause() {
            super.onVideoPause();

            if (callback != null) {
                callback.onVideoPause();
            }
        }

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();

            if (callback != null) {
                // The network's end event is reported as completion.
                callback.onVideoCompleted();
            }
        }

        @Override
        public void onVideoMute(boolean muted) {
            super.onVideoMute(muted);
        }
    };

    /**
     * Only stores the ids; no request is made until load().
     */
    public AdMobNativeAdAdapter(Context context, AdClientNativeAd nativeAd, String applicationId, String adUnitId) throws Exception {
        super(AdNetwork.AD_MOB, context, nativeAd);

        this.applicationId = applicationId;
        this.adUnitId = adUnitId;
    }

    @Override
    protected void load() throws Exception {
        // The network SDK is initialized with the application id before any loader or request is
        // built.
        AdNetworkInitializer.initialize(getContext(), applicationId);

        // Video ads start muted.
        VideoOptions adMobVideoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        // Image URLs are requested; the code below copies a drawable only when one is present, so
        // an image asset may carry just its URI.
        NativeAdOptions adMobNativeAdOptions = new NativeAdOptions.Builder()
                .setReturnUrlsForImageAssets(true)
                .setVideoOptions(adMobVideoOptions)
                .build();

        AdLoader adLoader = new AdLoader.Builder(getContext(), adUnitId).forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Icon and images are stored with width and height 0, since no size is
                        // read from the network's image objects.
                        if (unifiedNativeAd.getIcon() != null) {
                            ImageAsset imageAsset = new ImageAsset(unifiedNativeAd.getIcon().getUri().toString(), 0, 0);
                            if (unifiedNativeAd.getIcon().getDrawable() != null) {
                                imageAsset.setDrawable(unifiedNativeAd.getIcon().getDrawable());
                            }
                            addImageAsset(AssetType.ICON_IMAGE, imageAsset);
                        }

                        // Each non-null image becomes its own MAIN_IMAGE asset in list order; null
                        // entries are skipped.
                        if (unifiedNativeAd.getImages() != null && unifiedNativeAd.getImages().size() > 0) {
                            for (NativeAd.Image image : unifiedNativeAd.getImages()) {
                                if (image != null) {
                                    ImageAsset imageAsset = new ImageAsset(image.getUri().toString(), 0, 0);
                                    if (image.getDrawable() != null) {
                                        imageAsset.setDrawable(image.getDrawable());
                                    }
                                    addImageAsset(AssetType.MAIN_IMAGE, imageAsset);
                                }
                            }
                        }

                        // Each text asset is added only when the network supplied it, so a missing
                        // body, for example, leaves DESCRIPTION_TEXT absent.
                        if (unifiedNativeAd.getHeadline() != null) {
                            addTextAsset(AssetType.TITLE_TEXT, unifiedNativeAd.getHeadline());
                        }
                        if (unifiedNativeAd.getBody() != null) {
                            addTextAsset(AssetType.DESCRIPTION_TEXT, unifiedNativeAd.getBody());
                        }
                        if (unifiedNativeAd.getCallToAction() != null) {
                            addTextAsset(AssetType.CALL_TO_ACTION_TEXT, unifiedNativeAd.getCallToAction());
                        }
                        if (unifiedNativeAd.getStarRating() != null) {
                            // The rating is turned into text, e.g. 4.5 becomes "4.5".
                            addTextAsset(AssetType.RATING, String.valueOf(unifiedNativeAd.getStarRating()));
                        }

                        // Stored before the listener is told, so a render started from
                        // onNativeAdLoaded already finds the ad.
                        adMobUnifiedNativeAd = unifiedNativeAd;

                        abstractNativeAdListener.onNativeAdLoaded(getNativeAd(), true);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdClosed");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);

                        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdFailedToLoad: " + errorCode);

                        // The numeric code travels in the failure message, e.g. code 3 gives
                        // "Error code: 3".
                        abstractNativeAdListener.onNativeAdFailed(getNativeAd(), "Error code: " + errorCode);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();

                        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdLeftApplication");
                        abstractNativeAdListener.onNativeAdClicked(getNativeAd());
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();

                        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdOpened");
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdLoaded");
                    }
                })
                .withNativeAdOptions(adMobNativeAdOptions)
                .build();

        // Targeting parameters and the watcher's location are appended only when FeatureManager
        // enables it; otherwise a plain request is sent.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        if (FeatureManager.isEnabled(getContext())) {
            // Location is null when the ad has no location watcher.
            Location location = getNativeAd().getLocationWatcher() != null ? getNativeAd().getLocationWatcher().getLocation() : null;
            requestBuilder = AdMobRequestBuilder.appendTargetParamsToRequestBuilder(getNativeAd().getParamParser().getTargetingParams(), location, requestBuilder);
        }
        adLoader.loadAd(requestBuilder.build());
    }

    /**
     * True because renderView supplies its own media view for video ads.
     */
    @Override
    public boolean isHasOwnMediaViewLogic() {
        return true;
    }

    @Override
    protected boolean isHasSupportNetworkPrivacyIcon() {
        return true;
    }

    @Override
    protected boolean loadInUiThread() {
        return false;
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void resume() {
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    /**
     * The adapter does not report impressions itself; none of its methods sends one.
     */
    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        return true;
    }

    /**
     * Synchronized so that two renders on the same adapter cannot interleave the replacement of
     * the wrapper view.
     */
    @Override
    protected synchronized void renderView(@NonNull View view) throws Exception {
        // Reached when render is called before a successful load or after destroy().
        if (adMobUnifiedNativeAd == null) {
            throw new Exception("[AD_MOB] Network response destroyed");
        }

        // A wrapper from an earlier render is detached from its media view and destroyed first, so
        // only the newest wrapper stays bound to the ad.
        if (adMobUnifiedViewWeakReference != null && adMobUnifiedViewWeakReference.get() != null) {
            adMobUnifiedViewWeakReference.get().setMediaView(null);
            adMobUnifiedViewWeakReference.get().destroy();
        }
        UnifiedNativeAdView unifiedNativeAdView = new UnifiedNativeAdView(view.getContext());
        AdClientNativeAdRenderer.insertAdNetworkAdView(view, unifiedNativeAdView, true);
        adMobUnifiedViewWeakReference = new WeakReference<UnifiedNativeAdView>(unifiedNativeAdView);

        // The controller may be null, in which case the ad is handled as having no video.
        videoController = adMobUnifiedNativeAd.getVideoController();
        boolean hasVideoContent = videoController != null && videoController.hasVideoContent();

        // Icon and privacy icon views are shown only when they are AdClientIconView instances;
        // other view types are left as they are.
        View adClientIconView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_VIEW);
        if (adClientIconView != null && adClientIconView instanceof AdClientIconView) {
            ((AdClientIconView) adClientIconView).show();
        }

        View adClientPrivacyIconView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_VIEW);
        if (adClientPrivacyIconView != null && adClientPrivacyIconView instanceof AdClientIconView) {
            ((AdClientIconView) adClientPrivacyIconView).show();
        }

        View adClientMainImageView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        AdMobMediaView adMobMediaView = null;

        if (adClientMainImageView != null && adClientMainImageView instanceof AdClientMediaView) {
            AdClientMediaView adClientMediaView = (AdClientMediaView) adClientMainImageView;

            // For video, an AdMobMediaView already in the host media view is reused, any other
            // third-party view is removed, and a new one is created with the host's layout params
            // if none is left.
            if (hasVideoContent) {
                if (adClientMediaView.hasThirdPartyMediaView()) {
                    if (adClientMediaView.getThirdPartyMediaView() instanceof AdMobMediaView) {
                        adMobMediaView = (AdMobMediaView) adClientMediaView.getThirdPartyMediaView();
                    } else {
                        adClientMediaView.removeThirdPartyMediaView();
                    }
                }

                if (adMobMediaView == null) {
                    adMobMediaView = new AdMobMediaView(view.getContext());
                    adMobMediaView.setLayoutParams(adClientMediaView.getLayoutParams());
                    adClientMediaView.setUpThirdPartyMediaView(adMobMediaView);
                }

                // Lifecycle callbacks are attached only when there is video to play.
                videoController.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
            } else {
                // Without video, a leftover third-party view is removed so the host media view
                // shows the static image.
                if (adClientMediaView.hasThirdPartyMediaView()) {
                    adClientMediaView.removeThirdPartyMediaView();
                }
            }
        }

        // adMobMediaView is null when there is no video or the media slot is not an
        // AdClientMediaView; in that case the host view itself is registered as the image view.
        unifiedNativeAdView.setMediaView(adMobMediaView);
        unifiedNativeAdView.setIconView(adClientIconView);
        if (adMobMediaView == null) {
            unifiedNativeAdView.setImageView(adClientMainImageView);
        }
        unifiedNativeAdView.setHeadlineView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
        unifiedNativeAdView.setBodyView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
        unifiedNativeAdView.setCallToActionView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW));
        unifiedNativeAdView.setStarRatingView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.RATING_VIEW));

        // Called after every asset view has been assigned, so the ad is bound to the full set of
        // views.
        unifiedNativeAdView.setNativeAd(adMobUnifiedNativeAd);

    }

    /**
     * No listener is set here; clicks reach this adapter only through onAdLeftApplication.
     */
    @Override
    protected void registerView(@NonNull View view) {}

    @Override
    protected void unregisterViews() {
    }

    /**
     * Does nothing when no ad is held; otherwise it destroys the current wrapper, drops the
     * controller and destroys the ad, after which renderView throws until a new load completes.
     */
    @Override
    public void destroy() {
        if (adMobUnifiedNativeAd != null) {
            if (adMobUnifiedViewWeakReference != null && adMobUnifiedViewWeakReference.get() != null) {
                adMobUnifiedViewWeakReference.get().setMediaView(null);
                adMobUnifiedViewWeakReference.get().destroy();
                adMobUnifiedViewWeakReference.clear();
            }
            videoController = null;
            adMobUnifiedNativeAd.destroy();
            adMobUnifiedNativeAd = null;
        }
    }

    /**
     * A MediaView that the host media view can hold as its third-party view; its pause, resume and
     * destroy are no-ops, so calls from the host leave playback unchanged.
     */
    private class AdMobMediaView extends MediaView implements ThirdPartyMediaView {

        public AdMobMediaView(Context context) {
            super(context);
        }

        public void pause() {
            // Do nothing.
        }

        public void resume() {
            // Do nothing.
        }

        @Override
        public void destroy() {
            // Do nothing.
        }
    }
}
