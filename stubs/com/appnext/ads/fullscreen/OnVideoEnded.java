// Stand-in for the Appnext SDK: hears that a rewarded video played to its end
package com.appnext.ads.fullscreen;

public interface OnVideoEnded {

    void videoEnded();
}
