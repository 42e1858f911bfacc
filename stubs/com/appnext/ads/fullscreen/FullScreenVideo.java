// Stand-in for the Appnext SDK: a full-screen video ad
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;

public class FullScreenVideo extends Ad {

    public FullScreenVideo(Context context, String placementId) {
        super(context, placementId);
    }
}
