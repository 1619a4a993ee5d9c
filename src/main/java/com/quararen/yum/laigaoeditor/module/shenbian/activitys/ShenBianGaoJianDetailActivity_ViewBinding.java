/*
 * Butterknife binding for the review detail screen. It looks up the header texts, video views, web
 * progress bar and web container in the inflated layout, assigns them to the activity's fields,
 * and routes clicks on iv_share and iv_setting to the activity methods of the same name. unbind()
 * clears those fields and detaches both listeners from the views kept here.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;
import com.ycbjie.webviewlib.WebProgress;

public class ShenBianGaoJianDetailActivity_ViewBinding<T extends ShenBianGaoJianDetailActivity> extends BackActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can detach the listener.
   */
  private View ivShareView;

  private View ivSettingView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes the bind fail at once.
   */
  public ShenBianGaoJianDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'iv_share'");
    // iv_share is cast to ImageView for its field, while iv_setting is assigned as a plain View.
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'iv_setting'");
    target.iv_setting = view;
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_setting();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.ll_video = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video'");
    // The progress field is bound from R.id.progressBar1, an id that differs from the field name.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progress'", WebProgress.class);
    // lay_webview is only the container; the activity creates its WebView in code and adds it
    // here.
    target.lay_webview = Utils.findRequiredViewAsType(source, R.id.lay_webview, "field 'lay_webview'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the nulling below still has the activity.
    T target = this.target;
    super.unbind();

    target.iv_share = null;
    target.iv_setting = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_status = null;
    target.coverImage = null;
    target.player = null;
    target.ll_video = null;
    target.progress = null;
    target.lay_webview = null;

    // Listeners come off the stored views because the activity's fields are already null.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
