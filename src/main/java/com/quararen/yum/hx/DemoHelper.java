/*
 * Connects the chat SDK's user display to the reporter data saved at login, and signs out of chat.
 * One instance is created on the first call to the synchronized getter. init gives EaseUI a
 * provider whose lookups go through UserUtils, and logout hands its arguments straight to
 * EMClient.
 */
package com.quararen.yum.hx;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.quararen.yum.hx.ui.EaseUI;
import com.quararen.yum.hx.utils.UserUtils;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReporterListBean;

/**
 * 环信聊天的初始化和退出
 */
public class DemoHelper {

    private static DemoHelper instance;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 设置聊天用户的昵称和头像来源：登录时存入数据库的记者列表
     */
    public void init(Context context) {
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // Each lookup searches the stored reporter lists again, so a reporter saved after
                // init is still found.
                ReporterListBean.DataBean dataBean = UserUtils.getInstance().getModel(username);
                if (dataBean == null) {
                    return null;
                }
                EaseUser user = new EaseUser(username);
                user.setNickname(dataBean.getNickname());
                user.setAvatar(dataBean.getAvatar());
                return user;
            }
        });
    }

    /**
     * 退出聊天登录
     *
     * @param unbindDeviceToken 是否解绑推送的 device token
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
