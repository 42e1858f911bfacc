package com.nordenor.android.sdk.video;

/**
 * The player the video commands act on; handed in by their caller.
 */
public interface VideoPlayer {

    void pause();

    void resume();

    void release();

    void seekTo(long position);

    /**
     * Options travel as string pairs; the key names are up to the player.
     */
    void setOption(String key, String value);
}
