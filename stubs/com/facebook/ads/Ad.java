// Stand-in for the Facebook SDK: an ad of any format, and the answer to its load.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {

    /** Posts the fill for a non-empty placement id, else the failure. */
    static void answer(String placementId, Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(placementId != null && !placementId.isEmpty() ? filled : failed);
    }
}
