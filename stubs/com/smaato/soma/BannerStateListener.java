// Stand-in for the Smaato SDK: hears a banner's landing page open and close
package com.smaato.soma;

public interface BannerStateListener {
    void onWillOpenLandingPage(BannerView sender);

    void onWillCloseLandingPage(BannerView sender);
}
