/*
 * When executed, this command passes the key and value stored at construction to the player's
 * setOption; with a null player it does nothing.
 */
package com.nordenor.android.sdk.video.control.messaging;

import com.nordenor.android.sdk.video.VideoPlayer;

/**
 *
 * Sets an option on the video player
 *
 */
public class SetOptionCommand extends VideoCommand {

    private String key;
    private String value;

    public SetOptionCommand(VideoPlayer player, String key, String value) {
        super(player);
        this.key = key;
        this.value = value;
    }

    @Override
    protected void run(VideoPlayer player) {
        if (player != null){
            player.setOption(key, value);
        }
    }
}
