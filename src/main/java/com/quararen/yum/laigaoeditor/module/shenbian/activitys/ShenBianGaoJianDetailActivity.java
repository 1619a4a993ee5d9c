/*
 * Shows one item's review detail: initData creates a presenter and asks it for the item by id, and
 * the result arrives through getShenBianDetailResult. That callback caches the status, admin and
 * show-type values the settings dialog uses later, fills the header text, then builds a WebView
 * for the HTML content and shows or hides the video player. Lifecycle overrides keep the optional
 * WebView and the bound player in step with the activity.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.jaeger.library.StatusBarUtil;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewListBean;
import com.quararen.yum.laigaoeditor.module.shenbian.contract.ShenbianDetailContract;
import com.quararen.yum.laigaoeditor.module.shenbian.presenter.ShenBianGaoJianDetaillPresenter;
import com.quararen.yum.laigaoeditor.utils.DkplayerUtils;
import com.quararen.yum.laigaoeditor.utils.Log.Logg;
import com.quararen.yum.laigaoeditor.utils.ReviewActionDialogUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.utils.webview.HtmlParser;
import com.ycbjie.webviewlib.WebProgress;

@Route(path = AroutePath.ShenBianGaoJianDetailsActivity)
public class ShenBianGaoJianDetailActivity extends BackActivity implements ShenbianDetailContract.View, Runnable {


    private HtmlParser parser;
    /**
     * Filled from the "id" intent extra by the ARouter injector; Param_id names the same key.
     */
    String id = "";
    public static final String Param_id = "id";


    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // mPresenter is typed by the base class, hence the cast; the request uses whatever id
        // holds at this moment.
        mPresenter = new ShenBianGaoJianDetaillPresenter(this);
        ((ShenBianGaoJianDetaillPresenter) mPresenter).getGaoKuDetail(id);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_review_detail;
    }


    /**
     * Both stay 0 until a detail result arrives, so opening the settings dialog before then builds
     * its options from zeros.
     */
    private int check_status = 0;
    private int admin_id = 0;

    public void iv_setting() {

        // Builds the dialog's option strings from the cached check_status and admin_id, and passes
        // id and show_type through.
        ReviewActionDialogUtils.showBottomUpDialog(this, ReviewDetailBean.getbottomSheetString(this, check_status, admin_id), id, show_type, true);
    }

    public void iv_share() {
        ((ShenBianGaoJianDetaillPresenter) mPresenter).DealCheak(id);
    }

    /**
     * Set by getShenBianDetailResult; it is 0 until then.
     */
    private int show_type;


    @Override
    public void run() {
    }

    @Override
    protected void onDestroy() {
        // mWebView exists only when a detail result carried HTML content, hence the null check
        // here and in onResume and onStop.
        if (null != mWebView) {
            mWebView.destroy();
        }
        super.onDestroy();
        player.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mWebView) {
            // JavaScript is turned on at every resume and off in onStop, so it stays off while the
            // screen is stopped.
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
        player.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mWebView) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        //重写返回方法，对播放器点处理
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void getShenBianDetailResult(ReviewDetailBean bean) {
        // These cached values feed the dialog built in iv_setting.
        this.check_status = bean.getData().getCheck_status();
        this.admin_id = bean.getData().getAdmin_id();

        this.show_type = bean.getData().getShow_type();

        tv_title.setText(bean.getData().getTitle());
        // Public_time is in seconds, so it is scaled to milliseconds before dateFormat formats it;
        // for example 90 becomes 90000 ms. formatSomeAgo then turns the formatted text into a
        // relative phrase.
        tv_time.setText(StringUtils.formatSomeAgo(dateFormat.format(bean.getData().getPublic_time() * DateUtils.SECOND_IN_MILLIS)));
        String statusText = ReviewListBean.DataBean.ListBean.getStatusText(bean.getData().getCheck_status());
        tv_status.setText(statusText);
        getDataAndWebView(bean);
    }


    protected ImageView iv_share;
    protected View iv_setting;
    protected TextView tv_title;
    protected TextView tv_time;
    protected TextView tv_status;
    protected ImageView coverImage;
    protected VideoView player;
    protected View ll_video;

    protected WebProgress progress;
    protected FrameLayout lay_webview;
    protected WebView mWebView;

    /**
     * Each call with non-empty content creates a new WebView, adds it to lay_webview at full width
     * and content height, and points mWebView at it.
     */
    private void getDataAndWebView(ReviewDetailBean bean) {
        final String content = bean.getData().getContent();
        if (!TextUtils.isEmpty(content)) {
            mWebView = new WebView(ShenBianGaoJianDetailActivity.this);
            mWebView.setVerticalScrollBarEnabled(false);
            // Network images are blocked for the initial load and unblocked at the first progress
            // callback, so the text can lay out before images are fetched.
            mWebView.getSettings().setBlockNetworkImage(true);
            lay_webview.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The appended CSS caps every image at the container width and adds 5px below it, so
            // wide images do not force horizontal scrolling.
            String body = content + "<style>img {max-width:100%;padding-bottom:5px;} </style>";
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    mWebView.getSettings().setBlockNetworkImage(false);
                    if (mWebView.getSettings().getLoadsImagesAutomatically()) {
                        mWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            });

            Logg.i("body==" + body);
            // The body is passed as data rather than a URL, so relative links in the content have
            // no base URL to resolve against; '#' and '%' in it stay as they are.
            mWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
        }
        final String video_url = bean.getData().getVideo_url();
        // A null or empty video_url hides the player, its cover and the video container; otherwise
        // all three are shown and playback is set up with the item's title.
        if (TextUtils.isEmpty(video_url)) {
            //播放视频的相关布局隐藏
            player.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            ll_video.setVisibility(View.GONE);
        } else {
            //播放视频的相关布局显示
            ll_video.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
            DkplayerUtils.setVideoStart(this, player, video_url, bean.getData().getTitle(), false);
        }

    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
