/*
 * Serves host screens that set their own content and manage fragments directly. onCreate calls
 * initContentView, binds views, registers with EventBus if asked, and then calls initView with the
 * saved state so a subclass can tell first creation from recreation. Unlike BaseActivity, it has
 * no route injection, no progress dialog and no presenter.
 */
package com.quararen.yum.laigaoeditor.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * 自己管理 fragment 的主页面的基类：子类在 initContentView() 里 setContentView，
 * 在 initView(savedInstanceState) 里切换 fragment。按 useEventBus() 注册 EventBus，事件到 onEvent。
 */
public abstract class BaseCustomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContentView must call setContentView itself, or the bind on the next line finds no
        // views.
        initContentView();
        ButterKnife.bind(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
    }

    protected abstract void initContentView();

    protected abstract void initView(Bundle savedInstanceState);

    protected boolean useEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
    }

    protected FragmentManager getBaseFragmentManager() {
        return getSupportFragmentManager();
    }

    protected FragmentTransaction getFragmentTransaction() {
        return getBaseFragmentManager().beginTransaction();
    }

    protected void addFragment(int containerId, Fragment fragment, String tag) {
        // add keeps the other fragments in the container, and the tag lets it be found again with
        // findFragmentByTag; each helper commits its own separate transaction.
        getFragmentTransaction().add(containerId, fragment, tag).commit();
    }

    protected void hideFragment(Fragment fragment) {
        // hide leaves the fragment and its state in the manager; only its view is hidden.
        getFragmentTransaction().hide(fragment).commit();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
