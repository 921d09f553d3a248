/*
 * Runs once started. Until exit is set or 100 frames have passed, it pushes one icon bitmap every
 * 400 ms to every instance of one widget provider as a partial update. The three bitmaps and the
 * widget lookup are prepared once before the loop. A finished Thread cannot be started again, so
 * each animation needs a new instance.
 */
package com.mm.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.mm.weather.R;

/**
 * Animates the speaker icon of the weather widgets while a broadcast plays.
 */
public class ThreadVoiceWidget extends Thread {
    /**
     * Volatile because the widget providers set it from other threads to stop the loop.
     */
    public volatile boolean exit = false;
    /**
     * Used for resources, the package name and the widget manager.
     */
    private final Context context;
    /**
     * True for WeatherWidgetProvider2, false for WeatherWidgetProvider.
     */
    private final boolean secondWidget;
    /**
     * Counts frames across the loop and is reset to 0 at the automatic stop.
     */
    private int frameIndex;

    public ThreadVoiceWidget(Context context) {
        this(context, false);
    }

    public ThreadVoiceWidget(Context context, boolean secondWidget) {
        this.context = context;
        this.secondWidget = secondWidget;
    }

    public void run() {
        // The frames are decoded once and reused for every update.
        final Bitmap voiceA = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_weather_voice_a);
        final Bitmap voiceB = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_weather_voice_b);
        final Bitmap laba = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_widget_laba);
        int layoutId = secondWidget ? R.layout.layout_weather_widget2 : R.layout.layout_weather_widget;
        // The widget ids are looked up again each frame, so instances added while the animation
        // runs also animate.
        ComponentName provider = new ComponentName(context, secondWidget ? WeatherWidgetProvider2.class : WeatherWidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        while (!exit) {
            Bitmap currBitmap = voiceA;
            // Cycles three frames, one every 400 ms.
            switch (frameIndex % 3) {
                case 0:
                    currBitmap = voiceA;
                    break;
                case 1:
                    currBitmap = voiceB;
                    break;
                case 2:
                    currBitmap = laba;
                    break;
            }
            // A fresh RemoteViews carrying only the icon. A partial update changes that image and
            // leaves the rest of each widget as it is.
            RemoteViews rv = new RemoteViews(context.getPackageName(), layoutId);
            rv.setImageViewBitmap(R.id.voice_img, currBitmap);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(provider), rv);
            // SystemClock.sleep does not stop on interrupt, so the flag is the way to stop, and it
            // is seen at most one frame later.
            SystemClock.sleep(400);
            frameIndex++;
            // Stops on its own after 100 frames, about 40 seconds.
            if (frameIndex >= 100) {
                frameIndex = 0;
                // Ends the loop after this frame.
                exit = true;
            }
        }
    }
}
