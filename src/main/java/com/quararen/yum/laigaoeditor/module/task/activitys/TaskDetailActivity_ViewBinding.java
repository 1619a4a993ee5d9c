/*
 * Wires TaskDetailActivity's view fields to layout views by id and routes clicks on the start
 * button to btnStartTask; unbind undoes both. The constructor must run after the layout is in
 * place, since every lookup is required and fails when an id is absent. Only the start button gets
 * a listener, and its view is kept so that unbind can detach it.
 */
package com.quararen.yum.laigaoeditor.module.task.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> extends BackActivity_ViewBinding<T> {
  private View viewBtnStartTask;

  public TaskDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string names the field and the method in the error raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.btnStartTask, "field 'btnStartTask' and method 'btnStartTask'");
    target.btnStartTask = Utils.castView(view, R.id.btnStartTask, "field 'btnStartTask'", Button.class);
    viewBtnStartTask = view;
    // The debouncing listener drops a click that follows another too closely, which keeps one
    // quick double tap from launching two add-task screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnStartTask();
      }
    });
    target.tv_jzrq = Utils.findRequiredViewAsType(source, R.id.tv_jzrq, "field 'tv_jzrq'", TextView.class);
    target.tv_rwmc = Utils.findRequiredViewAsType(source, R.id.tv_rwmc, "field 'tv_rwmc'", TextView.class);
    target.tv_rwnr = Utils.findRequiredViewAsType(source, R.id.tv_rwnr, "field 'tv_rwnr'", TextView.class);
    target.tv_rwdd = Utils.findRequiredViewAsType(source, R.id.tv_rwdd, "field 'tv_rwdd'", TextView.class);
    target.tv_zxr = Utils.findRequiredViewAsType(source, R.id.tv_zxr, "field 'tv_zxr'", TextView.class);
    target.tv_xtmc = Utils.findRequiredViewAsType(source, R.id.tv_xtmc, "field 'tv_xtmc'", TextView.class);
    target.tv_xtnr = Utils.findRequiredViewAsType(source, R.id.tv_xtnr, "field 'tv_xtnr'", TextView.class);
    // The two row containers are bound as plain View, so no cast is needed.
    target.ll_xtnr = Utils.findRequiredView(source, R.id.ll_xtnr, "field 'll_xtnr'");
    target.ll_xtmc = Utils.findRequiredView(source, R.id.ll_xtmc, "field 'll_xtmc'");
    target.tv_cjr = Utils.findRequiredViewAsType(source, R.id.tv_cjr, "field 'tv_cjr'", TextView.class);
    target.tv_cjsj = Utils.findRequiredViewAsType(source, R.id.tv_cjsj, "field 'tv_cjsj'", TextView.class);
    target.tv_glxt_none = Utils.findRequiredViewAsType(source, R.id.tv_glxt_none, "field 'tv_glxt_none'", TextView.class);
    target.tv_fj_none = Utils.findRequiredViewAsType(source, R.id.tv_fj_none, "field 'tv_fj_none'", TextView.class);
    target.tv_glxs_none = Utils.findRequiredViewAsType(source, R.id.tv_glxs_none, "field 'tv_glxs_none'", TextView.class);
    target.lv_xtnr = Utils.findRequiredViewAsType(source, R.id.lv_xtnr, "field 'lv_xtnr'", ListView.class);
    target.lv_glxs = Utils.findRequiredViewAsType(source, R.id.lv_glxs, "field 'lv_glxs'", ListView.class);
    target.lv_fj = Utils.findRequiredViewAsType(source, R.id.lv_fj, "field 'lv_fj'", ListView.class);
    target.lv_cg = Utils.findRequiredViewAsType(source, R.id.lv_cg, "field 'lv_cg'", ListView.class);
    target.tv_cg_none = Utils.findRequiredViewAsType(source, R.id.tv_cg_none, "field 'tv_cg_none'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind, which may clear this.target, so the fields can still
    // be nulled afterwards.
    T target = this.target;
    super.unbind();

    target.btnStartTask = null;
    target.tv_jzrq = null;
    target.tv_rwmc = null;
    target.tv_rwnr = null;
    target.tv_rwdd = null;
    target.tv_zxr = null;
    target.tv_xtmc = null;
    target.tv_xtnr = null;
    target.ll_xtnr = null;
    target.ll_xtmc = null;
    target.tv_cjr = null;
    target.tv_cjsj = null;
    target.tv_glxt_none = null;
    target.tv_fj_none = null;
    target.tv_glxs_none = null;
    target.lv_xtnr = null;
    target.lv_glxs = null;
    target.lv_fj = null;
    target.lv_cg = null;
    target.tv_cg_none = null;

    // Removing the listener drops the reference the click handler holds to the activity.
    viewBtnStartTask.setOnClickListener(null);
    viewBtnStartTask = null;
  }
}
