// Stand-in for the Smaato SDK: hears the outcome of a banner request
package com.smaato.soma;

public interface AdListenerInterface {
    void onReceiveAd(BannerView sender, BannerStatus status);
}
