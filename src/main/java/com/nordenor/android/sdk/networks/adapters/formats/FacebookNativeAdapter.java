/*
 * Adapts a Facebook Audience Network native ad, either a full NativeAd or a NativeBannerAd, to the
 * SDK's native ad model. The constructor picks the format from a type string and requires an
 * Activity context. load checks that the bound layout has the wrapper views that format needs,
 * then creates and loads the Facebook ad; its listener copies the text assets and forwards load,
 * error, click and impression events. renderView then puts Facebook's own icon, AdChoices and
 * media views into the wrapper views and caches them. registerView hands those cached views to the
 * Facebook ad, so it must run after renderView; destroy clears the cache and the ad.
 */
package com.nordenor.android.sdk.networks.adapters.formats;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientBaseRenderer;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.NativeAdMediaCallback;
import com.nordenor.android.sdk.nativeads.ThirdPartyMediaView;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.view.AdClientIconView;
import com.nordenor.android.sdk.nativeads.view.AdClientMediaView;
import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.util.AdClientLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.List;

public class FacebookNativeAdapter extends AbstractNativeAdAdapter {

    /**
     * Passed unchanged to the Facebook ad constructor in load.
     */
    private String placementId;
    /**
     * Holds the NativeAd or NativeBannerAd created in load. It is null before load and after
     * destroy, and renderView throws while it is null.
     */
    private NativeAdBase fbNativeAd;

    /**
     * Cached by renderView and reused by registerView; destroy resets both fields, so the next
     * render creates fresh views.
     */
    private AdIconView facebookAdIconView;
    private FacebookMediaView facebookMediaView;

    /**
     * Matched by name through valueOf, so the type argument must equal one of these constants
     * exactly.
     */
    private enum NativeAdType {
        NATIVE_AD, BANNER_NATIVE_AD
    }

    private NativeAdType nativeAdType;

    public FacebookNativeAdapter(@NonNull Context context, AdClientNativeAd adClientNativeAd, String placementId, String type) throws Exception {
        super(AdNetwork.FACEBOOK, context, adClientNativeAd);
        this.placementId = placementId;

        try {
            // For example, "BANNER_NATIVE_AD" selects the banner format, while "banner" throws
            // IllegalArgumentException and null throws NullPointerException; both are caught and
            // fall back to NATIVE_AD.
            nativeAdType = NativeAdType.valueOf(type);
        } catch (Exception e) {
            AdClientLog.d("AdClientSDK", "[Facebook] " + e.getMessage() , e );
            nativeAdType = NativeAdType.NATIVE_AD;
        }

        // Checked after the type is parsed, so a non-Activity context still logs a bad type before
        // the constructor fails.
        if ( !(context instanceof Activity) ) {
            throw new Exception("[Facebook] Context not is instance of Activity");
        }
    }

    @Override
    protected boolean loadInUiThread() {
        return true;
    }

