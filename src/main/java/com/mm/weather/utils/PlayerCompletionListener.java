/*
 * Handles MediaPlayer completion in one of two ways, fixed by the mode given at construction.
 */
package com.mm.weather.utils;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public PlayerCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        // Mode 0 only resets the player to idle. Any other mode hands the player to
        // MediaPlayerUtil.
        switch (this.mode) {
            case 0:
                it.reset();
                break;
            default:
                MediaPlayerUtil.onPlayerCompletion(it);
                break;
        }
    }
}
