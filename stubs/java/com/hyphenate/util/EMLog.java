// Stand-in for com.hyphenate.util.EMLog (Easemob chat SDK, see com.hyphenate.EMCallBack).
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
