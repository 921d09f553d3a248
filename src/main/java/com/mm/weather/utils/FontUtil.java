package com.mm.weather.utils;

import android.content.res.Resources;
import android.graphics.Paint;

/**
 * Text measurements.
 */
public class FontUtil {

    /**
     * The line height in pixels of text of the given size in sp.
     */
    public static int getFontHeight(int fontSizeSp) {
        Paint paint = new Paint();
        paint.setTextSize(fontSizeSp * Resources.getSystem().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
