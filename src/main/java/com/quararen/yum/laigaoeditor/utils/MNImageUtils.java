package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 大图浏览
 */
public class MNImageUtils {

    /**
     * Shows the image at url full screen on black; a tap closes it. position is the index of the
     * image in its group and view the thumbnail it was opened from; a single image is shown.
     */
    public static void showImageUrl(Activity activity, String url, int position, ImageView view) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        Glide.with(activity).load(url).into(imageView);
        dialog.show();
    }
}
