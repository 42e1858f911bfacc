// Stand-in for the Facebook SDK: the view a native ad's icon shows in.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {

    public AdIconView(Context context) {
        super(context);
    }
}
