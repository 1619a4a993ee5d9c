/*
 * Binds AddYqDetailActivity's annotated view fields to views found in the layout and routes clicks
 * on five views to its methods, then undoes both in unbind. The constructor needs the layout in
 * place, since each lookup requires its view; unbind clears every field and listener the
 * constructor set.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

import jp.wasabeef.richeditor.RichEditor;

public class AddYqDetailActivity_ViewBinding<T extends AddYqDetailActivity> extends BackActivity_ViewBinding<T> {
  /**
   * The five clickable views are kept so unbind can remove their listeners.
   */
  private View videoCoverView;

  private View btnPublicView;

  private View btnDoneView;

  private View ivPositionView;

  private View rlCjView;

  /**
   * Each findRequired call fails with the quoted description when the view is missing, so the
   * layout must contain every id below.
   */
  public AddYqDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'et_lxfs'", EditText.class);
    // video_cover is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.video_cover, "field 'video_cover' and method 'video_layout'");
    target.video_cover = Utils.castView(view, R.id.video_cover, "field 'video_cover'", ImageView.class);
    videoCoverView = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted back to the main
    // thread, so a rapid double tap calls video_layout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video_layout();
      }
    });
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
    // mEditerTools is a plain View, so no cast is needed.
    target.mEditerTools = Utils.findRequiredView(source, R.id.rl_editer_tools, "field 'mEditerTools'");
    target.mEtArtileTitle = Utils.findRequiredViewAsType(source, R.id.et_article_title, "field 'mEtArtileTitle'", EditText.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    // iv_position and rl_cj are only click targets; no field keeps them.
    view = Utils.findRequiredView(source, R.id.iv_position, "method 'iv_position'");
    ivPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_position();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cj, "method 'rl_cj'");
    rlCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_cj();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before the parent's unbind runs, so the fields below can still be
    // cleared through it.
    T target = this.target;
    super.unbind();

    target.tv_position = null;
    target.tv_title = null;
    target.et_url = null;
    target.et_lxr = null;
    target.et_lxfs = null;
    target.video_cover = null;
    target.mEtArticleContent = null;
    target.mEditerLayout = null;
    target.mEditerBarLayout = null;
    target.mTopLayout = null;
    target.btnPublic = null;
    target.btnDone = null;
    target.mEditerTools = null;
    target.mEtArtileTitle = null;
    target.player = null;
    target.coverImage = null;

    // The anonymous listeners hold the activity, so removing them and dropping the views stops the
    // views from keeping it reachable.
    videoCoverView.setOnClickListener(null);
    videoCoverView = null;
    btnPublicView.setOnClickListener(null);
    btnPublicView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    ivPositionView.setOnClickListener(null);
    ivPositionView = null;
    rlCjView.setOnClickListener(null);
    rlCjView = null;
  }
}
