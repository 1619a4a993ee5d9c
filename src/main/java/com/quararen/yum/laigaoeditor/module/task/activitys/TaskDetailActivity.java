/*
 * Shows one task's details: initWidget builds a TaskDetailPresenter from the injected id and
 * requests the detail, and the success callback showGetDetailSuccess fills the text views and four
 * lists from the returned DetailTaskBean. Each list section switches between its ListView and a
 * "none" placeholder view, depending on whether data came back. The bean is kept in
 * MydetailTaskBean so the start button can pass the task, title and topic ids on to the add-task
 * screen. Tapping a result document opens that document's detail screen.
 */
package com.quararen.yum.laigaoeditor.module.task.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DetailTaskBean;
import com.quararen.yum.laigaoeditor.module.task.adapter.CgAdapter;
import com.quararen.yum.laigaoeditor.module.task.adapter.FileAdapter;
import com.quararen.yum.laigaoeditor.module.task.adapter.GlxsAdapter;
import com.quararen.yum.laigaoeditor.module.task.contract.TaskDetailContract;
import com.quararen.yum.laigaoeditor.module.task.presenter.TaskDetailPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = AroutePath.TaskDetailActivity)
public class TaskDetailActivity extends BackActivity implements TaskDetailContract.View {

    /**
     * Same key the injector reads the id extra from.
     */
    public static final String prama_id = "id";

    /**
     * Filled from the intent's "id" extra during injection; it must hold a decimal integer string
     * by the time initWidget parses it.
     */
    protected String id;

    protected Button btnStartTask;
    protected TextView tv_jzrq;
    protected TextView tv_rwmc;
    protected TextView tv_rwnr;
    protected TextView tv_rwdd;
    protected TextView tv_zxr;
    protected TextView tv_xtmc;
    protected TextView tv_xtnr;
    protected View ll_xtnr;
    protected View ll_xtmc;
    protected TextView tv_cjr;
    protected TextView tv_cjsj;
    protected TextView tv_glxt_none;
    protected TextView tv_fj_none;
    protected TextView tv_glxs_none;

    protected ListView lv_xtnr;
    protected ListView lv_glxs;
    protected ListView lv_fj;
    protected ListView lv_cg;
    protected TextView tv_cg_none;

    /**
     * Stays null until the first detail arrives; btnStartTask checks it so that clicks made before
     * then are ignored.
     */
    DetailTaskBean MydetailTaskBean;

    String rwmc;
    String rwnr;
    String rwdd;
    String zxr;
    String xtmc;
    String xtnr;

    String cjr;
    String cjsj;
    String jzrq;

    FileAdapter fj_adapter;
    FileAdapter xtnr_adapter;
    GlxsAdapter glxs_adapter;
    CgAdapter cg_adapter;

