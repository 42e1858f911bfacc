// Stand-in for the Pubnative SDK: the view of a small (banner) layout.
package net.pubnative.sdk.layouts;

import android.content.Context;
import android.widget.FrameLayout;

public class PNSmallLayoutView extends FrameLayout {

    public PNSmallLayoutView(Context context) {
        super(context);
    }
}
