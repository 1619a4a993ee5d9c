/*
 * Binds the detail activity's views by id into its fields when constructed. Taps on tv_cjwz and
 * tv_sp are wired to the activity's methods of the same names through debounced listeners. unbind
 * reverses this: it clears every bound field and removes both click listeners. It keeps its own
 * references to the two clickable views so that it can still detach them after the target fields
 * are nulled.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class YqsbDetailActivity_ViewBinding<T extends YqsbDetailActivity> extends BackActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener after target.tv_cjwz has been cleared.
   */
  private View tvCjwzView;

  private View tvSpView;

  @UiThread
  public YqsbDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view is not a WebView.
    target.webview_browser = Utils.findRequiredViewAsType(source, R.id.webview_browser, "field 'webview_browser'", WebView.class);
    target.tv_sbz = Utils.findRequiredViewAsType(source, R.id.tv_sbz, "field 'tv_sbz'", TextView.class);
    target.tv_sbsj = Utils.findRequiredViewAsType(source, R.id.tv_sbsj, "field 'tv_sbsj'", TextView.class);
    // Found as a plain View first, so one reference serves both the typed field cast and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.tv_cjwz, "field 'tv_cjwz' and method 'tv_cjwz'");
    target.tv_cjwz = Utils.castView(view, R.id.tv_cjwz, "field 'tv_cjwz'", TextView.class);
    tvCjwzView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the next frame, so a
    // quick double tap calls tv_cjwz once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cjwz();
      }
    });
    target.tv_sbmc = Utils.findRequiredViewAsType(source, R.id.tv_sbmc, "field 'tv_sbmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sp, "field 'tv_sp' and method 'tv_sp'");
    target.tv_sp = Utils.castView(view, R.id.tv_sp, "field 'tv_sp'", TextView.class);
    tvSpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sp();
      }
    });
    target.tv_fsdd = Utils.findRequiredViewAsType(source, R.id.tv_fsdd, "field 'tv_fsdd'", TextView.class);
    target.tv_lxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tv_lxr'", TextView.class);
    target.tv_lxfs = Utils.findRequiredViewAsType(source, R.id.tv_lxfs, "field 'tv_lxfs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is captured in a local before super.unbind() so it stays available for the
    // clearing below.
    T target = this.target;

    super.unbind();

    target.webview_browser = null;
    target.tv_sbz = null;
    target.tv_sbsj = null;
    target.tv_cjwz = null;
    target.tv_sbmc = null;
    target.tv_sp = null;
    target.tv_fsdd = null;
    target.tv_lxr = null;
    target.tv_lxfs = null;

    // Listeners are removed through the saved views because target.tv_cjwz and target.tv_sp are
    // already null at this point.
    tvCjwzView.setOnClickListener(null);
    tvCjwzView = null;
    tvSpView.setOnClickListener(null);
    tvSpView = null;
  }
}
