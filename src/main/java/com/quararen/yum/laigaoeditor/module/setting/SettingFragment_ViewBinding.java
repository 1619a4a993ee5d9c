/*
 * Connects the settings fragment's view fields to the views found by id in its inflated layout,
 * and clears them again. The constructor looks up and casts each required id. unbind sets every
 * field and the stored target to null, so a second unbind throws.
 */
package com.quararen.yum.laigaoeditor.module.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.widget.togglebutton.ToggleButton;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  public SettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception naming the field, e.g. a layout
    // without tv_cache_size stops binding at this line.
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mRlCheck_version = Utils.findRequiredViewAsType(source, R.id.rl_check_version, "field 'mRlCheck_version'", FrameLayout.class);
    target.mTbSllms = Utils.findRequiredViewAsType(source, R.id.tb_sllms, "field 'mTbSllms'", ToggleButton.class);
    target.mSettingLineBottom = Utils.findRequiredView(source, R.id.setting_line_bottom, "field 'mSettingLineBottom'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCacheSize = null;
    target.mRlCheck_version = null;
    target.mTbSllms = null;
    target.mSettingLineBottom = null;

    this.target = null;
  }
}