    @Override
    protected void load() throws Exception {
        final AdClientNativeAd nativeAd = getNativeAd();
        AdClientBaseRenderer adClientNativeRenderer = nativeAd.getRenderer();

        // The layout checks run only when a renderer is set; without one, loading goes ahead
        // unchecked.
        if (adClientNativeRenderer != null) {
            // Both formats need the privacy slot because renderView places an AdChoicesView inside
            // it, which needs an AdClientIconView wrapper.
            if (!adClientNativeRenderer.isViewBound(AdClientNativeAdBinder.ViewType.PRIVACY_ICON_VIEW)) {
                throw new Exception("[Facebook] No PRIVACY_ICON_VIEW view available in native ad layout. Required to use " + AdClientIconView.class );
            } else if (!adClientNativeRenderer.isViewByTypeInstanceOf(AdClientNativeAdBinder.ViewType.PRIVACY_ICON_VIEW, AdClientIconView.class)) {
                throw new Exception("[Facebook] Required to use " + AdClientIconView.class + " class for "+AdClientNativeAdBinder.ViewType.PRIVACY_ICON_VIEW+" view type");
            }
            // A banner ad draws its image only through the AdIconView in the icon slot, while a
            // full native ad needs an AdClientMediaView to host the FacebookMediaView.
            if (nativeAdType == NativeAdType.BANNER_NATIVE_AD) {
                if (!adClientNativeRenderer.isViewBound(AdClientNativeAdBinder.ViewType.ICON_VIEW)) {
                    throw new Exception("[Facebook] No ICON_VIEW view available in native ad layout. Required to use " + AdClientIconView.class );
                } else if (!adClientNativeRenderer.isViewByTypeInstanceOf(AdClientNativeAdBinder.ViewType.ICON_VIEW, AdClientIconView.class)) {
                    throw new Exception("[Facebook] Required to use " + AdClientIconView.class + " class for "+AdClientNativeAdBinder.ViewType.ICON_VIEW+" view type");
                }
            } else if (nativeAdType == NativeAdType.NATIVE_AD) {
                if (!adClientNativeRenderer.isViewBound(AdClientNativeAdBinder.ViewType.MEDIA_VIEW)) {
                throw new Exception("[Facebook] No MEDIA_VIEW view available in native ad layout. Required to use " + AdClientMediaView.class );
                } else if (!adClientNativeRenderer.isViewByTypeInstanceOf(AdClientNativeAdBinder.ViewType.MEDIA_VIEW, AdClientMediaView.class)) {
                    throw new Exception("[Facebook] Required to use " + AdClientMediaView.class + " class for "+AdClientNativeAdBinder.ViewType.MEDIA_VIEW+" view type");
                }
            }
        }

        final NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A null AdError is reported as a null message rather than throwing.
                abstractNativeAdListener.onNativeAdFailed(getNativeAd(), adError != null ? adError.getErrorMessage() : null);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Assets are copied before onNativeAdLoaded fires, so listeners see the texts as
                // soon as loading is reported.
                final NativeAdBase nativeAdBase = (NativeAdBase) ad;
                fillNativeAd(nativeAdBase);
                abstractNativeAdListener.onNativeAdLoaded(getNativeAd(), true);
            }

            @Override
            public void onAdClicked(Ad ad) {
                abstractNativeAdListener.onNativeAdClicked(getNativeAd());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Facebook's impression sets both flags before the event is forwarded, matching
                // waitForShowedMinimalTimeFromSupportNetwork returning true.
                setShowedMinimalTimeFromSupportNetwork(true);
                setImpressionsSentBySupportNetwork(true);
                abstractNativeAdListener.onNativeAdImpression(getNativeAd());
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };

