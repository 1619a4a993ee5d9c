/*
 * Looks up WelcomeActivity's two FrameLayouts by id in the given view and stores them in its
 * fields, throwing when either view is absent. unbind nulls both fields and then the target, so a
 * second call throws IllegalStateException.
 */
package com.quararen.yum.laigaoeditor.module.start.welcome;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  public WelcomeActivity_ViewBinding(T target, View src) {
    this.target = target;

    target.mFlameSplash = Utils.findRequiredViewAsType(src, R.id.frameSplash, "field 'mFlameSplash'", FrameLayout.class);
    target.mFlameContent = Utils.findRequiredViewAsType(src, R.id.fl_content, "field 'mFlameContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlameSplash = null;
    target.mFlameContent = null;

    this.target = null;
  }
}
