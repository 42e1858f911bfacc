// Stand-in for the MoPub SDK: a banner view that loads the ad of an ad unit
package com.mopub.mobileads;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private boolean testing;
    private Location location;
    private String keywords;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
        setOnClickListener(v -> handler.post(() -> listener.onBannerClicked(this)));
    }

    /**
     * Ignored in this stub, which loads only on loadAd, while the SDK's banner refreshes on its
     * own when this is on.
     */
    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setTesting(boolean testing) {
        this.testing = testing;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d("MoPub", "banner testing " + testing + " location " + (location != null ? location.getProvider() : null) + " keywords " + keywords);
        handler.post(() -> {
            if (!TextUtils.isEmpty(adUnitId)) {
                listener.onBannerLoaded(this);
            } else {
                listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            }
        });
    }

    public void destroy() {
    }
}
