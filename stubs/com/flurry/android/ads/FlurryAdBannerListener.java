// Stand-in for the Flurry SDK: the callback of its banner.
package com.flurry.android.ads;

public interface FlurryAdBannerListener {

    void onFetched(FlurryAdBanner banner);

    void onClicked(FlurryAdBanner banner);

    void onError(FlurryAdBanner banner, FlurryAdErrorType errorType, int errorCode);
}
