/*
 * Binds MyShouCangActivity to its layout. et_keyword is found and assigned to the activity, and
 * et_keyword, rl_search, cv_right and iv_search each get a debounced listener that calls cv_right.
 * The four views are remembered so unbind can remove their listeners and null the activity field,
 * and any missing id makes construction fail.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class MyShouCangActivity_ViewBinding<T extends MyShouCangActivity> extends BackActivity_ViewBinding<T> {
  private View etKeywordView;

  private View rlSearchView;

  private View cvRightView;

  private View ivSearchView;

  public MyShouCangActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // This single lookup serves both the field assignment and the listener. castView requires the
    // view to be an EditText.
    target.et_keyword = Utils.castView(view = Utils.findRequiredView(source, R.id.et_keyword, "field 'et_keyword' and method 'cv_right'"), R.id.et_keyword, "field 'et_keyword'", EditText.class);
    etKeywordView = view;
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
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the activity field can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.et_keyword = null;

    etKeywordView.setOnClickListener(null);
    etKeywordView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    cvRightView.setOnClickListener(null);
    cvRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
