/*
 * Holds the single user profile provider that the chat screens read, and tells whether the code is
 * running in the app's main process. The instance is created on the first call to getInstance. The
 * provider stays null until something such as DemoHelper.init sets it, and a later set replaces
 * it.
 */
package com.quararen.yum.hx.ui;

import android.app.ActivityManager;
import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天界面用到的用户信息来源，和进程判断
 */
public class EaseUI {

    private static EaseUI instance;
    private EaseUserProfileProvider userProvider;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    /**
     * 当前进程是否为应用的主进程（进程名等于包名）
     */
    public boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for the entry whose pid matches this process; a process named as the package plus
        // a suffix, or no matching entry at all, gives false.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getApplicationInfo().packageName.equals(info.processName);
            }
        }
        return false;
    }

    /**
     * 按环信用户名取用户的昵称和头像
     */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
