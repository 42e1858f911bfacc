package com.nordenor.android.sdk.video.control.messaging;

import com.nordenor.android.sdk.video.VideoPlayer;

/**
 *
 * Base for commands that act on a VideoPlayer
 *
 */
abstract class VideoCommand implements VideoMessage {

    /**
     * Fixed when the command is built and may be null. Every execute() runs against this same
     * player.
     */
    private final VideoPlayer player;

    VideoCommand(VideoPlayer player) {
        this.player = player;
    }

    /**
     * Runs action on Video Player
     */
    @Override
    public final void execute() {
        // execute() is final, so subclasses supply only run() and cannot replace the player.
        run(player);
    }

    /**
     * Performs the command on the given player.
     *
     * @param player player passed to the constructor, may be null
     */
    protected abstract void run(VideoPlayer player);

    @Override
    public String toString() {
        // Gives only the class name, so seek positions and option values are left out.
        return getClass().getSimpleName();
    }

}