        if (nativeAdType == NativeAdType.NATIVE_AD) {
            // The ad object gets the application context, while renderView builds its views from
            // the content view's context.
            fbNativeAd = new NativeAd(getContext().getApplicationContext(), placementId);
        } else {
            fbNativeAd = new NativeBannerAd(getContext().getApplicationContext(), placementId);
        }
        // The listener is attached before loadAd so that no callback is missed.
        fbNativeAd.setAdListener(adListener);
        fbNativeAd.loadAd();

    }

    /**
     * Only texts are copied; images and video are drawn by the Facebook views that renderView
     * installs.
     */
    private void fillNativeAd(NativeAdBase nativeAdBase) {
        addTextAsset(AssetType.TITLE_TEXT, nativeAdBase.getAdHeadline());
        addTextAsset(AssetType.SUBTITLE_TEXT, nativeAdBase.getAdSocialContext());
        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAdBase.getAdBodyText());
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAdBase.getAdCallToAction());
    }

    @Override
    protected boolean isHasSupportNetworkPrivacyIcon() {
        return true;
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    /**
     * Synchronized so that a render cannot run alongside another synchronized call on this
     * adapter.
     */
    @Override
    protected synchronized void renderView(@NonNull View contentView) throws Exception {

        // After destroy there is no Facebook ad to bind views to, so rendering fails instead of
        // building empty views.
        if (fbNativeAd == null) {
            throw new Exception("[Facebook] Network response destroyed");
        }

        // An AdIconView already inside the wrapper is reused, and any other third-party icon is
        // removed. A new AdIconView is created only when none is cached, so one kept from an
        // earlier render stays in use.
        View iconView = getNativeAd().getRenderer().getViewByType(contentView, AdClientNativeAdBinder.ViewType.ICON_VIEW);
        if (iconView != null && iconView instanceof AdClientIconView) {
            final AdClientIconView adClientIconView = (AdClientIconView) iconView;
            final View thirdPartyIconView = adClientIconView.getThirdPartyIconView();
            if (thirdPartyIconView != null) {
                if (thirdPartyIconView instanceof AdIconView) {
                    facebookAdIconView = (AdIconView) thirdPartyIconView;
                } else {
                    adClientIconView.removeThirdPartyIconView();
                }
            }
            if (facebookAdIconView == null) {
                this.facebookAdIconView = new AdIconView(contentView.getContext());
                adClientIconView.setThirdPartyIconView(facebookAdIconView);
            }
        }

        // Unlike the icon, the AdChoicesView is not cached in a field. Each render reuses the one
        // already in the wrapper or builds a new one tied to fbNativeAd.
        View privacyIconView = getNativeAd().getRenderer().getViewByType(contentView, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_VIEW);
        if (privacyIconView != null && privacyIconView instanceof AdClientIconView) {
            final AdClientIconView adClientPrivacyIconView = (AdClientIconView) privacyIconView;
            final View thirdPartyIconView = adClientPrivacyIconView.getThirdPartyIconView();
            AdChoicesView facebookAdChoicesView = null;
            if (thirdPartyIconView != null) {
                if (thirdPartyIconView instanceof AdChoicesView) {
                    facebookAdChoicesView = (AdChoicesView) thirdPartyIconView;
                } else {
                    adClientPrivacyIconView.removeThirdPartyIconView();
                }
            }
            if (facebookAdChoicesView == null) {
                AdChoicesView adChoicesView = new AdChoicesView(contentView.getContext(), fbNativeAd, true);
                adClientPrivacyIconView.setThirdPartyIconView(adChoicesView);
            }
        }

        // Only the NATIVE_AD format keeps or creates a FacebookMediaView. For banners, any
        // third-party media view in the wrapper is removed and none is added.
        View mediaView = getNativeAd().getRenderer().getViewByType(contentView, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (mediaView != null && mediaView instanceof AdClientMediaView) {
            final AdClientMediaView adClientMediaView = (AdClientMediaView) mediaView;
            if (adClientMediaView.hasThirdPartyMediaView()) {
                final ThirdPartyMediaView thirdPartyMediaView = adClientMediaView.getThirdPartyMediaView();
                if (nativeAdType == NativeAdType.NATIVE_AD && thirdPartyMediaView instanceof FacebookMediaView) {
                    facebookMediaView = (FacebookMediaView) thirdPartyMediaView;
                } else {
                    adClientMediaView.removeThirdPartyMediaView();
                }
            }
            if (nativeAdType == NativeAdType.NATIVE_AD && facebookMediaView == null) {
                this.facebookMediaView = new FacebookMediaView(contentView.getContext());
                // The new media view takes the wrapper's layout params so that it fills the same
                // space.
                ViewGroup.LayoutParams mediaViewLayoutParams = adClientMediaView.getLayoutParams();
                facebookMediaView.setLayoutParams(mediaViewLayoutParams);
                adClientMediaView.setUpThirdPartyMediaView(facebookMediaView);
            }
            if (facebookMediaView != null) {
                // Play, pause, completion and fullscreen enter and exit are forwarded to the media
                // callback. Volume and fullscreen background and foreground events are only
                // logged.
                facebookMediaView.setListener(new MediaViewListener() {
                    // The callback is read once, when the listener is created, and may be null,
                    // hence the checks in each method.
                    NativeAdMediaCallback callback = getNativeAdMediaControllerCallback();

                    @Override
                    public void onPlay(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onPlay");
                        if (callback != null) {
                            callback.onVideoPlay();
                        }
                    }

                    @Override
                    public void onVolumeChange(MediaView mediaView, float volume) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onVolumeChange");
                    }

                    @Override
                    public void onPause(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onPause");
                        if (callback != null) {
                            callback.onVideoPause();
                        }
                    }

                    @Override
                    public void onComplete(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onComplete");
                        if (callback != null) {
                            callback.onVideoCompleted();
                        }
                    }

                    @Override
                    public void onEnterFullscreen(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onEnterFullscreen");
                        if (callback != null) {
                            callback.onEnterFullscreen();
                        }
                    }

                    @Override
                    public void onExitFullscreen(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onExitFullscreen");
                        if (callback != null) {
                            callback.onExitFullscreen();
                        }
                    }

                    @Override
                    public void onFullscreenBackground(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onFullscreenBackground");
                    }

                    @Override
                    public void onFullscreenForeground(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onFullscreenForeground");
                    }
                });
            }
        }
    }

    /**
     * The format is chosen by exact class comparison. NativeAd gets the media view, an icon and
     * the clickable views; NativeBannerAd gets only the icon and clickable views.
     */
    @Override
    protected void registerView(@NonNull View contentView) {
        if (fbNativeAd != null) {
            List<View> clickableViews = getNativeAd().getRenderer().getClickableViews(contentView);
            if (fbNativeAd.getClass() == NativeAd.class) {
                // When no AdIconView was cached, a plain ImageView bound as ICON_VIEW is passed
                // instead, or null if there is none.
                if (facebookAdIconView == null) {
                    ImageView facebookAdIconView = null;
                    View iconView = getNativeAd().getRenderer().getViewByType(contentView, AdClientNativeAdBinder.ViewType.ICON_VIEW);
                    if (iconView != null && iconView instanceof ImageView) {
                        facebookAdIconView = (ImageView) iconView;
                    }
                    ((NativeAd) fbNativeAd).registerViewForInteraction(contentView,
                            facebookMediaView, facebookAdIconView, clickableViews);
                } else {
                    ((NativeAd) fbNativeAd).registerViewForInteraction(contentView,
                            facebookMediaView, facebookAdIconView, clickableViews);
                }
            } else if (fbNativeAd.getClass() == NativeBannerAd.class) {
                ((NativeBannerAd) fbNativeAd).registerViewForInteraction(contentView, facebookAdIconView, clickableViews);
            }
        }
    }

    @Override
    protected void unregisterViews() {
        if (fbNativeAd != null) {
            // Detaches whatever registerView attached; a destroyed ad makes this a no-op.
            fbNativeAd.unregisterView();
        }
    }

    @Override
    public void destroy() {
        facebookAdIconView = null;
        facebookMediaView = null;
        if (fbNativeAd != null) {
            // fbNativeAd is nulled after destroy, so later renderView calls throw and registerView
            // and unregisterViews do nothing.
            fbNativeAd.destroy();
            fbNativeAd = null;
        }
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return true;
    }

    /**
     * A Facebook MediaView that also implements ThirdPartyMediaView, so an AdClientMediaView
     * wrapper can hold it. pause and resume do nothing, and destroy delegates to MediaView.
     */
    private class FacebookMediaView extends MediaView implements ThirdPartyMediaView {

        public FacebookMediaView(Context context) {
            super(context);
        }

        @Override
        public void destroy() {
            super.destroy();
        }

        public void pause() {
        }

        public void resume() {
        }
    }
}
