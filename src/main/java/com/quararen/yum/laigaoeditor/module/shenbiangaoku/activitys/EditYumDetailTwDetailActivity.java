/*
 * Edits an existing article whose details arrive as the routed yumDetailBean. The screen prefills
 * the title, the rich HTML body, the image grid and the video, lets the user change them, and
 * sends the result through the presenter's editSubmit. Text is read from the widgets at submit
 * time, while images, video, column and location are kept in string fields that upload, spinner
 * and location callbacks update asynchronously. initData asks the presenter for the column tree
 * before prefilling, and the column reply later rebuilds the spinner. Each submit reply shows the
 * server message and closes the screen only on code 1.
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
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YumDetailBean;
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

/**
 * Reached through ARouter at this path; the companion injector is what sets column_id_int,
 * show_type and yumDetailBean from the Intent.
 */
@Route(path = AroutePath.EditYumTwDetailsActivity)
public class EditYumDetailTwDetailActivity extends BackActivity implements AddGaoJianTwDetailContract.View, SoftKeyboardStateHelper.SoftKeyboardStateListener, FontPopupWindow.OnFontChangeListener, AlignPopupWindow.OnAlignChangeListener {

    protected boolean isKeyBoardOpen = false;

    protected EditText mEtArtileTitle;

    /**
     * Holds the article body as HTML; setHtml fills it on prefill, getHtml is read at submit, and
     * the style callbacks format it.
     */
    protected RichEditor mEtArticleContent;

    protected ImageView coverImage;

    /**
     * Image grid in edit mode; its paths, local files or uploaded URLs, are what cover is joined
     * from.
     */
    protected TweetPicturesPreviewer recycler_images;

    protected FrameLayout mEditerLayout;

    protected LinearLayout mTopLayout;

    protected LinearLayout mEditerBarLayout;

    protected View mEditerTools;

    protected TextView tv_position;

    protected MaterialSpinner spinner_mater;

    protected ImageView video_cover;

    protected VideoView player;

    protected View btnDone;

    protected View btnPublic;

    private SoftKeyboardStateHelper mKeyboardHelper;

    private String title = "";
    private String content = "";
    /**
     * Comma-joined image list sent as the cover argument of editSubmit.
     */
    private String cover = "";
    /**
     * Address of the uploaded video; a non-empty value makes submit send show_type "3".
     */
    private String video_url = "";
    private String position = "";
    /**
     * Local path of a picked video; empty or null means no video is picked, which video_layout
     * uses to choose between picking and deleting.
     */
    private String video_path;

    protected TextView tv_title;
    private String copyfrom;
    private String editor;
    private String pageTitle;
    AlertDialog.Builder builder;

    /**
     * Intent extra keys; they are the same names the ARouter injector reads.
     */
    public static final String Param_source_type = "source_type";

    public static final String Param_yumDetailBean = "yumDetailBean";

    public static final String Param_column_id_int = "column_id_int";

    protected View tv_draft;
    /**
     * Column id from the launching Intent; used to preselect the column spinner.
     */
    public int column_id_int;
    /**
     * Filled from the "source_type" extra and sent as the show-type argument, unless submit
     * replaces it with "3".
     */
    public String show_type;

    /**
     * Current grid paths; upload results overwrite entries in place so cover can be rejoined from
     * it.
     */
    public String[] path;
    public YumDetailBean yumDetailBean;

