/*
 * Hosts a five-tab bottom navigation in which each tab shows one fragment inside
 * framelayout_mains. Each fragment is created by reflection from a class name in FragmentEnums the
 * first time its tab opens, and after that it is only hidden and shown, never replaced.
 * switchToFragment hides every fragment, shows the chosen one, sets the status bar colour and
 * records mCurrentIndex. That index is saved with the instance state, and on recreation
 * initByRestart finds the surviving fragments by tag and reuses them. At startup two
 * user-information requests run: one sets a badge on view_target, the other triggers the update
 * check.
 */
package com.quararen.yum.laigaoeditor.module.mains;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseCustomActivity;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserInformation;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.home.HomeTabFragment;
import com.quararen.yum.laigaoeditor.module.update.CheckUpdateManager;
import com.quararen.yum.laigaoeditor.utils.CommonUtils;
import com.quararen.yum.laigaoeditor.utils.MyStatusBarUtil;
import com.quararen.yum.laigaoeditor.utils.ViewUtils;
import com.quararen.yum.laigaoeditor.utils.inputmethodmanager_leak.IMMLeaks;
import com.quararen.yum.laigaoeditor.widget.TabBar_Mains;

import java.util.List;

@Route(path = AroutePath.ShenBianMainActivity)
public class ShenBianMainsActivity extends BaseCustomActivity {

    /**
     * Set true by show() and initView() and false in onDestroy(); public static so other code can
     * read it.
     */
    public static boolean IS_SHOW = false;
    /**
     * Selected tab, 0 to 4, used both as a FragmentEnums position and for the tab bars; restored
     * from the saved Bundle.
     */
    private int mCurrentIndex;
    private FragmentManager sBaseFragmentManager;
    /**
     * True only during the 2000 ms window after a first back press; see onKeyDown.
     */
    private boolean mIsExit;
    /**
     * Null until the tab is first shown or recovered by tag in initByRestart; hideAllFragment
     * skips the null ones.
     */
    public Fragment mFragmentTab1;
    public Fragment mFragmentTab0;
    public Fragment mFragmentTab2;
    public Fragment mFragmentTab3;
    public Fragment mFragmentTab4;
    /**
     * These views are package-private so ShenBianMainsActivity_ViewBinding can assign them; the
     * code below needs them filled before initView runs.
     */
    FrameLayout sFramelayoutMains;
    TabBar_Mains sTabBarMains0;
    TabBar_Mains sTabBarMains1;
    TabBar_Mains sTabBarMains2;
    TabBar_Mains sTabBarMains3;
    TabBar_Mains sTabBarMains4;
    /**
     * Anchor view for the unfinished-task badge.
     */
    View view_target;

    public static void show(Context context) {
        IS_SHOW = true;
        context.startActivity(new Intent(context, ShenBianMainsActivity.class));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_mains_shenbian);
    }

    /**
     * After recreation the FragmentManager still holds the old fragments under their tags, so
     * looking them up here keeps the show methods from adding duplicates. A missing key gives
     * getInt's default of 0.
     */
    private void initByRestart(Bundle savedInstanceState) {
        mCurrentIndex = savedInstanceState.getInt("mCurrentIndex");
        isRestart = true;
        // Tab 0 may be hidden, so its fragment is looked up only when its tab bar is visible.
        if (sTabBarMains0.getVisibility() == View.VISIBLE) {
            mFragmentTab0 = sBaseFragmentManager.findFragmentByTag(FragmentEnums.getItemByPostion(0).getTag());
        }
        mFragmentTab1 = sBaseFragmentManager.findFragmentByTag(FragmentEnums.getItemByPostion(1).getTag());
        mFragmentTab2 = sBaseFragmentManager.findFragmentByTag(FragmentEnums.getItemByPostion(2).getTag());
        mFragmentTab3 = sBaseFragmentManager.findFragmentByTag(FragmentEnums.getItemByPostion(3).getTag());
        mFragmentTab4 = sBaseFragmentManager.findFragmentByTag(FragmentEnums.getItemByPostion(4).getTag());
        switchToFragment(mCurrentIndex);
    }

    boolean isRestart = false;

    @SuppressLint("HandlerLeak")
    @Override
    public void initView(Bundle savedInstanceState) {
        IS_SHOW = true;
        // Casts the reply to UserInformation and places its undone-task count as a badge centred
        // at the top of view_target.
        AccountHelper.getUserInformation(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                UserInformation userInformation = (UserInformation) msg.obj;
                ViewUtils.seteBadgeView(ShenBianMainsActivity.this, Gravity.TOP | Gravity.CENTER_HORIZONTAL, view_target, userInformation.getData().getXcTaskUndone());
            }
        });
        StatusBarUtil.setLightMode(this);
