package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.laigao.LaigaoListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewListBean;
import com.quararen.yum.laigaoeditor.module.web.WebActivity;
import com.quararen.yum.laigaoeditor.network.Network;

import java.io.File;

/**
 * 界面跳转与应用级操作
 */
public class UIHelper {

    /**
     * 广播：用户信息已更新（登录、退出后发送）
     */
    public static void sendBroCastUpdataUserInfo(Context context) {
        context.sendBroadcast(new Intent(Const.INTENT_ACTION_UPDATA_USER_INFO));
    }

    /**
     * 打开审编稿件详情
     */
    public static void enGaoJianDetails(Context context, ReviewListBean.DataBean.ListBean item) {
        ARouter.getInstance().build(AroutePath.ShenBianGaoJianDetailsActivity)
                .withString("id", item.getId() + "")
                .navigation(context);
    }

    /**
     * Opens a contribution (source_type "2"/"3") or a media-account draft (source_type "1") in
     * WebActivity, with the adopt/edit bar shown. The page shown is the item's mobile page on its
     * server; WebActivity loads the item's detail itself by id and source_type.
     */
    public static void enterLaiGaoAndYumH(Context context, LaigaoListBean.DataBean item, String source_type) {
        String url = "1".equals(source_type)
                ? Network.YMH_ROOT_URL + "wap/news/show/id/" + item.getId()
                : Network.LaiGao_Root_Url + "wap/yunapi/documentshow/id/" + item.getId();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.param_titile, item.getTitle());
        intent.putExtra(WebActivity.param_url, url);
        intent.putExtra(WebActivity.param_id, item.getId() + "");
        intent.putExtra(WebActivity.param_source_type, source_type);
        intent.putExtra(WebActivity.param_showCy, true);
        context.startActivity(intent);
    }

    /**
     * 用外部浏览器打开网址
     */
    public static void openExternalBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(Intent.createChooser(intent, "选择打开的应用"));
    }

    /**
     * 当前系统版本是否不低于 versionCode
     */
    public static boolean isMethodsCompat(int versionCode) {
        return Build.VERSION.SDK_INT >= versionCode;
    }

    /**
     * Deletes what the settings screen counts as cache: the contents of the files dir, the cache
     * dir (list caches included) and the external cache dir. showToast reports it when done.
     */
    public static void clearAppCache(boolean showToast) {
        Context context = BaseApplication.getInstance();
        deleteContents(context.getFilesDir());
        deleteContents(context.getCacheDir());
        if (isMethodsCompat(Build.VERSION_CODES.FROYO)) {
            deleteContents(MethodsCompat.getExternalCacheDir(context));
        }
        if (showToast) {
            BaseApplication.showToast("缓存清除成功");
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
