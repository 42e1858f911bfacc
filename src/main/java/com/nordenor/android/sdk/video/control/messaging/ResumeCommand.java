/*
 * When executed, this command resumes the player it was built with; with a null player it does
 * nothing.
 */
package com.nordenor.android.sdk.video.control.messaging;

import com.nordenor.android.sdk.video.VideoPlayer;

/**
 *
 * Resumes the video player
 *
 */
public class ResumeCommand extends VideoCommand {

    public ResumeCommand(VideoPlayer player) {
        super(player);
    }

    @Override
    protected void run(VideoPlayer player) {
        if (player != null){
            player.resume();
        }
    }
}