//        直接保存当前页面的引用
        BaseApplication.shenbianMainActivity = this;
        sBaseFragmentManager = getBaseFragmentManager();
        // A non-null Bundle means the activity is being recreated, so the existing fragments are
        // reused instead of building tab 0 from scratch.
        if (savedInstanceState != null) {
            initByRestart(savedInstanceState);
        } else {
            switchToFragment(0);
            mCurrentIndex = 0;
        }
        //切换到fragment之后 才去检查更新
        AccountHelper.getUserInformation(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                checkUpdate();
            }
        });
    }

//检查app是否更新
    private void checkUpdate() {
        new CheckUpdateManager(this, false).checkUpdate(false);
    }
/**
 * 切换显示里面的具体根据当前的进行显示fragment
 */
    private void switchToFragment(int index) {
        hideAllFragment();
        switch (index) {
            case 0:
                // When tab 0 is gone, this case shows no fragment and only sets the status bar.
                if (sTabBarMains0.getVisibility()== View.VISIBLE){
                    showFragmentTab0();
                }
                MyStatusBarUtil.setStatusBarMode(ShenBianMainsActivity.this, R.color.white, 0, false);
                break;
            case 1:
                MyStatusBarUtil.setStatusBarMode(ShenBianMainsActivity.this, R.color.white, 0, false);
                showFragmentTab1();
                break;
            case 2:
                MyStatusBarUtil.setStatusBarMode(ShenBianMainsActivity.this, R.color.white, 0, false);
                showFragmentTab2();
                break;
            case 3:
                MyStatusBarUtil.setStatusBarMode(ShenBianMainsActivity.this, R.color.main_color, 0, false);
                showFragmentTab3();
                break;
            case 4:
                showFragmentTab4();
                break;
        }
        mCurrentIndex = index;
    }

    /**
     * 显示第一个页面
     */
    private void showFragmentTab0() {
        // Does nothing when the tab 0 bar is not visible.
        if (sTabBarMains0.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!sTabBarMains0.isSelected()) {
            sTabBarMains0.setSelected(true);
        }
        if (mFragmentTab0 == null) {
            mFragmentTab0 = (Fragment) CommonUtils.getClassByName(FragmentEnums.getItemByPostion(0).getClassName());
            addFragment(R.id.framelayout_mains, mFragmentTab0, FragmentEnums.getItemByPostion(0).getTag());
        } else {
            isRestart = true;
            isRestart = false;
            // Shows the existing fragment again instead of adding a second copy.
            getFragmentTransaction().show(mFragmentTab0).commit();
        }
    }
    /**
     * 显示第2个页面
     */
    private void showFragmentTab1() {
        if (!sTabBarMains1.isSelected()) {
            sTabBarMains1.setSelected(true);
        }
        if (mFragmentTab1 == null) {
            mFragmentTab1 = (Fragment) CommonUtils.getClassByName(FragmentEnums.getItemByPostion(1).getClassName());
            addFragment(R.id.framelayout_mains, mFragmentTab1, FragmentEnums.getItemByPostion(1).getTag());
        } else {
            isRestart = true;
            isRestart = false;
            getFragmentTransaction().show(mFragmentTab1).commit();
        }
    }
    /**
     * 显示第3个页面
     */
    private void showFragmentTab2() {
        if (!sTabBarMains2.isSelected()) {
            sTabBarMains2.setSelected(true);
        }
        if (mFragmentTab2 == null) {
            mFragmentTab2 = (Fragment) CommonUtils.getClassByName(FragmentEnums.getItemByPostion(2).getClassName());
            addFragment(R.id.framelayout_mains, mFragmentTab2, FragmentEnums.getItemByPostion(2).getTag());
        } else {
            isRestart = true;
            isRestart = false;
            getFragmentTransaction().show(mFragmentTab2).commit();
        }
    }
//显示第四个界面
    private void showFragmentTab3() {
        if (!sTabBarMains3.isSelected()) {
            sTabBarMains3.setSelected(true);
        }
        if (mFragmentTab3 == null) {
            mFragmentTab3 = (Fragment) CommonUtils.getClassByName(FragmentEnums.getItemByPostion(3)
                    .getClassName());
            addFragment(R.id.framelayout_mains, mFragmentTab3, FragmentEnums.getItemByPostion(3).getTag());
        } else {
            isRestart = true;
            isRestart = false;
            getFragmentTransaction().show(mFragmentTab3).commit();
        }
    }
