/*
 * Binds GaoKuDetailActivity's fields to views in its layout, on top of the views handled by
 * BackActivity_ViewBinding. Three views, rl_caiyong, iv_share and iv_setting, also get debounced
 * click listeners that call the activity's methods of the same names. The rest are plain lookups,
 * the typed ones cast to TextView, ImageView, VideoView or FrameLayout. unbind() reverses this: it
 * lets the base unbind first, nulls each field set here, then detaches the three listeners.
 */
package com.quararen.yum.laigaoeditor.module.gaoku.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class GaoKuDetailActivity_ViewBinding<T extends GaoKuDetailActivity> extends BackActivity_ViewBinding<T> {
  private View rlCaiyongView;

  private View shareView;

  private View settingView;

  public GaoKuDetailActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so its own views are bound before this class adds the
    // detail-screen ones.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.rl_caiyong, "field 'rl_caiyong' and method 'rl_caiyong'");
    target.rl_caiyong = view;
    rlCaiyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_caiyong();
      }
    });
    // textcontent is only stored, not clicked; the activity passes it to the caiyong dialog
    // helper.
    target.textcontent = Utils.findRequiredView(source, R.id.textcontent, "field 'textcontent'");
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'iv_share'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'iv_setting'");
    target.iv_setting = view;
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_setting();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The field is coverImage but the layout id is cover_image, so both names must stay in step.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.iv_video_btn = Utils.findRequiredViewAsType(source, R.id.iv_video_btn, "field 'iv_video_btn'", ImageView.class);
    target.ll_video = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video'");
    // Typed lookups fail if the view is missing or of another type, so the layout must hold a
    // VideoView with id player.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.lay_webview = Utils.findRequiredViewAsType(source, R.id.lay_webview, "field 'lay_webview'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy of target keeps the activity reachable, so its fields can be nulled after
    // super.unbind() releases the base views.
    T target = this.target;
    super.unbind();

    target.rl_caiyong = null;
    target.textcontent = null;
    target.iv_share = null;
    target.iv_setting = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_time = null;
    target.coverImage = null;
    target.iv_video_btn = null;
    target.ll_video = null;
    target.player = null;
    target.lay_webview = null;

    // Listeners are detached from the stored views so no click can reach the activity after
    // unbinding.
    rlCaiyongView.setOnClickListener(null);
    rlCaiyongView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
