// Stand-in for the Appnext SDK: hears that an ad was opened
package com.appnext.core.callbacks;

public interface OnAdOpened {

    void adOpened();
}
