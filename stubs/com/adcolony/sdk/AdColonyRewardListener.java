// Stand-in for the AdColony SDK: hears the reward of a shown ad
package com.adcolony.sdk;

public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
