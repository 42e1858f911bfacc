// Stand-in for the StartApp SDK: a native ad request, filled when the SDK was started with an app id.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
        super(context);
    }

    /**
     * Fill rests only on the SDK having an app id; true is returned in every case.
     */
    public boolean loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        StartAppSDK.answer(() -> {
            for (int i = 0; i < preferences.getAdsNumber(); i++) {
                nativeAds.add(new NativeAdDetails(i));
            }
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
