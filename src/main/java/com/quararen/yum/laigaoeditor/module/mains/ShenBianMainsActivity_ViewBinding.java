/*
 * Binds ShenBianMainsActivity's views with Butter Knife. The constructor finds the frame layout,
 * the five tab bars and the badge anchor in the source view and writes them into the activity's
 * fields. It also gives each tab a debouncing click listener that forwards to the activity's
 * onClick. unbind() reverses all of this and can run only once.
 */
package com.quararen.yum.laigaoeditor.module.mains;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.widget.TabBar_Mains;

public class ShenBianMainsActivity_ViewBinding<T extends ShenBianMainsActivity> implements Unbinder {
  protected T target;

  /**
   * The tab views are kept so that unbind can detach their click listeners.
   */
  private View tab0LayoutView;

  private View tab1LayoutView;

  private View tab2LayoutView;

  private View tab3LayoutView;

  private View tab4LayoutView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout, and the
   * error message names the field and method that need it.
   */
  public ShenBianMainsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sFramelayoutMains = Utils.findRequiredViewAsType(source, R.id.framelayout_mains, "field 'sFramelayoutMains'", FrameLayout.class);
    // The same view serves as the tab bar field and as the click source; castView fails if it is
    // not a TabBar_Mains.
    view = Utils.findRequiredView(source, R.id.tab0_layout, "field 'sTabBarMains0' and method 'onClick'");
    target.sTabBarMains0 = Utils.castView(view, R.id.tab0_layout, "field 'sTabBarMains0'", TabBar_Mains.class);
    tab0LayoutView = view;
    // A DebouncingOnClickListener ignores clicks that follow another debounced click too closely,
    // so fast double taps do not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1_layout, "field 'sTabBarMains1' and method 'onClick'");
    target.sTabBarMains1 = Utils.castView(view, R.id.tab1_layout, "field 'sTabBarMains1'", TabBar_Mains.class);
    tab1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_layout, "field 'sTabBarMains2' and method 'onClick'");
    target.sTabBarMains2 = Utils.castView(view, R.id.tab2_layout, "field 'sTabBarMains2'", TabBar_Mains.class);
    tab2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_layout, "field 'sTabBarMains3' and method 'onClick'");
    target.sTabBarMains3 = Utils.castView(view, R.id.tab3_layout, "field 'sTabBarMains3'", TabBar_Mains.class);
    tab3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4_layout, "field 'sTabBarMains4' and method 'onClick'");
    target.sTabBarMains4 = Utils.castView(view, R.id.tab4_layout, "field 'sTabBarMains4'", TabBar_Mains.class);
    tab4LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_target = Utils.findRequiredView(source, R.id.view_target, "field 'view_target'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.sFramelayoutMains = null;
    target.sTabBarMains0 = null;
    target.sTabBarMains1 = null;
    target.sTabBarMains2 = null;
    target.sTabBarMains3 = null;
    target.sTabBarMains4 = null;
    target.view_target = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    tab0LayoutView.setOnClickListener(null);
    tab0LayoutView = null;
    tab1LayoutView.setOnClickListener(null);
    tab1LayoutView = null;
    tab2LayoutView.setOnClickListener(null);
    tab2LayoutView = null;
    tab3LayoutView.setOnClickListener(null);
    tab3LayoutView = null;
    tab4LayoutView.setOnClickListener(null);
    tab4LayoutView = null;

    this.target = null;
  }
}
