/*
 * Animates the notification's voice icon while speech plays, pushing three bitmaps in turn through
 * ForegroundService.notifyVoice every 400 ms until exit is set by another thread or by the loop
 * itself.
 */
package com.mm.weather.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.mm.common.utils.LogUtils;
import com.mm.weather.R;

public class ThreadVoiceNotification extends Thread {
    /**
     * Volatile so a write from the receiver's thread is seen by the loop at its next check.
     */
    public volatile boolean exit = false;
    private Context context;
    private int frameIndex;

    public ThreadVoiceNotification(Context context) {
        LogUtils.fungLog("new ThreadSafe~~~~~~~~~~~");
        this.context = context;
    }

    public void run() {
        final Bitmap weatherVoiceA = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_weather_voice_a);
        final Bitmap weatherVoiceB = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_weather_voice_b);
        final Bitmap weatherVoice = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_weather_voice);

        while (!exit) {
            Bitmap currBitmap = weatherVoiceA;
            switch (frameIndex % 3) {
                case 0:
                    currBitmap = weatherVoiceA;
                    break;
                case 1:
                    currBitmap = weatherVoiceB;
                    break;
                case 2:
                    currBitmap = weatherVoice;
                    break;
            }
            ForegroundService.notifyVoice(context, currBitmap);
            SystemClock.sleep(400);
            frameIndex++;
            // Caps the animation at 100 frames, about 40 seconds at 400 ms each, then stops by
            // itself.
            if (frameIndex >= 100) {
                frameIndex = 0;
                exit = true;
            }
        }
    }
}
