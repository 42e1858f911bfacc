// Stand-in for the Vungle SDK: the ad config playAd takes (the stand-in reads nothing from it)
package com.vungle.publisher;

public class AdConfig {
}
