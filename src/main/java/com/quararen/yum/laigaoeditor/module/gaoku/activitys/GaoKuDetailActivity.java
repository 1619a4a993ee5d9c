/*
 * Shows one entry, fetched by the id it was routed with. initWidget creates the
 * GaoKuDetaillPresenter and initData asks it for the detail. getGaoKuDetailResult fills the title,
 * author, time, optional video and HTML content, then asks for the favorite state. When
 * showCaiYong is set, it also loads the column tree through Network and keeps the list and spinner
 * adapter that the caiyong dialog needs. The owner gets a settings menu to edit or delete; others
 * get the iv_share icon, which toggles favorite.
 */
package com.quararen.yum.laigaoeditor.module.gaoku.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;
import com.jaeger.library.StatusBarUtil;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.evenbus.OnRefreshGaoKuListEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CheckFavBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DealFavBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DeleteDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuDetailBean;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.gaoku.contract.GaoKuDetailContract;
import com.quararen.yum.laigaoeditor.module.gaoku.presenter.GaoKuDetaillPresenter;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;
import com.quararen.yum.laigaoeditor.utils.DkplayerUtils;
import com.quararen.yum.laigaoeditor.utils.SpinnerUitls;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = AroutePath.GaoKuDetailsActivity)
public class GaoKuDetailActivity extends BackActivity implements GaoKuDetailContract.View, Runnable {

