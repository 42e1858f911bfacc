// Stand-in for the Pubnative SDK: a large (interstitial) layout, shown once loaded.
package net.pubnative.sdk.layouts;

public class PNLargeLayout extends PNLayout {

    public interface ViewListener {

        void onPNLayoutViewShown(PNLayout layout);

        void onPNLayoutViewHidden(PNLayout layout);
    }

    private ViewListener viewListener;

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Hidden follows shown at once here, not when the user closes it.
            handler.post(() -> {
                viewListener.onPNLayoutViewShown(this);
                viewListener.onPNLayoutViewHidden(this);
            });
        }
    }
}
