package app.player.helper;

import q3.h1_2;

/**
 * Playback states of a page's player, passed on by VideoPlayerListener.
 */
public interface PlayerCallback {
    void onBuffering(h1_2 player);

    void onReady(long duration, h1_2 player);

    void onPlaying(h1_2 player);
}
