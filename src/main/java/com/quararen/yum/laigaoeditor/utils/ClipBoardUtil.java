/*
 * Copies text to and reads text from the system clipboard. copy works through the caller's Context
 * and confirms with a toast, while paste uses the application instance and so needs no Context
 * argument.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quararen.yum.laigaoeditor.app.BaseApplication;

/**
 * 剪切板的复制和粘贴
 */
public class ClipBoardUtil {

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; paste reads the item's text, not the label.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        BaseApplication.showToast("已复制到剪切板");
    }

    /**
     * Text of the first clipboard item, or "" when the clipboard holds nothing.
     */
    public static String paste() {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // getText is null for an item that holds only a URI or an Intent, so that case also
        // returns an empty string.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
