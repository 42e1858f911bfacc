// Stand-in for the StartApp SDK: a banner view that loads as it is made.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends FrameLayout {

    public Banner(Context context, final BannerListener listener) {
        super(context);
        setOnClickListener(view -> listener.onClick(this));
        StartAppSDK.answer(() -> listener.onReceiveAd(this), () -> listener.onFailedToReceiveAd(this));
    }
}
