package com.nordenor.android.sdk.view;

/**
 * A full-screen ad that has been requested and is shown on demand.
 */
public abstract class AdWrapper {

    /** The network object or listener kept alive while the ad is. */
    private final Object ad;

    public AdWrapper(Object ad) {
        this.ad = ad;
    }

    public abstract void showAd();

    /**
     * The lifecycle hooks default to doing nothing, so only showAd has to be implemented.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
