// Stand-in for the AdMob SDK: the view that wraps an app's native ad layout; its bound views report clicks.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAdView extends FrameLayout {

    private final List<View> assetViews = new ArrayList<>();

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setMediaView(MediaView view) {
        assetViews.add(view);
    }

    public void setIconView(View view) {
        assetViews.add(view);
    }

    public void setImageView(View view) {
        assetViews.add(view);
    }

    public void setHeadlineView(View view) {
        assetViews.add(view);
    }

    public void setBodyView(View view) {
        assetViews.add(view);
    }

    public void setCallToActionView(View view) {
        assetViews.add(view);
    }

    public void setStarRatingView(View view) {
        assetViews.add(view);
    }

    /**
     * Only views bound before this call report clicks; each setter appends, so a replaced view
     * stays clickable, unlike the SDK's one view per asset.
     */
    public void setNativeAd(final UnifiedNativeAd ad) {
        for (View view : assetViews) {
            if (view != null) {
                view.setOnClickListener(clicked -> ad.click());
            }
        }
    }

    public void destroy() {
    }
}
