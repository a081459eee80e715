/*
 * Loads a picture from a URL or URI string into an ImageView asynchronously through Glide.
 */
package com.elvifen.client.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PictureUtils {

    public static void loadUrlPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
