/*
 * Wires a MyRecyclerListActivity to its layout with ButterKnife. The constructor assigns
 * et_keyword and tv_title on the activity and makes the keyword field and the search, right and
 * icon controls all call cv_right(). The four click sources are held in private fields so that
 * unbind() can detach their listeners and release them, after it nulls the activity's two fields.
 * Rapid repeat clicks are dropped by the debouncing listener. A second unbind() would reach null
 * views.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class MyRecyclerListActivity_ViewBinding<T extends MyRecyclerListActivity> extends BackActivity_ViewBinding<T> {
  private View etKeywordView;
  private View rlSearchView;
  private View cvRightView;
  private View ivSearchView;

  public MyRecyclerListActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // One lookup serves both the field and the click handler. A missing id throws, and the quoted
    // text appears in the message.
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
    // The target is read before super.unbind() runs, so it is still at hand for nulling the
    // activity fields.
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
