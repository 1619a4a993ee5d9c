/*
 * A Dialog subclass whose only addition is taking a theme resource id at construction.
 */
package com.quararen.yum.laigaoeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 用指定主题（如 R.style.dialog_common）创建的通用对话框，内容由调用方设置。
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }
}
