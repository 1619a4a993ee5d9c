// Stand-in for com.hyphenate.chat.EMClient (Easemob chat SDK, see com.hyphenate.EMCallBack). There is
// no chat cloud here: login and logout succeed at once, on the caller's thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        if (callback != null) callback.onSuccess();
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
