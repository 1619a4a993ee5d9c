/*
 * Extends the base activity binding to attach AddXctsFeedBackActivity's editor, toolbar and title
 * views. It routes the Publish and Done buttons to btnPublic and btnDone through debounced
 * listeners. The two button views are also kept in private fields so unbind can detach their
 * listeners before clearing every field it set.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

import jp.wasabeef.richeditor.RichEditor;

public class AddXctsFeedBackActivity_ViewBinding<T extends AddXctsFeedBackActivity> extends BackActivity_ViewBinding<T> {
  private View btnPublicView;

  private View btnDoneView;

  public AddXctsFeedBackActivity_ViewBinding(final T target, View source) {
    // The parent binding handles the views declared for BackActivity before the fields specific to
    // this screen are looked up.
    super(target, source);

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_rwmc = Utils.findRequiredViewAsType(source, R.id.tv_rwmc, "field 'tv_rwmc'", TextView.class);
    target.mEtArticleContent = Utils.findRequiredViewAsType(source, R.id.et_article_content, "field 'mEtArticleContent'", RichEditor.class);
    target.mEditerLayout = Utils.findRequiredViewAsType(source, R.id.editer_layout, "field 'mEditerLayout'", FrameLayout.class);
    target.mEditerBarLayout = Utils.findRequiredViewAsType(source, R.id.editer_bar_layout, "field 'mEditerBarLayout'", LinearLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'btnPublic'");
    target.btnPublic = view;
    btnPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = view;
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone();
      }
    });
    // Bound without a type check because the field is a plain View.
    target.mEditerTools = Utils.findRequiredView(source, R.id.rl_editer_tools, "field 'mEditerTools'");
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind, so the fields below can still be cleared
    // after the parent drops its own reference.
    T target = this.target;
    super.unbind();

    target.tv_title = null;
    target.tv_rwmc = null;
    target.mEtArticleContent = null;
    target.mEditerLayout = null;
    target.mEditerBarLayout = null;
    target.mTopLayout = null;
    target.btnPublic = null;
    target.btnDone = null;
    target.mEditerTools = null;

    // Removing the button listeners stops clicks from reaching a destroyed activity.
    btnPublicView.setOnClickListener(null);
    btnPublicView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
