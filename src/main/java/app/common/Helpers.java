/*
 * Thin wrappers so callers can load drawables with Glide and build strings in one call.
 */
package app.common;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Small shared helpers: image loading through Glide and string building.
 */
public final class Helpers {

    /**
     * Glide ties the request to the lifecycle of context and loads into the view asynchronously.
     */
    public static void loadImage(Context context, int drawableRes, AppCompatImageView imageView) {
        Glide.with(context).load(drawableRes).into(imageView);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends both parts to builder, changing it, and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