//显示第五个界面
    private void showFragmentTab4() {
        if (!sTabBarMains4.isSelected()) {
            sTabBarMains4.setSelected(true);
        }
        if (mFragmentTab4 == null) {
            mFragmentTab4 = (Fragment) CommonUtils.getClassByName(FragmentEnums.getItemByPostion(4)
                    .getClassName());
            addFragment(R.id.framelayout_mains, mFragmentTab4, FragmentEnums.getItemByPostion(4).getTag());
        } else {
            isRestart = true;
            isRestart = false;
            getFragmentTransaction().show(mFragmentTab4).commit();
        }
    }

    /**
     * 隐藏所有已经显示的fragment
     */
    private void hideAllFragment() {
        if (mFragmentTab0 != null) {  //判断第一个有可能被gone
            hideFragment(mFragmentTab0);
        }
        if (mFragmentTab1 != null) {
            hideFragment(mFragmentTab1);
        }
        if (mFragmentTab2 != null) {
            hideFragment(mFragmentTab2);
        }
        if (mFragmentTab3 != null) {
            hideFragment(mFragmentTab3);
        }
        if (mFragmentTab4 != null) {
            hideFragment(mFragmentTab4);
        }
        if (sTabBarMains0.getVisibility() == View.VISIBLE) {
            sTabBarMains0.setSelected(false);
        }
        sTabBarMains1.setSelected(false);
        sTabBarMains2.setSelected(false);
        sTabBarMains3.setSelected(false);
        sTabBarMains4.setSelected(false);
    }

    /**
     * Bound to all five tab views by the ViewBinding class. A tap on the current tab is ignored,
     * so the shown fragment is not hidden and shown again for nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab0_layout:
                if (mCurrentIndex != 0) {
                    switchToFragment(0);
                }
                break;
            case R.id.tab1_layout:
                if (mCurrentIndex != 1) {
                    switchToFragment(1);
                }
                break;
            case R.id.tab2_layout:
                if (mCurrentIndex != 2) {
                    switchToFragment(2);
                }
                break;
            case R.id.tab3_layout:
                if (mCurrentIndex != 3) {
                    switchToFragment(3);
                }
                break;
            case R.id.tab4_layout:
                if (mCurrentIndex != 4) {
                    switchToFragment(4);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the category screen's matching request and result codes lead to refreshing the
        // categories in the tab 0 fragment, which is cast to HomeTabFragment.
        if (requestCode == Const.NEWSFRAGMENT_CATEGORYACTIVITY_REQUESTCODE && resultCode == Const.NEWSFRAGMENT_CATEGORYACTIVITY_RESULTCODE) {
            ((HomeTabFragment) mFragmentTab0).refreshCate();
        }
    }

    @Override
    protected void onDestroy() {
        IS_SHOW = false;
        // Puts each fragment the manager still holds into a removal transaction before the
        // activity is torn down.
        List<Fragment> fragments = getBaseFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            getFragmentTransaction().remove(fragment);
        }
        super.onDestroy();
        // Clears the application-level activity reference and then applies the focused-view leak
        // workaround.
        BaseApplication.setMainActivity(null);
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }

    /**
     * An entry's position is its tab index. The tag is used both when adding the fragment and for
     * findFragmentByTag, and the class name is instantiated by reflection.
     */
    private enum FragmentEnums {
        FRAGMENT_TAB_0("HOME_FRAGMENT", "com.quararen.yum.laigaoeditor.module.shenbian.ShenbianFragment"),
        FRAGMENT_TAB_1("Conversation_FRAGMENT", "com.quararen.yum.laigaoeditor.module.shenbiangaoku.ShenbianGaoKuFragment"),
        FRAGMENT_TAB_2("GaoKu_FRAGMENT", "com.quararen.yum.laigaoeditor.module.gaoku.GaoKuFragment"),
        FRAGMENT_TAB_3("ME_FRAGMENT", "com.quararen.yum.laigaoeditor.module.shenbianperson.ShenBianPersonFragment"),
        FRAGMENT_TAB_4("ME_GaoKu_FRAGMENT", "com.quararen.yum.kd358e.module.me.GaoKuFragment");

        /**
         * values() returns a fresh array on every call, so it is cached once. getItemByPostion
         * throws ArrayIndexOutOfBoundsException for positions outside 0 to 4.
         */
        private static FragmentEnums[] vals = values();
        private String tag;
        private String className;

        FragmentEnums(String tag, String className) {
            this.tag = tag;
            this.className = className;
        }

        public String getTag() {
            return tag;
        }

        public String getClassName() {
            return className;
        }

        public static FragmentEnums getItemByPostion(int potion) {
            return vals[potion];
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initByRestart reopen the same tab after recreation.
        outState.putInt("mCurrentIndex", mCurrentIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a toast and opens a 2000 ms window, and a second press inside
        // that window finishes the activity. For example, presses at 0 ms and 1500 ms exit, while
        // presses at 0 ms and 2500 ms only show the toast twice. Returning true keeps the default
        // back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this running instance with TAG_EXIT set to true closes it; a null
        // intent or a missing extra is ignored.
        if (intent != null && intent.getBooleanExtra("TAG_EXIT", false)) {
            finish();
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
