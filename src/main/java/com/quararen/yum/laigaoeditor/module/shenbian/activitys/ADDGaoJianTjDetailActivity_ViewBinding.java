/*
 * Finds the activity's views by id, stores them in its fields and attaches a debounced click
 * listener for each of the five click methods. unbind undoes this: it nulls the fields and removes
 * the listeners it attached.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;
import com.quararen.yum.laigaoeditor.widget.TweetPictures.TweetPicturesPreviewer;
import com.quararen.yum.laigaoeditor.widget.nicespinner.MaterialSpinner;

public class ADDGaoJianTjDetailActivity_ViewBinding<T extends ADDGaoJianTjDetailActivity> extends BackActivity_ViewBinding<T> {
  private View btnPublicView;

  private View tvDraftView;

  private View btnDoneView;

  private View ivPositionView;

  private View rlAddTjView;

  /**
   * Each findRequired lookup throws when the id is not in the layout or the view has the wrong
   * type, so the layout must contain every id used here.
   */
  public ADDGaoJianTjDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.spinner_mater = Utils.findRequiredViewAsType(source, R.id.spinner_mater, "field 'spinner_mater'", MaterialSpinner.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    // Publish and draft are stored both as activity fields and as click targets; their listeners
    // call the activity's methods of the same names.
    View view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'btnPublic'");
    target.btnPublic = view;
    btnPublicView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the current one
    // has been handled, limiting double submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPublic();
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
    target.mEtArtileTitle = Utils.findRequiredViewAsType(source, R.id.et_article_title, "field 'mEtArtileTitle'", EditText.class);
    target.recycler_images = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recycler_images'", TweetPicturesPreviewer.class);
    target.dragSortListView = Utils.findRequiredViewAsType(source, R.id.dragSortListView, "field 'dragSortListView'", ListView.class);
    // Done, position and add-row are click targets only; their views are kept in fields here just
    // so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDone'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_position, "method 'iv_position'");
    ivPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_position();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_tj, "method 'rl_add_tj'");
    rlAddTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_add_tj();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind(), so the fields below can be cleared
    // whatever the parent does with its own reference.
    T target = this.target;
    super.unbind();

    target.spinner_mater = null;
    target.tv_position = null;
    target.tv_title = null;
    target.mTopLayout = null;
    target.btnPublic = null;
    target.tv_draft = null;
    target.mEtArtileTitle = null;
    target.recycler_images = null;
    target.dragSortListView = null;

    // Removing the listeners stops these views from calling into the activity afterward; the
    // nulled fields mean unbind can run only once.
    btnPublicView.setOnClickListener(null);
    btnPublicView = null;
    tvDraftView.setOnClickListener(null);
    tvDraftView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    ivPositionView.setOnClickListener(null);
    ivPositionView = null;
    rlAddTjView.setOnClickListener(null);
    rlAddTjView = null;
  }
}
