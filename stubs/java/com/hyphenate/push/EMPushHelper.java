// Stand-in for com.hyphenate.push.EMPushHelper (Easemob chat SDK, see com.hyphenate.EMCallBack). No
// push channel exists here, so the listener is never called.
package com.hyphenate.push;

public class EMPushHelper {

    private static final EMPushHelper INSTANCE = new EMPushHelper();

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener listener) {
    }
}
