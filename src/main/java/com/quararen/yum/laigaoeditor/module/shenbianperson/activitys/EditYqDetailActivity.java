/*
 * Edits an existing record: initWidget has the presenter fetch it by id, and showGetDetailSuccess
 * copies the reply into the title, URL, contact, address, video and rich-text views. The user can
 * refresh the location, collect a title and body from a web URL, attach or remove a video, and
 * insert uploaded images into the HTML body. Presenter replies arrive through the View callbacks,
 * which store the uploaded video URL, the address and the coordinates in fields that submit reads
 * later. Publishing validates the input, then passes all values to submitEdit, and a reply with
 * code 1 closes the screen.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dueeeke.videoplayer.player.VideoView;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.emoji.SoftKeyboardStateHelper;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbDetailBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.EditYqDetailContract;
import com.quararen.yum.laigaoeditor.module.shenbianperson.presenter.EditYqDetailPresenter;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;
import com.quararen.yum.laigaoeditor.utils.DkplayerUtils;
import com.quararen.yum.laigaoeditor.utils.FileUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.utils.TDevice;
import com.quararen.yum.laigaoeditor.utils.VideoTakeUtils;
import com.quararen.yum.laigaoeditor.utils.baidu.BaiDuLocationUtils;
import com.quararen.yum.laigaoeditor.utils.baidu.LocationModle;
import com.quararen.yum.laigaoeditor.utils.baidu.MyLocationListener;
import com.quararen.yum.laigaoeditor.utils.rich.AlignPopupWindow;
import com.quararen.yum.laigaoeditor.utils.rich.FontPopupWindow;
import com.quararen.yum.laigaoeditor.utils.rich.RichEditorUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

@Route(path = AroutePath.EditYqDetailActivity)
public class EditYqDetailActivity extends BackActivity implements EditYqDetailContract.View
        , SoftKeyboardStateHelper.SoftKeyboardStateListener
        , FontPopupWindow.OnFontChangeListener, AlignPopupWindow.OnAlignChangeListener {

    /**
     * The injector reads the record id from the extra with this same key.
     */
    public static final String Param_CurrentId = "id";

    /**
     * Replaced by the injected "id" extra, and null if that extra is missing. It is sent to
     * getDetail and as the first argument of submitEdit.
     */
    String id = "";


    protected TextView tv_position;


    public String[] path;
    protected EditText et_lxfs;
    protected EditText et_lxr;

    protected TextView tv_title;

    protected EditText et_url;

    List<ColumnBean.Data> ColumnList;



    String column_id = "";






    /**
     * Holds the last delete-video confirmation built by video_layout.
     */
    AlertDialog.Builder builder;

    /**
     * Filled from the editor's HTML by prepareForPost, then sent by submit.
     */
    private String content = "";


    /**
     * title is read from its view in prepareForPost, and the contact and URL strings below are
     * read in submit, so these empty initial values are overwritten before anything is sent.
     */
    private String title = "";
    private String contact_phone = "";
    private String collect_url = "";
    /**
     * Server URL of the attached video. It is set from the loaded record, replaced by
     * getUpLoadVideoResult and emptied by del_video, and submit sends whatever it holds.
     */
    private String video = "";
    private String contact_person = "";


    protected ImageView video_cover;

    protected View ll_video;


    /**
     * Extra key for the edit flag; the injector reads the same literal.
     */
    public static final String isEidt = "isEidt";
    /**
     * Stays false unless the launching Intent carries the isEidt extra.
     */
    boolean edit = false;



    protected RichEditor mEtArticleContent;
    protected FrameLayout mEditerLayout;
    protected LinearLayout mEditerBarLayout;
    protected LinearLayout mTopLayout;

    protected View btnPublic;
    protected View btnDone;
    protected View mEditerTools;
    protected EditText mEtArtileTitle;

    protected VideoView player;
    protected ImageView coverImage;
    YqsbDetailBean yqsbDetailBean;

    /**
     * Null until onBackPressed or btnDone sets it. It is passed to hideEditorBar as the title to
     * restore, including from onSoftKeyboardClosed.
     */
    private String pageTitle;




    @Override
    protected int getContentView() {
        return R.layout.activity_edit_yq_detaill;
    }

    /**
     * Video thumbnail. For a picked video the media store fills it. For a recorded one, the
     * FileUtils handler replaces it when its message arrives. onActivityResult shows it on the
     * cover.
     */
    Bitmap bitmap = null;



    @Override
    protected void initWidget() {
        super.initWidget();
        // The presenter is created before anything uses mPresenter, and the record for the
        // injected id is requested right away.
        mPresenter = new EditYqDetailPresenter(this);
        ((EditYqDetailPresenter) mPresenter).getDetail(id);

        tv_title.setText("编辑");

        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BaseApplication.showToast("" + hasFocus);
            }
        });


        // Shows the formatting bar when the rich editor gains focus. Losing focus does nothing
        // here, because btnDone, back and keyboard close hide the bar.
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title,
                            btnPublic, btnDone, mEditerTools, null);
                }
            }
        });


        // The two trailing this arguments are this activity in its font-listener and
        // align-listener roles, which the callbacks below implement.
        RichEditorUtils.initEditer(this, mEtArticleContent, mEditerLayout, mTopLayout
                , mEditerBarLayout, tv_title, btnPublic, btnDone, mEditerTools
                , this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the device location at start. If a non-empty location result arrives after the
        // record, it replaces the record's address and label.
        iv_position();
    }


    /**
     * Clears the local file, the uploaded URL that submit would send, and the cover, so the next
     * cover tap offers to add a video again.
     */
    void del_video() {
        video_path = "";
        video = "";
        video_cover.setImageBitmap(null);
    }


    @Override
    public void onBackPressed() {

        // A gone top layout is taken as editing mode: back then leaves the formatting bar and
        // restores the page title instead of closing the screen.
        if (mTopLayout.getVisibility() == View.GONE) {
            pageTitle = "编辑";
            RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout
                    , tv_title, pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);
        } else {
            super.onBackPressed();
        }


    }

    void video_layout() {
        // video_path is set only in onActivityResult or del_video; a video that came with the
        // loaded record fills video, not this path.
        if (StringUtils.isEmpty(video_path)) {
            insert_video();
        } else {
            builder = DialogHelper.getConfirmDialog(this, "", "确定删除视频吗", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button deletes; the dialog is dismissed for either button.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        del_video();
                    }
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    protected void iv_position() {
        // The Handler is built on the calling thread's looper, so when called from initData or the
        // click, the location result is handled on the UI thread.
        BaiDuLocationUtils.getLocationStr(this, new MyLocationListener(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what == 1 carries a LocationModle in obj. Any other what is a failure, which
                // only shows a toast and keeps the previous position and coordinates.
                if (msg.what == 1) {
                    hideProgress();
                    LocationModle locationModle = (LocationModle) msg.obj;
                    String currentPosition = locationModle.getPosition();
                    // lat and lng are taken even when the position text is empty; the address and
                    // its label change only for a non-empty position.
                    lat = locationModle.getLat();
                    lng = locationModle.getLng();
                    if (!TextUtils.isEmpty(currentPosition)) {
                        tv_position.setText(currentPosition);
                        address = currentPosition;
                    }
                } else {
                    BaseApplication.showToast("定位失败");
                }
            }
        }));
    }

    private void insert_video() {
        String[] items = getResources().getStringArray(R.array.choose_upload_type_video);
        // Item 0 starts takeBdspView, and any other item starts takeViewLzSpView.
        DialogHelper.getSelectDialog(getContext(), "上传视频", items, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    VideoTakeUtils.takeBdspView(EditYqDetailActivity.this);
                } else {
                    VideoTakeUtils.takeViewLzSpView(EditYqDetailActivity.this);
                }
            }
        }).show();
    }


    public void btnPublic() {
        // Validation runs here and again inside submit, so the input is checked twice per publish.
        if (!prepareForPost()) {
            return;
        }
        this.submit();
    }

    void btnDone() {
        pageTitle = "编辑";
        RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout
                , tv_title, pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);
        mEtArticleContent.clearFocus();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private boolean prepareForPost() {
        // Checks run in order: network, then title, then body HTML. The first failure shows its
        // toast and returns false. Title and content are stored as soon as they are read, so a
        // later failing check leaves the new values in place.
        if (!TDevice.hasInternet()) {
            BaseApplication.showToast(getString(R.string.tip_no_internet));
            return false;
        }

        title = mEtArtileTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_username));
            // Focus moves to the empty title so the user can type it.
            mEtArtileTitle.requestFocus();
            return false;
        }

        content = mEtArticleContent.getHtml();

        if (TextUtils.isEmpty(content)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_content1));
            return false;
        }

        return true;
    }

    public void rl_cj() {
        String url = et_url.getText().toString();
        // Text that StringUtils.isHttpUrl rejects returns without a message. Otherwise the
        // progress shown here is hidden again in getUrlResult.
        if (!StringUtils.isHttpUrl(url)) {
            return;
        }
        showProgress("采集中...");
        ((EditYqDetailPresenter) mPresenter).getUrlCollection(url);
    }





    /**
     * Local file path of a newly picked or recorded video. It is null until onActivityResult, null
     * again when a picked video exceeds the time limit, and empty after del_video.
     */
    private String video_path;

    /**
     * address comes from the loaded record or the last non-empty location. lng and lat come only
     * from a successful location and stay null otherwise. All three go to submitEdit as they are.
     */
    private String address;
    private String lng;
    private String lat;

    private void submit() {
        showProgress("提交...");
        if (!prepareForPost()) {
            return;
        }

        // Contact and URL text are read here rather than in prepareForPost, so they are not
        // validated, and empty strings are sent as they are.
        contact_phone = et_lxfs.getText().toString();
        contact_person = et_lxr.getText().toString();
        collect_url = et_url.getText().toString();

        ((EditYqDetailPresenter) mPresenter).submitEdit(id, collect_url, title, content, video, address, lng, lat, contact_person, contact_phone);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK are ignored. duration stays 0 unless the media-store branch
        // reads one.
        if (resultCode == RESULT_OK) {
            int duration = 0;
            if (requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0) {
                // recorded video
                Uri uri = intent.getData();
                // FileUtils returns the video path and posts the thumbnail through this handler,
                // which sets both bitmap and the cover.
                video_path = FileUtils.getViewBitmapAndPath(this, bitmap, uri, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        bitmap = (Bitmap) msg.obj;
                        video_cover.setImageBitmap(bitmap);
                    }
                });
            } else if (requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1) {
                // video picked from the media store
                if (intent == null) {
                    return;
                }
                Uri clipDataBdsp = intent.getData();
                Cursor cursor = getContentResolver().query(clipDataBdsp,
                        null, null, null, null);
                // Only the first row is read: _ID for the thumbnail lookup, DATA for the file
                // path, and DURATION in milliseconds for the limit check below.
                if (cursor != null && cursor.moveToNext()) {
                    int fidx = cursor.getInt(cursor
                            .getColumnIndex(MediaStore.Video.Media._ID));
                    video_path = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Video.Media.DATA));
                    duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(
                            getContentResolver(), fidx, MediaStore.Video.Thumbnails.MICRO_KIND,
                            null);
                    cursor.close();
                }
            } else if (requestCode == RichEditorUtils.REQUEST_CODE_CHOOSE) {
                // images chosen with Matisse
                for (String path : Matisse.obtainPathResult(intent)) {
                    ((EditYqDetailPresenter) mPresenter).UpLoadPath(path);
                }
            } else if (requestCode == RichEditorUtils.REQUEST_INSERT_IMAGE) {
                // images chosen with the image selector
                List<String> paths = intent.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                if (paths.size() > 0) {
                    if (!mEtArticleContent.isFocused()) {
                        mEtArticleContent.focusEditor();
                    }
                    for (String path :
                            paths) {
                        ((EditYqDetailPresenter) mPresenter).UpLoadPath(path);
                    }
                }
            }
            // Recorded videos keep duration at 0, so the 45000 ms (45 s) limit applies only to picked
            // videos. An overlong video clears video_path before the upload call.
            if (requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0 || requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1) {
                if (duration > VideoTakeUtils.RECORD_TIME_MAX) {
                    video_path = null;
                    Toast.makeText(getApplicationContext(), "视频时长超过45秒请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    video_cover.setImageBitmap(bitmap);
                }
                ((EditYqDetailPresenter) mPresenter).onVideoUpload(video_path);
            }
        }

    }

    @Override
    public void getUpLoadResult(UploadFileBean uploadFileBean) {
        // Only code 1 inserts an image; other codes are dropped without a message. The alt
        // argument carries a closing quote and a style attribute, so the img tag gets
        // max-width:100% and scales down to the editor width.
        if (uploadFileBean.getCode() == 1) {
            String url = uploadFileBean.getData().getUrl();
            mEtArticleContent.insertImage(url, "picvision\"style=\"max-width:100%");
        }
    }

    @Override
    public void getUpLoadVideoResult(UploadFileBean bean) {
        // Keeps the server URL expanded by StringUtils.fullUrl. submit sends it as the video, so a
        // submit made before this reply sends the previous value.
        video = StringUtils.fullUrl(bean.getData().getUrl());
    }

    @Override
    public void getSubmitEdit(BaseBean baseBean) {
        // Ends the progress shown by submit.
        hideProgress();
        // The server message is shown for every code; the screen closes only on code 1.
        BaseApplication.showToast(baseBean.getMsg());
        if (baseBean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void showGetDetailSuccess(YqsbDetailBean yqsbDetailBean) {
        this.yqsbDetailBean = yqsbDetailBean;
        et_url.setText(yqsbDetailBean.getData().getCollect_url());
        mEtArtileTitle.setText(this.yqsbDetailBean.getData().getTitle());

        // video keeps the stored URL, so an unchanged save sends it back. An empty URL hides the
        // player, its cover and the video row.
        video = this.yqsbDetailBean.getData().getVideo();
        if (TextUtils.isEmpty(video)) {
            player.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            ll_video.setVisibility(View.GONE);
        } else {
            ll_video.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
            DkplayerUtils.setVideoStart(this, player, video, this.yqsbDetailBean.getData().getTitle(), false);
        }
        et_lxr.setText(this.yqsbDetailBean.getData().getContact_person());
        // The address comes from the record, but lat and lng are not in it; only the location
        // request fills them.
        address = this.yqsbDetailBean.getData().getAddress();
        tv_position.setText(address);
        et_lxfs.setText(this.yqsbDetailBean.getData().getContact_phone());
        // The body is loaded last, as HTML, into the rich editor.
        mEtArticleContent.setHtml(yqsbDetailBean.getData().getContent());
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        TDevice.getStatusBarHeight();
        try {
            // findFocus returns null when nothing is focused. The resulting exception is caught
            // and logged, and the bar stays as it was.
            if (getWindow().getDecorView().findFocus().getId() == R.id.et_article_content) {
                RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title,
                        btnPublic, btnDone, mEditerTools, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onSoftKeyboardClosed() {
        // Hides the bar on every keyboard close, with pageTitle as the title to restore.
        RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout, tv_title
                , pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);


    }

    @Override
    public void onBoldChange(boolean isBold) {
        // Each style callback focuses the editor first so the command applies there. The boolean
        // argument is not read.
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setBold();
    }

    @Override
    public void onItalicChange(boolean isItalic) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setItalic();
    }

    @Override
    public void onMidLineChange(boolean isMidLine) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setStrikeThrough();
    }

    @Override
    public void onUnderlineChange(boolean isUnderline) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setUnderline();
    }


    @Override
    public void onAlignChange(int alignType) {

    }

    @Override
    public void getUrlResult(CollectionBean collectionBean) {
        hideProgress();
        // The progress from rl_cj ends first. Only a non-empty subject or message overwrites the
        // title or body, and the message replaces the whole body HTML.
        if (!TextUtils.isEmpty(collectionBean.getSubject())) {
            mEtArtileTitle.setText(collectionBean.getSubject());
        }
        if (!TextUtils.isEmpty(collectionBean.getMessage())) {
            mEtArticleContent.setHtml(collectionBean.getMessage());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


}
