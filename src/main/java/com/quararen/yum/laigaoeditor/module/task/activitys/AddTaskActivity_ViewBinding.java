package com.quararen.yum.laigaoeditor.module.task.activitys;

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

/**
 * Binds the activity_add_task views into AddTaskActivity fields and wires the btnPublic, btnDone
 * and video_cover clicks. unbind() undoes all of it.
 */
public class AddTaskActivity_ViewBinding<T extends AddTaskActivity> extends BackActivity_ViewBinding<T> {
  private View btnPublicView;

  private View btnDoneView;

  private View videoCoverView;

  public AddTaskActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mEtArticleContent = Utils.findRequiredViewAsType(source, R.id.et_article_content, "field 'mEtArticleContent'", RichEditor.class);
    target.mEditerLayout = Utils.findRequiredViewAsType(source, R.id.editer_layout, "field 'mEditerLayout'", FrameLayout.class);
    target.mEditerBarLayout = Utils.findRequiredViewAsType(source, R.id.editer_bar_layout, "field 'mEditerBarLayout'", LinearLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'btnPublic'");
    target.btnPublic = view;
    btnPublicView = view;
    // The debouncing listener coalesces rapid repeated taps, so a double tap triggers one publish.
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
    target.mEditerTools = Utils.findRequiredView(source, R.id.rl_editer_tools, "field 'mEditerTools'");
    target.mEtArtileTitle = Utils.findRequiredViewAsType(source, R.id.et_article_title, "field 'mEtArtileTitle'", EditText.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    // video_cover is both a field and the click target for video_layout(). The cast checks that it
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.video_cover, "field 'video_cover' and method 'video_layout'");
    target.video_cover = Utils.castView(view, R.id.video_cover, "field 'video_cover'", ImageView.class);
    videoCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video_layout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // After unbinding, every bound view field on the activity is null, so code that runs later
    // must not touch them.
    target.mEtArticleContent = null;
    target.mEditerLayout = null;
    target.mEditerBarLayout = null;
    target.mTopLayout = null;
    target.title = null;
    target.btnPublic = null;
    target.btnDone = null;
    target.mEditerTools = null;
    target.mEtArtileTitle = null;
    target.coverImage = null;
    target.player = null;
    target.video_cover = null;

    // Listeners are removed so the views no longer hold the activity through these callbacks.
    btnPublicView.setOnClickListener(null);
    btnPublicView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    videoCoverView.setOnClickListener(null);
    videoCoverView = null;
  }
}
