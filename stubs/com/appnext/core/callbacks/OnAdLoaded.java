// Stand-in for the Appnext SDK: hears that an ad was loaded
package com.appnext.core.callbacks;

public interface OnAdLoaded {

    void adLoaded(String placementId);
}
