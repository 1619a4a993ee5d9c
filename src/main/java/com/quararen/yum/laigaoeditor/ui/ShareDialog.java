/*
 * A Dialog subclass with only the default-theme constructor; it sets no content of its own.
 */
package com.quararen.yum.laigaoeditor.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * 网页分享对话框。WebFragment 只声明了这个字段，没有创建和显示它。
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context);
    }
}
