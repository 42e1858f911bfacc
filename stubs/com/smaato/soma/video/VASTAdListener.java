// Stand-in for the Smaato SDK: hears a video ad load, show and close (as an interstitial's listener does)
package com.smaato.soma.video;

import com.smaato.soma.interstitial.InterstitialAdListener;

public interface VASTAdListener extends InterstitialAdListener {
}
