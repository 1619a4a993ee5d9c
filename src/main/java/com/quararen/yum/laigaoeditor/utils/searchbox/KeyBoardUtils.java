/*
 * Opens and closes the soft keyboard for an EditText through the system InputMethodManager.
 */
package com.quararen.yum.laigaoeditor.utils.searchbox;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void openKeyboard(Context context, EditText editText){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput is followed by a forced toggle, and a toggle flips the keyboard's state,
        // so calling this while the keyboard is already up may hide it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // 开启输入法
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeyboard(Context context,EditText editText){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the EditText's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
