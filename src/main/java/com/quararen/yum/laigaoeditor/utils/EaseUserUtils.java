/*
 * Fills avatar and nickname views for chat users by looking them up in two places: the EaseUI user
 * profile provider, captured once when the class loads, and the reporter model cache in UserUtils.
 * The setters first apply the EaseUI data or a fallback. If the UserUtils cache has a model for
 * the username, they then overwrite the view with its avatar or nickname, so that cache wins.
 * getNick reads only the UserUtils cache.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.quararen.yum.hx.ui.EaseUI;
import com.quararen.yum.hx.utils.UserUtils;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReporterListBean;

public class EaseUserUtils {

    /**
     * Read once in the static block: a provider registered with EaseUI after this class is first
     * used is not seen, and getUserInfo then returns null.
     */
    static EaseUI.EaseUserProfileProvider userProvider;

    static {
        userProvider = EaseUI.getInstance().getUserProfileProvider();
    }

    /**
     * get EaseUser according username
     */
    public static EaseUser getUserInfo(String username) {
        if (userProvider != null)
            return userProvider.getUser(username);

        return null;
    }


    /**
     * set user avatar
     * 此处是有图片就设置，没有就设置为默认头像
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        EaseUser user = getUserInfo(username);
        if (user != null && user.getAvatar() != null) {
            try {
                // A numeric avatar string is loaded as a drawable resource id; any other string
                // makes parseInt throw and is handled in the catch block.
                int avatarResId = Integer.parseInt(user.getAvatar());
                Glide.with(context).load(avatarResId).into(imageView);

            } catch (Exception e) {
                // Loads the avatar string as a path or URL, with the default avatar as placeholder
                // and full disk caching.
                Glide.with(context).load(user.getAvatar())
                        .apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageView);
            }
        } else {
            Glide.with(context).load(R.drawable.ease_default_avatar).into(imageView);
        }

        // Loading into the same ImageView replaces the request above, so a cached reporter avatar
        // takes precedence.
        ReporterListBean.DataBean dataBean=UserUtils.getInstance().getModel(username);
        if (dataBean != null) {
            Glide.with(context).load(dataBean.getAvatar()).into(imageView);
        }



    }

    /**
     * set user's nickname
     */
    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            EaseUser user = getUserInfo(username);
            // Falls back to the raw username when there is no user or no nickname.
            if (user != null && user.getNickname() != null) {
                textView.setText(user.getNickname());
            } else {
                textView.setText(username);
            }
        }
        ReporterListBean.DataBean dataBean=UserUtils.getInstance().getModel(username);
        // The cached reporter nickname overrides the text set above, even when that nickname is
        // null or empty.
        if (dataBean != null && textView != null) {
            textView.setText(dataBean.getNickname());
        }

    }
  public static String getNick(String username) {
        // Returns an empty string when the cache has no model for username; the EaseUI provider is
        // not consulted.
        String nickname="";

        ReporterListBean.DataBean dataBean=UserUtils.getInstance().getModel(username);
        if (dataBean != null) {
            nickname= dataBean.getNickname();
        }
        return nickname;
    }
}
