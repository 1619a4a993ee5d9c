/*
 * Asks the server for this app's latest version and compares its version code with the installed
 * one; if the server's is newer, shows a confirm dialog whose download button opens the update URL
 * in the browser. The optional wait dialog is shown before the request and hidden on both the
 * success and the error path. isManual only changes the feedback: a manual check reports "up to
 * date", server refusals and failures with toasts, while an automatic check stays silent unless an
 * update exists.
 */
package com.quararen.yum.laigaoeditor.module.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.NewUpdateBean;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.BroswerUtils;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 检查更新：向服务器询问最新版本，比本机的 versionCode 新则弹框提示下载（在浏览器中打开下载地址）
 */
public class CheckUpdateManager {

    private final Activity mContext;
    private final boolean mIsShowDialog;
    /**
     * Set only while a check with the wait dialog is running; hideWaitDialog clears it.
     */
    private ProgressDialog mWaitDialog;

    /**
     * @param isShowDialog 检查时是否显示等待框
     */
    public CheckUpdateManager(Activity context, boolean isShowDialog) {
        mContext = context;
        mIsShowDialog = isShowDialog;
    }

    /**
     * @param isManual 手动检查：没有新版本时提示已是最新版本
     */
    public void checkUpdate(final boolean isManual) {
        if (mIsShowDialog) {
            mWaitDialog = DialogHelper.getProgressDialog(mContext, "正在检查新版本...", false);
            mWaitDialog.show();
        }
        // The request runs on an IO thread and the result comes back on the main thread, where
        // dialogs and toasts can be shown.
        Network.getOtherApi().getVersion(Const.YUMAPP_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewUpdateBean>() {
                    @Override
                    public void accept(NewUpdateBean bean) throws Exception {
                        hideWaitDialog();
                        // A code other than 1 or a missing data block counts as no answer, and the
                        // server's msg is shown only for a manual check.
                        if (bean.getCode() != 1 || bean.getData() == null) {
                            if (isManual) BaseApplication.showToast(bean.getMsg());
                            return;
                        }
                        final NewUpdateBean.DataBean version = bean.getData();
                        // Compares integer codes, not names: a server code of 12 against an
                        // installed 11 prompts, while 11 against 11 does not.
                        if (version.getVersion_code() > getVersionCode()) {
                            DialogHelper.getConfirmDialog(mContext, "发现新版本 " + version.getVersion_name(),
                                    version.getContent(), "立即下载", "以后再说",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            BroswerUtils.openBrowser(mContext, version.getUrl());
                                        }
                                    }).show();
                        } else if (isManual) {
                            BaseApplication.showToast("已经是最新版本了");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog must be dismissed on failure too, or a network error would
                        // leave it on screen.
                        hideWaitDialog();
                        if (isManual) BaseApplication.showToast("检查更新失败");
                    }
                });
    }

    private void hideWaitDialog() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            // Clearing the field makes a second call do nothing.
            mWaitDialog = null;
        }
    }

    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returning 0 makes any positive server code count as newer, so the update prompt
            // still appears.
            return 0;
        }
    }
}