    /**
     * Column list from the presenter; null until getColumnResult runs, and spinner positions index
     * straight into it.
     */
    List<ColumnBean.Data> ColumnList;
    /**
     * Set to "1" only by tv_draft; otherwise it is still null when editSubmit is called.
     */
    private String is_draft;
    private String latitude;
    private String longitude;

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
        // The presenter must exist before initData asks it for the column tree.
        mPresenter = new AddGaoJianTwDetailPresenter(this);
        recycler_images.setEdit(true);
        tv_title.setText("编辑");

        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BaseApplication.showToast(hasFocus + "");
            }
        });
        // Shows the formatting bar whenever the body gains focus.
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title, btnPublic, btnDone, mEditerTools, tv_draft);
                }
            }
        });
        RichEditorUtils.initEditer(this, mEtArticleContent, mEditerLayout, mTopLayout, mEditerBarLayout,
                tv_title, btnPublic, btnDone, mEditerTools, this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        ((AddGaoJianTwDetailPresenter) mPresenter).getColumnTree("1");//获取栏目
        // Starts the location lookup; its handler fills position, latitude and longitude when a
        // fix arrives.
        iv_position();
        // Prefill runs right after the column request is sent, so the spinner selection made here
        // uses whatever ColumnList holds at that moment; getColumnResult selects again when the
        // columns arrive.
        initResult();

    }

    /**
     * Copies the routed bean into the form. Images are both shown and joined into cover, so an
     * edit that leaves them alone resubmits the same images; the video URL goes into video_url,
     * and the player and cover image are shown only when it is non-empty.
     */
    private void initResult() {
        mEtArtileTitle.setText(yumDetailBean.getData().getTitle());
        column_id = SpinnerUitls.setSpinerSelection(ColumnList, spinner_mater, column_id_int) + "";

        List<String> thumb = new ArrayList<>();
        thumb = yumDetailBean.getData().getImages();
        if (thumb != null && thumb.size() > 0) {
            String[] images = new String[thumb.size()];
            for (int i = 0; i < thumb.size(); i++) {
                images[i] = thumb.get(i);
            }
            // For example, images ["a", "b"] give cover "a,b"; with no images, cover keeps its
            // previous value.
            cover = TextUtils.join(",", images);
            recycler_images.set(images);
        }

        String mes = yumDetailBean.getData().getContent();
        mEtArticleContent.setHtml(mes);

        String vidioUrl = yumDetailBean.getData().getVideo();
        video_url = vidioUrl;
        if (TextUtils.isEmpty(vidioUrl)) {
            player.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
        } else {
            player.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
            DkplayerUtils.setVideoStart(this, player, vidioUrl, yumDetailBean.getData().getTitle(), false);
        }

    }

    /**
     * Clears the local pick, its uploaded URL and its preview.
     */
    void del_video() {
        video_path = "";
        video_url = "";
        video_cover.setImageBitmap(null);
    }

    @Override
    public void onBackPressed() {
        // A GONE top bar means the formatting bar is showing, so Back first restores the normal
        // header instead of leaving the screen.
        if (mTopLayout.getVisibility() == View.GONE) {
            pageTitle = "编辑";
            tv_draft.setVisibility(View.VISIBLE);
            RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout, tv_title, pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Closes the formatting bar and drops editor focus, so the next tap on the body counts as
     * gaining focus and shows the bar again.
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
     * Checks network, then title, then body, in that order, stopping at the first failure with a
     * toast; on success, title and content hold the values that submit sends.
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
        // TextUtils.isEmpty treats null and "" alike, so an editor that returns no HTML also
        // blocks the post.
        content = mEtArticleContent.getHtml();
        if (TextUtils.isEmpty(content)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_content1));
            return false;
        }

        return true;
    }

    /**
     * Validates, then submits; is_draft is not set here.
     */
    public void btnPublic() {

        if (!prepareForPost()) return;
        submit();

    }

    /**
     * With no picked video it offers a picker; otherwise it asks before deleting the current one.
     */
    void video_layout() {
        if (StringUtils.isEmpty(video_path)) {
            insert_video();
        } else {
            builder = DialogHelper.getConfirmDialog(this, "", "确定删除视频吗", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the confirm button deletes; every button dismisses the dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        del_video();
                    }
                    dialog.dismiss();
                }
            });

            builder.show();
        }


    }

    /**
     * Offers the choices in choose_upload_type_video: item 0 goes to takeBdspView and any other
     * item to takeViewLzSpView, and the picked video comes back through onActivityResult.
     */
    private void insert_video() {

        DialogHelper.getSelectDialog(getContext(), "上传视频", getResources().getStringArray(R.array.choose_upload_type_video), "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    VideoTakeUtils.takeBdspView(EditYumDetailTwDetailActivity.this);
                } else {
                    VideoTakeUtils.takeViewLzSpView(EditYumDetailTwDetailActivity.this);
                }
            }
        }).show();
    }

    /**
     * Marks the submission as a draft with is_draft "1", then submits the same way as publishing.
     */
    public void tv_draft() {
        if (!prepareForPost()) return;
        is_draft = "1";

        submit();
    }

    /**
     * Shows progress, validates again and sends every field to editSubmit under the routed bean's
     * id; the presenter reply arrives in getSubmitEdit, which hides the progress.
     */
    private void submit() {
        showProgress("提交...");
        if (!prepareForPost()) return;
        // A non-empty video URL overrides the routed show_type with "3"; otherwise the routed
        // value is sent unchanged.
        if (!TextUtils.isEmpty(video_url)) {
            show_type = "3";
        }
        ((AddGaoJianTwDetailPresenter) mPresenter).editSubmit(yumDetailBean.getData().getId() + "", column_id, title, content, cover, show_type, copyfrom, editor, video_url, "", position, latitude, longitude, is_draft, "", "");

    }


    /**
     * Message what 1 carries a LocationModle whose coordinates are stored even when its address is
     * empty; any other message only shows a failure toast.
     */
    protected void iv_position() {
        BaiDuLocationUtils.getLocationStr(this, new MyLocationListener(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    hideProgress();
                    LocationModle mLocationModle = (LocationModle) msg.obj;
                    String address = mLocationModle.getPosition();
                    latitude = mLocationModle.getLat();
                    longitude = mLocationModle.getLng();
                    // The label and position change only for a non-empty address, so an earlier
                    // address stays otherwise.
                    if (!TextUtils.isEmpty(address)) {
                        tv_position.setText(address);
                        position = address;
                    }
                } else {
                    BaseApplication.showToast("定位失败");
                }
            }
        }));
    }

    /**
     * Thumbnail of the picked video, shared by the pick branches and the length check that sets
     * the preview.
     */
    Bitmap bitmap = null;
    /**
     * Selected column id as a string, sent to editSubmit; set by the prefill, by the column reply
     * on a match and by spinner picks.
     */
    String column_id = "";

    /**
     * Acts only when resultCode is RESULT_OK. The two video codes fill video_path and bitmap, then
     * pass through the length check and the upload below; the two image codes upload each chosen
     * file, and each upload reply inserts one image into the body.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // duration stays 0 in the REQUEST_CODE_VIDEO_CAPTURE0 branch, which reads no duration.
            int duration = 0;
            Uri original;
            Cursor cursor;
            int videoId;
            switch (requestCode) {
                case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0:
                    if (data == null)
                        return;

                    original = data.getData();

                    // The helper returns the path at once and delivers the thumbnail later through
                    // this handler, which sets bitmap and the preview.
                    video_path = FileUtils.getViewBitmapAndPath(this, bitmap, original, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            bitmap = ((Bitmap) msg.obj);
                            video_cover.setImageBitmap(bitmap);
                        }
                    });
                    break;
                case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1:
                    if (data == null)
                        return;

                    original = data.getData();
                    cursor = getContentResolver().query(original, null,
                            null, null, null);

                    // Reads only the first row: its id for the thumbnail, its file path and its
                    // duration, which MediaStore gives in milliseconds.
                    if (cursor != null && cursor.moveToNext()) {
                        videoId = cursor.getInt(cursor
                                .getColumnIndex(MediaStore.Images.Media._ID));
                        video_path = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Video.Media.DATA));
                        duration = cursor
                                .getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));

                        bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), videoId, android.provider.MediaStore.Images.Thumbnails.MICRO_KIND, null);
                        cursor.close();
                    }
                    break;
                case RichEditorUtils.REQUEST_INSERT_IMAGE:
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> selectResult = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                        // The editor is focused before uploads start; each file is uploaded on its
                        // own, and getUpLoadResult inserts its URL.
                        if (selectResult.size() > 0) {
                            if (!mEtArticleContent.isFocused()) {
                                mEtArticleContent.focusEditor();
                            }
                            for (String filePath : selectResult) {
                                ((AddGaoJianTwDetailPresenter) mPresenter).UpLoadPath(filePath);
                            }

                        }
                    }
                    break;
                case RichEditorUtils.REQUEST_CODE_CHOOSE:
                    // Matisse returns the chosen file paths, and each one is uploaded like the
                    // insert-image case.
                    for (String filePath : Matisse.obtainPathResult(data)) {
                        ((AddGaoJianTwDetailPresenter) mPresenter).UpLoadPath(filePath);
                    }
                    break;

                default:
                    break;
            }

            // 3 and 4 are the two video pickers
            if (requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0 || requestCode == VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1) {

                // A clip over RECORD_TIME_MAX clears video_path with a toast, so video_layout
                // treats it as no video; a clip within the limit shows its thumbnail.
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

    /**
     * Rebuilds the spinner from the column reply. The loop keeps the last index whose id equals
     * column_id_int and sets column_id from it; with no match, the spinner shows index 0 while
     * column_id keeps its earlier value. Example: ids [5, 9, 12] with column_id_int 9 select index
     * 1 and give column_id "9".
     */
    @Override
    public void getColumnResult(ColumnBean bean) {
        int pos = 0;
        List<String> columnNames = new ArrayList<>();
        ColumnList = bean.getData();
        for (int i = 0; i < ColumnList.size(); i++) {
            if (ColumnList.get(i).getId() == column_id_int) {
                pos = i;
                column_id = column_id_int + "";
            }
            columnNames.add(ColumnList.get(i).getText());
        }
        spinner_mater.setItems(columnNames);
        spinner_mater.setSelectedIndex(pos);
        spinner_mater.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Spinner positions map straight to ColumnList, so the names list must keep the
                // same order.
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
        // Only a code-1 reply inserts the image; the alt text closes its attribute and adds a
        // style that caps the image at the editor's width.
        if (bean.getCode() == 1) {
            String url = bean.getData().getUrl();
            mEtArticleContent.insertImage(url, "picvision\"style=\"max-width:100%");
        }


    }

    @Override
    public void getUpLoadVideoResult(UploadFileBean bean) {
        // Stores the full video address from StringUtils.fullUrl; this is the value submit checks
        // when it switches show_type to "3".
        video_url = StringUtils.fullUrl(bean.getData().getUrl());

    }


    @Override
    public void getSubmitAdd(AddEditReviewDetailBean bean) {
        hideProgress();
        // The server message is shown; the screen closes only when the submit succeeded.
        BaseApplication.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            finish();
        }
    }

    /**
     * Reply to editSubmit: hides the submit progress, shows the server message and closes the
     * screen only on code 1.
     */
    @Override
    public void getSubmitEdit(AddEditReviewDetailBean bean) {
        hideProgress();
        BaseApplication.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            finish();
        }
    }

    /**
     * Fills the form from a collected page. cover is rebuilt from the thumbnails on every call and
     * becomes empty when there are none, while the title and the body change only when the reply
     * carries text for them.
     */
    @Override
    public void getUrlResult(CollectionBean bean) {
        List<String> thum = bean.getThumb();
        if (thum == null) {
            thum = new ArrayList<>();
        }
        String[] images = new String[thum.size()];
        for (int i = 0; i < thum.size(); i++) {
            images[i] = thum.get(i);
        }
        cover = TextUtils.join(",", images);

        if (thum != null && thum.size() > 0) {
            recycler_images.set(images);
        }

        copyfrom = bean.getLaiyuan();

        if (!TextUtils.isEmpty(bean.getSubject())) {
            mEtArtileTitle.setText(bean.getSubject());
        }
        if (!TextUtils.isEmpty(bean.getMessage())) {
            mEtArticleContent.setHtml(bean.getMessage());
        }

        source_author = bean.getAuthor();
    }

    private String source_author;

    /**
     * When the image picker finishes, cover is first set from the raw grid paths. Local files are
     * then uploaded, their slots in path are replaced by the returned URLs, and cover is joined
     * again.
     */
    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof TweetPicturesImageSelectFinishEvent) {
            path = recycler_images.getPaths();
            cover = TextUtils.join(",", path);

            String[] pic_array = ImageUtils.getTheNotUrlImage(this, path, recycler_images);
            if (pic_array != null && pic_array.length != 0) {
                com.quararen.yum.laigaoeditor.utils.ImageUtils.UploadImagesForResult(pic_array, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        hideProgress();
                        List<String> strings = (List<String>) msg.obj;
                        for (int i = 0; i < strings.size(); i++) {
                            strings.get(i);
                            // ImageUtils.pos maps the i-th returned URL to its grid slot; for
                            // example, pos [1, 2] puts results r0 and r1 into path[1] and path[2].
                            path[ImageUtils.pos.get(i)] = strings.get(i);
                        }
                        cover = TextUtils.join(",", path);
                        BaseApplication.showToast("图片选择完毕");

                    }
                });
            }
        }
    }

    /**
     * Same prefill as initResult, but from a ReviewDetailBean and only on code 1; it sets neither
     * cover nor video_url, so those keep their current values.
     */
    @Override
    public void getShenBianDetailResult(ReviewDetailBean bean) {
        if (bean.getCode() == 1) {
            mEtArtileTitle.setText(bean.getData().getTitle());
            column_id = SpinnerUitls.setSpinerSelection(ColumnList, spinner_mater, bean.getData().getColumn_id()) + "";
            List<String> thumb = new ArrayList<>();
            thumb = bean.getData().getImages();
            if (thumb == null) {
                thumb = new ArrayList<>();
            }

            String[] images  =new String[thumb.size()];
            for (int i = 0; i < thumb.size(); i++) {
                images[i] = thumb.get(i);
            }
            if (thumb != null && thumb.size() > 0) {
                recycler_images.set(images);
            }

            String mes = bean.getData().getContent();
            mEtArticleContent.setHtml(mes);

            String vidioUrl = bean.getData().getVideo_url();

            if (TextUtils.isEmpty(vidioUrl)) {
                player.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
            } else {
                player.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.VISIBLE);
                DkplayerUtils.setVideoStart(this, player, vidioUrl, bean.getData().getTitle(), false);
            }

        }
    }

    /**
     * Shows the formatting bar only when the focused view is the article body; findFocus returns
     * null when nothing has focus, and the catch absorbs that and any other error.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        TDevice.getStatusBarHeight();
        try {
            if (getWindow().getDecorView().findFocus().getId() == R.id.et_article_content) {
                RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title, btnPublic, btnDone, mEditerTools, tv_draft);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSoftKeyboardClosed() {
        // Passes the current pageTitle, which is null until Back or Done has set it.
        RichEditorUtils.hideEditorBar(mTopLayout, mEditerBarLayout, tv_title, pageTitle, btnPublic, btnDone, mEditerTools, mEtArticleContent);

    }

    /**
     * Each style callback focuses the editor first, then calls the editor's own toggle; the state
     * argument is not used.
     */
    @Override
    public void onBoldChange(boolean state) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setBold();
    }

    @Override
    public void onItalicChange(boolean state) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setItalic();
    }

    @Override
    public void onMidLineChange(boolean state) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setStrikeThrough();
    }

    @Override
    public void onUnderlineChange(boolean state) {
        if (!mEtArticleContent.isFocused()) {
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setUnderline();
    }

    @Override
    public void onAlignChange(int id) {

    }


}
