/*
 * Captures a view's drawing cache as a bitmap and can place a footer image below it. The footer is
 * centred, and any side gaps are filled with white strips. setWallPaper applies a bitmap through
 * WallpaperManager and shows a toast reporting success or failure.
 */
package com.mm.weather.utils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.mm.weather.R;

public class ScreenshotUtil {

    /**
     * 获取截屏
     * @param withFooter 是否在底部拼接分享图
     */
    public static Bitmap getBitmapByView(Activity a, View v, boolean withFooter) {
        Bitmap bitmap = null;
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        bitmap = v.getDrawingCache();
        Bitmap footer = BitmapFactory.decodeResource(a.getResources(), R.drawable.share_term_table_footer);
        if(withFooter) {
            // If the footer resource fails to decode, toConformBitmap returns null, so callers
            // must handle a null result.
            bitmap = toConformBitmap(bitmap, footer);
        }
        return bitmap;
    }


    /**
     * 设置壁纸
     */
    public static void setWallPaper(Activity a, Bitmap bitmap, boolean Reselect) {
        // Any exception from the wallpaper call is caught and reported only by the failure toast.
        try {
            WallpaperManager wpMgr = WallpaperManager.getInstance(a);
            wpMgr.setBitmap(bitmap);
            Toast.makeText(a, "壁纸设置成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(a, "壁纸设置失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static Bitmap toConformBitmap(Bitmap bg, Bitmap fm) {
        if (fm == null) {
            return null;
        }
        int bgWidth = bg.getWidth();
        int fgWidth = fm.getWidth();
        int bgHeight = bg.getHeight();
        int fgHeight = fm.getHeight();
        // The width comes from the screenshot alone; for example, a 1080x1920 screenshot with a
        // 1000x200 footer gives a 1080x2120 canvas, with the footer drawn at x=40, y=1920.
        Bitmap newBitmap = Bitmap.createBitmap(bgWidth, bgHeight + fgHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bg, 0, 0, null);
        canvas.drawBitmap(fm, (bgWidth - fgWidth) / 2.0F, (float) bgHeight, null);
        if (fgWidth<bgWidth){
            // In that example, each strip is 40+2=42 px wide; the left one covers x 0..41, and the
            // right one starts at x=1040.
            Bitmap sp_left = Bitmap.createBitmap((bgWidth - fgWidth)/2+2, fgHeight, Bitmap.Config.RGB_565);
            Canvas canvas_left = new Canvas(sp_left);
            canvas_left.drawColor(Color.WHITE);
            canvas.drawBitmap(sp_left, 0, (float) bgHeight, null);
            canvas.drawBitmap(sp_left, (bgWidth - fgWidth) / 2.0F + fgWidth, (float) bgHeight, null);
        }
        canvas.save();
        canvas.restore();
        // The footer bitmap is recycled here, so the caller must not use it after this call.
        fm.recycle();
        return newBitmap;
    }
}
