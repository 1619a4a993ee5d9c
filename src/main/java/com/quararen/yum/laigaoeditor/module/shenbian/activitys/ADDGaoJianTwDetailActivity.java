/*
 * Screen for adding or editing an article, made of a title, a rich-text HTML body, a column picked
 * in a spinner, cover images, an optional video and the device location. initData asks the
 * presenter for the column tree. Its result fills the spinner, offers to collect a page from a
 * clipboard URL and, in edit mode, requests the existing article, whose result fills the form.
 * Uploaded body images are inserted at the cursor, and uploaded video and cover images land in the
 * video_url and cover fields. Publish and draft both validate and then call editSubmit or
 * submitAdd depending on edit, and a result code of 1 closes the screen.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.content.ContentResolver;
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
import com.quararen.yum.laigaoeditor.evenbus.FinishToMainActivityEvent;
import com.quararen.yum.laigaoeditor.evenbus.TweetPicturesImageSelectFinishEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.AddEditReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.module.shenbian.contract.AddGaoJianTwDetailContract;
import com.quararen.yum.laigaoeditor.module.shenbian.presenter.AddGaoJianTwDetailPresenter;
import com.quararen.yum.laigaoeditor.utils.ClipBoardUtil;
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

import org.greenrobot.eventbus.EventBus;

@Route(path = AroutePath.ADDGaoJianTwDetailsActivity)
public class ADDGaoJianTwDetailActivity extends BackActivity<AddGaoJianTwDetailPresenter> implements AddGaoJianTwDetailContract.View, SoftKeyboardStateHelper.SoftKeyboardStateListener, FontPopupWindow.OnFontChangeListener, AlignPopupWindow.OnAlignChangeListener {
    /**
     * Extra keys; "id" and "isEidt" are the names the injector reads into id and edit.
     */
    public static final String Param_CurrentId = "id";
    public static final String Param_gaokuDetailBean = "Param_gaokuDetailBean";
    public static final String isEidt="isEidt";

    protected RichEditor mEtArticleContent;
    protected FrameLayout mEditerLayout;
    protected View mEditerTools;
    protected EditText mEtArtileTitle;
    protected  LinearLayout mEditerBarLayout;
    protected  LinearLayout mTopLayout;
    protected boolean isKeyBoardOpen=false;
    protected  View btnPublic;
    protected  View btnDone;
    protected  TweetPicturesPreviewer recycler_images;
    protected MaterialSpinner spinner_mater;
    protected TextView tv_title;
    protected TextView tv_position;
    protected  ImageView coverImage;
    protected VideoView player;
    protected  View tv_draft;
    protected View ll_video;
    protected ImageView video_cover;
    /**
     * Columns from the latest column result; spinner positions index straight into this list, in
     * the same order as the items shown.
     */
    List<ColumnBean.Data> ColumnList;
    String id="";
    boolean edit=false;
    private String pageTitle;
    private SoftKeyboardStateHelper mKeyboardHelper;
    private String title = "";
    private String content = "";
    /**
     * Comma-joined cover image paths or URLs, sent as-is on submit; an empty string means no
     * cover.
     */
    private String cover = "";
    private String video_url = "";
    private String source_author;
    /**
     * Sent as the display type; submit replaces it with "3" whenever video_url is non-empty.
     */
    private String show_type="1";
    private String copyfrom;
    private String editor;
    private String position="";
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * Null unless tv_draft sets it to "1"; nothing here resets it, so later submits from this
     * screen also send "1".
     */
    private String is_draft;
    private String video_path;
    /**
     * Cover image paths from the previewer; entries that needed uploading are overwritten in place
     * by their uploaded URLs in onEvent.
     */
    public  String[] path;
    Bitmap bitmap=null;
    /**
     * Empty until the column list arrives; then the first column's id, a spinner choice, or the id
     * returned when an edited article is loaded.
     */
    String column_id="";
    AlertDialog.Builder builder;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_edit_gaojian_tw_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mPresenter=new AddGaoJianTwDetailPresenter(this);
        // edit must already hold the intent value here, since it sets the previewer's edit mode
        // and the page title.
        recycler_images.setEdit(edit);
        if(edit){
            tv_title.setText("编辑");
        }else {
            tv_title.setText("添加");
        }
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BaseApplication.showToast(hasFocus+"");
            }
        });
        mEtArticleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus in the body swaps the top bar for the formatting bar.
                if(hasFocus){
                    RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title, btnPublic, btnDone,mEditerTools,tv_draft);
                }
            }
        });
        // Passes this activity twice as the popup listener, so toolbar choices come back through
        // onBoldChange and the other style callbacks below.
        RichEditorUtils.initEditer(this,mEtArticleContent,mEditerLayout,mTopLayout,mEditerBarLayout,tv_title,btnPublic,btnDone,mEditerTools,this,this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The column result drives the rest of loading, including the edit-mode detail request, so
        // nothing else is fetched here.
        mPresenter.getColumnTree("1");
        // Location lookup runs at the same time; its answer only fills position, latitude and
        // longitude.
        iv_position();
    }
    /**
     * Clearing both path and URL makes video_layout offer a new video next time and stops submit
     * from switching show_type to "3".
     */
    void del_video(){

        video_path="";
        video_url="";
        video_cover.setImageBitmap(null);
    }

    @Override
    public void onBackPressed() {
        // A hidden top layout means the formatting bar is showing, so back first restores the
        // normal bar and stays on the screen.
        if(mTopLayout.getVisibility()==View.GONE){
            pageTitle = "编辑";
            tv_draft.setVisibility(View.VISIBLE);
            RichEditorUtils.hideEditorBar(mTopLayout,mEditerBarLayout,tv_title,pageTitle,btnPublic,btnDone,mEditerTools,mEtArticleContent);
            return;
        }else {
            super.onBackPressed();
        }
    }

    void btnDone(){
        pageTitle = "编辑";
        tv_draft.setVisibility(View.VISIBLE);
        RichEditorUtils.hideEditorBar(mTopLayout,mEditerBarLayout,tv_title,pageTitle,btnPublic,btnDone,mEditerTools,mEtArticleContent);
        // Dropping focus lets the body's focus listener fire again the next time it is tapped,
        // bringing the formatting bar back.
        mEtArticleContent.clearFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // 提交之前的准备
    private boolean prepareForPost(){
        if (!TDevice.hasInternet()){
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
   public void btnPublic(){
        if(!prepareForPost()){
            return;
        }
       // submit validates again, so the title and body are re-read just before sending.
       submit();
   }
    void video_layout() {
        // With no local video the user picks a source; with one, confirming the dialog's positive
        // button deletes it.
        if(StringUtils.isEmpty(video_path)){
            insert_video();
        }else {
            builder = DialogHelper.getConfirmDialog(this, "", "确定删除视频吗",
                    "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                del_video();
                            }
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }
    private void insert_video() {
        DialogHelper
                .getSelectDialog(
                        getContext(),
                        "上传视频",
                        getResources().getStringArray(R.array.choose_upload_type_video),
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 of the upload-type array opens one capture helper and any
                                // other item opens the other; both answer through
                                // onActivityResult.
                                if (which == 0) {
                                    VideoTakeUtils.takeBdspView(ADDGaoJianTwDetailActivity.this);
                                } else {
                                    VideoTakeUtils.takeViewLzSpView(ADDGaoJianTwDetailActivity.this);
                                }
                            }
                        }).show();
    }
    public void tv_draft() {
        if(!prepareForPost()){
            return;
        }
        is_draft="1";
        submit();
    }
    /**
     * Request results arrive in getSubmitEdit or getSubmitAdd, which hide the progress shown here.
     */
    private void submit() {
        showProgress("提交...");
        if(!prepareForPost()){
            return;
        }
        // A video URL forces show_type "3"; otherwise the current value, initially "1", is kept.
        if(!TextUtils.isEmpty(video_url)){
            show_type="3";
        }else {
            show_type=show_type;
        }
        if(edit){
            // Editing sends the article id first; both calls fill their remaining unused slots
            // with empty strings.
            mPresenter.editSubmit(id,column_id,title,content,cover,show_type,copyfrom,editor,video_url,"",
                    position,latitude,longitude,is_draft,"","");
        }else {
            mPresenter.submitAdd(column_id,title,content,cover,show_type,copyfrom,editor,video_url,"",position,
                    latitude,longitude,is_draft,"","","");
        }
    }
    protected void iv_position() {
        BaiDuLocationUtils.getLocationStr(this, new MyLocationListener(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 carries a LocationModle; coordinates are always stored, but the shown
                // text and the position field change only when the place string is non-empty.
                if (msg.what == 1) {
                    hideProgress();
                    LocationModle locationModle= (com.quararen.yum.laigaoeditor.utils.baidu.LocationModle) msg.obj;
                    String position=locationModle.getPosition();
                    latitude=locationModle.getLat();
                    longitude=locationModle.getLng();
                    if(!TextUtils.isEmpty(position)){
                        tv_position.setText(position);
                        // The local position shadows the field, so the outer instance is named
                        // explicitly.
                        ADDGaoJianTwDetailActivity.this.position=position;
                    }
                } else {
                    BaseApplication.showToast("定位失败");
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int duration=0;
        // Cancelled or failed picks are ignored entirely, including the video length check below.
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            switch (requestCode) {
                case RichEditorUtils.REQUEST_CODE_CHOOSE:
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    for (String path:mSelected) {
                       // Each picked file is uploaded separately, and each successful upload
                       // inserts one image via getUpLoadResult.
                       mPresenter.UpLoadPath(path);
                    }
                    break;
                case RichEditorUtils.REQUEST_INSERT_IMAGE:
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> mSelect = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                        if (mSelect.size() > 0) {
                            if(!mEtArticleContent.isFocused()){
                                // The body gets focus first so the images that come back from the
                                // uploads land inside the editor.
                                mEtArticleContent.focusEditor();
                            }
                            for (String path : mSelect) {
                                mPresenter.UpLoadPath(path);
                            }
                        }
                    }
                    break;
                case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0:
                    if (data == null) {
                        // With no returned data the method exits before the video upload step
                        // below.
                        return;
                    }

                    uri = data.getData();
                    // The path is returned at once, while the thumbnail arrives later through this
                    // handler; duration is not read on this branch, so it stays 0 and the length
                    // check below passes.
                    video_path = FileUtils.getViewBitmapAndPath(ADDGaoJianTwDetailActivity.this, bitmap, uri, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            bitmap = (Bitmap) msg.obj;
                            video_cover.setImageBitmap(bitmap);
                        }
                    });
                    break;
                case VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1:
                    if (data == null) {
                        return;
                    }
                    Uri selectedVideoUri = data.getData();
                    ContentResolver cr = getContentResolver();
                    Cursor cursor = cr.query(selectedVideoUri, null, null, null,null);
                    // Only the first row is read; its duration column holds a numeric string
                    // parsed as an int and compared with the maximum below.
                    if (cursor != null && cursor.moveToNext()) {
                        int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        video_path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        duration = Integer.parseInt(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));
                        bitmap=MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), videoId, MediaStore.Images.Thumbnails.MICRO_KIND, null);
                        cursor.close();
                    }
                    break;
            }
            if(requestCode==VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0||requestCode==VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE1){
                 // An over-long clip clears video_path and warns; otherwise the thumbnail is
                 // shown.
                 if(duration>VideoTakeUtils.RECORD_TIME_MAX){
                     video_path=null;
                    Toast.makeText(getApplicationContext(), "视频时长超过45秒请重新选择", Toast.LENGTH_SHORT).show();
                 }
                else {
                     video_cover.setImageBitmap(bitmap);
                 }
                // Upload is requested in both branches, so after a rejection it receives a null
                // path.
                mPresenter.onVideoUpload(video_path);
            }

        }
    }

    @Override
    public void getColumnResult(ColumnBean bean) {
       if(edit){
           // In edit mode the existing article is requested now; its result later selects a column
           // in the list loaded below.
           mPresenter.getReviewDetail(id);
       }

        String clipText= ClipBoardUtil.paste();
        if(!TextUtils.isEmpty(clipText)){
            // A non-empty clipboard triggers the offer; accepting sends the text to the presenter,
            // and getUrlResult fills the form.
            DialogHelper.getConfirmDialog(this, "剪切板可采集的网址信息，是否采集?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == AlertDialog.BUTTON_POSITIVE) {
                        if(!TextUtils.isEmpty(clipText)){
                            mPresenter.getUrlCollection(clipText);
                        }
                    }
                }
            }).show();
        }
        List<String> list = new ArrayList<String>();
        ColumnList=bean.getData();
            for (ColumnBean.Data data:ColumnList){
                list.add(data.getText());
            }
        spinner_mater.setItems(list);
        // setSelectedIndex does not call the listener, so column_id is set here to the column shown;
        // the user's choice or the edit detail replaces it.
        spinner_mater.setSelectedIndex(0);
        // An empty column list leaves column_id unchanged.
        if(ColumnList.size()>0){
            column_id=ColumnList.get(0).getId()+"";
        }
        spinner_mater.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // position indexes ColumnList because the spinner items were built from it in the
                // same order.
                column_id=ColumnList.get(position).getId()+"";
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
        // Only code 1 inserts an image; other results are dropped silently.
        if(bean.getCode()==1){
            String url=bean.getData().getUrl();
            // The second argument becomes the alt text, and its embedded quotes close that
            // attribute and add a style, so the inserted image is at most the body's width.
            mEtArticleContent.insertImage(url,"picvision\"style=\"max-width:100%");
        }

    }

    @Override
    public void getUpLoadVideoResult(UploadFileBean bean) {
        if(bean.getCode()==1){
            // submit reads this URL; a failed upload shows the server message and keeps any
            // earlier URL.
            video_url = StringUtils.fullUrl(bean.getData().getUrl());
            BaseApplication.showToast("视频提交成功");
        }else {
            BaseApplication.showToast(bean.getMsg());
        }
    }

    @Override
    public void getSubmitAdd(AddEditReviewDetailBean bean) {
        hideProgress();
        BaseApplication.showToast(bean.getMsg());
        // Only a success closes the screen (after an add, with the finish event); a refusal keeps
        // the user's content for another try.
        if(bean.getCode()!=1){
            return;
        }
        EventBus.getDefault().post(new FinishToMainActivityEvent());
        finish();
    }

    @Override
    public void getSubmitEdit(AddEditReviewDetailBean bean) {
        hideProgress();
        BaseApplication.showToast(bean.getMsg());
        // Unlike an add, a successful edit closes only this screen and posts no finish event.
        if(bean.getCode()!=1){
            return;
        }
        finish();
    }

    @Override
    public void getUrlResult(CollectionBean bean) {
     List<String> thumb=bean.getThumb();
     // A null thumb list gives an empty array; for example thumbs ["a","b"] give cover "a,b",
     // while none gives cover "".
     String [] thumbpath=new String[thumb==null?0:thumb.size()];
     for (int i=0;i<thumbpath.length;i++){
         thumbpath[i]=thumb.get(i);
     }
        cover= TextUtils.join(",",thumbpath);
     // The previewer is only replaced when there are thumbnails, although cover was overwritten
     // above in either case.
     if(thumb!=null&&thumb.size()>0){
         recycler_images.set(thumbpath);
     }
     copyfrom=bean.getLaiyuan();
        // Title and body are replaced only when the collected values are non-empty, so typed
        // content survives blank fields.
        if(!TextUtils.isEmpty(bean.getSubject())) {
            mEtArtileTitle.setText(bean.getSubject());
        }
        if(!TextUtils.isEmpty(bean.getMessage())){
            mEtArticleContent.setHtml(bean.getMessage());
        }
        source_author=bean.getAuthor();
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof TweetPicturesImageSelectFinishEvent) {
            // cover is set at once from the raw paths and set again when the uploads finish.
            path = recycler_images.getPaths();
            cover=TextUtils.join(",",path);
            // Returns the entries to upload; ImageUtils.pos gives, for each returned entry, its
            // index in this.path.
            String[] path=ImageUtils.getTheNotUrlImage(this,this.path,recycler_images);
            if (path != null && path.length != 0) {
                com.quararen.yum.laigaoeditor.utils.ImageUtils.UploadImagesForResult(path, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        hideProgress();
                        List<String> list = (List<String>) msg.obj;
                        for (int index = 0; index < list.size(); index++) {

                           String url= list.get(index);
                            // For example, with path ["u1","/sd/2.jpg"], pos [1] and upload list
                            // ["u2"], slot 1 becomes "u2" and cover becomes "u1,u2".
                            ADDGaoJianTwDetailActivity.this.path[ImageUtils.pos.get(index)] = list.get(index);
                        }
                        cover= TextUtils.join(",",ADDGaoJianTwDetailActivity.this.path);
                        BaseApplication.showToast("图片选择完毕");
                    }
                });
            }
        }
    }

    @Override
    public void getShenBianDetailResult(ReviewDetailBean bean) {
        // Any other code leaves the form as it is.
        if(bean.getCode()==1){
            mEtArtileTitle.setText(bean.getData().getTitle());
            // Selects the matching column in the spinner and returns the id stored as column_id.
            int id=SpinnerUitls.setSpinerSelection(ADDGaoJianTwDetailActivity.this.ColumnList,spinner_mater,bean.getData().getColumn_id());
            column_id=String.valueOf(id);
            List<String> list=bean.getData().getImages();
           String[] path=new String[list==null?0:list.size()];
            for (int index=0;index<path.length;index++){
                path[index] = list.get(index);
            }
            // With no images, cover keeps its earlier value and the previewer is left untouched.
            if(list!=null&&list.size()>0){
                cover=TextUtils.join(",",path);
                recycler_images.set(path);
            }
            String content=bean.getData().getContent();
            mEtArticleContent.setHtml(content);
            // The server's video URL is kept, so a later submit sends show_type "3" whenever it is
            // non-empty.
            video_url=bean.getData().getVideo_url();
            // The player and cover views are shown only when a video URL exists.
            if(TextUtils.isEmpty(video_url)){
                ll_video.setVisibility(View.GONE);
                player.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
            }else {
                ll_video.setVisibility(View.VISIBLE);
                player.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.VISIBLE);
                DkplayerUtils.setVideoStart(ADDGaoJianTwDetailActivity.this,player,video_url,bean.getData().getTitle(),false);
            }
        }

    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
       int statusHeight= TDevice.getStatusBarHeight();
        try {
            // findFocus returns null when nothing has focus; the catch absorbs the resulting
            // exception and the bar stays as it was.
            if (getWindow().getDecorView().findFocus().getId() == R.id.et_article_content) {
                RichEditorUtils.showEditorBar(mTopLayout, mEditerBarLayout, tv_title, btnPublic, btnDone,mEditerTools,tv_draft);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSoftKeyboardClosed() {
            // Always hides the formatting bar; pageTitle is null until onBackPressed or btnDone
            // first sets it.
            RichEditorUtils.hideEditorBar(mTopLayout,mEditerBarLayout,tv_title,pageTitle,btnPublic,btnDone,mEditerTools,mEtArticleContent);

    }

    @Override
    public void onBoldChange(boolean bold) {
        // Each style callback focuses the body first so the command acts on it, and ignores its
        // boolean, so every call toggles the style at the selection.
        if(!mEtArticleContent.isFocused()){
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setBold();
    }

    @Override
    public void onItalicChange(boolean italic) {
        if(!mEtArticleContent.isFocused()){
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setItalic();
    }

    @Override
    public void onMidLineChange(boolean midline) {
        if(!mEtArticleContent.isFocused()){
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setStrikeThrough();
    }

    @Override
    public void onUnderlineChange(boolean underline) {
        if(!mEtArticleContent.isFocused()){
            mEtArticleContent.focusEditor();
        }
        mEtArticleContent.setUnderline();
    }

    @Override
    public void onAlignChange(int index) {

    }
}
