/*
 * Connects MyMessagectivity to its layout. The constructor finds et_keyword, rl_search, cv_right
 * and iv_search in the source view, stores et_keyword on the activity, and makes a debounced click
 * on any of the four call cv_right. Each clicked view is kept in a field so unbind can detach its
 * listener, and unbind also clears the activity's et_keyword reference.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class MyMessagectivity_ViewBinding<T extends MyMessagectivity> extends BackActivity_ViewBinding<T> {
  private View etKeywordView;

  private View rlSearchView;

  private View cvRightView;

  private View ivSearchView;

  public MyMessagectivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // One lookup both fills the activity's et_keyword field and supplies the view that gets the
    // click listener. findRequiredView fails if the id is absent from the layout, and castView
    // fails if the view is not an EditText.
    target.et_keyword = Utils.castView(view = Utils.findRequiredView(source, R.id.et_keyword, "field 'et_keyword' and method 'cv_right'"), R.id.et_keyword, "field 'et_keyword'", EditText.class);
    etKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_right();
      }
    });
    // The other three ids are looked up only for their clicks and are not stored on the activity.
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
    // The target is captured before super.unbind runs so its field can still be cleared
    // afterwards.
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
