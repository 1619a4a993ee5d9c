package com.quararen.yum.laigaoeditor.module.mains;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.widget.TabBar_Mains;

/**
 * Binds the activity's views by id and sends taps on the five tab layouts to onClick. unbind()
 * reverses both.
 */
public class ShenBianMainsActivity_ViewBinding<T extends ShenBianMainsActivity> implements Unbinder {
  protected T target;

  /**
   * The five tab views are kept so that unbind() can detach their click listeners.
   */
  private View view2131297471;

  private View view2131297472;

  private View view2131297473;

  private View view2131297474;

  private View view2131297475;

  public ShenBianMainsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the field.
    target.sFramelayoutMains = Utils.findRequiredViewAsType(source, R.id.framelayout_mains, "field 'sFramelayoutMains'", FrameLayout.class);
    // Each tab layout is stored as a TabBar_Mains field and also given a debouncing listener,
    // which ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tab0_layout, "field 'sTabBarMains0' and method 'onClick'");
    target.sTabBarMains0 = Utils.castView(view, R.id.tab0_layout, "field 'sTabBarMains0'", TabBar_Mains.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1_layout, "field 'sTabBarMains1' and method 'onClick'");
    target.sTabBarMains1 = Utils.castView(view, R.id.tab1_layout, "field 'sTabBarMains1'", TabBar_Mains.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_layout, "field 'sTabBarMains2' and method 'onClick'");
    target.sTabBarMains2 = Utils.castView(view, R.id.tab2_layout, "field 'sTabBarMains2'", TabBar_Mains.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_layout, "field 'sTabBarMains3' and method 'onClick'");
    target.sTabBarMains3 = Utils.castView(view, R.id.tab3_layout, "field 'sTabBarMains3'", TabBar_Mains.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4_layout, "field 'sTabBarMains4' and method 'onClick'");
    target.sTabBarMains4 = Utils.castView(view, R.id.tab4_layout, "field 'sTabBarMains4'", TabBar_Mains.class);
    view2131297475 = view;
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
    // A second unbind() throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.sFramelayoutMains = null;
    target.sTabBarMains0 = null;
    target.sTabBarMains1 = null;
    target.sTabBarMains2 = null;
    target.sTabBarMains3 = null;
    target.sTabBarMains4 = null;
    target.view_target = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;

    this.target = null;
  }
}
