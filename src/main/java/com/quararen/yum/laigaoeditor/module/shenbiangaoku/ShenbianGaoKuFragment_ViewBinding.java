/*
 * Butter Knife binding that looks up the fragment's views in the given root, assigns them to its
 * fields and attaches click listeners. Clicks on et_keyword, rl_search, cv_right and iv_search all
 * call cv_right, while add calls add. The constructor needs the inflated view hierarchy, and
 * unbind undoes everything: it nulls the fields, removes the listeners and may be called only
 * once.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.widget.nicespinner.MaterialSpinner;

public class ShenbianGaoKuFragment_ViewBinding<T extends ShenbianGaoKuFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; rl_search, cv_right
   * and iv_search have no matching field on the fragment.
   */
  private View etKeywordView;

  private View addView;

  private View rlSearchView;

  private View cvRightView;

  private View ivSearchView;

  public ShenbianGaoKuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.segmentTL = Utils.findRequiredViewAsType(source, R.id.segmentTL, "field 'segmentTL'", SegmentTabLayout.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    // et_keyword is both a field and a click target, so it is found as a plain View first, then
    // cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.et_keyword, "field 'et_keyword' and method 'cv_right'");
    target.et_keyword = Utils.castView(view, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    etKeywordView = view;
    // DebouncingOnClickListener filters rapid repeat clicks so cv_right is not triggered twice by
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_right();
      }
    });
    target.cv_dropdown = Utils.findRequiredView(source, R.id.cv_dropdown, "field 'cv_dropdown'");
    target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'add'");
    target.add = view;
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.spinner_mater = Utils.findRequiredViewAsType(source, R.id.spinner_mater, "field 'spinner_mater'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'cv_right'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_right, "method 'cv_right'");
    cvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'cv_right'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_right();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_pager = null;
    target.segmentTL = null;
    target.mTabLayout_3 = null;
    target.et_keyword = null;
    target.cv_dropdown = null;
    target.rl_top = null;
    target.add = null;
    target.spinner_mater = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // reference the fragment.
    etKeywordView.setOnClickListener(null);
    etKeywordView = null;
    addView.setOnClickListener(null);
    addView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    cvRightView.setOnClickListener(null);
    cvRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
