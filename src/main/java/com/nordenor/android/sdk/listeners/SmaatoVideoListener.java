package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.video.VASTAdListener;

/** A video reports load, show and close as an interstitial does. */
public class SmaatoVideoListener extends SmaatoInterstitialListener implements VASTAdListener {

    /**
     * Every event comes from SmaatoInterstitialListener's handlers, under the SMAATO network.
     */
    public SmaatoVideoListener(AbstractAdClientView adClientView) {
        super(adClientView);
    }
}
