// Stand-in for the Facebook SDK: a native ad with a media view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** @param iconView an AdIconView or an ImageView */
    public void registerViewForInteraction(View view, MediaView mediaView, View iconView, List<View> clickableViews) {
        // Media and icon views stay empty here; the SDK fills them with the ad's assets.
        register(clickableViews);
    }
}
