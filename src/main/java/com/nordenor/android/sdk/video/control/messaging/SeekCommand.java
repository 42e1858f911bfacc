/*
 * When executed, this command seeks the player it was built with to the position stored at
 * construction; with a null player it does nothing.
 */
package com.nordenor.android.sdk.video.control.messaging;

import com.nordenor.android.sdk.video.VideoPlayer;

/**
 *
 * Seeks the video player to a position
 *
 */
public class SeekCommand extends VideoCommand {

    private long position;

    public SeekCommand(VideoPlayer player, long position) {
        super(player);
        this.position = position;
    }

    @Override
    protected void run(VideoPlayer player) {
        if (player != null){
            player.seekTo(position);
        }
    }
}
