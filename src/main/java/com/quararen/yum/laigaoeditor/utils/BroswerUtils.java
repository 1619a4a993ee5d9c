package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 用系统浏览器打开网址
 */
public class BroswerUtils {

    /**
     * context may be any Context (an adapter's parent view gives one), so the browser is started as
     * a new task.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
