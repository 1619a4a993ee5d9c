package com.quararen.yum.laigaoeditor.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 搜索结果标题中关键字高亮
 */
public class HighLightStringUtils {

    /**
     * Shows prefix + text in textView with every occurrence of keyword in text (case ignored) in
     * red. The prefix itself is never highlighted.
     */
    public static void setHighLightStr(String text, String keyword, String prefix, TextView textView) {
        String all = prefix + text;
        SpannableString span = new SpannableString(all);
        String lower = text.toLowerCase();
        String key = keyword.toLowerCase();
        int from = 0;
        int index;
        while (key.length() > 0 && (index = lower.indexOf(key, from)) >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.RED), prefix.length() + index,
                    prefix.length() + index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + key.length();
        }
        textView.setText(span);
    }
}