    /**
     * Left empty: the column tree used here is fetched directly in getGaoKuDetailResult, not
     * through this callback.
     */
    @Override
    public void getColumnResult(ColumnBean bean) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_gaoku_detail;
    }

    protected View rl_caiyong;
    protected ImageView iv_share;
    protected View iv_setting;
    protected View textcontent;
    protected TextView tv_title, tv_name, tv_time;
    protected ImageView coverImage;
    protected ImageView iv_video_btn;
    protected View ll_video;
    protected VideoView player;
    protected FrameLayout lay_webview;

    private GaoKuDetailBean mGaoKuDetailBean;

    /**
     * Read from the "id" extra, the same key as Param_id; it is passed back to the presenter for
     * the favorite, delete and edit calls.
     */
    @Autowired
    String id = "";
    /**
     * When true, a detail result also starts the column tree request that can reveal rl_caiyong.
     */
    @Autowired
    boolean showCaiYong = false;

    private String cover;
    private String videos;
    private String titleStr;
    /**
     * Copied from each detail result; task_id and topic_id (the latter from getSpecial_id) go to
     * the editor as strings.
     */
    private int currentID = 0;
    private int task_id,topic_id;
    /**
     * Column data from a successful column request. It stays null if showCaiYong is false or the
     * request fails, and is handed to the caiyong dialog as it is.
     */
    List<ColumnBean.Data> list;
    protected android.webkit.WebView mWebView;

    /**
     * Built in the same success branch that shows rl_caiyong, so it is null until that request
     * succeeds.
     */
    private ArrayAdapter<CharSequence> adapterSpinner = null;

    public static final String Param_id = "id";
    public static final String Param_showCaiYong = "showCaiYong";


    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setLightMode(this);
        // Every later presenter call casts mPresenter to GaoKuDetaillPresenter, so it must be of
        // this type.
        mPresenter = new GaoKuDetaillPresenter(this);
    }

    @Override
    protected void initData() {
        // After the base setup, the detail for id is requested; the rest of the screen is filled
        // when getGaoKuDetailResult is called back.
        super.initData();
        ((GaoKuDetaillPresenter) mPresenter).getGaoKuDetail(id);
    }


    @Override
    public void getGaoKuDetailResult(GaoKuDetailBean mGaoKuDetailBean) {
        if (showCaiYong) {

            // The request runs on the io scheduler and delivers on the main thread, because the
            // success handler changes view visibility.
            Network.getmGaokuApi().getColumnTree("")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ColumnBean>() {
                        @Override
                        public void accept(ColumnBean mColumnBean) throws Exception {
                            if (mColumnBean != null) {
                                // Code 1 is success; any other code shows the server message and
                                // leaves rl_caiyong as it was.
                                if (mColumnBean.getCode() == 1) {
                                    rl_caiyong.setVisibility(View.VISIBLE);
                                    list = mColumnBean.getData();
                                    adapterSpinner = SpinnerUitls.getSpinnerListAdapter(GaoKuDetailActivity.this, mColumnBean);

                                } else {
                                    showToast(mColumnBean.getMsg());
                                }

                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors only show a toast; list and adapterSpinner stay null.
                            showToast(throwable.getMessage());
                        }
                    });

        } else {
            rl_caiyong.setVisibility(View.GONE);
        }
        // The bean is kept for the edit route and the caiyong dialog; the favorite check result
        // lands in getCheckFavResult.
        this.mGaoKuDetailBean = mGaoKuDetailBean;
        ((GaoKuDetaillPresenter) mPresenter).CheckFav(id);
        currentID = mGaoKuDetailBean.getData().getId();
        task_id = mGaoKuDetailBean.getData().getTask_id();
        topic_id=mGaoKuDetailBean.getData().getSpecial_id();
        // Compares the entry's uid with the logged-in user: the owner gets iv_setting shown,
        // anyone else iv_share. Neither is hidden here, so the other keeps its layout visibility.
        if (mGaoKuDetailBean.getData().getUid() == AccountHelper.getUser().getUid()) {
            iv_setting.setVisibility(View.VISIBLE);
        } else {
            iv_share.setVisibility(View.VISIBLE);
        }
        titleStr = mGaoKuDetailBean.getData().getTitle();

        tv_title.setText(titleStr);
        tv_name.setText(mGaoKuDetailBean.getData().getUser_name());
        tv_time.setText(mGaoKuDetailBean.getData().getCreate_time_text());
        videos = mGaoKuDetailBean.getData().getVideos();
        // With no video URL, the whole video block is hidden. With a URL and a non-empty cover
        // from getVideo(), the image and play button show and playback waits for a tap. Without a
        // cover, the player shows and setVideoStart runs at once with false; the tap path passes
        // true.
        if (TextUtils.isEmpty(videos)) {
            ll_video.setVisibility(View.GONE);
            player.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            iv_video_btn.setVisibility(View.GONE);
        } else {
            ll_video.setVisibility(View.VISIBLE);
            cover = mGaoKuDetailBean.getData().getVideo();//封面图片
            if (TextUtils.isEmpty(cover)) {
                player.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.GONE);
                iv_video_btn.setVisibility(View.GONE);
                DkplayerUtils.setVideoStart(this, player, videos, titleStr, false);
            } else {
                player.setVisibility(View.GONE);
                coverImage.setVisibility(View.VISIBLE);
                iv_video_btn.setVisibility(View.VISIBLE);
                Glide.with(this).load(StringUtils.fullUrl(cover)).into(coverImage);
                iv_video_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Swaps the cover and button for the player before starting playback.
                        player.setVisibility(View.VISIBLE);
                        coverImage.setVisibility(View.GONE);
                        iv_video_btn.setVisibility(View.GONE);
                        DkplayerUtils.setVideoStart(GaoKuDetailActivity.this, player, videos, titleStr, true);
                    }
                });

            }

        }

        String content = mGaoKuDetailBean.getData().getContent();
        // A WebView is created only for non-empty content, so mWebView stays null otherwise and
        // each lifecycle method checks it.
        if (!TextUtils.isEmpty(content)) {
            // A style block is appended so images fit the width: "<p>a</p>" becomes
            // "<p>a</p><style>img {max-width:100%;padding-bottom:5px;} </style>".
            String htmlContent = content + "<style>img {max-width:100%;padding-bottom:5px;} </style>";
            mWebView = new WebView(this);
            mWebView.setVerticalScrollBarEnabled(false);
            // Full width, with the height wrapping the page; the vertical scroll bar is turned off
            // above.
            lay_webview.addView(mWebView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }
    }

    @Override
    public void getDeleteResult(DeleteDetailBean mDeleteDetailBean) {
        // The message is always shown; only code 1 closes the screen and posts
        // OnRefreshGaoKuListEvent so subscribers can reload the list.
        BaseApplication.showToast(mDeleteDetailBean.getMsg());
        if (mDeleteDetailBean.getCode() == 1) {
            finish();
            EventBus.getDefault().post(new OnRefreshGaoKuListEvent());
        }
    }

    @Override
    public void getDealCheckResult(DealFavBean mDealFavBean) {
        // After any toggle result the state is checked again rather than inferred, so the icon
        // follows the server.
        BaseApplication.showToast("" + mDealFavBean.getMsg());
        ((GaoKuDetaillPresenter) mPresenter).CheckFav(id);
    }

    @Override
    public void getCheckFavResult(CheckFavBean mCheckFavBean) {

        // The favorite state is taken from the message text, not a flag: a message containing the
        // not-favorited marker shows the gray icon, and any other message shows the red star.
        if (mCheckFavBean.getMsg().contains("未收藏")) {
            ViewUtils.setImageDrable(iv_share, R.mipmap.collect_gray);//未收藏
        } else {
            ViewUtils.setImageDrable(iv_share, R.mipmap.star_red);//收藏
        }
    }

    public void iv_setting() {
        //setting
        DialogHelper.getSelectDialog(getContext(), "操作", getResources().getStringArray(R.array.gaokudetial_action),
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Index 0 opens the editor in edit mode with id, task_id, topic_id and the
                        // whole detail bean. Any other index deletes the entry, and the result
                        // comes to getDeleteResult.
                        if (which == 0) {
                            ARouter.getInstance().build("/task/AddTaskActivity").withString(Param_id, id)
                                    .withBoolean("isEdit", true).withString("task_id",task_id+"")
                                    .withString("topic_id",topic_id+"")
                                    .withObject("Param_gaokuDetailBean", mGaoKuDetailBean).navigation();
                        } else {
                            //删除
                            ((GaoKuDetaillPresenter) mPresenter).deleteDetail(id);
                        }
                    }
                }).show();

    }

    /**
     * Toggles favorite for id; the result arrives in getDealCheckResult, which checks the state
     * again.
     */
    public void iv_share() {
        ((GaoKuDetaillPresenter) mPresenter).DealCheak(id);
    }

    /**
     * Passes adapterSpinner and list as they are, so both can be null if the column request has
     * not succeeded.
     */
    public void rl_caiyong() {
        //参与采用
        DialogHelper.DetailCaiyongEditor(GaoKuDetailActivity.this, R.layout.dialog_caiji, textcontent,
                id, adapterSpinner, mGaoKuDetailBean, list);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy(); the player is released after it.
        if (mWebView != null) {
            mWebView.destroy();
        }

        super.onDestroy();
        player.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JavaScript is on only between onResume and onStop, and only if the content created a
        // WebView.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
        player.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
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
        // The player gets the back press first; the activity handles it only when the player
        // returns false.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void run() {

    }

    @Override
    public boolean useEventBus() {
        // Returns false to the base class's EventBus switch; posting OnRefreshGaoKuListEvent does
        // not depend on it, since it goes through EventBus.getDefault().
        return false;
    }
}
