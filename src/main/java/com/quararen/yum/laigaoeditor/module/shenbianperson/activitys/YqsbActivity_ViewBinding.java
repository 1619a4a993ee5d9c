/*
 * Wires a YqsbActivity to its layout with ButterKnife. The constructor assigns et_keyword and
 * tv_title on the activity. It routes clicks on the keyword field and on the search, right and
 * icon controls to cv_right(), and clicks on the add control to add(). All five click sources are
 * kept in private fields so that unbind() can null the activity's two fields and then detach and
 * release each listener. Repeat clicks are debounced, and a second unbind() would reach null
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

public class YqsbActivity_ViewBinding<T extends YqsbActivity> extends BackActivity_ViewBinding<T> {
  private View etKeywordView;
  private View rlSearchView;
  private View cvRightView;
  private View ivSearchView;
  private View addView;

  public YqsbActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // One lookup serves as both field and click source. A missing id throws, with the quoted
    // description in the message.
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
    // The add control only starts navigation, so it is bound as a method target with no field.
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept as a local so that the clearing after super.unbind() does not read
    // this.target again.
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
    addView.setOnClickListener(null);
    addView = null;
  }
}
