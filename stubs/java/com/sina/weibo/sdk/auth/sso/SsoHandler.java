// Stand-in for com.sina.weibo.sdk.auth.sso.SsoHandler (Weibo SDK 4.x, not served by the registry).
// No Weibo sign-in starts here, so there is never a result to hand on.
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;

public class SsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
