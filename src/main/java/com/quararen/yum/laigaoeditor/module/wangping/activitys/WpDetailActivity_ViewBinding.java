/*
 * Binds the nine detail views of WpDetailActivity on top of the base activity's bindings, which
 * super binds first. gsrw is bound as a plain View because only its visibility is changed.
 */
package com.quararen.yum.laigaoeditor.module.wangping.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class WpDetailActivity_ViewBinding<T extends WpDetailActivity> extends BackActivity_ViewBinding<T> {
  public WpDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    target.tv_yuanwen = Utils.findRequiredViewAsType(source, R.id.tv_yuanwen, "field 'tv_yuanwen'", TextView.class);
    target.tv_gsrw = Utils.findRequiredViewAsType(source, R.id.tv_gsrw, "field 'tv_gsrw'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.gsrw = Utils.findRequiredView(source, R.id.gsrw, "field 'gsrw'");
    // Every lookup is required, so the activity layout must contain all nine ids or construction
    // throws.
    target.iv_jt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'iv_jt'", ImageView.class);
  }

  @Override public void unbind() {
    // target is copied to a local before super.unbind, so the clearing below does not depend on
    // what the base unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.tv_name = null;
    target.tv_sj = null;
    target.tv_channel = null;
    target.tv_yuanwen = null;
    target.tv_gsrw = null;
    target.tv_title = null;
    target.tv_dec = null;
    target.gsrw = null;
    target.iv_jt = null;
  }
}
