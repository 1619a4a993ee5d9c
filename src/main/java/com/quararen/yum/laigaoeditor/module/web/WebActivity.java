/*
 * Hosts a web page in a full-height web view added at runtime, with a toolbar, a progress bar and
 * an optional rl_caiyong button that opens a popup for the shown document. Routed extras for url,
 * title, id, source type and show flag are read from the Intent into fields. initWidget loads the
 * url and fetches the document detail from one of two APIs, chosen by source type. When the show
 * flag is set, it also loads a column tree through ColumnPresenter. The popup opens only once the
 * column list and the matching detail have both been stored by their callbacks. Web view callbacks
 * drive the progress bar and reveal the page.
 */
package com.quararen.yum.laigaoeditor.module.web;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuLaiGaoDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YumDetailBean;
import com.quararen.yum.laigaoeditor.module.shenbian.contract.ColumnContract;
import com.quararen.yum.laigaoeditor.module.shenbian.presenter.ColumnPresenter;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.PopuwindowsUtils;
import com.quararen.yum.laigaoeditor.utils.ReviewActionDialogUtils;
import com.quararen.yum.laigaoeditor.utils.SpinnerUitls;
import com.quararen.yum.laigaoeditor.utils.TDevice;
import com.quararen.yum.laigaoeditor.widget.webview.OSCWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加载H5页面的webview 浏览器
 */
@Route(path = AroutePath.WebActivityActivity)
public class WebActivity extends BackActivity implements OSCWebView.OnFinishListener, ColumnContract.View {

    /**
     * Intent extra keys shared by the field annotations and show(), so both sides must use the
     * same strings.
     */
    public static final String param_titile = "param_titile";
    public static final String param_url = "param_url";
    public static final String param_id = "param_id";
    public static final String param_source_type = "param_source_type";
    public static final String param_showCy = "param_showCy";

