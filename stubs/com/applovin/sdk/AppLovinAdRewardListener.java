// Stand-in for the AppLovin SDK: hears the reward of a rewarded ad.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {

    void userRewardVerified(AppLovinAd ad, Map<String, String> response);
}
