/*
 * Runs the settings screen. initWidget shows the combined size of the files, cache and external
 * cache directories, and onClick dispatches taps to cache clearing, an update check or logout.
 * mTvCacheSize and mBtnLogout are set only by SettingActivity_ViewBinding, as is the routing of
 * clicks to onClick, so the methods that use them need that binding to have run.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quararen.yum.hx.DemoHelper;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.account.LoginActivity;
import com.quararen.yum.laigaoeditor.module.update.CheckUpdateManager;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;
import com.quararen.yum.laigaoeditor.utils.FileUtil;
import com.quararen.yum.laigaoeditor.utils.MethodsCompat;
import com.quararen.yum.laigaoeditor.utils.UIHelper;

import java.io.File;

/**
 *设置界面
 *
 */
@Route(path = AroutePath.SettingActivity)
public class SettingActivity extends BackActivity {
    TextView mTvCacheSize;
    View mBtnLogout;

    /**
     * Starts this screen by class with a plain Intent, a second entry point besides the route
     * path.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_person_setting;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        calculateCacheSize();
    }

    /**
     * Only the three listed ids do anything, and each is a view the binding wires to this method.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clean_cache:
                onClickCleanCache();
                break;
            case R.id.rl_check_version:
                onClickUpdate();
                break;
            case R.id.btn_logout:
                // Logout runs through a callback handed to AccountHelper. Inside it, the chat
                // session is closed, a toast is shown and the login screen is started, and only
                // then does this activity finish and the application-level data get cleared.
                AccountHelper.logout(mBtnLogout, new Runnable() {
                    @Override
                    public void run() {
                        // 退出环信
                        DemoHelper.getInstance().logout(true, null);
                        //Toast
                        BaseApplication.showToast(getString(R.string.tip_logout_success));
                        LoginActivity.show(SettingActivity.this);
                        //退出当前界面
                        finish();
                        //Application缓存数据清除
                        BaseApplication.logout();
                    }
                });
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void onClickCleanCache() {

        // The cache is cleared only after the user confirms. The label is then set straight to 0KB
        // rather than recalculated.
        DialogHelper.getConfirmDialog(this, "是否清空缓存?",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UIHelper.clearAppCache(true);
                        mTvCacheSize.setText("0KB");
                    }
                }).show();
    }

    private void calculateCacheSize() {
        // Sums the three directory sizes. For example, 120 KB of files, 30 KB of cache and 50 KB
        // of external cache give 200 KB, which is then formatted.
        long fileSize = 0;
        // 获取文件大小
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();

        fileSize += FileUtil.getDirSize(filesDir);
        fileSize += FileUtil.getDirSize(cacheDir);
        // 2.2版本才有将应用缓存转移到sd卡的功能
        if (UIHelper.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = MethodsCompat
                    .getExternalCacheDir(this);
            fileSize += FileUtil.getDirSize(externalCacheDir);
        }
        // A zero total, such as when all directories are empty, shows the fixed 0KB text instead
        // of the formatter output.
        if (fileSize > 0)
            mTvCacheSize.setText(FileUtil.formatFileSize(fileSize));
        else
            mTvCacheSize.setText("0KB");
    }

    /**
     * 更新
     */
    private void onClickUpdate() {
        // Each tap creates a new CheckUpdateManager tied to this activity.
        new CheckUpdateManager(SettingActivity.this, true).checkUpdate(true);
    }
}
