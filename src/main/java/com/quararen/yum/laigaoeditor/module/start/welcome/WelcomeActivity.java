/*
 * Decides where the app goes after launch, each time this activity resumes. On the first run, read
 * from the stored isFirstIn flag, it flips the flag to false, opens the tutorial screen with three
 * tutorial items and finishes itself. On later runs it routes through ARouter to the main screen
 * when the current user is a reporter, or to the ShenBian main screen otherwise.
 */
package com.quararen.yum.laigaoeditor.module.start.welcome;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseActivity;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.start.wedget.MaterialTutorialActivity;
import com.quararen.yum.laigaoeditor.module.start.wedget.TutorialItem;
import com.quararen.yum.laigaoeditor.utils.SPUtils;

import java.util.ArrayList;

/**
 * 进入欢迎页
 *
 * 首次启动进入引导页，之后进入APP主页面
 */
public class WelcomeActivity extends BaseActivity {

    private boolean isShowAd;
    private static final int REQUEST_CODE1 = 1234;
    /**
     * Preference key; since SPUtils.get is called with a default of true, a missing key counts as
     * a first launch.
     */
    public static final String isFirstIn = "isFirstIn";

    @BindView(R.id.frameSplash)
    FrameLayout mFlameSplash;
    @BindView(R.id.fl_content)
    FrameLayout mFlameContent;

    public static void show(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Navigation is posted through runOnUiThread while finish() is called straight after.
     * redirectToShenbian follows the same steps and differs only in the route path.
     */
    private void redirectTo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/mains/MainActivity").navigation();
            }
        });

        finish();
    }

    private void redirectToShenbian() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/mains/ShenBianMainActivity").navigation();
            }
        });

        finish();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_welcome;
    }


    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isFirst = (boolean) SPUtils.get(this,isFirstIn,true);
        if (isFirst) {
            // The flag is written before the tutorial starts, so the tutorial is shown at most
            // once even if the user leaves it before the end.
            SPUtils.put(this,isFirstIn,false);
            Intent intent = new Intent(WelcomeActivity.this, MaterialTutorialActivity.class);
            intent.putParcelableArrayListExtra("tutorial_items", getTutorialItems(WelcomeActivity.this));

            startActivityForResult(intent, REQUEST_CODE1);
            finish();
        } else {
            // getUser() is checked for null first. A logged-out user, or any is_reporter value
            // other than 1 (for example 0), goes to the ShenBian screen.
            if (AccountHelper.getUser() != null&&AccountHelper.getUser().getIs_reporter() == 1){
                redirectTo();
            }else {
                redirectToShenbian();
            }
        }
    }

    /**
     * Builds three tutorial pages, each with a black background and one of the images lunch1,
     * lunch2 and lunch3, in that order.
     */
    private ArrayList<TutorialItem> getTutorialItems(Context context) {

        TutorialItem tutorialItem1 = new TutorialItem("1","2", R.color.black,R.mipmap.lunch1);
        TutorialItem tutorialItem2 = new TutorialItem("1","2", R.color.black,R.mipmap.lunch2);
        TutorialItem tutorialItem3 = new TutorialItem("3","3", R.color.black,R.mipmap.lunch3);

        ArrayList<TutorialItem> tutorialItems = new ArrayList<>();
        tutorialItems.add(tutorialItem1);
        tutorialItems.add(tutorialItem2);
        tutorialItems.add(tutorialItem3);
        return tutorialItems;
    }


}
