// Stand-in for com.hyphenate.chat.EMGroupManager (Easemob chat SDK, see com.hyphenate.EMCallBack).
package com.hyphenate.chat;

public class EMGroupManager {

    /** No chat cloud here, so there are no groups to load. */
    public void loadAllGroups() {
    }
}
