/*
 * Thin wrappers over Glide that load an image url or path into an ImageView, with the loading
 * bound to the given context.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载圆形图片（头像）
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView) {
        // circleCropTransform crops the loaded image to a circle before it is shown.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
