// Stand-in for the AdMob SDK: a banner view for an ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdEventListener listener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(view -> listener.onAdLeftApplication());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored in this stub, while the SDK's AdView keeps it and needs it set before
     * loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(adUnitId, listener::onAdLoaded,
                () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
