/*
 * Edits an existing piece passed in as a GaoKuDetailBean, with a title, a column spinner, an image
 * previewer, a rich-text HTML body, an optional video and a location string. initWidget creates
 * the presenter and wires the editor bar. initData asks for the column tree, starts the location
 * lookup and fills the form from the bean. Picked images and videos go to the presenter for
 * upload, and its callbacks write the returned URLs back into the body, cover or video_url.
 * Publishing and saving a draft both validate through prepareForPost, send the gathered String
 * fields with editSubmit and close on success in getSubmitEdit.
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
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuDetailBean;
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

@Route(path = AroutePath.EditGaoJianTwDetailsActivity)
public class EditGaoJianDetailTwDetailActivity extends BackActivity implements AddGaoJianTwDetailContract.View, SoftKeyboardStateHelper.SoftKeyboardStateListener,FontPopupWindow.OnFontChangeListener, AlignPopupWindow.OnAlignChangeListener {

    //type
    public static final String Param_column_id_int = "column_id_int";
    public static final String Param_gaoKuDetailBean = "gaoKuDetailBean";
    /**
     * The value under this key is injected into show_type, not into a field named after the key.
     */
    public static final String Param_source_type = "source_type";
    protected MaterialSpinner spinner_mater;
    protected TweetPicturesPreviewer recycler_images;
    /**
     * Set from the previewer when an image selection finishes; its entries are then overwritten in
     * place with uploaded URLs and joined into cover.
     */
    public String[] path;
    /**
     * Filled by the Autowired injector from the Intent; initResult and submit read its data, so it
     * must be set by the time initData runs.
     */
    public GaoKuDetailBean gaoKuDetailBean;
    //编辑器
    protected FrameLayout mEditerLayout;
    protected View ll_video;
    protected VideoView player;
    protected View btnPublic;
    protected View btnDone;
    protected LinearLayout mEditerBarLayout;
    protected LinearLayout mTopLayout;
    protected View mEditerTools;
    protected TextView tv_position;
    protected View tv_draft;
    protected ImageView coverImage;
    protected ImageView video_cover;
    protected EditText mEtArtileTitle;
    protected TextView tv_title;
    protected RichEditor mEtArticleContent;
    /**
     * Filled by getColumnResult; the spinner listener indexes it by spinner position, so its order
     * must match the spinner items.
     */
    List<ColumnBean.Data> ColumnList;//专栏数据
    /**
     * Column to preselect, injected from the Intent; getColumnResult compares each column id
     * against it.
     */
    public int column_id_int;
    /**
     * Show type sent with editSubmit; submit replaces it with "3" whenever video_url is non-empty.
     */
    public String show_type;
    private SoftKeyboardStateHelper mKeyboardHelper;
    protected boolean isKeyBoardOpen = false;
    /**
     * video_path is the locally chosen file and video_url the piece's video URL, replaced by an
     * upload; only video_url is submitted. Fields that start as "" are sent as-is in editSubmit
     * when the user never sets them.
     */
    private String title="", content = "", cover = "", source_author, copyfrom, video_url = "", position = "", longitude, latitude, editor, is_draft, video_path;
    AlertDialog.Builder builder;
    private String pageTitle;
    /**
     * Thumbnail of the chosen video, set by the FileUtils handler after recording or from
     * MediaStore after a gallery pick, and shown in video_cover.
     */
    Bitmap bitmap = null;
    /**
     * Selected column id as the string editSubmit takes; written by initResult, getColumnResult,
     * the spinner listener and getShenBianDetailResult.
     */
    String column_id = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_add_edit_gaojian_tw_detail;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The casts in initData, submit and onActivityResult need mPresenter to be this presenter
        // type.
        this.mPresenter = new AddGaoJianTwDetailPresenter(this);
        recycler_images.setEdit(true);
        tv_title.setText("编辑");
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BaseApplication.showToast(hasFocus + "");
            }
        });
        // This replaces the listener set just above, since a View keeps one OnFocusChangeListener;
        // focusing the body shows the formatting bar, while hiding it is left to btnDone,
        // onBackPressed and onSoftKeyboardClosed.
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title, btnPublic, btnDone, mEditerTools, tv_draft);
                }
            }
        });
        RichEditorUtils.initEditer(this, mEtArticleContent, mEditerLayout, mTopLayout, mEditerBarLayout, tv_title, btnPublic, btnDone, mEditerTools, this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        ((AddGaoJianTwDetailPresenter) mPresenter).getColumnTree("1");
        // Starts the location lookup; its result reaches the handler built in iv_position.
        iv_position();
        initResult();
    }

    /**
     * Copies the injected bean into the form. Images are joined into cover, so ["a.jpg","b.jpg"]
     * gives "a.jpg,b.jpg", and a null or empty list leaves cover at "". video_url is taken from
     * the bean, so a later submit keeps the existing video unless it is deleted or replaced.
     */
    private void initResult() {
        mEtArtileTitle.setText(gaoKuDetailBean.getData().getTitle());
        // getColumnResult also sets column_id when a column's id equals column_id_int, so
        // whichever of the two writes last decides the value.
        column_id = String.valueOf(SpinnerUitls.setSpinerSelection(ColumnList, spinner_mater, column_id_int));
        List<String> list = gaoKuDetailBean.getData().getImages();
        String[] imagesArr = new String[list != null ? list.size() : 0];
        for (int i = 0; i < imagesArr.length; i++) {
            imagesArr[i] = list.get(i);
        }
        if (list != null && list.size() > 0) {
            cover = TextUtils.join(",", imagesArr);
            recycler_images.set(imagesArr);
        }
        // This local shadows the content field, which only prepareForPost sets.
        String content = gaoKuDetailBean.getData().getContent();
        mEtArticleContent.setHtml(content);
        video_url = gaoKuDetailBean.getData().getVideos();
        // TextUtils.isEmpty also treats a null video value as empty, and in that case the video
        // area, player and cover image are all hidden.
        if (TextUtils.isEmpty(video_url)) {
            ll_video.setVisibility(View.GONE);
            player.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
        } else {
            ll_video.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
            DkplayerUtils.setVideoStart(this, player, video_url, gaoKuDetailBean.getData().getTitle(), false);
        }
    }


    /**
     * Clears the local choice, its uploaded URL and its preview, so video_layout offers picking a
     * video again.
     */
    void del_video() {
        video_path = "";
        video_url = "";
        video_cover.setImageBitmap(null);
    }

    /**
     * When mTopLayout is GONE, Back closes the editor bar and restores the page title instead of
     * leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (mTopLayout.getVisibility() == View.GONE) {
            pageTitle = "编辑";
            tv_draft.setVisibility(View.VISIBLE);
            RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout, tv_title, pageTitle, btnPublic, btnDone, mEditerTools,mEtArticleContent);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Clearing focus after hiding the bar lets the focus listener fire and show the bar again the
     * next time the body gains focus.
     */
    void btnDone() {
        pageTitle = "编辑";
        tv_draft.setVisibility(View.VISIBLE);
        RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout, tv_title, pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);
        mEtArticleContent.clearFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks, in order, the network, a non-empty title and a non-empty HTML body, showing a toast
     * and returning false at the first failure. Along the way it stores title and content in the
     * fields that submit sends.
     */
    private boolean prepareForPost() {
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
     * is_draft is not reset here, so it is sent as null unless tv_draft set it earlier.
     */
    public void btnPublic() {
        if (!prepareForPost()) {
            return;
        }
        submit();
    }

    void video_layout() {
        // With no chosen video the user picks one; otherwise a confirmation dialog offers to
        // delete it through del_video.
        if (StringUtils.isEmpty(video_path)) {
            insert_video();
        } else {
            builder = DialogHelper.getConfirmDialog(this, "", "确定删除视频吗", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:// "确定"按钮删除视频
                            del_video();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:// "取消"按钮取消对话框
                            break;
                        default:
                            break;
                    }
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Option 0 of the list calls takeBdspView and any other option calls takeViewLzSpView;
     * onActivityResult handles the results for the two VideoTakeUtils request codes.
     */
    private void insert_video() {
        DialogHelper.getSelectDialog(getContext(), "上传视频", getResources().getStringArray(R.array.choose_upload_type_video), "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    VideoTakeUtils.takeBdspView(EditGaoJianDetailTwDetailActivity.this);
                } else {
                    VideoTakeUtils.takeViewLzSpView(EditGaoJianDetailTwDetailActivity.this);
                }
            }
        }).show();
    }

    public void tv_draft() {
        if (!prepareForPost()) {
            return;
        }
        // Marks the submission as a draft for editSubmit; submit validates once more before
        // sending.
        is_draft = "1";
        submit();
    }

    /**
     * Sends the gathered fields with editSubmit, using the bean's id converted to a string, while
     * the literal "" arguments are always sent empty.
     */
    private void submit() {
        // The progress indicator is shown before the second validation; the submit callbacks hide
        // it.
        showProgress("提交...");
        if (!prepareForPost()) {
            return;
        }
        // A video URL, whether from the bean or from a new upload, forces show type "3"; otherwise
        // the injected value is kept.
        if (!TextUtils.isEmpty(video_url)) {
            show_type = "3";
        }else{
            show_type=show_type;
        }
        ((AddGaoJianTwDetailPresenter) mPresenter).editSubmit(gaoKuDetailBean.getData().getId()+"", column_id, title, content, cover, show_type, copyfrom, editor, video_url, "", position, latitude, longitude, is_draft, "", "");
    }

    protected void iv_position() {
        // The handler treats msg.what 1 as success; any other value only shows a failure toast.
        BaiDuLocationUtils.getLocationStr(this, new MyLocationListener(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    hideProgress();
                    LocationModle LocationModle = (LocationModle) msg.obj;
                    String location = LocationModle.getPosition();
                    // Latitude and longitude are stored even when the position text is empty, and
                    // position keeps its previous value in that case.
                    latitude = LocationModle.getLat();
                    longitude = LocationModle.getLng();
                    if (!TextUtils.isEmpty(location)) {
                        tv_position.setText(location);
                        position = location;
                    }
                } else {
                    BaseApplication.showToast("定位失败");
                }
            }
        }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // duration stays 0 unless the gallery branch reads it, so only gallery videos can fail the
        // length check below.
        int duration = 0;
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RichEditorUtils.REQUEST_CODE_CHOOSE://图库
                // Each picked image is uploaded separately, and getUpLoadResult inserts each
                // returned URL into the body.
                List<String> Imagepaths = Matisse.obtainPathResult(data);
                for (String path : Imagepaths) {
                    ((AddGaoJianTwDetailPresenter) mPresenter).UpLoadPath(path);
                }
                break;
            case RichEditorUtils.REQUEST_INSERT_IMAGE://图库
                if (resultCode == RESULT_OK) {
                    ArrayList<String> paths = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                    if (paths.size() > 0) {
                        // The body is focused first so that the images getUpLoadResult inserts
                        // later go into the editor.
                        if(!mEtArticleContent.isFocused()){
                            mEtArticleContent.focusEditor();
                        }
                        for (String path : paths) {
                            ((AddGaoJianTwDetailPresenter) mPresenter).UpLoadPath(path);
                        }
                    }
                }
                break;
            case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0://视频录像
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // The path is returned at once, while the thumbnail arrives later through the
                // handler, which stores and shows it.
                video_path = FileUtils.getViewBitmapAndPath(this, bitmap, uri, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        bitmap = (Bitmap) msg.obj;
                        video_cover.setImageBitmap(bitmap);
                    }
                });
                break;
            case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1://视频图库
                if (data == null) {
                    return;
                }
                Uri selectedVideoUri = data.getData();
                Cursor cursor = getContentResolver().query(selectedVideoUri, null, null, null, null);

                // Reads the video's id, file path and duration from the first row, then loads a
                // MICRO_KIND thumbnail by that id.
                if (cursor != null && cursor.moveToNext()) {
                    int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    video_path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), videoId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                    cursor.close();
                }
                break;
        }
        // Both video branches end here. A video longer than RECORD_TIME_MAX has its path cleared
        // and a toast shown; otherwise its thumbnail is shown. The path then goes to
        // onVideoUpload, and the resulting URL arrives in getUpLoadVideoResult.
        if (requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0 || requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1) {
            // 视频时长上限 45 秒（毫秒）
            if (duration > VideoTakeUtils.RECORD_TIME_MAX) {
                video_path = null;
                Toast.makeText(getApplicationContext(), "视频时长超过45秒请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                video_cover.setImageBitmap(bitmap);
            }
            ((AddGaoJianTwDetailPresenter) mPresenter).onVideoUpload(video_path);
        }
    }

    /**
     * Builds the spinner labels and preselects the column whose id equals column_id_int. For ids
     * [5, 8, 12] and column_id_int 8, the selection is index 1 and column_id becomes "8"; with no
     * match, index 0 is shown and column_id keeps its previous value.
     */
    @Override
    public void getColumnResult(ColumnBean data) {
        int defaultSelection = 0;
        List<String> dataList = new ArrayList<>();
        ColumnList = data.getData();
        for (int i = 0; i < ColumnList.size(); i++) {
            if (ColumnList.get(i).getId() == column_id_int) {
                column_id = column_id_int + "";
                defaultSelection = i;
            }
            dataList.add(ColumnList.get(i).getText());
        }
        spinner_mater.setItems(dataList);
        spinner_mater.setSelectedIndex(defaultSelection);
        spinner_mater.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // position is the spinner index, used directly as an index into ColumnList.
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
    public void getUpLoadResult(UploadFileBean data) {
        // Only code 1 counts as a successful upload; any other result inserts nothing.
        if (data.getCode() == 1) {
            String imgUrl = data.getData().getUrl();
            // The alt text carries quotes and a max-width:100% style fragment for the img markup
            // the editor builds.
            mEtArticleContent.insertImage(imgUrl,
                    "picvision" + "\"" + "style=\"max-width:100%");
        }
    }

    @Override
    public void getUpLoadVideoResult(UploadFileBean data) {
        // StringUtils.fullUrl converts the returned URL before it is stored; submit then sends it,
        // and it makes the show type "3".
        video_url = StringUtils.fullUrl(data.getData().getUrl());
    }

    @Override
    public void getSubmitAdd(AddEditReviewDetailBean data) {
        hideProgress();
        if (data.getCode() == 1) {
            BaseApplication.showToast(data.getMsg());
        }
        finish();
    }

    @Override
    public void getSubmitEdit(AddEditReviewDetailBean data) {
        hideProgress();
        BaseApplication.showToast(data.getMsg());
        if (data.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void getUrlResult(CollectionBean data) {
        List<String> list = data.getThumb();
        String[] imagesArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            imagesArr[i] = list.get(i);
        }
        cover = TextUtils.join(",", imagesArr);
        if (list != null && list.size() > 0) {
            recycler_images.set(imagesArr);
        }
        copyfrom = data.getLaiyuan();
        if (!TextUtils.isEmpty(data.getSubject())) {
            mEtArtileTitle.setText(data.getSubject());
        }
        if (!TextUtils.isEmpty(data.getMessage())) {
            mEtArticleContent.setHtml(data.getMessage());
        }
        source_author = data.getAuthor();
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof TweetPicturesImageSelectFinishEvent) {
            path = recycler_images.getPaths();
            cover = TextUtils.join(",", path);
            String[] strings = ImageUtils.getTheNotUrlImage(this, path, recycler_images);
            if (strings != null && strings.length != 0) {
                com.quararen.yum.laigaoeditor.utils.ImageUtils.UploadImagesForResult(strings, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        hideProgress();
                        List<String> urlPath = (List<String>) msg.obj;
                        for (int i = 0; i < urlPath.size(); i++) {
                            String url = urlPath.get(i);
                            path[ImageUtils.pos.get(i)] = urlPath.get(i);
                        }
                        cover = TextUtils.join(",", path);
                        BaseApplication.showToast("图片选择完毕");
                    }
                });
            }
        }
    }

    @Override
    public void getShenBianDetailResult(ReviewDetailBean data) {
        if (data.getCode() == 1) {
            mEtArtileTitle.setText(data.getData().getTitle());
            column_id = String.valueOf(SpinnerUitls.setSpinerSelection(ColumnList, spinner_mater, data.getData().getColumn_id()));
            List<String> list = data.getData().getImages();
            String[] imagesArr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                imagesArr[i] = list.get(i);
            }
            if (list != null && list.size() > 0) {
                recycler_images.set(imagesArr);
            }
            String content = data.getData().getContent();
            mEtArticleContent.setHtml(content);
            String video_url = data.getData().getVideo_url();
            if (TextUtils.isEmpty(video_url)) {
                player.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
            } else {
                player.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.VISIBLE);
                DkplayerUtils.setVideoStart(this, player, video_url, data.getData().getTitle(), false);
            }
        }

    }


    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        int statusBarHeight = TDevice.getStatusBarHeight();
        try {
            int id = getWindow().getDecorView().findFocus().getId();
            if (id == R.id.et_article_content) {
                RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title, btnPublic, btnDone, mEditerTools, tv_draft);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout, tv_title, pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);
    }

    @Override
    public void onBoldChange(boolean enabled) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setBold();
    }

    @Override
    public void onItalicChange(boolean enabled) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setItalic();
    }

    @Override
    public void onMidLineChange(boolean enabled) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setStrikeThrough();
    }


    @Override
    public void onUnderlineChange(boolean enabled) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setUnderline();
    }


    @Override
    public void onAlignChange(int alignMode) {
    }

}
