// Stand-in for the Tappx SDK: hears a banner load, fail and click
package com.tappx.sdk.android;

public interface TappxBannerListener {
    void onBannerLoaded(TappxBanner banner);

    void onBannerLoadFailed(TappxBanner banner, String error);

    void onBannerClicked(TappxBanner banner);
}
