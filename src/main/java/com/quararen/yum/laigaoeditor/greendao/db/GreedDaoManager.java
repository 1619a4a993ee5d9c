package com.quararen.yum.laigaoeditor.greendao.db;

import android.content.Context;

import com.quararen.yum.laigaoeditor.model.entities.laigao.UserLoginBean;

import java.util.List;

/**
 * Holds the app's greenDAO session. init must run first (BaseApplication.onCreate); the other
 * methods use the session it opens on the local database laigao.db.
 */
public class GreedDaoManager {

    private static final String DB_NAME = "laigao.db";
    private static DaoSession sDaoSession;

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Accounts that have logged in on this device.
     */
    public static UserLoginBeanDao getUserDao() {
        return sDaoSession.getUserLoginBeanDao();
    }

    /**
     * The stored contact list of the chat.
     */
    public static ReporterListBeanDao getReporterListBeanDao() {
        return sDaoSession.getReporterListBeanDao();
    }

    public static List<UserLoginBean> LoadAllLoginUser() {
        return getUserDao().loadAll();
    }

    public static void deleteLoginUser(UserLoginBean userLoginBean) {
        getUserDao().delete(userLoginBean);
    }
}
