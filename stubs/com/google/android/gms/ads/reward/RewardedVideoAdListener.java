// Stand-in for the AdMob SDK: the events of a rewarded video ad.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewarded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdLeftApplication();
}
