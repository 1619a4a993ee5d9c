// Stand-in for com.hyphenate.push.PushListener (Easemob chat SDK, see com.hyphenate.EMCallBack).
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);
}
