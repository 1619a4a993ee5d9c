// Stand-in for com.hyphenate.chat.EMChatManager (Easemob chat SDK, see com.hyphenate.EMCallBack).
package com.hyphenate.chat;

public class EMChatManager {

    /** No chat cloud here, so there are no conversations to load. */
    public void loadAllConversations() {
    }
}
