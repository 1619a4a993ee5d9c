/*
 * Binds XctsTaskDetailActivity's views with ButterKnife. The constructor finds the start button,
 * the text fields, the attachment list, both web views and the feedback container, assigns each
 * one to the activity, and sends start-button clicks to btnStartTask(). Only the button gets a
 * listener, so it alone is kept in a private field. unbind() nulls every bound field and detaches
 * that listener.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class XctsTaskDetailActivity_ViewBinding<T extends XctsTaskDetailActivity> extends BackActivity_ViewBinding<T> {
  private View btnStartTaskView;

  public XctsTaskDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if its id is absent, so the inflated layout must define all ten ids bound
    // here.
    view = Utils.findRequiredView(source, R.id.btnStartTask, "field 'btnStartTask' and method 'btnStartTask'");
    target.btnStartTask = Utils.castView(view, R.id.btnStartTask, "field 'btnStartTask'", Button.class);
    btnStartTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnStartTask();
      }
    });
    target.tv_jzrq = Utils.findRequiredViewAsType(source, R.id.tv_jzrq, "field 'tv_jzrq'", TextView.class);
    target.tv_rwmc = Utils.findRequiredViewAsType(source, R.id.tv_rwmc, "field 'tv_rwmc'", TextView.class);
    target.tv_fj_none = Utils.findRequiredViewAsType(source, R.id.tv_fj_none, "field 'tv_fj_none'", TextView.class);
    target.lv_fj = Utils.findRequiredViewAsType(source, R.id.lv_fj, "field 'lv_fj'", ListView.class);
    target.webview_browser = Utils.findRequiredViewAsType(source, R.id.webview_browser, "field 'webview_browser'", WebView.class);
    // ll_fkxq is bound as a plain View, and the activity only toggles its visibility.
    target.ll_fkxq = Utils.findRequiredView(source, R.id.ll_fkxq, "field 'll_fkxq'");
    target.tv_tjr = Utils.findRequiredViewAsType(source, R.id.tv_tjr, "field 'tv_tjr'", TextView.class);
    target.tv_tjsj = Utils.findRequiredViewAsType(source, R.id.tv_tjsj, "field 'tv_tjsj'", TextView.class);
    target.webview_browser_tjnr = Utils.findRequiredViewAsType(source, R.id.webview_browser_tjnr, "field 'webview_browser_tjnr'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so it is still available when the
    // fields are nulled.
    T target = this.target;

    super.unbind();

    target.btnStartTask = null;
    target.tv_jzrq = null;
    target.tv_rwmc = null;
    target.tv_fj_none = null;
    target.lv_fj = null;
    target.webview_browser = null;
    target.ll_fkxq = null;
    target.tv_tjr = null;
    target.tv_tjsj = null;
    target.webview_browser_tjnr = null;

    btnStartTaskView.setOnClickListener(null);
    btnStartTaskView = null;
  }
}
