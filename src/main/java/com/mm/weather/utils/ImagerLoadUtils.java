package com.mm.weather.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide.
 */
public class ImagerLoadUtils {

    /**
     * @param placeholderId drawable shown while loading, 0 for none
     * @param errorId       drawable shown when loading fails, 0 for none
     */
    public static void load(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        RequestOptions options = new RequestOptions();
        if (placeholderId != 0) {
            options = options.placeholder(placeholderId);
        }
        if (errorId != 0) {
            options = options.error(errorId);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Plays an animated GIF in the view.
     */
    public static void loadGif(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }
}
