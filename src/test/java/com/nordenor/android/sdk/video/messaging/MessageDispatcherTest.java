/*
 * Checks that MessageDispatcher runs queued player commands in the order they were enqueued, and
 * that a command enqueued after shutdown never runs. A fake VideoPlayer records each call as a
 * string, and a latch counted down by release lets the test wait for the last command.
 */
package com.nordenor.android.sdk.video.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordenor.android.sdk.video.VideoPlayer;
import com.nordenor.android.sdk.video.control.messaging.PauseCommand;
import com.nordenor.android.sdk.video.control.messaging.ReleaseCommand;
import com.nordenor.android.sdk.video.control.messaging.ResumeCommand;
import com.nordenor.android.sdk.video.control.messaging.SeekCommand;
import com.nordenor.android.sdk.video.control.messaging.SetOptionCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    /**
     * A CopyOnWriteArrayList lets the commands append while the test thread reads the list,
     * whichever thread the dispatcher runs them on.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Opened by release(), the last command enqueued, so awaiting it waits for the whole batch.
     */
    private final CountDownLatch released = new CountDownLatch(1);

    private final VideoPlayer player = new VideoPlayer() {
        public void pause() { calls.add("pause"); }
        public void resume() { calls.add("resume"); }
        public void release() { calls.add("release"); released.countDown(); }
        // Each call becomes one string, for example seekTo(1500) as "seek 1500" and
        // setOption("volume", "0") as "volume=0", which the ordered check compares.
        public void seekTo(long position) { calls.add("seek " + position); }
        public void setOption(String key, String value) { calls.add(key + "=" + value); }
    };

    @Test
    public void runsCommandsInOrderUntilShutdown() throws Exception {
        MessageDispatcher dispatcher = new MessageDispatcher();
        dispatcher.enqueue(new PauseCommand(player));
        dispatcher.enqueue(new SeekCommand(player, 1500));
        dispatcher.enqueue(new SetOptionCommand(player, "volume", "0"));
        dispatcher.enqueue(new ResumeCommand(player));
        dispatcher.enqueue(new ReleaseCommand(player));
        // Waits at most five seconds; a false result fails the test instead of hanging it.
        assertTrue(released.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("pause", "seek 1500", "volume=0", "resume", "release"), calls);

        dispatcher.shutdown();
        // This pause, enqueued after shutdown, must not run: the 100 ms sleep gives it time to,
        // and the list must still hold only the five earlier calls.
        dispatcher.enqueue(new PauseCommand(player));
        Thread.sleep(100);
        assertTrue(dispatcher.isStopped());
        assertEquals(5, calls.size());
    }
}
