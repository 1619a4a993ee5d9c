/*
 * Binds WebActivity's progress bar, root layout, rl_caiyong view and text container by id, and
 * routes clicks on rl_caiyong to its handler method. The constructor fails when a required view is
 * missing, and the message names the field. The click view is kept separately so unbind can detach
 * its listener, and unbind also clears the fields it set.
 */
package com.quararen.yum.laigaoeditor.module.web;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class WebActivity_ViewBinding<T extends WebActivity> extends BackActivity_ViewBinding<T> {
  private View rlCaiyongView;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mLinearRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLinearRoot'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_caiyong, "field 'rl_caiyong' and method 'rl_caiyong'");
    target.rl_caiyong = view;
    rlCaiyongView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
    // rl_caiyong() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_caiyong();
      }
    });
    target.textcontent = Utils.findRequiredViewAsType(source, R.id.textcontent, "field 'textcontent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the fields below are cleared through
    // that copy.
    T target = this.target;
    super.unbind();

    target.mProgressBar = null;
    target.mLinearRoot = null;
    target.rl_caiyong = null;
    target.textcontent = null;

    // Removing the listener drops the view's reference, held through the listener, to the
    // activity.
    rlCaiyongView.setOnClickListener(null);
    rlCaiyongView = null;
  }
}
