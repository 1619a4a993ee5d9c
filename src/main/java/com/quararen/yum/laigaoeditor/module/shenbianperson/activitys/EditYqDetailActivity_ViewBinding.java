/*
 * Connects the edit screen's layout to the activity's fields and click handlers. The constructor
 * looks up each view by id, stores it in the activity and wires five views to activity methods,
 * keeping each wired view. unbind clears every field the constructor set and removes each listener
 * through those kept views, nulling them as it goes, so it must follow the constructor.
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

public class EditYqDetailActivity_ViewBinding<T extends EditYqDetailActivity> extends BackActivity_ViewBinding<T> {
  /**
   * The five click views are kept only so unbind can remove their listeners.
   */
  private View videoCoverClickView;

  private View btnPublicClickView;

  private View btnDoneClickView;

  private View ivPositionClickView;

  private View rlCjClickView;

  public EditYqDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'et_lxfs'", EditText.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    View view;
    // video_cover is both a field and a click target, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.video_cover, "field 'video_cover' and method 'video_layout'");
    target.video_cover = Utils.castView(view, R.id.video_cover, "field 'video_cover'", ImageView.class);
    videoCoverClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one's re-enable is
    // still pending, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video_layout();
      }
    });
    // ll_video is a plain View field, so no type cast is requested.
    target.ll_video = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video'");
    target.mEtArticleContent = Utils.findRequiredViewAsType(source, R.id.et_article_content, "field 'mEtArticleContent'", RichEditor.class);
    target.mEditerLayout = Utils.findRequiredViewAsType(source, R.id.editer_layout, "field 'mEditerLayout'", FrameLayout.class);
    target.mEditerBarLayout = Utils.findRequiredViewAsType(source, R.id.editer_bar_layout, "field 'mEditerBarLayout'", LinearLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    // btnPublic and btnDone are stored as plain Views and call the activity methods of the same
    // name.
    view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'btnPublic'");
    target.btnPublic = view;
    btnPublicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = view;
    btnDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone();
      }
    });
    target.mEditerTools = Utils.findRequiredView(source, R.id.rl_editer_tools, "field 'mEditerTools'");
    target.mEtArtileTitle = Utils.findRequiredViewAsType(source, R.id.et_article_title, "field 'mEtArtileTitle'", EditText.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    // iv_position and rl_cj have no view field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.iv_position, "method 'iv_position'");
    ivPositionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_position();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cj, "method 'rl_cj'");
    rlCjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_cj();
      }
    });
  }

  @Override
  public void unbind() {
    // target is held in a local so the field clearing below does not read this.target after
    // super.unbind().
    T target = this.target;

    super.unbind();
    target.tv_position = null;
    target.et_lxfs = null;
    target.et_lxr = null;
    target.tv_title = null;
    target.et_url = null;
    target.video_cover = null;
    target.ll_video = null;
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

    // Removing the listeners drops the anonymous classes' references to the activity.
    videoCoverClickView.setOnClickListener(null);
    videoCoverClickView = null;
    btnPublicClickView.setOnClickListener(null);
    btnPublicClickView = null;
    btnDoneClickView.setOnClickListener(null);
    btnDoneClickView = null;
    ivPositionClickView.setOnClickListener(null);
    ivPositionClickView = null;
    rlCjClickView.setOnClickListener(null);
    rlCjClickView = null;
  }
}
