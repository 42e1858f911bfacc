/*
 * Base for network listeners. Each event method logs the event tagged with the network, then
 * forwards it to the ClientAdListener currently set on the view, and skips the forward when none
 * is set. The listener is looked up on every call, so swapping it on the view takes effect from
 * the next event.
 */
package com.nordenor.android.sdk.view;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.util.AdClientLog;

/**
 * Base of the network listeners: logs each event and hands it to the app's listener.
 */
public abstract class FallbackAdListener {

    private final AdNetwork adNetwork;

    public FallbackAdListener(AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void onReceivedAd(AbstractAdClientView view) {
        log("onReceivedAd");
        ClientAdListener listener = view.getClientAdListener();
        if (listener != null) {
            listener.onReceivedAd(view);
        }
    }

    public void onFailedToReceiveAd(AbstractAdClientView view) {
        // Delegates with a null message, which logs the bare event name.
        onFailedToReceiveAd(view, null);
    }

    public void onFailedToReceiveAd(AbstractAdClientView view, String message) {
        // The message is only logged; the app's listener receives the view alone. For example, the
        // message no fill is logged as onFailedToReceiveAd: no fill.
        log(message == null ? "onFailedToReceiveAd" : "onFailedToReceiveAd: " + message);
        ClientAdListener listener = view.getClientAdListener();
        if (listener != null) {
            listener.onFailedToReceiveAd(view);
        }
    }

    public void onShowAd(AbstractAdClientView view) {
        log("onShowAd");
        ClientAdListener listener = view.getClientAdListener();
        if (listener != null) {
            listener.onShowAd(view);
        }
    }

    public void onClickedAd(AbstractAdClientView view) {
        log("onClickedAd");
        ClientAdListener listener = view.getClientAdListener();
        if (listener != null) {
            listener.onClickedAd(view);
        }
    }

    public void onClosedAd(AbstractAdClientView view) {
        log("onClosedAd");
        ClientAdListener listener = view.getClientAdListener();
        if (listener != null) {
            listener.onClosedAd(view);
        }
    }

    public void onRewarded(AbstractAdClientView view) {
        log("onRewarded");
        ClientAdListener listener = view.getClientAdListener();
        if (listener != null) {
            listener.onRewarded(view);
        }
    }

    private void log(String event) {
        // The network is written through its toString, inside brackets, before the event text.
        AdClientLog.d("AdClientSDK", "[" + adNetwork + "] " + event);
    }
}
