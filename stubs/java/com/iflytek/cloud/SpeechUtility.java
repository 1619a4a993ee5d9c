// Stand-in for com.iflytek.cloud.SpeechUtility (iFlytek speech SDK: only shipped from the vendor's
// console, and its cloud can't be had here). Nothing in the app uses speech after this call.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static void createUtility(Context context, String params) {
    }
}
