/*
 * Assigns the fragment's three view fields from the inflated layout by id and clears them on
 * unbind. Because unbind nulls target, a second call throws IllegalStateException instead of
 * silently succeeding.
 */
package com.quararen.yum.laigaoeditor.module.wangping;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararen.yum.laigaoeditor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WangPingFragment_ViewBinding<T extends WangPingFragment> implements Unbinder {
  protected T target;

  public WangPingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.segmentTab = Utils.findRequiredViewAsType(source, R.id.segmentTab, "field 'segmentTab'", SlidingTabLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.segmentTab = null;

    this.target = null;
  }
}
