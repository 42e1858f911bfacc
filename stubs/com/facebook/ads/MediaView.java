// Stand-in for the Facebook SDK: the view a native ad's media shows in.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK reports the media's playback events to it.
     */
    public void setListener(MediaViewListener listener) {
    }

    public void destroy() {
    }
}
