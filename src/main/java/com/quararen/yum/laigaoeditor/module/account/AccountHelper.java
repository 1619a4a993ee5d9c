/*
 * Keeps the signed-in User in a process-wide singleton backed by SharedPreferences, together with
 * a PersistentCookieStore holding the session cookies. init must run first. Without it, getUser
 * returns a new empty User on every call, and the methods that use the instance or the cookie
 * store need it to exist. login copies the cookie store's contents into the User and saves it,
 * while logout clears memory, preferences and cookies and then waits until the stored user is
 * gone. Both paths announce the change through UIHelper. getUserInformation fetches the profile
 * over the network and either hands it to a Handler or sends the user back to the login screen.
 */
package com.quararen.yum.laigaoeditor.module.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.User;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserInformation;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.network.cookie.PersistentCookieStore;
import com.quararen.yum.laigaoeditor.utils.SharedPreferencesHelper;
import com.quararen.yum.laigaoeditor.utils.TLog;
import com.quararen.yum.laigaoeditor.utils.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class AccountHelper {
    private static final String TAG = AccountHelper.class.getSimpleName();

    //用户信息的key
    private static final String LOGIN_USER_KEY = "LOGIN_USER_KEY";
    /**
     * A new store replaces this one on every init call, and login and logout read it directly.
     */
    private static PersistentCookieStore mCookieStore;


    /**
     * Created by the first init call. Later init calls keep it and only reload its user from
     * preferences.
     */
    private static AccountHelper instances;

    public static void init(Application application){
        if (instances == null) {
            instances = new AccountHelper(application);
        }else {
            instances.user = SharedPreferencesHelper.loadFormSource(instances.application,User.class);
            TLog.d(TAG,"init reload:" + instances.user);
        }
        mCookieStore = new PersistentCookieStore(instances.application);
    }

    public static boolean isLogin(){
        // Requires both a positive uid and a non-empty cookie, so a user with uid 0 counts as
        // logged out.
        return getUserId() > 0 && !TextUtils.isEmpty(getCookie());
    }

    public static String getCookie(){
        String cookie = getUser().getCookie();
        return cookie == null ? "":cookie;
    }

    public static long getUserId(){
        return getUser().getUid();
    }
    private Application application;
    private User user;

    private AccountHelper(Application application) {
        this.application = application;
    }

    /**
     * Synchronized so concurrent callers do not both load from preferences. The user is filled
     * lazily and falls back to a new User when nothing is stored, and that fallback is then
     * cached.
     */
    public synchronized static User  getUser(){
        if(instances == null){
            TLog.error("AccountHelper instances is null, you need call init() method.");
            // This result is not cached: each call made without init returns a separate new User.
            return new User();
        }
        if(instances.user == null){
            instances.user = SharedPreferencesHelper.loadFormSource(instances.application,User.class);
        }
        if(instances.user == null){
            instances.user = new User();
        }
        return instances.user;
    }

    public static boolean updateUserCache(User user){
        if(null == user){
            return false;
        }
        // A user arriving without a cookie inherits the cached user's cookie, so isLogin stays
        // true after a profile refresh. When the incoming user is the cached object itself,
        // nothing is copied.
        if(null == user.getCookie() || user.getCookie().equals("")){
            User cache = instances.user;
            if(cache != user){
                user.setCookie(cache.getCookie());
            }
        }
        instances.user = user;
        // Returns the preferences save result, but the in-memory user is replaced even if saving
        // fails.
        return SharedPreferencesHelper.save(instances.application, user);
    }

    private static void clearUserCache(){
        instances.user = null;
        SharedPreferencesHelper.remove(instances.application, User.class);
    }

    public static boolean login(User user){
        // With fewer than two stored cookies, the user is not saved and false is returned.
        if (mCookieStore.getCookies().size() < 2)
            return false;
        TLog.d(TAG,"login:" + user + " cookie：" + mCookieStore.getCookies().toString());
        user.setCookie(mCookieStore.getCookies().toString());
        boolean isSuccess;
        //十次重试保证缓存成功
        int i = 10;
        // isSuccess is assigned before i is checked, so there are at most 11 save attempts with 10
        // pauses of 100 ms between them. This blocks the calling thread for up to about one
        // second.
        while (!(isSuccess = updateUserCache(user)) && i-- > 0) {
            SystemClock.sleep(100);
        }
        if(isSuccess){
            UIHelper.sendBroCastUpdataUserInfo(instances.application);
        }
        return isSuccess;
    }

    public static void logout(final View view, final Runnable runnable){
        // Memory and preferences are cleared first, then the cookies, and only then does the
        // polling below start.
        clearUserCache();
        mCookieStore.removeAll();
        view.postDelayed(new Runnable() {
            public void run() {
                // Removing itself before any repost keeps at most one pending check of this
                // runnable on the view.
                view.removeCallbacks(this);
                User cache = SharedPreferencesHelper.load(instances.application, User.class);
                // Polls every 200 ms until preferences no longer hold a user with a positive uid.
                // Only then are the broadcasts sent and the callback run, on the view's thread.
                if (null != cache && cache.getUid() > 0) {
                    view.postDelayed(this, 200);
                } else {
                    clearAndPostBroadcast(instances.application);
                    runnable.run();
                }
            }
        }, 200);
    }

    private static void clearAndPostBroadcast(Application application){
        //广播 退出
        UIHelper.sendBroCastUpdataUserInfo(instances.application);
        Intent intent = new Intent("com.losngusnhd.yum.app.action.LOGOUT");
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
    }

    public static void getUserInformation(final Activity activity, final Handler handler){
        // One Message is created per call. The receiving Handler sees what=1 with the
        // UserInformation in obj.
        final Message msg = new Message();
        msg.what=1;
        Network.getAccountApi().getMyInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInformation>() {
                    @Override
                    public void accept(UserInformation userInformation) throws Exception {
                        // A null result, or any code other than 1, shows a toast, opens the login
                        // route and finishes the activity, and the Handler is not told.
                        if(userInformation==null){
                            BaseApplication.showToast("加载失败");
                            ARouter.getInstance().build("/account/LoginActivity").navigation();
                            activity.finish();
                            return;

                        }
                        if(userInformation.getCode()==1&&userInformation!=null){
                            msg.obj=userInformation;
                            handler.sendMessage(msg);
                        }else{
                            BaseApplication.showToast(userInformation.getMsg());
                            ARouter.getInstance().build("/account/LoginActivity").navigation();
                            activity.finish();
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Network errors only finish the activity, with no toast and no
                        // navigation.
                        activity.finish();
                    }
                });
    }

}
