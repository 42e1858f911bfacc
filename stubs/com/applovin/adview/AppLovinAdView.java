// Stand-in for the AppLovin SDK: a banner view that loads an ad of its SDK instance.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {

    private final AppLovinSdk sdk;
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdClickListener clickListener;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.sdk = sdk;
        this.size = size;
        setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.adClicked(sdk.getAdService().getLoadedAd());
            }
        });
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    /**
     * The display listener is dropped in this stub, so no display callbacks come, unlike AppLovin,
     * which reports banner display and hide.
     */
    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
    }

    public void loadNextAd() {
        sdk.getAdService().loadNextAd(size, loadListener);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
