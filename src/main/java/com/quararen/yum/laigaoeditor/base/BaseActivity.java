/*
 * Sets up every screen in a fixed order in onCreate, while subclasses supply the layout and the
 * widget and data hooks. It gives them one reusable progress dialog, toast and error helpers, a
 * Glide loader and fragment replacement. onDestroy dismisses the dialog and unregisters from
 * EventBus before the platform teardown.
 */
package com.quararen.yum.laigaoeditor.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 所有页面的基类。
 * onCreate 的顺序：注入路由参数 → setContentView(getContentView()) → ButterKnife 绑定（找子类的
 * X_ViewBinding）→ 按 useEventBus() 注册 EventBus → initWidget() → initData()。
 * 事件由本类的 onEvent 接收（主线程），子类重写 onEvent 处理自己关心的事件。
 * 绑定的控件不在 onDestroy 里解绑：有子类在 super.onDestroy() 之后还要用（如 player.release()）。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 列表/详情里显示时间用，配合 StringUtils.formatSomeAgo 使用 */
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that routed extras are already in their fields when initWidget
        // and initData run.
        ARouter.getInstance().inject(this);
        setContentView(getContentView());
        // Needs the content view set on the line above; BackActivity's optional toolbar is found
        // here, which is why its initWidget can use it.
        ButterKnife.bind(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initWidget();
        initData();
    }

    protected abstract int getContentView();

    protected void initWidget() {
    }

    protected void initData() {
    }

    /** 返回 true 时页面注册 EventBus，事件到 onEvent */
    protected boolean useEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
    }

    public Context getContext() {
        return this;
    }

    public RequestManager getImageLoader() {
        return Glide.with(this);
    }

    protected void showToast(String msg) {
        BaseApplication.showToast(msg);
    }

    public void showProgress(String msg) {
        // One dialog per page is created on first use and then reused, so repeated calls change
        // the message instead of stacking dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /** A request failed: its wait ends and the message is shown; the screen stays (the views' showError). */
    public void showError(String msg) {
        hideProgress();
        showToast(msg);
    }

    /** 把 fragment 放进 containerId 指定的容器 */
    protected void addFragment(int containerId, Fragment fragment) {
        // replace removes whatever fragment the container held; commit is asynchronous, so the
        // fragment is not attached yet when this returns.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving its window; the
        // isRegistered check covers pages whose useEventBus returned false.
        hideProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
