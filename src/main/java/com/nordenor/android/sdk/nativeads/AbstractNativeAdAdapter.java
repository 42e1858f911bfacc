/*
 * A subclass implements loading, rendering, view registration and lifecycle for its network, and
 * fills the shared AdClientNativeAd through the protected asset helpers. AdClientNativeAd calls
 * load on the UI thread or on a worker thread, as loadInUiThread chooses. It later calls
 * renderView and registerView, then sendImpressionsFromSupportNetwork unless the impression flag
 * is set. Events go through abstractNativeAdListener to the ad's client listener.
 */
package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.asset.VideoAsset;
import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.util.AdClientLog;

/**
 * Loads a native ad from one network into an AdClientNativeAd.
 */
public abstract class AbstractNativeAdAdapter {

    private final AdNetwork adNetwork;
    private final Context context;
    private final AdClientNativeAd nativeAd;

    protected final AbstractNativeAdListener abstractNativeAdListener;

    /**
     * Volatile so that a write on one thread, such as the loader thread, is seen by reads on
     * another.
     */
    private volatile boolean impressionsSentBySupportNetwork;
    private volatile boolean showedMinimalTimeFromSupportNetwork;
    private boolean supportNetworkHasPrivacyIcon;
    private String clickUrl;

    public AbstractNativeAdAdapter(AdNetwork adNetwork, Context context, AdClientNativeAd nativeAd) {
        this.adNetwork = adNetwork;
        this.context = context;
        this.nativeAd = nativeAd;
        // An empty anonymous subclass: AbstractNativeAdListener is abstract but declares no
        // abstract methods. It logs under this adapter's network.
        this.abstractNativeAdListener = new AbstractNativeAdListener(adNetwork) {
        };
    }

    /**
     * Runs on the thread chosen by loadInUiThread. A thrown exception is caught by
     * AdClientNativeAd.load and reported as a failed ad with the exception's message.
     */
    protected abstract void load() throws Exception;

    protected abstract boolean loadInUiThread();

    /**
     * Called after the base renderer has filled the bound views and before registerView; an
     * exception here skips the remaining render steps and is logged.
     */
    protected abstract void renderView(@NonNull View view) throws Exception;

    protected abstract void registerView(@NonNull View view);

    /**
     * Called by AdClientNativeAd.destroy just before destroy.
     */
    protected abstract void unregisterViews();

    protected abstract void pause();

    protected abstract void resume();

    public abstract void destroy();

    protected abstract boolean isHasOwnMediaViewLogic();

    public abstract boolean waitForShowedMinimalTimeFromSupportNetwork();

    /**
     * Sends the impression where the network does not send it itself.
     */
    public void sendImpressionsFromSupportNetwork(@NonNull View view) {
    }

    /**
     * The default media hooks only log; firstPlay is not used in these default bodies.
     */
    public void onMediaStarted(boolean firstPlay, int percentViewed) {
        AdClientLog.d("AdClientSDK", "[" + adNetwork + "] [NATIVE]: onMediaStarted");
    }

    public void onMediaStopped(boolean firstPlay, int percentViewed) {
        AdClientLog.d("AdClientSDK", "[" + adNetwork + "] [NATIVE]: onMediaStopped at " + percentViewed + "%");
    }

    public Context getContext() {
        return context;
    }

    public AdClientNativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Returns null when the app has set no media callback on the ad.
     */
    protected NativeAdMediaCallback getNativeAdMediaControllerCallback() {
        return nativeAd.getNativeAdMediaCallback();
    }

    protected void addTextAsset(AssetType type, String text) {
        nativeAd.addTextAsset(type, text);
    }

    protected void addImageAsset(AssetType type, ImageAsset imageAsset) {
        // The ad keeps only the first image per type, so later calls for the same type have no
        // effect.
        nativeAd.addImageAsset(type, imageAsset);
    }

    protected void addVideoAsset(VideoAsset videoAsset) {
        nativeAd.setVideoAsset(videoAsset);
    }

    protected void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    /**
     * When true, AdClientNativeAd.renderView skips sendImpressionsFromSupportNetwork.
     */
    public boolean isImpressionsSentBySupportNetwork() {
        return impressionsSentBySupportNetwork;
    }

    protected void setImpressionsSentBySupportNetwork(boolean impressionsSentBySupportNetwork) {
        this.impressionsSentBySupportNetwork = impressionsSentBySupportNetwork;
    }

    protected void setShowedMinimalTimeFromSupportNetwork(boolean showedMinimalTimeFromSupportNetwork) {
        this.showedMinimalTimeFromSupportNetwork = showedMinimalTimeFromSupportNetwork;
    }

    protected boolean isHasSupportNetworkPrivacyIcon() {
        return supportNetworkHasPrivacyIcon;
    }

    protected void setSupportNetworkHasPrivacyIcon(boolean supportNetworkHasPrivacyIcon) {
        this.supportNetworkHasPrivacyIcon = supportNetworkHasPrivacyIcon;
    }
}
