/*
 * Connects GaoKuFragment to its layout. The constructor looks up five views in the inflated source
 * and stores et_keyword into the fragment. It attaches debounced click listeners, so taps on
 * et_keyword, rl_search, cv_right or iv_search all call cv_right(), and a tap on iv_add calls
 * iv_add(). The view references are kept only so unbind() can detach those listeners and drop
 * them. unbind() may run once; a second call throws.
 */
package com.quararen.yum.laigaoeditor.module.gaoku;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;

public class GaoKuFragment_ViewBinding<T extends GaoKuFragment> implements Unbinder {
  protected T target;

  private View etKeywordView;

  private View rlSearchView;

  private View cvRightView;

  private View ivSearchView;

  private View ivAddView;

  public GaoKuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no such id; the text
    // names both the field and the method it serves.
    view = Utils.findRequiredView(source, R.id.et_keyword, "field 'et_keyword' and method 'cv_right'");
    target.et_keyword = Utils.castView(view, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    etKeywordView = view;
    // Tapping the keyword box runs the same search handler as the three search buttons below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_right();
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'iv_add'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the fragment's reference to the EditText comes first, before the listeners are
    // detached.
    target.et_keyword = null;

    etKeywordView.setOnClickListener(null);
    etKeywordView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    cvRightView.setOnClickListener(null);
    cvRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
