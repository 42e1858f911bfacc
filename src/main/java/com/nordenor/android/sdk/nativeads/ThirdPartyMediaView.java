package com.nordenor.android.sdk.nativeads;

/**
 * A network's own media view, shown inside an AdClientMediaView.
 */
public interface ThirdPartyMediaView {

    void pause();

    void resume();

    /**
     * Implementations must also be Views. AdClientMediaView destroys them after taking them off
     * its layout.
     */
    void destroy();
}
