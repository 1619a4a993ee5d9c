/*
 * Wires ShenbianFragment's view fields to their layout ids and attaches debounced click handlers.
 * et_keyword, rl_search, cv_right and iv_search all call cv_right, and add calls add. The
 * constructor must run before the fragment touches its fields, and unbind reverses all of it once.
 */
package com.quararen.yum.laigaoeditor.module.shenbian;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.widget.nicespinner.MaterialSpinner;

public class ShenbianFragment_ViewBinding<T extends ShenbianFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View rlSearchClickView;

  private View cvRightClickView;

  private View ivSearchClickView;

  private View keywordClickView;

  private View addClickView;

  public ShenbianFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.segmentTL = Utils.findRequiredViewAsType(source, R.id.segmentTL, "field 'segmentTL'", SegmentTabLayout.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    // et_keyword is both a field and a click target, so tapping it opens the search fragment.
    view = Utils.findRequiredView(source, R.id.et_keyword, "field 'et_keyword' and method 'cv_right'");
    target.et_keyword = Utils.castView(view, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    keywordClickView = view;
    // The debouncing listener drops repeated taps that come in quick succession, so one burst of
    // taps opens one search.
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
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.spinner_mater = Utils.findRequiredViewAsType(source, R.id.spinner_mater, "field 'spinner_mater'", MaterialSpinner.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // Used only as a click target; no field on the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'cv_right'");
    rlSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_right, "method 'cv_right'");
    cvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'cv_right'");
    ivSearchClickView = view;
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
    // A second unbind fails here, since the end of this method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.segmentTL = null;
    target.mTabLayout_3 = null;
    target.et_keyword = null;
    target.cv_dropdown = null;
    target.rl_top = null;
    target.add = null;
    target.spinner_mater = null;
    target.view_pager = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous handlers.
    keywordClickView.setOnClickListener(null);
    keywordClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    rlSearchClickView.setOnClickListener(null);
    rlSearchClickView = null;
    cvRightClickView.setOnClickListener(null);
    cvRightClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;

    this.target = null;
  }
}
