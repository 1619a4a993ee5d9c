/*
 * Static helpers drive a rich-text editing screen: initEditer sets up a RichEditor and wires the
 * activity's toolbar buttons to undo, redo, font and alignment popups, size and color dialogs, and
 * an image picker. showEditorBar and hideEditorBar flip the same group of bar views between an
 * editing layout and a normal layout, and are used as a pair. add_text puts a string straight into
 * a plain EditText at its cursor. For any other view it hands the string to a Handler as message
 * 1, and the Handler's owner applies it to the editor.
 */
package com.quararen.yum.laigaoeditor.utils.rich;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.imnjh.imagepicker.SImagePicker;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseActivity;
import com.quararen.yum.laigaoeditor.utils.Utils;

import jp.wasabeef.richeditor.RichEditor;

public class RichEditorUtils {
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Request code that the insert-image button passes to the image picker, so the activity can
     * recognize the result of that pick by this code.
     */
    public static final int REQUEST_INSERT_IMAGE = 11;

    /**
     * The class name must equal android.widget.EditText exactly, so any subclass of EditText also
     * takes the Handler branch.
     */
    public static void add_text(View view, String pic_url, Handler editorHandler) {
        Message msg = new Message();
        if ("android.widget.EditText".equals(view.getClass().getName())) {
            EditText et = (EditText) view;
            int index = et.getSelectionStart();
            Editable editable = et.getEditableText();
            // A cursor outside the text, or at its end, appends; otherwise the string is inserted
            // at the cursor. For example, with text "abc" and the cursor at 1, inserting "X" gives
            // "aXbc", and the selection then moves to 2, just after the inserted text.
            if (index < 0 || index >= editable.length()) {
                editable.append(pic_url);
            } else {
                editable.insert(index, pic_url);
            }
            et.setSelection(index + pic_url.length());
        } else {
            // A view that is not an EditText is never edited here: message what 1 carries the
            // string, and the Handler's owner decides how to insert it.
            msg.what = 1;
            msg.obj = pic_url;
            editorHandler.sendMessage(msg);
        }
    }

