// Stand-in for com.hyphenate.push.EMPushType (Easemob chat SDK, see com.hyphenate.EMCallBack). No
// push channel exists here, so it has no values.
package com.hyphenate.push;

public enum EMPushType {
}
