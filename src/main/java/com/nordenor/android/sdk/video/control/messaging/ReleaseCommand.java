/*
 * When executed, this command releases the player it was built with; with a null player it does
 * nothing.
 */
package com.nordenor.android.sdk.video.control.messaging;

import com.nordenor.android.sdk.video.VideoPlayer;

/**
 *
 * Releases the video player
 *
 */
public class ReleaseCommand extends VideoCommand{

    public ReleaseCommand(VideoPlayer player) {
        super(player);
    }

    @Override
    protected void run(VideoPlayer player) {
        if (player != null){
            player.release();
        }
    }
}
