/*
 * Binds a MyDraftActivity's views with ButterKnife. The constructor finds the keyword field, title
 * text and three search controls in the inflated source view and stores the two typed fields on
 * the activity. It sends every click on the four controls to the activity's cv_right(). The four
 * clickable views are kept in private fields so that unbind() can detach their listeners and drop
 * them, after clearing the activity's fields. unbind() expects a single call, because the stored
 * views are null afterwards.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class MyDraftActivity_ViewBinding<T extends MyDraftActivity> extends BackActivity_ViewBinding<T> {
  private View etKeywordView;
  private View rlSearchView;
  private View cvRightView;
  private View ivSearchView;

  public MyDraftActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the id is missing, and puts the quoted description in the
    // message. et_keyword is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.et_keyword, "field 'et_keyword' and method 'cv_right'");
    target.et_keyword = Utils.castView(view, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    etKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cv_right();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'cv_right'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cv_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_right, "method 'cv_right'");
    cvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cv_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'cv_right'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cv_right();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeping a local reference means the field clearing below does not depend on this.target
    // after super.unbind().
    T target = this.target;

    super.unbind();

    target.et_keyword = null;
    target.tv_title = null;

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
