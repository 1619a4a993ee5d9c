/*
 * Provides a common fragment lifecycle. onCreate hands over the arguments and registers with
 * EventBus if asked. onCreateView builds the root once and returns that same view on every later
 * call, so widget and data setup runs once per fragment instance, and onDestroy unregisters and
 * cancels the presenter a subclass put in mPresenter.
 */
package com.quararen.yum.laigaoeditor.base.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Fragment 基类。onCreate 里把 arguments 交给 initBundle（没有 arguments 时不调用），
 * 按 useEventBus() 注册 EventBus（事件到 onEvent，主线程）。
 * 根布局只在第一次 onCreateView 时创建：inflate getLayoutId() → ButterKnife 绑定 → initWidget → initData；
 * 之后视图重建时复用同一个根布局，不再重复初始化。
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View mRoot;
    protected BasePresenter mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is held only between attach and detach; it is null before onAttach and after
        // onDetach.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            initBundle(bundle);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot != null) {
            // A root kept from an earlier view may still sit in the old container, and it is
            // detached first because a view that already has a parent cannot be added to another
            // one.
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRoot = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRoot);
            initWidget(mRoot);
            initData();
        }
        return mRoot;
    }

    protected abstract int getLayoutId();

    protected void initBundle(Bundle bundle) {
    }

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    /** 返回 true 时注册 EventBus，事件到 onEvent */
    protected boolean useEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroy();
    }
}