    /**
     * Switches to the editing layout: the normal and action bars are hidden, the edit and font
     * bars are shown, the align bar stays hidden and the title becomes a fixed label. The optional
     * extra view is hidden too.
     */
    public static void showEditorBar(View mBarNormal, View mBarEdit, TextView mTVEdit,
                                     View mBarActionBox, View mBarFont, View mBarAlign,
                                     View view) {
        mBarNormal.setVisibility(View.GONE);
        mBarEdit.setVisibility(View.VISIBLE);
        mTVEdit.setText("编辑");
        mBarActionBox.setVisibility(View.GONE);
        mBarFont.setVisibility(View.VISIBLE);
        mBarAlign.setVisibility(View.GONE);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses showEditorBar and restores the given title. Only the first of the varargs views is
     * made visible again; any others are left as they are.
     */
    public static void hideEditorBar(View mBarNormal, View mBarEdit, TextView mTVEdit,
                                     String title, View mBarActionBox, View mBarFont,
                                     View mBarAlign, RichEditor mEtArticleContent,
                                     View... view) {
        mBarNormal.setVisibility(View.VISIBLE);
        mBarEdit.setVisibility(View.GONE);
        mTVEdit.setText(title);
        mBarActionBox.setVisibility(View.VISIBLE);
        mBarFont.setVisibility(View.GONE);
        mBarAlign.setVisibility(View.GONE);
        if (view != null && view.length > 0) {
            view[0].setVisibility(View.VISIBLE);
        }
        // Editing ends by clearing the editor's focus, and this is done only when the editor holds
        // it.
        if (mEtArticleContent.isFocused()) {
            mEtArticleContent.clearFocusEditor();
        }
    }

    /**
     * Every button is looked up with findViewById on the activity, so this must run after the
     * activity's content view is set.
     */
    public static void initEditer(final BaseActivity baseActivity, final RichEditor mEtArticleContent,
                                  View mBarEdit, View mBarActionBox, View mBarFont,
                                  TextView mTVEdit, View mBarTxtColor, View mBarAlign,
                                  View mBarImage, FontPopupWindow.OnFontChangeListener onFontChangeListener,
                                  AlignPopupWindow.OnAlignChangeListener onAlignChangeListener) {
        // The editor's height comes from the edit bar's height as returned by Utils.getViewHeight.
        mEtArticleContent.setEditorHeight(Utils.getViewHeight(mBarEdit,true));
        mEtArticleContent.setEditorFontSize(16);
        mEtArticleContent.setEditorFontColor(Color.BLACK);
        mEtArticleContent.setPadding(10, 10, 0, 50);
        mEtArticleContent.setPlaceholder(baseActivity.getResources().getString(
                R.string.hint_input_article_content));

        baseActivity.findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtArticleContent.undo();
            }
        });

        baseActivity.findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtArticleContent.redo();
            }
        });

        // One popup is built here and reused for every tap of the bold button; font choices reach
        // the caller through onFontChangeListener.
        final FontPopupWindow mFontPopupWindow = new FontPopupWindow(baseActivity,
                onFontChangeListener);
        baseActivity.findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFontPopupWindow.show(v);
            }
        });

        // The font-size button is hidden, but its listener is still installed, so making the view
        // visible again is enough to enable it.
        baseActivity.findViewById(R.id.action_font).setVisibility(View.GONE);
        baseActivity.findViewById(R.id.action_font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor is focused before the dialog opens, so the chosen size is applied to
                // an active editor.
                if (!mEtArticleContent.isFocused()) {
                    mEtArticleContent.focusEditor();
                }
                final AlertDialog alertDialog = new AlertDialog.Builder(baseActivity,
                        R.style.Theme_AppCompat_Light_Dialog_Alert)
                        .setTitle(R.string.font_size)
                        .setCancelable(true)
                        .setItems(R.array.font_size, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //调用样式
                                int fontSize = baseActivity.getResources().getIntArray(
                                        R.array.font_size_value)[which];
                                // which is the position of the tapped label in R.array.font_size
                                // and indexes R.array.font_size_value at the same spot, so the two
                                // arrays must stay parallel. A shorter value array would throw
                                // ArrayIndexOutOfBoundsException.
                                mEtArticleContent.setFontSize(fontSize);
                            }
                        })
                        .create();
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        });

        // Hidden the same way as the font-size button, with its listener still set.
        baseActivity.findViewById(R.id.action_txt_color).setVisibility(View.GONE);
        baseActivity.findViewById(R.id.action_txt_color).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mEtArticleContent.isFocused()) {
                    mEtArticleContent.focusEditor();
                }
                // Any exception while building or showing the dialog is only printed, so the
                // editor stays unchanged.
                try {
                    final AlertDialog alertDialog = new AlertDialog.Builder(baseActivity,
                            R.style.Theme_AppCompat_Light_Dialog_Alert)
                            .setTitle(R.string.choice_text_color)
                            .setCancelable(true)
                            .setItems(R.array.text_back_color_items,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Positions 0 to 5 of R.array.text_back_color_items
                                            // map to red, yellow, green, blue, black and
                                            // transparent. Any later item does nothing, so the
                                            // array order must match this switch.
                                            switch (which) {
                                                case 0:
                                                    mEtArticleContent.setTextColor(Color.RED);
                                                    break;
                                                case 1:
                                                    mEtArticleContent.setTextColor(Color.YELLOW);
                                                    break;
                                                case 2:
                                                    mEtArticleContent.setTextColor(Color.GREEN);
                                                    break;
                                                case 3:
                                                    mEtArticleContent.setTextColor(Color.BLUE);
                                                    break;
                                                case 4:
                                                    mEtArticleContent.setTextColor(Color.BLACK);
                                                    break;
                                                case 5:
                                                    mEtArticleContent.setTextColor(Color.TRANSPARENT);
                                                    break;
                                            }
                                        }
                                    })
                            .create();
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This follows the font popup's pattern: one alignment popup is reused for the left-align
        // button and reports through onAlignChangeListener.
        final AlignPopupWindow mAlignWindow = new AlignPopupWindow(baseActivity,
                onAlignChangeListener);
        baseActivity.findViewById(R.id.action_align_left).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlignWindow.show(v);
            }
        });

        // 插入图片
        baseActivity.findViewById(R.id.action_insert_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is focused before the picker opens, in the same way as the dialogs
                // above.
                if (!mEtArticleContent.isFocused()) {
                    mEtArticleContent.focusEditor();
                }
                pickImage(baseActivity, REQUEST_INSERT_IMAGE);

            }
        });
    }

    /**
     * Asks for up to 9 images, shown 3 per row with a camera entry, in pick mode 1; requesCode is
     * handed to forResult.
     */
    private static void pickImage(BaseActivity baseActivity, int requesCode) {
        SImagePicker.from(baseActivity)
                .maxCount(9)
                .rowCount(3) // 每行显示个数
                .showCamera(true) // 是否显示拍照
                .pickMode(1) // 选取模式
                .forResult(requesCode);
    }
}
