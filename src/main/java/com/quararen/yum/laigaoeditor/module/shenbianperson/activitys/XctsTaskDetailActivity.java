/*
 * Shows one task's detail and lets the user start its feedback. The route supplies id and type.
 * initWidget builds an XctsTaskDetailPresenter for the numeric id and asks it for the detail,
 * which comes back through showGetDetailSuccess. That callback fills in the name, deadline and
 * HTML content and lists the comma-separated attachments. It uses type to choose between the start
 * button and the feedback section. btnStartTask then opens the feedback screen for the loaded
 * task.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.XctsListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.XctsTaskDetailBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.XctsDetailContract;
import com.quararen.yum.laigaoeditor.module.shenbianperson.presenter.XctsTaskDetailPresenter;
import com.quararen.yum.laigaoeditor.module.task.adapter.FileAdapter;
import com.quararen.yum.laigaoeditor.widget.webview.OSCWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面
 */
@Route(path = AroutePath.XctsTaskDetailActivity)
public class XctsTaskDetailActivity extends BackActivity implements XctsDetailContract.View, OSCWebView.OnFinishListener {
  public static final String prama_id = "id";
  public static final String prama_type = "prama_type";
  protected String id;
  protected String type;
  protected Button btnStartTask;
  protected TextView tv_jzrq;
  protected TextView tv_rwmc;
  protected TextView tv_fj_none;
  protected ListView lv_fj;
  protected WebView webview_browser;
  protected View ll_fkxq;
  protected TextView tv_tjr;
  protected TextView tv_tjsj;
  protected WebView webview_browser_tjnr;

  @Override
  protected void initWidget() {
    super.initWidget();
    // Integer.parseInt throws NumberFormatException when id is null or not a number, as with
    // "12a", so id must be injected before this runs.
    mPresenter = new XctsTaskDetailPresenter(this,Integer.parseInt(id));
    ((XctsTaskDetailPresenter) mPresenter).getDetail();
  }

  FileAdapter fj_adapter;
  List<String> lv_fj_arraylist = new ArrayList<>();

  @Override
  protected void initData() {
    super.initData();

  }
  /**
   * Stays null until the first successful load, which is why btnStartTask checks it before
   * reading.
   */
  XctsTaskDetailBean detailBean;

  @Override
  public void showGetDetailSuccess(XctsTaskDetailBean detailBean) {
    this.detailBean = detailBean;
    tv_rwmc.setText(detailBean.getData().getName());
    tv_jzrq.setText(detailBean.getData().getDeadline_text());

    // With a null base URL, relative links and images inside the HTML have nothing to resolve
    // against.
    webview_browser.loadDataWithBaseURL(null, detailBean.getData().getContent(), "text/html", "utf-8", null);
    //附件列表
    String files=detailBean.getData().getFiles();
    // TextUtils.split turns "a.pdf,b.doc" into two names. An empty string yields an empty array,
    // so both a null and an empty files value fall through to the no-attachment branch.
    String[] fileNames=files == null ? new String[0] : TextUtils.split(files, ",");
    if(files!=null&&fileNames.length>0){
      for (String fj_str:fileNames
           ) {
        lv_fj_arraylist.add(fj_str);
      }
      fj_adapter = new FileAdapter(this);
      tv_fj_none.setVisibility(View.GONE);
      lv_fj.setVisibility(View.VISIBLE);
      fj_adapter.addData(lv_fj_arraylist);
      lv_fj.setAdapter(fj_adapter);
    }else{
      tv_fj_none.setVisibility(View.VISIBLE);
      lv_fj.setVisibility(View.GONE);
    }
    // type must be non-null here. An unsubmitted task hides the feedback block and offers the
    // start button. Any other value shows the submitter, the time and the feedback HTML, and hides
    // the button.
    if(type.equals(XctsListBean.unSubmit)){
      ll_fkxq.setVisibility(View.GONE);
      btnStartTask.setVisibility(View.VISIBLE);
    }else{
      tv_tjr.setText(detailBean.getData().getFinished_admin_nickname());
      tv_tjsj.setText(detailBean.getData().getPublic_time_text());

      webview_browser_tjnr.loadDataWithBaseURL(null, detailBean.getData().getFeedback(), "text/html", "utf-8", null);
      ll_fkxq.setVisibility(View.VISIBLE);
      btnStartTask.setVisibility(View.GONE);

    }
  }

  /**
   * Does nothing before detailBean has loaded. The id is passed as a string under prama_id.
   */
  public  void btnStartTask(){
    if (detailBean == null) return;
    // The route path is a literal, and the task name travels under the key "Param_TaskNam".
    ARouter.getInstance().build("/shenbianperson/AddXctsFeedBackActivity")
        .withString("Param_TaskNam", detailBean.getData().getName())
        .withString(XctsTaskDetailActivity.prama_id, detailBean.getData().getId()+"")
        .navigation();
  }
  @Override
  protected int getContentView() {
    return R.layout.activity_xcts_task_detail;
  }


  @Override
  public void onProgressChange(int newProgress) {

  }

  @Override
  public void onError() {

  }

  @Override
  public void onReceivedTitle(String title) {

  }

  @Override
  public void onFinish() {

  }
}
