/*
 * Concrete ad view that apps create. It adds a close button showing the platform close icon and a
 * handler bound to the main looper, so callers on any thread can post work to the UI thread.
 */
package com.nordenor.android.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.nordenor.android.sdk.type.AdType;

/**
 * The ad view apps create.
 */
public class AdClientView extends AbstractAdClientView {

    private final ImageView closeButton;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public AdClientView(Context context, AdType adType) {
        super(context, adType);
        closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    public void postRunnable(Runnable runnable) {
        uiHandler.post(runnable);
    }
}
