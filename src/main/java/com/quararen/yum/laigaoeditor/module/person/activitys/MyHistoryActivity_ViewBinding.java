/*
 * Binds the history screen's search field and wires four views to cv_right. Those views are the
 * keyword field, the search row, the right-hand button and the search icon, so tapping any of them
 * opens the search dialog. Only the keyword field is stored on the activity. Each click goes
 * through a DebouncingOnClickListener. unbind calls the base unbind, nulls et_keyword, then clears
 * each listener and view reference.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class MyHistoryActivity_ViewBinding<T extends MyHistoryActivity> extends BackActivity_ViewBinding<T> {
  private View etKeywordView;
  private View rlSearchView;
  private View cvRightView;
  private View ivSearchView;

  public MyHistoryActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // castView checks that the view is an EditText before it is assigned to et_keyword.
    view = Utils.findRequiredView(source, R.id.et_keyword, "field 'et_keyword' and method 'cv_right'");
    target.et_keyword = Utils.castView(view, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    etKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_right();
      }
    });
    // The remaining three views get only a click listener and have no activity field.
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
    super.unbind();

    target.et_keyword = null;

    // The listeners are removed before the references are dropped, so the views stop referring
    // back to the activity.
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
