/*
 * Fills BackActivity's toolbar when ButterKnife.bind runs in BaseActivity.onCreate, which is
 * before initWidget reads it, and clears it again in unbind.
 */
package com.quararen.yum.laigaoeditor.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;

/**
 * BackActivity 的绑定：toolbar 是可选的，布局里没有时 mToolBar 为 null。
 */
public class BackActivity_ViewBinding<T extends BackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BackActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing; subclass bindings must reach this through
    // super.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;

    this.target = null;
  }
}
