/*
 * Keeps a few update-related settings in one SharedPreferences file named at init, through a
 * static instance. init creates the instance and getInstance returns it, so getInstance gives null
 * until init has run, and each init call replaces the instance.
 */
package com.quararen.yum.laigaoeditor.module.update;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 软件更新相关的本地设置（设备id、是否提示更新、已提示的版本）
 */
public class OSCSharedPreference {

    private static OSCSharedPreference mInstance;
    private SharedPreferences mSp;

    private OSCSharedPreference(Context context, String name) {
        mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 初始化，必须在 getInstance 之前调用
     */
    public static void init(Context context, String name) {
        mInstance = new OSCSharedPreference(context, name);
    }

    public static OSCSharedPreference getInstance() {
        return mInstance;
    }

    public String getDeviceUUID() {
        return mSp.getString("device_uuid", "");
    }

    public void putDeviceUUID(String uuid) {
        // apply writes to disk in the background, but reads see the new value right away.
        mSp.edit().putString("device_uuid", uuid).apply();
    }

    public boolean hasShowUpdate() {
        // Defaults to true, so prompting stays on until putShowUpdate(false) is stored.
        return mSp.getBoolean("is_show_update", true);
    }

    public void putShowUpdate(boolean isShow) {
        mSp.edit().putBoolean("is_show_update", isShow).apply();
    }

    public int getUpdateVersion() {
        // 0 when nothing has been stored under this key.
        return mSp.getInt("update_version", 0);
    }
}
