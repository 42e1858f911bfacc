/*
 * Each event method logs with the network tag, then reads the client listener from the ad at the
 * time of the event, so a listener set or cleared after loading is honoured. When no listener is
 * set, the event is only logged.
 */
package com.nordenor.android.sdk.nativeads;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.util.AdClientLog;

/**
 * What a native adapter reports to: logs each event and hands it to the app's native listener.
 */
public abstract class AbstractNativeAdListener {

    private final AdNetwork adNetwork;

    public AbstractNativeAdListener(AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    /**
     * assetsFilled is only logged; the client is told of a received ad in both cases.
     */
    public void onNativeAdLoaded(AdClientNativeAd nativeAd, boolean assetsFilled) {
        log("onNativeAdLoaded, assets filled: " + assetsFilled);
        ClientNativeAdListener listener = nativeAd.getClientNativeAdListener();
        if (listener != null) {
            listener.onReceivedAd(nativeAd);
        }
    }

    public void onNativeAdFailed(AdClientNativeAd nativeAd, String message) {
        log("onNativeAdFailed: " + message);
        ClientNativeAdListener listener = nativeAd.getClientNativeAdListener();
        if (listener != null) {
            listener.onFailedToReceiveAd(nativeAd, message);
        }
    }

    /**
     * Delegates to onNativeAdFailed, so an override of that method also covers this case.
     */
    public void onNativeAdNotReceived(AdClientNativeAd nativeAd) {
        onNativeAdFailed(nativeAd, "No ad received");
    }

    public void onNativeAdClicked(AdClientNativeAd nativeAd) {
        log("onNativeAdClicked");
        ClientNativeAdListener listener = nativeAd.getClientNativeAdListener();
        if (listener != null) {
            listener.onClickedAd(nativeAd);
        }
    }

    /**
     * An impression is passed to the client as onShowAd.
     */
    public void onNativeAdImpression(AdClientNativeAd nativeAd) {
        log("onNativeAdImpression");
        ClientNativeAdListener listener = nativeAd.getClientNativeAdListener();
        if (listener != null) {
            listener.onShowAd(nativeAd);
        }
    }

    private void log(String event) {
        AdClientLog.d("AdClientSDK", "[" + adNetwork + "] [NATIVE]: " + event);
    }
}
