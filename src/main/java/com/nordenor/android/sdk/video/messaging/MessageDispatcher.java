/*
 * Puts video messages on one background looper. enqueue adds a message to a concurrent queue and
 * posts the processor. The processor runs one message, clears the scheduled flag, and posts itself
 * again while messages remain. The scheduled flag keeps repeated enqueues from posting extra runs,
 * and the stopped flag turns both enqueue and the processor into no-ops after shutdown.
 */
package com.nordenor.android.sdk.video.messaging;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.video.control.messaging.VideoMessage;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Queues video messages and runs them one at a time on a dedicated
 * handler thread until the dispatcher is shut down.
 */

public class MessageDispatcher {
    private static final String TAG = "MessageDispatcher";
    /**
     * Written and read only inside processor, which runs on the handler thread.
     */
    private VideoMessage currentMessage;
    private final Queue<VideoMessage> messages = new ConcurrentLinkedQueue<>();
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private AtomicBoolean scheduled = new AtomicBoolean(false);

    private Runnable processor = new Runnable() {
        @Override
        public void run() {
            if (!stopped.get()) {
                currentMessage = messages.poll();
                if (currentMessage != null) {
                    AdClientLog.d("AdClientSDK", "{MessagesHandlerThread} run msg: " + currentMessage.getClass().getSimpleName());
                    currentMessage.execute();
                }
                // The flag is cleared before the size check. An enqueue made during execute can
                // then post its own run, and one that lands just before clearing is caught by the
                // size check.
                scheduled.set(false);
                if (messages.size() > 0) {
                    scheduleProcessing();
                }
            }
        }
    };

    private HandlerThread handlerThread = new HandlerThread("MessagesHandlerThread");
    private Handler handler;

    /**
     * The thread must be started before building the Handler, because getLooper needs the thread's
     * looper to exist. Each instance therefore owns a running thread until shutdown.
     */
    public MessageDispatcher() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private void scheduleProcessing() {
        // For example, three quick enqueues post one run. That run handles the first message and
        // reposts, and each later run takes one of the remaining two.
        if (scheduled.get()) {
            return;
        }
        scheduled.set(true);
        handler.post(processor);
    }

    public void enqueue(VideoMessage msg) {
        if (!stopped.get() && msg != null) {
            AdClientLog.d("AdClientSDK", "{MessagesHandlerThread} add msg: " + msg.getClass().getSimpleName());
            messages.add(msg);
            scheduleProcessing();
        }
    }

    public void clear() {
        handler.removeMessages(0);
        // Resetting the flag together with emptying the queue lets the next enqueue schedule a
        // fresh run.
        scheduled.set(false);
        messages.clear();
    }

    public void shutdown() {
        clear();

        handlerThread.quit();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            handlerThread.quitSafely();
        } else {
            handlerThread.quit();
        }
        handlerThread.interrupt();
        // After this the thread reference is null. Later enqueues are dropped by the stopped
        // check, which uses the handler rather than the thread.
        handlerThread = null;

        stopped.set(true);
    }

    public boolean isStopped() {
        return stopped.get();
    }
}
