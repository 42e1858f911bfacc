package com.nordenor.android.sdk.nativeads;

import android.view.View;
import android.view.ViewGroup;

/**
 * The renderer apps create for their native ad layout.
 */
public class AdClientNativeAdRenderer extends AdClientBaseRenderer {

    public AdClientNativeAdRenderer(AdClientNativeAdBinder binder) {
        super(binder);
    }

    /**
     * Puts a network's own ad view in place of the app's view and the app's view inside it.
     *
     * @param keepLayoutParams whether the network's view takes over the layout params of the app's view
     */
    public static void insertAdNetworkAdView(View view, View adNetworkView, boolean keepLayoutParams) {
        // adNetworkView must be a ViewGroup. With no parent, the view is only wrapped and nothing
        // takes its place.
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The index is read before removal so that the network's view takes the same slot among
        // the siblings.
        int index = parent != null ? parent.indexOfChild(view) : -1;
        if (parent != null) {
            // The view has to leave its parent before the network's view can take it as a child.
            parent.removeView(view);
        }
        ((ViewGroup) adNetworkView).addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            // Without keepLayoutParams, or when the view had no params, the network's view wraps
            // its content.
            parent.addView(adNetworkView, index, keepLayoutParams && layoutParams != null ? layoutParams
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
