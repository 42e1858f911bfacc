/*
 * When executed, this command pauses the player it was built with; with a null player it does
 * nothing.
 */
package com.nordenor.android.sdk.video.control.messaging;

import com.nordenor.android.sdk.video.VideoPlayer;

/**
 *
 * Pauses the video player
 *
 */
public class PauseCommand extends VideoCommand {

    public PauseCommand(VideoPlayer player) {
        super(player);
    }

    @Override
    protected void run(VideoPlayer player) {
        if (player != null){
            player.pause();
        }
    }
}
