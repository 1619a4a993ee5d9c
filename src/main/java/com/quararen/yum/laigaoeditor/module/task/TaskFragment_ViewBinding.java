/*
 * Binds TaskFragment's title bar, magic indicator, ViewPager and sliding tab layout by id from the
 * inflated view, throwing when a view is absent or, for the typed lookups, of another class.
 * unbind nulls all four fields and then the target, so calling it twice throws
 * IllegalStateException.
 */
package com.quararen.yum.laigaoeditor.module.task;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararen.yum.laigaoeditor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  protected T target;

  public TaskFragment_ViewBinding(T target, View src) {
    this.target = target;

    // The title bar is fetched as a plain View, so this lookup applies no type check.
    target.mTitleBar = Utils.findRequiredView(src, R.id.title_bar, "field 'mTitleBar'");
    target.mMagicIndicator = Utils.findRequiredViewAsType(src, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(src, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.segmentTab = Utils.findRequiredViewAsType(src, R.id.segmentTab, "field 'segmentTab'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.segmentTab = null;

    this.target = null;
  }
}
