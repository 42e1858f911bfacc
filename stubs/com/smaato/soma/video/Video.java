// Stand-in for the Smaato SDK: a skippable video ad, loaded and shown as an interstitial is
package com.smaato.soma.video;

import android.content.Context;

import com.smaato.soma.interstitial.Interstitial;

public class Video extends Interstitial {
    private int videoSkipInterval;

    public Video(Context context) {
        super(context);
    }

    public void setVastAdListener(VASTAdListener listener) {
        setInterstitialAdListener(listener);
    }

    public void setVideoSkipInterval(int seconds) {
        videoSkipInterval = seconds;
    }
}
