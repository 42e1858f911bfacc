// Stand-in for the AdColony SDK: the reward of a shown ad
package com.adcolony.sdk;

public class AdColonyReward {
}
