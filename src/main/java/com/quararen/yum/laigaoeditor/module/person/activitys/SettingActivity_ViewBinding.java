/*
 * Connects SettingActivity to its layout. It stores tv_cache_size as mTvCacheSize and btn_logout
 * as mBtnLogout, and it gives btn_logout, rl_clean_cache and rl_check_version debounced listeners
 * that pass the clicked view to onClick. The clickable views are kept so unbind can detach their
 * listeners, and unbind also clears both activity fields.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BackActivity_ViewBinding<T> {
  private View btnLogoutView;

  private View rlCleanCacheView;

  private View rlCheckVersionView;

  public SettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    // btn_logout is both stored on the activity, where logout uses it, and given a listener. The
    // listener forwards the clicked view so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = view;
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onClick'");
    rlCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'onClick'");
    rlCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so both activity fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mTvCacheSize = null;
    target.mBtnLogout = null;

    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlCleanCacheView.setOnClickListener(null);
    rlCleanCacheView = null;
    rlCheckVersionView.setOnClickListener(null);
    rlCheckVersionView = null;
  }
}
