package com.mm.weather.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * Plays one voice broadcast at a time. Whether it ends by itself or is stopped, the broadcast's
 * listener is told once through onCompletion.
 */
public class MediaPlayerUtil {

    public interface OnCompletionListener {
        void onCompletion();
    }

    private static MediaPlayer mediaPlayer;
    private static OnCompletionListener completionListener;
    private static String playingCity;

    /**
     * False while this city's broadcast is already playing.
     */
    public static synchronized boolean canPlay(String city) {
        return mediaPlayer == null || !TextUtils.equals(city, playingCity);
    }

    /**
     * Stops any earlier broadcast, then plays the file. If the file can't be played, the listener
     * is told at once and the exception is passed on.
     */
    public static synchronized void playSound(Context context, String city, File file, OnCompletionListener listener) throws IOException {
        onCompletion();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, Uri.fromFile(file));
            player.setOnCompletionListener(new PlayerCompletionListener(1));
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            if (listener != null) {
                listener.onCompletion();
            }
            throw e;
        }
        mediaPlayer = player;
        playingCity = city;
        completionListener = listener;
    }

    /**
     * Stops and releases the current broadcast, if any, and tells its listener.
     */
    public static void onCompletion() {
        OnCompletionListener listener;
        synchronized (MediaPlayerUtil.class) {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playingCity = null;
            listener = completionListener;
            completionListener = null;
        }
        if (listener != null) {
            listener.onCompletion();
        }
    }

    /**
     * The player reached the end of the file.
     */
    public static void onPlayerCompletion(MediaPlayer player) {
        synchronized (MediaPlayerUtil.class) {
            if (player != mediaPlayer) {
                player.release();
                return;
            }
        }
        onCompletion();
    }
}
