/*
 * Binds an AdFragment's countdown view and ad image from the inflated view by id, and forwards
 * clicks on the image to the fragment's onClick through a debouncing listener. unbind nulls those
 * fields, removes the listener and drops the target.
 */
package com.quararen.yum.laigaoeditor.module.start.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;

public class AdFragment_ViewBinding<T extends AdFragment> implements Unbinder {
  protected T target;

  private View adImageView;

  public AdFragment_ViewBinding(T target, View src) {
    this.target = target;

    target.mCountDownView = Utils.findRequiredViewAsType(src, R.id.countDownView,
        "field 'mCountDownView'", CountDownView.class);
    View view = Utils.findRequiredView(src, R.id.iv_ad, "field 'mImageAd' and method 'onClick'");
    target.mImageAd = Utils.castView(view, R.id.iv_ad, "field 'mImageAd'", ImageView.class);
    // The image is kept here so unbind can detach the click listener set just below.
    adImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, because the first unbind sets target to null and any
    // later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountDownView = null;
    target.mImageAd = null;

    adImageView.setOnClickListener(null);
    adImageView = null;

    this.target = null;
  }
}