    /**
     * Created in code rather than bound from the layout, so it stays null until initWidget runs.
     */
    protected OSCWebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.ll_root)
    LinearLayout mLinearRoot;
    @BindView(R.id.rl_caiyong)
    protected View rl_caiyong;
    @BindView(R.id.textcontent)
    protected RelativeLayout textcontent;

    @Autowired(name = param_titile)
    public  String mTitle;
    @Autowired(name = param_url)
    protected String mUrl;
    @Autowired(name = param_id)
    protected String id;
    /**
     * When true, initWidget shows the rl_caiyong button and requests the column tree.
     */
    @Autowired(name = param_showCy)
    protected boolean show_cy;
    /**
     * "1" selects the getVYmhApi detail request; any other value, null included, selects
     * getmLgApi.
     */
    @Autowired(name = param_source_type)
    protected String source_type;

    /**
     * Set only by the source type "1" detail response. It stays null until that response arrives,
     * and also if the request fails.
     */
    private  YumDetailBean yumDetailBean;
    private GaoKuLaiGaoDetailBean gaoKuLaiGaoDetailBean;
    /**
     * Columns without their first entry, set by getColumnResult. It stays null until a code 1
     * response arrives.
     */
    List<ColumnBean.Data> list;
    /**
     * Spinner adapter built from the same response as list and passed to the popup together with
     * it.
     */
    private ArrayAdapter<CharSequence> adapterSpinner = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("");

        mWebView =new OSCWebView(this);
        //全屏显示
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        // Stays invisible until onProgressChange decides to show the page.
        mWebView.setVisibility(View.INVISIBLE);
        mWebView.setLayoutParams(params);
        mLinearRoot.addView(mWebView);
        mWebView.setOnFinishFinish(this);
        if (show_cy) {
            rl_caiyong.setVisibility(View.VISIBLE);
            // The presenter receives this activity as its view, and getColumnResult receives the
            // column tree.
            mPresenter = new ColumnPresenter(this);
            ((ColumnPresenter) mPresenter).getColumnTree("1");
        }
        // Only the matching detail field is filled for later use by rl_caiyong(); the other one
        // stays null.
        if (source_type != null && source_type.equals("1")) {
            Network.getVYmhApi()
                    .show(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<YumDetailBean>() {
                                   @Override
                                   public void accept(YumDetailBean bean) throws Exception {
                                       if (null != bean) {
                                           yumDetailBean=bean;
                                       }
                                   }
                               }, BaseApplication.TOAST_ERROR

                    );
        } else {
            Network.getmLgApi()
                    .documentUse(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GaoKuLaiGaoDetailBean>() {
                                   @Override
                                   public void accept(GaoKuLaiGaoDetailBean bean) throws Exception {
                                       if (null != bean) {
                                           gaoKuLaiGaoDetailBean=bean;
                                       }
                                   }
                               }, BaseApplication.TOAST_ERROR

                    );
        }
        // A null or empty url leaves the web view blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }

        // The toolbar is looked up here and made the action bar, with a black title and a
        // black-tinted navigation icon.
        mToolBar = findViewById(R.id.toolbar);
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(false);
            }
            mToolBar.setTitleTextColor(Color.BLACK);
            Drawable drawable = mToolBar.getNavigationIcon();
            DrawableCompat.setTint(drawable, Color.BLACK);
        }
    }

    @OnClick(R.id.rl_caiyong)
    public void rl_caiyong() {
        if (list != null) {
            if ("1".equals(source_type)) {
                if (yumDetailBean != null) {
                    PopuwindowsUtils.DetailCaiyongYumListBeanEditor(this, R.layout.dialog_caiji, textcontent,id,  adapterSpinner, yumDetailBean, list, source_type);

                    return;
                }
            }
            if (gaoKuLaiGaoDetailBean != null) {
                PopuwindowsUtils.DetailCaiyongLaiGaoListBeanEditor(this, R.layout.dialog_caiji, textcontent,id,  adapterSpinner, gaoKuLaiGaoDetailBean, list, source_type);
            }
        }
    }

    /**
     * Returns early when TDevice.hasWebView is false or the url is empty. Only the url extra is
     * set, so title, id and source type arrive as null and show_cy as false.
     */
    public static void show(Context context, String url) {
        if (!TDevice.hasWebView(context))
            return;
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(param_url, url);
        context.startActivity(intent);
    }

    /**
     * Like show(context, url), but without the web view check, and it adds an isShowAd extra that
     * none of the routed fields reads.
     */
    public static void show(Context context, String url, boolean isShowAd) {
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(param_url, url);
        intent.putExtra("isShowAd", isShowAd);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // noinspection SimplifiableIfStatement
        switch (item.getItemId()) {
            case R.id.menu_share://分享
                // The share sheet needs both a title and a url. mTitle can also come from
                // onReceivedTitle, which overwrites it with the page title.
                if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mUrl)) {
                    List<String> list =new ArrayList<>();
                    list.add(getString(R.string.fuzhilianjie));
                    list.add(getString(R.string.liulanqidakai));
                    list.add(getString(R.string.shuaxin));

                    // Any message posted to this Handler reloads mUrl, the starting url, not the
                    // page currently shown.
                    ReviewActionDialogUtils.showBroswersBottomUpDialog(this,list, mUrl, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            mWebView.loadUrl(mUrl);
                        }
                    });
                }
                break;
        }
        return false;
    }


    @Override
    public void onReceivedTitle(String title) {
        // Each web view callback checks isDestroyed before touching views, because callbacks can
        // arrive after the activity is destroyed.
        if (isDestroyed())
            return;
        mTitle = title;
        // The page title is only stored in mTitle; the toolbar always shows this fixed text.
        mToolBar.setTitle("返回");
    }

    /**
     * Set once the delayed reveal is scheduled, so later progress updates do not schedule it
     * again.
     */
    private boolean isWebViewFinish;

    @Override
    public void onProgressChange(int progress) {
        if (isDestroyed())
            return;
        mProgressBar.setProgress(progress);
        // A page for which hasRule is false is shown on the first progress update, with no delay.
        if (!mWebView.hasRule()) {
            mWebView.setVisibility(View.VISIBLE);
            return;
        }
        //等待js加载完成显示
        if (progress >= 60 && !isWebViewFinish) {
            mProgressBar.setVisibility(View.GONE);
            isWebViewFinish = true;
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have been destroyed while the delay ran.
                    if (isDestroyed())
                        return;
                    mWebView.setVisibility(View.VISIBLE);

                }
            }, 800);
        }
    }

    @Override
    public void onFinish() {
        if (isDestroyed())
            return;
        // INVISIBLE keeps the bar's layout space, while the 60 percent branch above uses GONE.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history and leaves the activity only when there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mWebView is assigned only in initWidget, so this check covers a destroy that happens
        // before it.
        if (mWebView != null) {
            mWebView.onDestroy();
        }


    }

    /**
     * On code 1, stores the columns and the spinner adapter for the rl_caiyong popup. Any other
     * code shows the server message as a toast. A null bean is ignored, which leaves list null and
     * the button inert.
     */
    @Override
    public void getColumnResult(ColumnBean bean) {
        if (bean != null) {
            if (bean.getCode() == 1) {
                // The first column is dropped from list and spinner alike, so spinner position i
                // is list.get(i). getData() must hold at least one entry.
                bean.getData().remove(0);
                list = bean.getData();
                adapterSpinner = SpinnerUitls.getSpinnerListAdapter(this, bean);

            } else {
                BaseApplication.showToast(bean.getMsg());
            }
        }


    }
}
