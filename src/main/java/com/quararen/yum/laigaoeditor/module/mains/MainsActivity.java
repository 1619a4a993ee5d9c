/*
 * Main screen with five bottom tabs; each tab bar, its TAB_IDS view id, its TAGS tag and its slot
 * in mFragments share one index from 0 to 4. switchToFragment is the only path that changes tabs:
 * it hides every created fragment, marks only the chosen bar selected, and either creates and adds
 * the chosen fragment under its tag or shows the one already there. The current index is saved in
 * onSaveInstanceState, so after recreation initView finds the restored fragments by tag and
 * reselects the same tab. Once the first tab is up, user information is fetched, and its callback
 * starts the update check.
 */
package com.quararen.yum.laigaoeditor.module.mains;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseCustomActivity;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.gaoku.GaoKuFragment;
import com.quararen.yum.laigaoeditor.module.home.HomeTabFragment;
import com.quararen.yum.laigaoeditor.module.setting.SettingFragment;
import com.quararen.yum.laigaoeditor.module.task.TaskFragment;
import com.quararen.yum.laigaoeditor.module.update.CheckUpdateManager;
import com.quararen.yum.laigaoeditor.module.wangping.WangPingFragment;
import com.quararen.yum.laigaoeditor.utils.MyStatusBarUtil;
import com.quararen.yum.laigaoeditor.utils.inputmethodmanager_leak.IMMLeaks;
import com.quararen.yum.laigaoeditor.widget.TabBar_Mains;

/**
 * 记者的主页面：首页、任务、稿库、网评、设置五个底部 tab。
 * 每个 tab 的 fragment 第一次选中时创建，之后只隐藏和显示。
 */
@Route(path = AroutePath.MainActivity)
public class MainsActivity extends BaseCustomActivity implements View.OnClickListener {

    /**
     * The tags let the FragmentManager find each tab's fragment again after recreation; their
     * order must match TAB_IDS and createFragment.
     */
    private static final String[] TAGS = {"HOME_FRAGMENT", "TASK_FRAGMENT", "GaoKu_FRAGMENT", "WANGPING_FRAGMENT", "SETTING_FRAGMENT"};
    private static final int[] TAB_IDS = {R.id.tab0_layout, R.id.tab1_layout, R.id.tab2_layout, R.id.tab3_layout, R.id.tab4_layout};

    /**
     * A slot stays null until its tab is first chosen; after that the fragment is only hidden,
     * never removed, so it keeps its state.
     */
    private final Fragment[] mFragments = new Fragment[5];
    private final TabBar_Mains[] mTabBars = new TabBar_Mains[5];
    private FragmentManager mFragmentManager;
    /**
     * Saved across recreation, and used by onClick to ignore taps on the tab already shown.
     */
    private int mCurrentIndex;
    /**
     * True for two seconds after the first back press; a second press in that window finishes the
     * activity.
     */
    private boolean mIsExit;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_mains);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        // Registers this activity with the application; onDestroy clears it again.
        BaseApplication.setMainActivity(this);
        mFragmentManager = getBaseFragmentManager();
        for (int i = 0; i < 5; i++) {
            mTabBars[i] = (TabBar_Mains) findViewById(TAB_IDS[i]);
            mTabBars[i].setOnClickListener(this);
        }
        // A tag that is not found after recreation leaves its slot null, and switchToFragment then
        // creates that fragment as on first use.
        if (savedInstanceState != null) {
            // 重建后 fragment 已由 FragmentManager 恢复，按 tag 找回
            for (int i = 0; i < 5; i++) {
                mFragments[i] = mFragmentManager.findFragmentByTag(TAGS[i]);
            }
            switchToFragment(savedInstanceState.getInt("mCurrentIndex"));
        } else {
            switchToFragment(0);
        }
        //切换到fragment之后 才去检查更新
        AccountHelper.getUserInformation(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                new CheckUpdateManager(MainsActivity.this, false).checkUpdate(false);
            }
        });
    }

    /**
     * Maps a tab index to a new fragment; any index other than 0 to 3 gives the settings fragment.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return HomeTabFragment.newInstance();
            case 1:
                return TaskFragment.newInstance();
            case 2:
                return new GaoKuFragment();
            case 3:
                return WangPingFragment.newInstance();
            default:
                return SettingFragment.newInstance();
        }
    }

    /**
     * 隐藏其它 tab，显示 index 对应的 fragment（第一次时创建并添加）
     */
    private void switchToFragment(int index) {
        for (int i = 0; i < 5; i++) {
            if (mFragments[i] != null) {
                // Every created fragment is hidden first, the chosen one included, so only the
                // chosen one is visible after it is shown below.
                hideFragment(mFragments[i]);
            }
            mTabBars[i].setSelected(i == index);
        }
        MyStatusBarUtil.setStatusBarMode(this, R.color.white, 0, false);
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            // Adding under TAGS[index] is what lets initView find this fragment again after
            // recreation.
            addFragment(R.id.main_container, mFragments[index], TAGS[index]);
        } else {
            getFragmentTransaction().show(mFragments[index]).commit();
        }
        mCurrentIndex = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < 5; i++) {
            // A tap on the current tab does nothing, so its fragment is not hidden and shown
            // again.
            if (v.getId() == TAB_IDS[i] && mCurrentIndex != i) {
                switchToFragment(i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The home tab reloads its categories only when both the request code and the result code
        // from the category screen match.
        if (requestCode == Const.NEWSFRAGMENT_CATEGORYACTIVITY_REQUESTCODE && resultCode == Const.NEWSFRAGMENT_CATEGORYACTIVITY_RESULTCODE) {
            ((HomeTabFragment) mFragments[0]).refreshCate();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mCurrentIndex", mCurrentIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 两秒内按两次返回键退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // The flag is cleared after 2000 ms, so a later press only shows the hint again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Another screen can close this one by starting it with the TAG_EXIT extra set to true.
        if (intent != null && intent.getBooleanExtra("TAG_EXIT", false)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.setMainActivity(null);
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
