/*
 * Finds the title TextView in the inflated layout and assigns it to the activity's tv_title, and
 * throws if the id is absent. unbind() runs the base unbinding first and then nulls that one
 * field.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class XctsActivity_ViewBinding<T extends XctsActivity> extends BackActivity_ViewBinding<T> {
  public XctsActivity_ViewBinding(T activity, View source) {
    super(activity, source);

    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tv_title = null;
  }
}
