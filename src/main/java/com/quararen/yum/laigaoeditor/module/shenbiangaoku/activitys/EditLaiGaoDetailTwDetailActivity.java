/*
 * Edit screen for an existing article. The detail bean passed at launch fills the title box, the
 * rich-text editor, the image previewer and the video player. The presenter loads the column list,
 * and a location lookup fills the position fields. Images and videos the user picks are uploaded
 * through the presenter, and the returned addresses are written back into the editor, cover or
 * video_url. Publish or save-as-draft first checks the inputs with prepareForPost, then sends the
 * collected string fields through editSubmit. The getSubmitEdit callback closes the page once the
 * server reports success.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku.activitys;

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
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.TweetPicturesImageSelectFinishEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.AddEditReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuLaiGaoDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.module.shenbian.contract.AddGaoJianTwDetailContract;
import com.quararen.yum.laigaoeditor.module.shenbian.presenter.AddGaoJianTwDetailPresenter;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;
import com.quararen.yum.laigaoeditor.utils.DkplayerUtils;
import com.quararen.yum.laigaoeditor.utils.FileUtils;
import com.quararen.yum.laigaoeditor.utils.SpinnerUitls;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.utils.TDevice;
import com.quararen.yum.laigaoeditor.utils.VideoTakeUtils;
import com.quararen.yum.laigaoeditor.utils.baidu.BaiDuLocationUtils;
import com.quararen.yum.laigaoeditor.utils.baidu.LocationModle;
import com.quararen.yum.laigaoeditor.utils.baidu.MyLocationListener;
import com.quararen.yum.laigaoeditor.utils.rich.AlignPopupWindow;
import com.quararen.yum.laigaoeditor.utils.rich.FontPopupWindow;
import com.quararen.yum.laigaoeditor.utils.rich.RichEditorUtils;
import com.quararen.yum.laigaoeditor.widget.TweetPictures.ImageUtils;
import com.quararen.yum.laigaoeditor.widget.TweetPictures.TweetPicturesPreviewer;
import com.quararen.yum.laigaoeditor.widget.nicespinner.MaterialSpinner;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

//修改稿件
@Route(path = AroutePath.EditLaiGaoTwDetailsActivity)
public class EditLaiGaoDetailTwDetailActivity extends BackActivity implements AddGaoJianTwDetailContract.View, SoftKeyboardStateHelper.SoftKeyboardStateListener, FontPopupWindow.OnFontChangeListener, AlignPopupWindow.OnAlignChangeListener {


    /*
    页面bean传递
     */
    public static final String Param_column_id_int = "column_id_int";
    /**
     * Same extra key the injector copies into show_type.
     */
    public static final String Param_source_type = "source_type";
    /**
     * Key of the string extra that the injector parses into gaoKuDetailBean.
     */
    public static final String Param_gaoKuDetailBean = "gaoKuDetailBean";
    /**
     * initResult reads this without a null check, so it must be injected before initData runs.
     */
    public GaoKuLaiGaoDetailBean gaoKuDetailBean;

    /**
     * Stays 0 when the extra is absent, because the injector passes the current value as the
     * default.
     */
    public int column_id_int;
    /**
     * Comes from the launch extra; submit overwrites it with "3" when a video address is present.
     */
    public String show_type;


    protected boolean isKeyBoardOpen = false;//软键盘是否打开
    protected LinearLayout mTopLayout;//顶部布局
    protected FrameLayout mEditerLayout;//编辑框布局
    protected LinearLayout mEditerBarLayout;//底部功能栏布局：加粗、标题等
    protected EditText mEtArtileTitle;//编辑文章标题
    protected RichEditor mEtArticleContent;//文章正文
    protected View mEditerTools;//工具栏，包含加粗、斜体等
    protected View btnPublic;
    protected View btnDone;
    protected View tv_draft;

    protected ImageView coverImage;//视频封面
    protected TextView tv_position;
    AlertDialog.Builder builder;
    //图片
    protected TweetPicturesPreviewer recycler_images;
    //视频
    protected ImageView video_cover;
    protected VideoView player;
    /**
     * Set by prepareForPost from the inputs just before each submit.
     */
    private String title = "";
    private String content = "";
    /**
     * Comma-joined image addresses, for example two thumbs "a.jpg" and "b.jpg" give "a.jpg,b.jpg".
     */
    private String cover = "";
    /**
     * Server address of the video. Once it is non-empty, submit sends show_type "3".
     */
    private String video_url = "";
    private String source_author;
    private String copyfrom;
    private String editor;
    private String position = "";
    private String latitude;
    private String longitude;

    private SoftKeyboardStateHelper mKeyboardHelper;

    private String pageTitle;
    private String is_draft;
    /**
     * Local path of the chosen video, passed to the presenter for upload.
     */
    private String video_path;
    Bitmap bitmap = null;
    /**
     * Column id sent on submit, kept as a string. It is updated by initResult, getColumnResult and
     * spinner selections.
     */
    String column_id = "";
    /**
     * Paths from the image previewer. Upload results are written into it at the indexes held in
     * ImageUtils.pos.
     */
    public String[] path;

    protected TextView tv_title;
    //栏目
    protected MaterialSpinner spinner_mater;
    /**
     * Stays null until getColumnResult stores the server's list; the spinner listener indexes into
     * it by position.
     */
    List<ColumnBean.Data> ColumnList;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_edit_gaojian_tw_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The presenter reports back through the getXxxResult callbacks of this view.
        mPresenter = new AddGaoJianTwDetailPresenter(this);
        recycler_images.setEdit(true);
        tv_title.setText("编辑");
        //编辑器相关
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BaseApplication.showToast(hasFocus + "");

            }
        });
        // Setting a new focus listener replaces the toast one above. Gaining focus switches the
        // screen to the formatting bar layout.
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {//获取焦点后显示
                    RichEditorUtils.showEditorBar(mTopLayout,
                            mEditerBarLayout, tv_title, btnPublic,
                            btnDone, mEditerTools, tv_draft);
                }
            }
        });
        RichEditorUtils.initEditer(this,mEtArticleContent, mEditerLayout, mTopLayout, mEditerBarLayout, tv_title,
                btnPublic, btnDone, mEditerTools,this,this);

    }

    @Override
    protected void initData() {
        super.initData();
        ((AddGaoJianTwDetailPresenter) mPresenter).getColumnTree("1");
        // The location lookup and the prefill both run right after the column request is sent,
        // without waiting for its result.
        iv_position();
        initResult();
    }

    /**
     * Prefills the form from the injected bean and sets the cover to the thumb's full address.
     */
    private void initResult() {
        mEtArtileTitle.setText(gaoKuDetailBean.getTitle());
        // column_id takes the string form of whatever setSpinerSelection returns for
        // column_id_int.
        column_id = String.valueOf(SpinnerUitls.setSpinerSelection(ColumnList, spinner_mater, column_id_int));
        cover = StringUtils.fullUrl(gaoKuDetailBean.getThumb());
        List<String> thumb = new ArrayList<>();
        // The thumb list holds at most one entry, so the previewer is only set when the bean has a
        // thumb.
        if (!TextUtils.isEmpty(gaoKuDetailBean.getThumb())) {
            thumb.add(gaoKuDetailBean.getThumb());
            String[] images = new String[thumb.size()];
            for (int i = 0; i < thumb.size(); i++) {
                images[i] = thumb.get(i);
            }
            if (thumb != null && thumb.size() > 0) {
                recycler_images.set(images);
            }
        }
        String content = gaoKuDetailBean.getContent();
        mEtArticleContent.setHtml(content);
        // An empty video hides both the player and cover views. Otherwise the video is handed to
        // DkplayerUtils with false as the last argument.
        String video = gaoKuDetailBean.getVideo();
        video_url = video;
        if (TextUtils.isEmpty(video)) {
            player.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
        } else {
            player.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
            DkplayerUtils.setVideoStart(EditLaiGaoDetailTwDetailActivity.this, player, video, gaoKuDetailBean.getTitle(), false);
        }

    }

    /**
     * Clears both the local path and the uploaded address, so submit no longer sends show_type "3"
     * for this video.
     */
    void del_video() {
        this.video_path = "";
        this.video_url = "";
        video_cover.setImageBitmap(null);
    }


    @Override
    public void onBackPressed() {
        // A hidden top layout means the formatting bar is showing, so back restores the normal
        // layout instead of leaving the page.
        if (mTopLayout.getVisibility() == View.GONE) {
            pageTitle = "编辑";
            tv_draft.setVisibility(View.VISIBLE);
            RichEditorUtils.hideEditorBar(mTopLayout,
                    mEditerBarLayout, tv_title, pageTitle, btnPublic,
                    btnDone, mEditerTools, mEtArticleContent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same restore as onBackPressed, plus dropping editor focus so the focus listener can fire
     * again next time.
     */
    void btnDone() {
        pageTitle = "编辑";
        tv_draft.setVisibility(View.VISIBLE);
        RichEditorUtils.hideEditorBar(mTopLayout,
                mEditerBarLayout, tv_title, pageTitle, btnPublic,
                btnDone, mEditerTools, mEtArticleContent);
        mEtArticleContent.clearFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发送到服务器前，验证各项值
     *
     * @return 各项值为合法值，返回true，否则返回false
     */
    private boolean prepareForPost() {
        // Checks run in order and stop at the first failure with a toast; only the title box gets
        // focus back. The title and content fields are filled as a side effect, and submit reads
        // them.
        if (!TDevice.hasInternet()) {
            BaseApplication.showToast(getString(R.string.tip_no_internet));
            return false;
        }
        title = mEtArtileTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_username));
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

    /**
     * Publishes with is_draft as it stands, which is null unless tv_draft set it earlier.
     */
    public void btnPublic() {
        if (!prepareForPost()) {
            return;
        }
        submit();
    }

    /**
     * An empty video_path opens the capture/pick dialog; otherwise the user is asked to confirm
     * deleting the current video.
     */
    void video_layout() {
        if (StringUtils.isEmpty(video_path)) {
            insert_video();
        } else {
            builder = DialogHelper.getConfirmDialog(this, "", "确定删除视频吗",
                    "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == AlertDialog.BUTTON_POSITIVE) {
                                del_video();
                            }
                            dialog.dismiss();
                        }
                    });
            builder.show();

        }

    }

    /**
     * Item 0 of the choice array starts recording; any other item opens the picker.
     */
    private void insert_video() {
        DialogHelper.getSelectDialog(getContext(), "上传视频",
                getResources().getStringArray(R.array.choose_upload_type_video),
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {//拍摄
                            VideoTakeUtils.takeBdspView(EditLaiGaoDetailTwDetailActivity.this);
                        } else {//选择
                            VideoTakeUtils.takeViewLzSpView(EditLaiGaoDetailTwDetailActivity.this);
                        }

                    }
                }).show();
    }


    /**
     * Marks the submission as a draft with "1"; the field is not reset afterwards.
     */
    public void tv_draft() {
        if (!prepareForPost()) {
            return;
        }
        is_draft = "1";
        submit();
    }


    /**
     * The progress indicator is shown before validation, and the presenter's submit callback hides
     * it.
     */
    private void submit() {
        // validate
        showProgress("提交...");
        if (!prepareForPost()) {
            return;
        }
        // A non-empty video_url forces show_type "3"; otherwise the injected source_type value is
        // sent. The article id goes out as a string, and several trailing arguments are empty
        // strings.
        if (!TextUtils.isEmpty(video_url)) {
            show_type = "3";
        } else {
            show_type = show_type;
        }


        ((AddGaoJianTwDetailPresenter) mPresenter).
                editSubmit(gaoKuDetailBean.getId() + "", column_id, title, content, cover,
                        show_type, copyfrom, editor, video_url, "", position,
                        latitude, longitude, is_draft, "", "");
    }

    /**
     * Requests the current location. Results come back through a Handler bound to the Looper of
     * the thread that calls this method.
     */
    protected void iv_position() {
        BaiDuLocationUtils.getLocationStr(this, new MyLocationListener(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what == 1 is the success message. Latitude and longitude are always taken, but
                // position and its label change only when the address is non-empty.
                if (msg.what == 1) {
                    hideProgress();
                    LocationModle bdLocation = (LocationModle) msg.obj;
                    String strAddress = bdLocation.getPosition();
                    latitude = bdLocation.getLat();
                    longitude = bdLocation.getLng();
                    if (!TextUtils.isEmpty(strAddress)) {
                        tv_position.setText(strAddress);
                        position = strAddress;
                    }
                } else {
                    BaseApplication.showToast("定位失败");
                }
            }
        }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled picker leaves every field as it was.
        if (resultCode == RESULT_OK) {
            // 视频时长，单位ms
            int duration = 0;
            switch (requestCode) {
                // For a recorded video the path comes back at once, while the thumbnail arrives
                // later through the handler.
                case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0:
                    if (data == null) return;
                    final Uri uri = data.getData();
                    video_path = FileUtils.getViewBitmapAndPath(this, bitmap, uri,
                            new Handler() {
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    bitmap = (Bitmap) msg.obj;
                                    video_cover.setImageBitmap(bitmap);
                                }
                            });
                    break;
                // A picked video is looked up in MediaStore for its id, file path, duration and a
                // MICRO_KIND thumbnail.
                case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1:
                    if (data == null) return;

                    Uri videoOss = data.getData();
                    long id = 0;
                    // With a null cursor or no rows, video_path, duration and bitmap keep their
                    // earlier values.
                    Cursor cursor = getContentResolver().query(videoOss, null, null, null, null);
                    if (cursor != null && cursor.moveToNext()) {
                        id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        video_path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // DURATION is in milliseconds; a missing value reads as 0.
                        duration = cursor.getInt(cursor
                                .getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                        bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id,
                                MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        cursor.close();
                    }
                    break;
                // Each chosen image is uploaded, and getUpLoadResult inserts the returned address
                // into the editor.
                case RichEditorUtils.REQUEST_CODE_CHOOSE:
                    List<String> sdSelects = Matisse.obtainPathResult(data);
                    for (String imagePath : sdSelects) {
                        ((AddGaoJianTwDetailPresenter) mPresenter).UpLoadPath(imagePath);
                    }
                    break;
                // Editor focus is set before the uploads so that the later inserts land in the
                // editor.
                case RichEditorUtils.REQUEST_INSERT_IMAGE:
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> resultSelection = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                        if (resultSelection.size() > 0) {
                            //添加图片到编辑器
                            if (!mEtArticleContent.isFocused()) {  //要在插入前获取焦点否则插入位置可能不正确
                                mEtArticleContent.focusEditor();
                            }
                            for (String resection : resultSelection) {
                                ((AddGaoJianTwDetailPresenter) mPresenter).UpLoadPath(resection);
                            }

                        }
                    }
                    break;


            }
            // duration is only read in the pick branch; after a recording it stays 0, so the
            // length check never rejects it.
            if (requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0 || requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1) {
                // Over the limit, video_path becomes null and a toast asks for another video.
                // onVideoUpload is still called in both branches.
                if (duration > VideoTakeUtils.RECORD_TIME_MAX) {
                    video_path = null;
                    Toast.makeText(getApplicationContext(), "视频时长超过45秒请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    video_cover.setImageBitmap(bitmap);
                }
                ((AddGaoJianTwDetailPresenter) mPresenter).onVideoUpload(video_path);

            }

        }
    }


    /*======================================================================================
                                            回调===通信
     ======================================================================================*/


    @Override
    public void getColumnResult(ColumnBean bean) {
        // For example, columns with ids 5, 7 and 9 and column_id_int 7 give defaultSelection 1 and
        // column_id "7".
        int defaultSelection = 0;
        List<String> columnNames = new ArrayList<>();
        ColumnList = bean.getData();
        // If several columns share the id, the last one wins. With no match, defaultSelection stays
        // 0, so the first column is shown while column_id keeps its earlier value.
        for (int i = 0; i < ColumnList.size(); i++) {
            if (ColumnList.get(i).getId() == column_id_int) {
                column_id = column_id_int + "";
                defaultSelection = i;
            }
            columnNames.add(ColumnList.get(i).getText());
        }
        spinner_mater.setItems(columnNames);
        spinner_mater.setSelectedIndex(defaultSelection);//根据原栏目id
        // A user pick maps the spinner position back to the column at the same index in
        // ColumnList.
        spinner_mater.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                column_id = ColumnList.get(position).getId() + "";
            }
        });
        spinner_mater.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                spinner.getSelectedIndex();
            }
        });
    }

    @Override
    public void getUpLoadResult(UploadFileBean bean) {
        // Code 1 means success; other codes insert nothing.
        if (bean.getCode() == 1) {
            String url = bean.getData().getUrl();
            // The alt text holds a quote and a style attribute, so inside the img tag's alt quotes
            // it adds max-width:100% to the image.
            mEtArticleContent.insertImage(url, "picvision\"" + "style=\"max-width:100%");
        }
    }

    @Override
    public void getUpLoadVideoResult(UploadFileBean bean) {
        // Stored as a full address; submit then sends show_type "3".
        video_url = StringUtils.fullUrl(bean.getData().getUrl());
    }

    @Override
    public void getSubmitAdd(AddEditReviewDetailBean bean) {
        hideProgress();
        // The page closes whatever the code is; the toast shows only on success.
        if (bean.getCode() == 1) {
            BaseApplication.showToast(bean.getMsg());
        }
        finish();
    }

    @Override
    public void getSubmitEdit(AddEditReviewDetailBean bean) {
        hideProgress();
        // The server message is shown; the page closes only on success.
        BaseApplication.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void getUrlResult(CollectionBean bean) {
        // The cover becomes the comma-joined list of all the returned thumbs.
        List<String> thumb = bean.getThumb();
        String[] images = new String[thumb.size()];
        for (int i = 0; i < thumb.size(); i++) {
            images[i] = thumb.get(i);
        }
        cover = TextUtils.join(",", images);
        if (thumb != null && thumb.size() > 0) {
            recycler_images.set(images);
        }
        copyfrom = bean.getLaiyuan();
        // Title and body are replaced only when the source supplies them, so empty values keep
        // what the user typed.
        String subject = bean.getSubject();
        if (!TextUtils.isEmpty(subject)) {
            mEtArtileTitle.setText(subject);
        }

        String message = bean.getMessage();
        if (!TextUtils.isEmpty(message)) {
            mEtArticleContent.setHtml(message);
        }
        source_author = bean.getAuthor();//作者

    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof TweetPicturesImageSelectFinishEvent) {
            // Takes the previewer's current paths as the cover first, and swaps in uploaded
            // addresses later when they arrive.
            path = recycler_images.getPaths();
            cover = TextUtils.join(",", path);
            //上传不是网络地址的图片，并用返回的地址替换
            String[] newCover = ImageUtils.getTheNotUrlImage(this, path, recycler_images);
            // For example, with paths [remote-a, local-b, local-c] and pos [1, 2], the two
            // uploaded addresses replace indexes 1 and 2 before the cover is joined again.
            if (newCover != null && newCover.length != 0) {
                com.quararen.yum.laigaoeditor.utils.ImageUtils.UploadImagesForResult(newCover, new Handler() {
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        hideProgress();
                        List<String> mList = (List<String>) msg.obj;
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i);
                            path[ImageUtils.pos.get(i)] = mList.get(i);
                        }
                        cover = TextUtils.join(",", path);
                        BaseApplication.showToast("图片选择完毕");
                    }
                });


            }

        }
    }


    //稿件详情
    @Override
    public void getShenBianDetailResult(ReviewDetailBean bean) {
        // Only code 1 fills the form. The local video_url shadows the field, so the address used
        // for submit is left unchanged here.
        if (bean.getCode() == 1) {
            mEtArtileTitle.setText(bean.getData().getTitle());//标题

            column_id = String.valueOf(SpinnerUitls.setSpinerSelection(ColumnList, spinner_mater, bean.getData().getColumn_id()));
            List<String> thumb = bean.getData().getImages();
            String[] images = new String[thumb.size()];
            for (int i = 0; i < thumb.size(); i++) {
                images[i] = thumb.get(i);
            }
            if (thumb != null && thumb.size() > 0) {
                recycler_images.set(images);
            }

            String content = bean.getData().getContent();
            mEtArticleContent.setHtml(content);

            String video_url = bean.getData().getVideo_url();
            if (TextUtils.isEmpty(video_url)) {
                player.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
            } else {
                player.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.VISIBLE);
                DkplayerUtils.setVideoStart(EditLaiGaoDetailTwDetailActivity.this, player, video_url, bean.getData().getTitle(), false);
            }
        }


    }

    //输入框焦点监听
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        TDevice.getStatusBarHeight();
        try {

            // findFocus gives null when nothing has focus; the resulting exception is caught and
            // printed, and no bar is shown.
            View focus = getWindow().getDecorView().findFocus();
            if (focus.getId() == R.id.et_article_content) {
                RichEditorUtils.showEditorBar(mTopLayout,
                        mEditerBarLayout, tv_title, btnPublic,
                        btnDone, mEditerTools, tv_draft);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        // pageTitle stays null until onBackPressed or btnDone has set it.
        RichEditorUtils.hideEditorBar(mTopLayout,
                mEditerBarLayout, tv_title, pageTitle, btnPublic,
                btnDone, mEditerTools, mEtArticleContent);
    }

    /*=============================Rich Editer布局======================================*/
    @Override
    public void onAlignChange(int viewId) {//对齐方式布局

    }

    /**
     * isSelected is not read; each call simply forwards to setBold, and the italic, strike-through
     * and underline handlers below work the same way.
     */
    @Override
    public void onBoldChange(boolean isSelected) {
        if (!mEtArticleContent.isFocused()) {  //要在插入前获取焦点否则插入位置可能不正确
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setBold();
    }

    @Override
    public void onItalicChange(boolean isSelected) {
        if (!mEtArticleContent.isFocused()) {  //要在插入前获取焦点否则插入位置可能不正确
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setItalic();
    }

    @Override
    public void onMidLineChange(boolean isSelected) {
        if (!mEtArticleContent.isFocused()) {  //要在插入前获取焦点否则插入位置可能不正确
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setStrikeThrough();//中划线
    }

    @Override
    public void onUnderlineChange(boolean isSelected) {
        if (!mEtArticleContent.isFocused()) {  //要在插入前获取焦点否则插入位置可能不正确
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setUnderline();//下划线
    }


    /**
     * Returning true opts this screen into the base class's event bus, which is what delivers
     * TweetPicturesImageSelectFinishEvent to onEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

}
