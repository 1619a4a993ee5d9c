/*
 * Connects the editing screen's layout to its activity. The constructor looks up each view by id,
 * stores it in the activity's fields, and sends clicks on five views to the activity's handler
 * methods. Each click goes through a DebouncingOnClickListener, so a second tap that arrives
 * before the first is handled is dropped. The five clickable views are also kept in this object,
 * so unbind can detach their listeners after the activity's fields are cleared. unbind is meant to
 * run once, after the constructor, because it calls methods on those stored views and then nulls
 * them.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku.activitys;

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

public class EditYumDetailTwDetailActivity_ViewBinding<T extends EditYumDetailTwDetailActivity> extends BackActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove this view's click listener. btnPublicView, btnDoneView,
   * tvDraftView and ivPositionView do the same for their views.
   */
  private View videoCoverView;

  private View btnPublicView;

  private View btnDoneView;

  private View tvDraftView;

  private View ivPositionView;

  public EditYumDetailTwDetailActivity_ViewBinding(T target, View view) {
    // The base binding runs first, so its views are in place before this layout's own fields are
    // filled.
    super(target, view);

    // A required lookup throws an exception naming the quoted field when the id is absent or the
    // view has another type. A layout change that drops one of these ids therefore breaks the
    // screen when it is created.
    target.spinner_mater = Utils.findRequiredViewAsType(view, R.id.spinner_mater, "field 'spinner_mater'", MaterialSpinner.class);
    target.tv_position = Utils.findRequiredViewAsType(view, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    View clickView = Utils.findRequiredView(view, R.id.video_cover, "field 'video_cover' and method 'video_layout'");
    target.video_cover = Utils.castView(clickView, R.id.video_cover, "field 'video_cover'", ImageView.class);
    videoCoverView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.video_layout();
      }
    });
    target.mEtArticleContent = Utils.findRequiredViewAsType(view, R.id.et_article_content, "field 'mEtArticleContent'", RichEditor.class);
    target.mEditerLayout = Utils.findRequiredViewAsType(view, R.id.editer_layout, "field 'mEditerLayout'", FrameLayout.class);
    target.mEditerBarLayout = Utils.findRequiredViewAsType(view, R.id.editer_bar_layout, "field 'mEditerBarLayout'", LinearLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(view, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    clickView = Utils.findRequiredView(view, R.id.btnPublic, "field 'btnPublic' and method 'btnPublic'");
    // btnPublic, btnDone and tv_draft are stored as plain View, with no cast.
    target.btnPublic = clickView;
    btnPublicView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPublic();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = clickView;
    btnDoneView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDone();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.tv_draft, "field 'tv_draft' and method 'tv_draft'");
    target.tv_draft = clickView;
    tvDraftView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_draft();
      }
    });
    // mEditerTools is likewise kept as a plain View, so its concrete type in the layout can change
    // without touching this line.
    target.mEditerTools = Utils.findRequiredView(view, R.id.rl_editer_tools, "field 'mEditerTools'");
    target.mEtArtileTitle = Utils.findRequiredViewAsType(view, R.id.et_article_title, "field 'mEtArtileTitle'", EditText.class);
    target.recycler_images = Utils.findRequiredViewAsType(view, R.id.recycler_images, "field 'recycler_images'", TweetPicturesPreviewer.class);
    target.player = Utils.findRequiredViewAsType(view, R.id.player, "field 'player'", VideoView.class);
    target.coverImage = Utils.findRequiredViewAsType(view, R.id.cover_image, "field 'coverImage'", ImageView.class);
    // iv_position has a click handler but no field in the activity, so ivPositionView is the only
    // reference to it here.
    clickView = Utils.findRequiredView(view, R.id.iv_position, "method 'iv_position'");
    ivPositionView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_position();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can still be
    // cleared whatever the base call does with its own reference.
    T target = this.target;
    super.unbind();

    // Every field set in the constructor is nulled, so the activity holds no views after
    // unbinding.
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

    // Removing the listeners detaches the anonymous click handlers from the views; each of those
    // handlers refers to the activity.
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
