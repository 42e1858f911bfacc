package com.nordenor.android.sdk.view;

/**
 * The app's listener for the ads of an ad view.
 */
public interface ClientAdListener {

    /**
     * Each callback gets the view its event belongs to, so one listener can serve several views.
     */
    void onReceivedAd(AbstractAdClientView view);

    void onFailedToReceiveAd(AbstractAdClientView view);

    void onShowAd(AbstractAdClientView view);

    void onClickedAd(AbstractAdClientView view);

    void onClosedAd(AbstractAdClientView view);

    void onRewarded(AbstractAdClientView view);
}
