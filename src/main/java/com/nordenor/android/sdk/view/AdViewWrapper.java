package com.nordenor.android.sdk.view;

import android.view.View;

/**
 * Holds the view a network loaded a banner into.
 */
public class AdViewWrapper {

    private final View view;

    public AdViewWrapper(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * These lifecycle hooks do nothing here; subclasses override the ones their view needs.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
