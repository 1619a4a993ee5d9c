/*
 * Binds ShenBianPersonFragment's annotated fields to views found in a root view and wires nine
 * clickable views so that each forwards its clicks to the fragment's onClick. The constructor does
 * all lookups in one pass and keeps each clickable view in a private field. Later, unbind uses
 * those fields to detach the listeners and nulls every reference, after which the binding cannot
 * be used again. Construction must come before unbind, and unbind may run only once.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;

public class ShenBianPersonFragment_ViewBinding<T extends ShenBianPersonFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  private View ivAvatarView;

  private View ivSettingView;

  private View llWdcgView;

  private View llWdscView;

  private View llLlllsView;

  private View llXtxxView;

  private View llRecyclerView;

  private View llXctsView;

  private View llYqsbView;

  public ShenBianPersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id; the description string
    // names the field and method to report in that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    // castView checks that the found view is an ImageView, so a layout that uses another widget
    // under this id fails here rather than at first use.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on,
    // so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields are bound with a typed lookup and get no listener.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tv_fgs_num = Utils.findRequiredViewAsType(source, R.id.tv_fgs_num, "field 'tv_fgs_num'", TextView.class);
    target.tv_sgs_num = Utils.findRequiredViewAsType(source, R.id.tv_sgs_num, "field 'tv_sgs_num'", TextView.class);
    target.tv_tgs_num = Utils.findRequiredViewAsType(source, R.id.tv_tgs_num, "field 'tv_tgs_num'", TextView.class);
    target.tv_msgUnread = Utils.findRequiredViewAsType(source, R.id.tv_msgUnread, "field 'tv_msgUnread'", TextView.class);
    target.tv_xcts = Utils.findRequiredViewAsType(source, R.id.tv_xcts, "field 'tv_xcts'", TextView.class);
    target.tv_wdgj = Utils.findRequiredViewAsType(source, R.id.tv_wdgj, "field 'tv_wdgj'", TextView.class);
    target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_wdzb, "field 'mTvLive'", TextView.class);
    // iv_setting is both a field and a click source, so the same view is stored in the fragment
    // and in ivSettingView.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = view;
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row layouts are click sources only, and the fragment holds no field for them, so this
    // binding keeps the reference needed to remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_wdcg, "method 'onClick'");
    llWdcgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "method 'onClick'");
    llWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_llls, "method 'onClick'");
    llLlllsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xtxx, "method 'onClick'");
    llXtxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recycler, "method 'onClick'");
    llRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xcts, "method 'onClick'");
    llXctsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yqsb, "method 'onClick'");
    llYqsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here keeps the listener fields below from
    // being touched after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields drops its references to the old view tree.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.tv_fgs_num = null;
    target.tv_sgs_num = null;
    target.tv_tgs_num = null;
    target.tv_msgUnread = null;
    target.tv_xcts = null;
    target.tv_wdgj = null;
    target.mTvLive = null;
    target.iv_setting = null;

    // Listeners are removed before the references are dropped, so a destroyed view no longer calls
    // back into the fragment.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llWdcgView.setOnClickListener(null);
    llWdcgView = null;
    llWdscView.setOnClickListener(null);
    llWdscView = null;
    llLlllsView.setOnClickListener(null);
    llLlllsView = null;
    llXtxxView.setOnClickListener(null);
    llXtxxView = null;
    llRecyclerView.setOnClickListener(null);
    llRecyclerView = null;
    llXctsView.setOnClickListener(null);
    llXctsView = null;
    llYqsbView.setOnClickListener(null);
    llYqsbView = null;

    // Nulling target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
