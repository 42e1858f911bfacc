package com.nordenor.android.sdk.video.control.messaging;

/**
 * Nothing reaches the player until execute() is called.
 */
public interface VideoMessage {

    /**
     * Runs action on Video Player
     */
    void execute();
}
