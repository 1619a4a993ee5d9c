/*
 * A ProgressDialog that stays open when touched outside and also accepts its message as a string
 * resource id.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待对话框：转圈加一行提示文字
 */
public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }
}
