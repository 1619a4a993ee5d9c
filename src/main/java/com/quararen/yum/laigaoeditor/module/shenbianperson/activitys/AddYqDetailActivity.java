/*
 * Lets the user compose a post with a title, a rich-text body, an optional source URL, an optional
 * video, the current location and contact details, and sends it through AddYqDetailPresenter.
 * Clicks and picker results call the presenter, which answers through contract callbacks such as
 * getUpLoadResult and getSubmitAdd. prepareForPost must run before submitAdd, since it validates
 * the inputs and copies them into the title, content, collect_url and contact fields the call
 * sends; address, lat, lng and video are set earlier by the location lookup and the video flow.
 * The formatting toolbar opens when the body gains focus or the keyboard opens over it, and closes
 * through Done, Back or the keyboard closing.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dueeeke.videoplayer.player.VideoView;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.emoji.SoftKeyboardStateHelper;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.AddYqDetailContract;
import com.quararen.yum.laigaoeditor.module.shenbianperson.presenter.AddYqDetailPresenter;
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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import jp.wasabeef.richeditor.RichEditor;

@Route(path = AroutePath.AddYqDetailActivity)
public class AddYqDetailActivity extends BackActivity<AddYqDetailPresenter> implements AddYqDetailContract.View, SoftKeyboardStateHelper.SoftKeyboardStateListener,
        FontPopupWindow.OnFontChangeListener, AlignPopupWindow.OnAlignChangeListener
     {
    public static final String Param_CurrentId = "id";

    /**
     * The injector sets this from the launch intent's "id" extra, so the empty default is
     * replaced, by null when the extra is absent.
     */
    @Autowired(name = Param_CurrentId)
    String id = "";
    @BindView(R.id.tv_position)
    protected TextView tv_position;
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.et_url)
    protected EditText et_url;
    @BindView(R.id.et_lxr)
    protected EditText et_lxr;
    @BindView(R.id.et_lxfs)
    protected EditText et_lxfs;
    @BindView(R.id.video_cover)
    protected ImageView video_cover;
    @BindView(R.id.et_article_content)
    protected RichEditor mEtArticleContent;          //正文区域
    @BindView(R.id.editer_layout)
    protected FrameLayout mEditerLayout;
    @BindView(R.id.editer_bar_layout)
    protected LinearLayout mEditerBarLayout;         //富文本的工具栏父布局
    @BindView(R.id.top_layout)
    protected LinearLayout mTopLayout;
    @BindView(R.id.btnPublic)
    protected View btnPublic;
    @BindView(R.id.btnDone)
    protected View btnDone;                     //用于在展开工具栏编辑时显示的按钮
    @BindView(R.id.rl_editer_tools)
    protected View mEditerTools;
    @BindView(R.id.et_article_title)
    protected EditText mEtArtileTitle;          //文章标题
    @BindView(R.id.player)
    protected VideoView player;
    @BindView(R.id.cover_image)
    protected ImageView coverImage;
    /**
     * Location text, set by iv_position only when a lookup returns a non-empty position; submit
     * sends it as the address.
     */
    private String address;
    /**
     * Latitude and longitude strings from the last successful lookup, set even when the position
     * text is empty.
     */
    private String lat;
    private String lng;
    /**
     * Title handed to RichEditorUtils.hideEditorBar when the toolbar closes; onBackPressed and
     * btnDone set it.
     */
    private String pageTitle;
    /**
     * title, content, collect_url, contact_person and contact_phone are overwritten from the
     * inputs by prepareForPost on each publish attempt.
     */
    private String title ="";
    private String content ="";
    private String collect_url = "";
    /**
     * Video to send: empty when none, a local path after picking, the full server URL after
     * getUpLoadVideoResult, and null when the picked clip is too long; video_layout chooses
     * between picking and deleting by this value.
     */
    private String video = "";
    private String contact_person = "";
    private String contact_phone;
    /**
     * Cover frame of the picked video, shown in video_cover.
     */
    Bitmap bitmap = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_yqsb_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The presenter has to exist before any click or activity result arrives, since each of
        // them calls mPresenter.
        mPresenter = new AddYqDetailPresenter(this);
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BaseApplication.showToast(""+hasFocus);
            }
        });
        // Gaining focus in the body opens the formatting toolbar; losing focus does nothing here,
        // so closing is left to Done, Back and the keyboard callback.
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    RichEditorUtils.showEditorBar(mTopLayout,mEditerBarLayout,tv_title,btnPublic,btnDone,mEditerTools,null);
                }
            }
        });
        // This activity is passed twice, matching its FontPopupWindow and AlignPopupWindow
        // listener interfaces.
        RichEditorUtils.initEditer(this,mEtArticleContent,mEditerLayout,
                mTopLayout,mEditerBarLayout,tv_title,
                btnPublic,btnDone,mEditerTools,
                this,this);

    }

    @Override
    protected void initData() {
        super.initData();
        // Starts a location lookup as the screen loads, the same lookup the position button
        // triggers.
        iv_position();
    }

    /**
     * Clears the video value and its cover image; the bitmap field still holds the old frame.
     */
    void del_video(){
        video = "";
        video_cover.setImageBitmap(null);
    }
    AlertDialog.Builder builder;

    /**
     * Back first collapses the expanded toolbar; the screen closes only when the top layout is
     * already showing.
     */
    @Override
    public void onBackPressed() {
        if (mTopLayout.getVisibility() == View.GONE){//如果工具栏为展开状态
            this.pageTitle = "编辑";
            RichEditorUtils.hideEditorBar(mTopLayout,mEditerBarLayout,tv_title,pageTitle,btnPublic,btnDone,mEditerTools,mEtArticleContent);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btnDone)
    void btnDone(){
        this.pageTitle = "编辑";
        RichEditorUtils.hideEditorBar(mTopLayout,mEditerBarLayout,
                tv_title,pageTitle,
                btnPublic,btnDone,mEditerTools,mEtArticleContent);
        // Clearing focus lets the next tap in the body fire the focus listener again and reopen
        // the toolbar.
        mEtArticleContent.clearFocus();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
    }
    /**
     * Checks the inputs in order and stops at the first failure with a toast: network, non-empty
     * title, non-empty body HTML, then a URL check that runs only when the collection field has
     * text. On success the inputs are copied into the fields submit sends; the contact fields are
     * not checked. For example an empty URL passes, while "abc" fails if isHttpUrl rejects it.
     */
    private boolean prepareForPost() {
        //检查网络连通性
        if (!TDevice.hasInternet()) {
            BaseApplication.showToast(getString(R.string.tip_no_internet));
            return false;
        }

        title = mEtArtileTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_username));
            // The title field gets focus back so the user can type straight away.
            mEtArtileTitle.requestFocus();
            return false;
        }
        content = mEtArticleContent.getHtml();
        if (TextUtils.isEmpty(content)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_content1));
            return false;
        }
        collect_url = et_url.getText().toString();
        if (!TextUtils.isEmpty(collect_url) && !StringUtils.isHttpUrl(collect_url)){
            BaseApplication.showToast("采集网址格式不对");
            return false;
        }
        contact_person = et_lxr.getText().toString();
        contact_phone = et_lxfs.getText().toString();
        return true;
    }

    /**
     * Validation runs here and again inside submit; a failure here returns before the progress
     * indicator is shown.
     */
    @OnClick(R.id.btnPublic)
    public void btnPublic() {
        //开始提交数据
        if (!prepareForPost())
            return;

        submit();
    }

    /**
     * Runs on the position button and from initData. The handler takes message 1 with a
     * LocationModle as success and any other what value as failure; only success hides the
     * progress indicator.
     */
    @OnClick({R.id.iv_position})
    protected void iv_position() {
        BaiDuLocationUtils.getLocationStr(this,
                new MyLocationListener(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1) {
                            hideProgress();
                            LocationModle locationModle = (LocationModle) msg.obj;
                            String position = locationModle.getPosition();
                            lat = locationModle.getLat();
                            lng = locationModle.getLng();
                            // lat and lng are already taken above, but address and the label
                            // change only for a non-empty position.
                            if (!android.text.TextUtils.isEmpty(position)) {
                                tv_position.setText(position);
                                address = position;
                            }
                        } else {
                            BaseApplication.showToast("定位失败");
                        }
                    }
                }));
    }

    /**
     * Imports the page at the entered URL through the presenter, with the result arriving in
     * getUrlResult. Here the URL check runs even on empty text, while prepareForPost skips it for
     * empty text.
     */
    @OnClick(R.id.rl_cj)
    public void rl_cj() {
        if (!StringUtils.isHttpUrl(et_url.getText().toString())){
            BaseApplication.showToast("不是URL地址");
            return;
        }
        mPresenter.getUrlCollection(et_url.getText().toString());
    }

    /**
     * With no video the tap opens the picker; with one it asks for confirmation, only the positive
     * button deletes, and either button dismisses the dialog.
     */
    @OnClick(R.id.video_cover)
    void video_layout(){
        if (StringUtils.isEmpty(video)) {
            insert_video();
        } else {
            builder = DialogHelper.getConfirmDialog(
                    this,"","确定删除视频吗","确定", "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE){//确定
                                del_video();
                            }
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }

    }
    /**
     * Choice 0 picks a stored video and any other index records a new one; the chosen flow reports
     * back through onActivityResult.
     */
    private void insert_video() {
        DialogHelper.getSelectDialog(getContext(), "上传视频", getResources().getStringArray(R.array.choose_upload_type_video), "取消",
         new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
              if (which == 0)
                  VideoTakeUtils.takeBdspView(AddYqDetailActivity.this);//本地视频
              else
                  VideoTakeUtils.takeViewLzSpView(AddYqDetailActivity.this);//录制视频
          }
        }).show();

    }

    /**
     * Re-runs prepareForPost so the fields hold the latest inputs, then hands every value to the
     * presenter; getSubmitAdd receives the answer and hides the progress indicator.
     */
    private void submit() {
        // validate
        showProgress("提交...");
        //开始提交数据
        if (!prepareForPost())
            return;

        mPresenter.submitAdd(collect_url,title,content,video,address,lng,lat,contact_person,contact_phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the media-store case below reads a duration; the other video case leaves 0 here for
        // the length check after the switch.
        int duration = 0;
        // Results other than RESULT_OK are ignored, including a cancelled pick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0: //视频,由FileUtils解析路径和封面
                    // Returning here also skips the length check and the upload after the switch.
                    if (data == null) return;
                    Uri uri = data.getData();
                    // The path comes back at once, while the cover frame arrives later through the
                    // handler and replaces the cover set after the switch.
                    video = FileUtils.getViewBitmapAndPath(this, bitmap, uri, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            bitmap = (Bitmap) msg.obj;
                            video_cover.setImageBitmap(bitmap);
                        }
                    });
                    break;
                case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1: //视频,从媒体库查询路径、时长和缩略图
                    if (data == null) return;
                    Uri serviceUri = data.getData();
                    Cursor cursor = getContentResolver().query(serviceUri, null, null, null, null);
                    // Only the first row is read; with no row, video and bitmap keep their
                    // previous values.
                    if (cursor != null && cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID)); //视频ID
                        video = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));  //视频路径在sdcard中
                        // MediaStore DURATION is in milliseconds; an empty one reads as 0.
                        duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        //多媒体数据库
                        bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        cursor.close();
                    }
                    break;
                case RichEditorUtils.REQUEST_CODE_CHOOSE: //Matisse选择的图片
                    List<String> paths = Matisse.obtainPathResult(data);
                    // Each path is uploaded on its own, and each result reaches getUpLoadResult,
                    // which inserts the image into the body.
                    for (String path : paths) {
                        mPresenter.UpLoadPath(path);
                    }
                    break;
                case RichEditorUtils.REQUEST_INSERT_IMAGE: //图片选择列表
                        if (resultCode == RESULT_OK) {
                            ArrayList<String> list = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                            if (list.size() > 0){
                                //获取选择列表成功，判断光标在不在文本框中
                                if (!mEtArticleContent.isFocused()){
                                    mEtArticleContent.focusEditor();
                                }
                                for (String path : list) {
                                    //上传后插入正文
                                    mPresenter.UpLoadPath(path);
                                }
                            }
                        }
                    break;
            }
            // Both video cases end here: a clip longer than RECORD_TIME_MAX clears video,
            // otherwise its cover is shown, and in either case the presenter is asked to upload
            // the current value.
            if (requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0 || requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1) {
                if (duration>VideoTakeUtils.RECORD_TIME_MAX){
                    video = null;
                    Toast.makeText(getApplicationContext(), "视频时长超过45秒请重新选择", Toast.LENGTH_SHORT).show();
                } else
                    video_cover.setImageBitmap(bitmap);
                mPresenter.onVideoUpload(video);
            }

        }
    }
    @Override
    public void getUpLoadResult(UploadFileBean uploadFileBean) {
        if (uploadFileBean.getCode() == 1) {
            String url = uploadFileBean.getData().getUrl();
                // Only code 1 inserts; the alt text carries quotes so the image tag also gets an
                // inline max-width of 100%.
                mEtArticleContent.insertImage(url,"picvision\"style=\"max-width:100%");
        }
    }
     @Override
     public void getUpLoadVideoResult(UploadFileBean uploadFileBean) {
         // The full URL replaces the local path, so a later submit sends the uploaded file instead
         // of the device path.
         String url = uploadFileBean.getData().getUrl();
         video = StringUtils.fullUrl(url);
     }
     @Override
     public void getSubmitAdd(BaseBean baseBean) {
         // The server message is shown for every code; the screen closes only on code 1.
         hideProgress();
         BaseApplication.showToast(baseBean.getMsg());
         if (baseBean.getCode() == 1) {
             finish();
         }
     }

    @Override
    public void getUrlResult(CollectionBean collectionBean) {
       // Only non-empty fields are applied, so an import without a subject keeps the typed title.
       if (!TextUtils.isEmpty(collectionBean.getSubject())){
           mEtArtileTitle.setText(collectionBean.getSubject());
       }
       if (!TextUtils.isEmpty(collectionBean.getMessage())){
           mEtArticleContent.setHtml(collectionBean.getMessage());
       }
    }

     @Override
     public void getShenBianDetailResult(ReviewDetailBean detailBean) {
         // On code 1 the title and body come from the detail; the player and its cover are shown,
         // and the URL handed to DkplayerUtils.setVideoStart, only when a video URL exists.
         if (detailBean.getCode() == 1){
             mEtArtileTitle.setText(detailBean.getData().getTitle());
             mEtArticleContent.setHtml(detailBean.getData().getContent());
             String video_url = detailBean.getData().getVideo_url();
             if (TextUtils.isEmpty(video_url)) {
                 player.setVisibility(View.GONE);
                 coverImage.setVisibility(View.GONE);
             }else {
                 player.setVisibility(View.VISIBLE);
                 coverImage.setVisibility(View.VISIBLE);
                 DkplayerUtils.setVideoStart(this,player,video_url, detailBean.getData().getTitle(),false
                 );
             }
         }
     }

    /**
     * Opens the toolbar only when the focused view is the body editor. With no focused view
     * findFocus returns null, and the exception that follows is caught and printed.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        TDevice.getStatusBarHeight();
        try {
            if (this.getWindow().getDecorView().findFocus().getId() == R.id.et_article_content){
                RichEditorUtils.showEditorBar(mTopLayout,mEditerBarLayout,tv_title,btnPublic,btnDone,mEditerTools,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        RichEditorUtils.hideEditorBar(mTopLayout,mEditerBarLayout,tv_title,pageTitle,btnPublic,btnDone,mEditerTools,mEtArticleContent);
    }

    /**
     * Each formatting callback first focuses the body so the command applies there, and checked is
     * not read: the editor command is issued on every call.
     */
    @Override
    public void onBoldChange(boolean checked) {
        if (!mEtArticleContent.isFocused()){
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setBold();
    }

    @Override
    public void onItalicChange(boolean checked) {
        if (!mEtArticleContent.isFocused()){
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setItalic();
    }

    @Override
    public void onMidLineChange(boolean checked) {
        if (!mEtArticleContent.isFocused()){
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setStrikeThrough();
    }

    @Override
    public void onUnderlineChange(boolean checked) {
        if (!mEtArticleContent.isFocused()){
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setUnderline();
    }

    @Override
    public void onAlignChange(int align) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
