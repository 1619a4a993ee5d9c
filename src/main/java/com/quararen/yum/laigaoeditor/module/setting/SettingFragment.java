/*
 * Backs the settings screen. initWidget wires every row to onClick and writes the data-saving
 * toggle to shared preferences whenever it changes. initData restores the toggle from the same key
 * and adds up the sizes of the internal files, cache and external cache directories into a label.
 * onClick picks an action by view id: clearing the cache, flipping the toggle, opening the about
 * page in a web view, checking for updates, or showing a feedback form that is posted to the
 * server.
 */
package com.quararen.yum.laigaoeditor.module.setting;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.FeekBackBean;
import com.quararen.yum.laigaoeditor.base.fragments.BaseFragment;
import com.quararen.yum.laigaoeditor.module.update.CheckUpdateManager;
import com.quararen.yum.laigaoeditor.module.web.WebActivity;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;
import com.quararen.yum.laigaoeditor.utils.FileUtil;
import com.quararen.yum.laigaoeditor.utils.MethodsCompat;
import com.quararen.yum.laigaoeditor.utils.SPUtils;
import com.quararen.yum.laigaoeditor.utils.UIHelper;
import com.quararen.yum.laigaoeditor.widget.togglebutton.ToggleButton;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.internal.Version;

/**
 * Settings screen: data-saving toggle, cache size and clearing, about page, update check and feedback.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

    private static final int RC_EXTERNAL_STORAGE = 4;
    /**
     * Filled by SettingFragment_ViewBinding and set back to null on unbind, so these views are
     * usable only while the fragment is bound.
     */
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.rl_check_version)
    FrameLayout mRlCheck_version;
    @BindView(R.id.tb_sllms)
    ToggleButton mTbSllms;
    @BindView(R.id.setting_line_bottom)
    View mSettingLineBottom;
    private Version mVersion;


    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Writes each change under the same key that initData reads, so the chosen state is
        // restored the next time the screen opens.
        mTbSllms.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                SPUtils.put(getContext(),"省流量模式",on);
            }
        });

        // All five rows share this fragment as their listener, and onClick tells them apart by id.
        root.findViewById(R.id.rl_clean_cache).setOnClickListener(this);
        //省流量
        root.findViewById(R.id.rl_sllms).setOnClickListener(this);
        //关于我们
        root.findViewById(R.id.rl_about).setOnClickListener(this);
        //检查更新
        root.findViewById(R.id.rl_check_version).setOnClickListener(this);
        //建议反馈
        root.findViewById(R.id.rl_feedback).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to false, so with no stored value the toggle starts off. The stored value is
        // unboxed to a boolean.
        boolean toggle = (boolean) SPUtils.get(getContext(), "省流量模式", false);
        if (toggle){
            mTbSllms.setToggleOn();
        }else {
            mTbSllms.setToggleOff();
        }

        calculateCacheSize();
    }

    /**
     * 计算应用缓存大小
     */
    private void calculateCacheSize() {
        // Running byte total across the directories added below.
        long fileSize = 0;

        // Stays "0KB" unless the total is positive, so formatFileSize only ever sees a size above
        // zero.
        String cacheSize = "0KB";

        File filesDir = getActivity().getFilesDir();
        File cacheDir = getActivity().getCacheDir();

        fileSize += FileUtil.getDirSize(filesDir);
        fileSize += FileUtil.getDirSize(cacheDir);

        // 2.2版本才有将应用缓存转移到sd卡的功能
        if (UIHelper.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            // On qualifying devices the external cache becomes a third term. For example, 1 MB of
            // files, 2 MB of cache and 512 KB of external cache add up to 3.5 MB before
            // formatting.
            File externalCacheDir = MethodsCompat
                    .getExternalCacheDir(getActivity());
            fileSize += FileUtil.getDirSize(externalCacheDir);
        }

        if (fileSize > 0) cacheSize = FileUtil.formatFileSize(fileSize);
        mTvCacheSize.setText(cacheSize);

    }


    @Override
    public void onClick(View v) {
        // An id with no matching case is ignored.
        switch (v.getId()) {
            case R.id.rl_clean_cache:
                //清除缓存
                onClickCleanCache();
                break;
            case R.id.rl_sllms:
                //省流量
                mTbSllms.toggle();
                break;
            // The about address goes through Network.root before WebActivity opens it.
            case R.id.rl_about:
                //关于我们
                WebActivity.show(getContext(), Network.root("http://www.news-site.example/wap/my/about/appid/358"));
                break;
            case R.id.rl_check_version:
                //检查版本
                onClickUpdate();
                break;
            case R.id.rl_feedback:
                //建议反馈
                onClickFeedback();
                break;
        }
    }

    /**
     * 版本更新
     */
    private void onClickUpdate() {
        // The update check is tied to the hosting activity.
        new CheckUpdateManager(getActivity(), true).checkUpdate(true);
    }


    /**
     * 建议反馈: title and content go to the server; an empty content is not sent.
     */
    private void onClickFeedback() {
        // Inflated with no parent because the dialog hosts it. The confirm callback reads its text
        // fields from this same form instance.
        final View form = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_feedback, null);
        DialogHelper.getConfirmDialog(getActivity(), "建议反馈", form, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both fields are trimmed, so content made only of spaces counts as empty and is
                // refused. The title may stay empty.
                String title = ((EditText) form.findViewById(R.id.et_feedback_title)).getText().toString().trim();
                String content = ((EditText) form.findViewById(R.id.et_feedback_content)).getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    BaseApplication.showToast(R.string.tip_please_input_content1);
                    return;
                }
                // The request is not stored in a Disposable, so leaving the screen does not cancel
                // it.
                Network.getMeApi().submitFeekBack(title, content)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<FeekBackBean>() {
                            @Override
                            public void accept(FeekBackBean bean) throws Exception {
                                // Shows the server's message as it stands, whether it reports
                                // success or failure.
                                BaseApplication.showToast(bean.getMsg());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.getMessage();
                            }
                        });
            }
        }).show();
    }

    /**
     * Nothing is deleted until the user confirms the dialog.
     */
    private void onClickCleanCache() {
        DialogHelper.getConfirmDialog(getActivity(), "是否清空缓存?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 清除缓存
                        UIHelper.clearAppCache(true);
                        // Sets the label to "0KB" directly instead of recounting the directories.
                        mTvCacheSize.setText("0KB");
                    }
                }).show();
    }

}