    List<String> lv_fj_arraylist = new ArrayList<>();
    List<String> lv_xtnr_arraylist = new ArrayList<>();
    List<DetailTaskBean.DataBean.ClueBean> lv_clue_arraylist = new ArrayList<>();
    List<DetailTaskBean.DataBean.DocumentBean> lv_cg_arraylist = new ArrayList<>();

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Integer.parseInt throws NumberFormatException if id is null or not numeric: "12" works
        // but "" fails. getDetail starts the fetch whose result is delivered to
        // showGetDetailSuccess.
        this.mPresenter = new TaskDetailPresenter(this, Integer.parseInt(id));
        ((TaskDetailPresenter)this.mPresenter).getDetail();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void showGetDetailSuccess(final DetailTaskBean bean) {

        MydetailTaskBean = bean;
        // current time in seconds, compared with the task deadline
        long now = System.currentTimeMillis()/1000;
        long time = bean.getData().getEstimate_time();
        jzrq = bean.getData().getEstimate_time_text();;
        // Only a strictly earlier now counts as in time. With now 500 and deadline 500, the else
        // branch appends the overdue marker. An empty deadline text leaves the view unchanged
        // either way.
        if (now < time){
            if (!TextUtils.isEmpty(jzrq)){
                tv_jzrq.setText(jzrq);
            }
        }else {
            if (!TextUtils.isEmpty(jzrq)){
                tv_jzrq.setText(jzrq+"（任务超时）");
            }
        }
        // Each text field is set only when non-empty, so an empty value leaves whatever text the
        // layout already shows.
        rwmc = bean.getData().getTitle();
         if (!TextUtils.isEmpty(rwmc)) tv_rwmc.setText(rwmc);
        rwnr = bean.getData().getDescription();
        if (!TextUtils.isEmpty(rwnr)) tv_rwnr.setText(rwnr);
        rwdd = bean.getData().getPosition();
        if (!TextUtils.isEmpty(rwdd)) tv_rwdd.setText(rwdd);
        zxr = bean.getData().getAppointees_name();
        if (!TextUtils.isEmpty(zxr)) tv_zxr.setText(zxr);
        // The topic title and content are written here, before the topic file list decides whether
        // their rows are shown at all.
        xtmc = bean.getData().getTopic().getTitle();
        if (!TextUtils.isEmpty(xtmc)) tv_xtmc.setText(xtmc);
        xtnr = bean.getData().getTopic().getContent();
        if (!TextUtils.isEmpty(xtnr)) tv_xtnr.setText(xtnr);


        // The topic's file list controls the whole topic block, name and content rows included.
        // With null or no files, all of them are hidden and tv_glxt_none is shown, even if a title
        // was set above.
        lv_xtnr_arraylist = bean.getData().getTopic().getFiles();
        if (lv_xtnr_arraylist != null && lv_xtnr_arraylist.size() > 0) {
            lv_xtnr.setVisibility(View.VISIBLE);
            ll_xtmc.setVisibility(View.VISIBLE);
            ll_xtnr.setVisibility(View.VISIBLE);
            tv_glxt_none.setVisibility(View.GONE);

        } else {
            lv_xtnr.setVisibility(View.GONE);
            ll_xtmc.setVisibility(View.GONE);
            ll_xtnr.setVisibility(View.GONE);
            tv_glxt_none.setVisibility(View.VISIBLE);
        }

        lv_clue_arraylist = bean.getData().getClue();
        if (lv_clue_arraylist.size() > 0){
            // A new adapter is built on each callback, so a repeated detail load replaces the clue
            // rows rather than appending to them.
            glxs_adapter = new GlxsAdapter(this);
            glxs_adapter.addData(lv_clue_arraylist);
            lv_glxs.setAdapter(glxs_adapter);
            lv_glxs.setVisibility(View.VISIBLE);
            tv_glxs_none.setVisibility(View.GONE);
        }else {
            lv_glxs.setVisibility(View.GONE);
            tv_glxs_none.setVisibility(View.VISIBLE);

        }

        cjr = bean.getData().getCreater_name();
        if (!TextUtils.isEmpty(cjr)) tv_cjr.setText(cjr);

        cjsj = bean.getData().getCreate_time_text();
        if (!TextUtils.isEmpty(cjsj)) tv_cjsj.setText(cjsj);


        lv_fj_arraylist = bean.getData().getFiles();
        if (lv_fj_arraylist != null && lv_fj_arraylist.size() >0){
            fj_adapter = new FileAdapter(this);
            tv_fj_none.setVisibility(View.GONE);
            fj_adapter.addData(lv_fj_arraylist);
            lv_fj.setAdapter(fj_adapter);
            lv_fj.setVisibility(View.VISIBLE);
        }else {
            tv_fj_none.setVisibility(View.VISIBLE);
            lv_fj.setVisibility(View.GONE);
        }

        // Unlike the other lists, the document adapter is attached even when empty, so cg_adapter
        // always exists for the click listener below.
        lv_cg_arraylist = bean.getData().getDocument();
        cg_adapter = new CgAdapter(this);
        cg_adapter.addData(lv_cg_arraylist);
        lv_cg.setAdapter(cg_adapter);
        if (lv_cg_arraylist.size() > 0){
            lv_cg.setVisibility(View.VISIBLE);
            tv_cg_none.setVisibility(View.GONE);
        }else {
            lv_cg.setVisibility(View.GONE);
            tv_cg_none.setVisibility(View.VISIBLE);
        }

        lv_cg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local bean shadows the method's bean parameter. The item comes from the
                // adapter's data at the tapped position, which matches the row order.
                DetailTaskBean.DataBean.DocumentBean bean = (DetailTaskBean.DataBean.DocumentBean) cg_adapter.getData().get(position);
                // Opens the document detail screen, passing the document's numeric id as a string
                // under "id".
                ARouter.getInstance()
                        .build("/gaoku/GaoKuDetailsActivity")
                        .withString("id",""+bean.getId())
                        .navigation();

            }
        });
    }



    /**
     * Bound to the start button click. Opens the add-task screen in create mode (isEdit false) once
     * MydetailTaskBean is set; before the detail has arrived it does nothing. The "" +
     * concatenation turns a null title into the text "null".
     */
    public void btnStartTask() {
        if (MydetailTaskBean == null) return;
        ARouter.getInstance()
                .build("/task/AddTaskActivity")
                .withString("task_id","" + MydetailTaskBean.getData().getId())
                .withString("taskTitle","" + MydetailTaskBean.getData().getTitle())
                .withString("topic_id","" + MydetailTaskBean.getData().getTopic().getId())
                .withBoolean("isEdit",false)
                .navigation();
    }
}
