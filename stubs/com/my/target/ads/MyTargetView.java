// Stand-in for the myTarget SDK: a banner view that loads the ad of its slot.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.my.target.common.CustomParams;

public class MyTargetView extends FrameLayout {

    private final CustomParams customParams = new CustomParams();
    private int slotId;
    private MyTargetViewListener listener;

    public MyTargetView(Context context) {
        super(context);
        setOnClickListener(view -> listener.onClick(this));
    }

    /**
     * The refresh flag is ignored here; in the SDK it turns on periodic reloading.
     */
    public void init(int slotId, boolean refresh) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    /**
     * Fill rests only on a non-zero slot id.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId != 0) {
                listener.onLoad(this);
            } else {
                listener.onNoAd("No ad", this);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    public interface MyTargetViewListener {

        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);
    }
}
