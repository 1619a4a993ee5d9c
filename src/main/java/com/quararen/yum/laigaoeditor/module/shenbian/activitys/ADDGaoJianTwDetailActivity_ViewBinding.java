/*
 * Binds an editing screen's views from the inflated layout into fields of the activity and wires
 * five click handlers to activity methods, using Butterknife's lookup helpers. The constructor
 * does all the binding in one pass, and each required lookup fails at once if its id is missing
 * from the layout, so the layout and these fields must change together. The clickable views are
 * also kept in this object's own fields so unbind() can detach their listeners after the
 * activity's references are cleared.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.activitys;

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
import com.quararen.yum.laigaoeditor.widget.TweetPictures.TweetPicturesPreviewer;
import com.quararen.yum.laigaoeditor.widget.nicespinner.MaterialSpinner;

import jp.wasabeef.richeditor.RichEditor;

public class ADDGaoJianTwDetailActivity_ViewBinding<T extends ADDGaoJianTwDetailActivity> extends BackActivity_ViewBinding<T> {
  /**
   * Each clickable view is held here so unbind() can remove its listener later; the activity
   * itself keeps no field for the iv_position view.
   */
  private View videoCoverView;

  private View btnPublicView;

  private View btnDoneView;

  private View tvDraftView;

  private View ivPositionView;

  /**
   * Requires source to contain every id named below; the quoted string after each id only
   * describes the binding in the error raised when that lookup fails.
   */
  public ADDGaoJianTwDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.spinner_mater = Utils.findRequiredViewAsType(source, R.id.spinner_mater, "field 'spinner_mater'", MaterialSpinner.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // video_cover is both a field and a click target: the raw view is looked up once, cast to
    // ImageView for the field, and the same view gets the listener and is remembered for unbind().
    view = Utils.findRequiredView(source, R.id.video_cover, "field 'video_cover' and method 'video_layout'");
    target.video_cover = Utils.castView(view, R.id.video_cover, "field 'video_cover'", ImageView.class);
    videoCoverView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap calls
    // video_layout() only once.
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
    // btnPublic, btnDone and tv_draft are assigned as plain View with no cast, and each forwards
    // its clicks to the activity method of the same name.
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
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tv_draft' and method 'tv_draft'");
    target.tv_draft = view;
    tvDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_draft();
      }
    });
    target.mEditerTools = Utils.findRequiredView(source, R.id.rl_editer_tools, "field 'mEditerTools'");
    target.mEtArtileTitle = Utils.findRequiredViewAsType(source, R.id.et_article_title, "field 'mEtArtileTitle'", EditText.class);
    target.recycler_images = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recycler_images'", TweetPicturesPreviewer.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.ll_video = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video'");
    // iv_position is bound only for its click, so no activity field is set and the view reference
    // lives solely in ivPositionView.
    view = Utils.findRequiredView(source, R.id.iv_position, "method 'iv_position'");
    ivPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_position();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so the nulling below still reaches the activity
    // even if the parent clears its own reference.
    T target = this.target;
    super.unbind();

    // All seventeen fields set in the constructor are cleared here, so any access to them after
    // unbind() yields null.
    target.spinner_mater = null;
    target.tv_position = null;
    target.tv_title = null;
    target.video_cover = null;
    target.mEtArticleContent = null;
    target.mEditerLayout = null;
    target.mEditerBarLayout = null;
    target.mTopLayout = null;
    target.btnPublic = null;
    target.btnDone = null;
    target.tv_draft = null;
    target.mEditerTools = null;
    target.mEtArtileTitle = null;
    target.recycler_images = null;
    target.player = null;
    target.coverImage = null;
    target.ll_video = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null; since these references are then nulled too, unbind() must run at most once.
    videoCoverView.setOnClickListener(null);
    videoCoverView = null;
    btnPublicView.setOnClickListener(null);
    btnPublicView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    tvDraftView.setOnClickListener(null);
    tvDraftView = null;
    ivPositionView.setOnClickListener(null);
    ivPositionView = null;
  }
}
