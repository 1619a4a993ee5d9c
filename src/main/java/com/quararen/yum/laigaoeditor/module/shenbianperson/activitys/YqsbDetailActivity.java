/*
 * Shows one record, chosen by the routed id. initWidget creates the presenter and asks it for the
 * detail. The presenter's success callback fills the text views and renders the record's HTML
 * content in the web view. getDetail receives whatever id holds when initWidget runs, so router
 * injection has to happen before that. Tapping tv_cjwz or tv_sp opens that view's current text in
 * an external browser. The web view listener callbacks take no action.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbDetailBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.YqDetailContract;
import com.quararen.yum.laigaoeditor.module.shenbianperson.presenter.YqDetailPresenter;
import com.quararen.yum.laigaoeditor.utils.UIHelper;
import com.quararen.yum.laigaoeditor.widget.webview.OSCWebView;

@Route(path = AroutePath.YqsbDetailActivity)
public class YqsbDetailActivity extends BackActivity implements YqDetailContract.View, OSCWebView.OnFinishListener {

    /**
     * Key of the intent extra that carries the record id; the injector reads the same literal
     * "id".
     */
    public static final String prama_id = "id";
    @Autowired(name=prama_id)
    protected String id;

    protected WebView webview_browser;
    protected TextView tv_sbz;
    protected TextView tv_sbsj;
    protected TextView tv_cjwz;
    protected TextView tv_sbmc;
    protected TextView tv_sp;
    protected TextView tv_fsdd;
    protected TextView tv_lxr;
    protected TextView tv_lxfs;

    @Override
    protected int getContentView() {
        return R.layout.activity_yqsb_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The presenter is kept in the inherited mPresenter field, so it is cast back to
        // YqDetailPresenter to call getDetail.
        mPresenter = new YqDetailPresenter(this);
        ((YqDetailPresenter) mPresenter).getDetail(id);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    public void showGetDetailSuccess(YqsbDetailBean bean) {
        // Each field is read through bean.getData(), so the response's data object is expected to
        // be present when this callback runs.
        tv_sbz.setText(bean.getData().getAdmin_nickname());
        tv_sbsj.setText(bean.getData().getCreate_time_text());
        tv_cjwz.setText(bean.getData().getCollect_url());
        tv_sbmc.setText(bean.getData().getTitle());
        tv_sp.setText(bean.getData().getVideo());
        tv_lxr.setText(bean.getData().getContact_person());
        tv_fsdd.setText(bean.getData().getAddress());
        tv_lxfs.setText(bean.getData().getContact_phone());
        // With a null base URL and a null history URL, the content string is rendered as UTF-8
        // HTML without an origin.
        webview_browser.loadDataWithBaseURL(null, bean.getData().getContent(),"text/html", "utf-8", null);
    }

    /**
     * Bound as the click handler of tv_cjwz by the view binding. Empty text means no URL was
     * filled in, so nothing opens.
     */
    public void tv_cjwz(){
        if(!TextUtils.isEmpty(tv_cjwz.getText().toString())){
            UIHelper.openExternalBrowser(this,tv_cjwz.getText().toString());
        }
    }
    /**
     * Same rule as tv_cjwz: the text is opened in a browser only when it is not empty.
     */
    public void tv_sp(){
        if(!TextUtils.isEmpty(tv_sp.getText().toString())){
            UIHelper.openExternalBrowser(this,tv_sp.getText().toString());
        }
    }


    /*
     * WebView加载
     */

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onProgressChange(int newProgress) {

    }

    @Override
    public void onFinish() {


    }

    @Override
    public void onError() {

    }
}
