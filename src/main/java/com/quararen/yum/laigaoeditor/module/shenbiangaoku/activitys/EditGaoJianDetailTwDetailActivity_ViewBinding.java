/*
 * Binds an editing screen's layout views to fields on the target activity and routes clicks on
 * five of them to the activity's handler methods. The constructor finds each view by id in the
 * source view, casts it where a specific type is needed and assigns it. The clicked views are also
 * kept in this class's own fields. unbind must come after construction: it clears every target
 * field set here and detaches the five listeners through those kept references.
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

/**
 * Both the constructor and unbind call the parent binding first, so its work runs before the
 * fields below are set or cleared.
 */
public class EditGaoJianDetailTwDetailActivity_ViewBinding<T extends EditGaoJianDetailTwDetailActivity> extends BackActivity_ViewBinding<T> {
  /**
   * These views carry a click listener and are kept so that unbind can remove each listener after
   * the target's fields are already nulled.
   */
  private View videoCoverView;
  private View btnPublicView;
  private View btnDoneView;
  private View tvDraftView;
  private View ivPositionView;

  public EditGaoJianDetailTwDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so every id used here must exist in the source layout.
    target.spinner_mater = Utils.findRequiredViewAsType(source, R.id.spinner_mater, "field 'spinner_mater'", MaterialSpinner.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both so
    // that a missing view reports what depended on it.
    view = Utils.findRequiredView(source, R.id.video_cover, "field 'video_cover' and method 'video_layout'");
    target.video_cover = Utils.castView(view, R.id.video_cover, "field 'video_cover'", ImageView.class);
    videoCoverView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap calls video_layout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.video_layout();
      }
    });
    target.mEtArticleContent = Utils.findRequiredViewAsType(source, R.id.et_article_content, "field 'mEtArticleContent'", RichEditor.class);
    target.mEditerLayout = Utils.findRequiredViewAsType(source, R.id.editer_layout, "field 'mEditerLayout'", FrameLayout.class);
    target.mEditerBarLayout = Utils.findRequiredViewAsType(source, R.id.editer_bar_layout, "field 'mEditerBarLayout'", LinearLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'btnPublic'");
    // btnPublic is typed as a plain View on the target, so no cast step is needed.
    target.btnPublic = view;
    btnPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = view;
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tv_draft' and method 'tv_draft'");
    target.tv_draft = view;
    tvDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_draft();
      }
    });
    target.mEditerTools = Utils.findRequiredView(source, R.id.rl_editer_tools, "field 'mEditerTools'");
    target.mEtArtileTitle = Utils.findRequiredViewAsType(source, R.id.et_article_title, "field 'mEtArtileTitle'", EditText.class);
    target.recycler_images = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recycler_images'", TweetPicturesPreviewer.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.ll_video = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video'");
    // iv_position is bound only as a click target and has no field on the activity, so
    // ivPositionView is the only reference unbind can use for it.
    view = Utils.findRequiredView(source, R.id.iv_position, "method 'iv_position'");
    ivPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_position();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the parent unbind runs, and the clearing below goes
    // through that local.
    T target = this.target;
    super.unbind();

    // Nulling these fields drops the activity's references to the bound views.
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

    // Each anonymous listener captures target, so removing it cuts the link from the view back to
    // the activity.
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
