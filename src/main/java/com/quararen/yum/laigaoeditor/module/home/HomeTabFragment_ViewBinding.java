/*
 * Connects HomeTabFragment's fields and click handling to its inflated layout. The constructor
 * finds five views by id and casts them into the fragment's fields. It then attaches debouncing
 * click listeners to three views, each forwarding to target.onClick, and keeps those views so
 * unbind can detach them. unbind may run only once, and afterwards the fragment's view fields are
 * null.
 */
package com.quararen.yum.laigaoeditor.module.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTabFragment_ViewBinding<T extends HomeTabFragment> implements Unbinder {
  protected T target;

  private View viewWeatherLayout;
  private View viewAddBtn;
  private View viewSearch;

  public HomeTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, naming the field in
    // the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mWeatherIcon=Utils.findRequiredViewAsType(source,R.id.weather_icon,"field 'mWeatherIcon'",ImageView.class);
    target.mWeatherInfo=Utils.findRequiredViewAsType(source,R.id.weather_info,"field 'mWeatherInfo'",TextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    viewAddBtn = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_layout, "method 'onClick'");
    viewWeatherLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mWeatherIcon=null;
    target.mWeatherInfo=null;

    // Removing the listeners stops these views from referencing the fragment through the anonymous
    // classes.
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewWeatherLayout.setOnClickListener(null);
    viewWeatherLayout = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}
