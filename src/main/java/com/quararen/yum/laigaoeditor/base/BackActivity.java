/*
 * Gives pages a back arrow: the optional toolbar, filled in by the view binding during
 * BaseActivity.onCreate, becomes the action bar in initWidget, the arrow finishes the page, and
 * onDestroy cancels the subclass's presenter requests before the base teardown.
 */
package com.quararen.yum.laigaoeditor.base;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

/**
 * 带返回的页面：布局里有 id 为 toolbar 的 Toolbar 时，它作为 ActionBar（标题、菜单），
 * 左上角返回键关闭页面。mPresenter 由子类创建，页面销毁时取消它的请求。
 */
public abstract class BackActivity<P extends BasePresenter> extends BaseActivity {

    protected Toolbar mToolBar;
    protected P mPresenter;

    @Override
    protected void initWidget() {
        super.initWidget();
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The arrow comes from setDisplayHomeAsUpEnabled, and a tap on it reaches
                // onSupportNavigateUp below, which finishes the page rather than navigating to a
                // parent.
                actionBar.setHomeButtonEnabled(false);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroy();
    }
}
