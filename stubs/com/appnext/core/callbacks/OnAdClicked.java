// Stand-in for the Appnext SDK: hears a click on an ad
package com.appnext.core.callbacks;

public interface OnAdClicked {

    void adClicked();
}
