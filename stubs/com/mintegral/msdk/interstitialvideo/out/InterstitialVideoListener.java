// Stand-in for the Mintegral SDK: the listener of an interstitial video handler
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onAdClose();

    void onShowFail(String errorMsg);

    void onVideoAdClicked(String unitId);
}
