// Stand-in for the Pubnative SDK: a small (banner) layout; while tracked, a click on its view reports a click.
package net.pubnative.sdk.layouts;

import android.content.Context;

public class PNSmallLayout extends PNLayout {

    private PNSmallLayoutView view;

    public PNSmallLayoutView getView(Context context) {
        if (view == null) {
            view = new PNSmallLayoutView(context);
        }
        return view;
    }

    public void startTrackingView() {
        if (view != null) {
            view.setOnClickListener(clicked -> handler.post(() -> trackListener.onPNLayoutTrackClick(this)));
        }
    }

    public void stopTrackingView() {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }
}
