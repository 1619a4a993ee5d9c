/*
 * A form screen that creates a new record or edits the record named by id; edit also switches the
 * header text, the previewer's edit mode, the detail load and which presenter call submit makes.
 * Opening it requests the column tree, starts a location lookup and attaches an empty row adapter;
 * the column reply fills the spinner and, in edit mode, requests the saved detail, which refills
 * title, cover pictures and rows. Each row holds an image URL and a caption: list_pos records the
 * row being worked on, and the camera, crop, upload and dialog callbacks later write into that
 * row. Cover pictures come from the previewer through an event, with local files uploaded and
 * swapped for their URLs. Publish and draft both validate, then send the rows joined into two
 * strings through the presenter, and only a success reply closes the screen.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.TweetPicturesImageSelectFinishEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.AddEditReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.module.shenbian.adapter.DragListAdapter;
import com.quararen.yum.laigaoeditor.module.shenbian.contract.AddGaoJianTjDetailContract;
import com.quararen.yum.laigaoeditor.module.shenbian.presenter.AddGaoJianTjDetailPresenter;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;
import com.quararen.yum.laigaoeditor.utils.ImageUtils;
import com.quararen.yum.laigaoeditor.utils.SpinnerUitls;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.utils.TDevice;
import com.quararen.yum.laigaoeditor.utils.baidu.BaiDuLocationUtils;
import com.quararen.yum.laigaoeditor.utils.baidu.LocationModle;
import com.quararen.yum.laigaoeditor.utils.baidu.MyLocationListener;
import com.quararen.yum.laigaoeditor.utils.rich.RichEditorUtils;
import com.quararen.yum.laigaoeditor.widget.TweetPictures.TweetPicturesPreviewer;
import com.quararen.yum.laigaoeditor.widget.nicespinner.MaterialSpinner;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@Route(path = AroutePath.ADDGaoJianTjDetailsActivity)
public class ADDGaoJianTjDetailActivity extends BackActivity implements AddGaoJianTjDetailContract.View,DragListAdapter.Click{
    /**
     * Keys for the Intent extras that the two autowired fields below are read from.
     */
    public static final String Param_CurrentId = "id";
    public static final String isEidt = "isEidt";
    public static final String Param_gaokuDetailBean = "Param_gaokuDetailBean";

    @BindView(R.id.spinner_mater)
    protected MaterialSpinner spinner_mater;
    @BindView(R.id.tv_position)
    protected TextView tv_position;
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.top_layout)
    protected LinearLayout mTopLayout;

    @BindView(R.id.btnPublic)
    protected View btnPublic;
    @BindView(R.id.tv_draft)
    protected View tv_draft;



    @BindView(R.id.et_article_title)
    protected EditText mEtArtileTitle;

    @BindView(R.id.recycler_images)
    protected TweetPicturesPreviewer recycler_images;

    @BindView(R.id.dragSortListView)
    protected ListView dragSortListView;

    private DragListAdapter dragListAdapter;

    private String video_path;
    /**
     * Previewer paths from the last selection event; entries that needed uploading are overwritten
     * in place by their server URLs.
     */
    public String[] path;

    @Autowired(name = Param_CurrentId)
    String id="";
    /**
     * Edit mode switches the header text, the previewer's edit mode, the detail load and the
     * submit call.
     */
    @Autowired(name = isEidt)
    boolean edit = false;

    /**
     * String id of the chosen column, taken from ColumnList by spinner index; sent with every
     * submit.
     */
    String column_id="";
    private String title = "";
    private String content = "";
    private String cover = "";
    private String video_url = "";
    /**
     * Sent as "2" unless a video URL is present at submit time, when submit switches it to "3".
     */
    private String show_type="2";
    private String copyfrom = "";
    private String editor = "";
    private String position = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Set to "1" only by the draft button and never set back within this screen.
     */
    private String is_draft = "0";
    private String source_author = "";
    /**
     * Both are rebuilt from TjList on every submit, so their earlier values are never sent.
     */
    private String imgList= "";
    private String image_intor= "";


    /**
     * Columns in the same order as the spinner items, so spinner index i is ColumnList.get(i).
     */
    List<ColumnBean.Data>ColumnList;
    /**
     * Row index that the next camera, upload or caption result is written to; a later tap on
     * another row changes it before an earlier result arrives.
     */
    public int list_pos = 0;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Every later call casts mPresenter to AddGaoJianTjDetailPresenter, so it must be this
        // type.
        mPresenter = new AddGaoJianTjDetailPresenter(this);
        recycler_images.setEdit(edit);
        if (edit){
            tv_title.setText("编辑");
        }else {
            tv_title.setText("添加");
        }
    }


    @Override
    protected void initData() {
        super.initData();
        //获取栏目树
        ((AddGaoJianTjDetailPresenter) mPresenter).getColumnTree("1");
        // Starts the same location lookup as tapping the position icon, so the position is filled
        // when the screen opens.
        iv_position();
        // An empty adapter is attached here so the add-row button and row callbacks have one to
        // work on.
        initDragListAdapter();
    }
    private void initDragListAdapter(){
        dragListAdapter = new DragListAdapter();
        dragSortListView.setAdapter(dragListAdapter);
        dragListAdapter.setClick(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btnDone)
    void btnDone() {
        // Done only reveals the draft button; it saves nothing.
        tv_draft.setVisibility(View.VISIBLE);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 验证数据
     *
     * @return boolean
     */
    private boolean prepareForPost() {
        // Connectivity is checked first, so with no network the title is neither read nor checked.
        if (!TDevice.hasInternet()) {
            BaseApplication.showToast(getString(R.string.tip_no_internet));
            return false;
        }
        // The title field is read here, so every submit sends the text as it stands at that
        // moment.
        title = mEtArtileTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_username));
            mEtArtileTitle.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * 发布文章
     */
    @OnClick(R.id.btnPublic)
    public void btnPublic() {

        if (!prepareForPost()) {
            return;
        }

        submit();
    }


    /**
     * 保存文章草稿
     */
    @OnClick(R.id.tv_draft)
    public void tv_draft() {
        if (!prepareForPost()) {
            return;
        }
        // Must be set before submit, which passes is_draft through unchanged.
        is_draft = "1";
        submit();

    }



    private void submit(){
        showProgress("提交...");
        // Validation runs again here, so each button tap checks the network and title twice.
        if (!prepareForPost()) {
            return;
        }
        // Any non-empty uploaded video URL marks the record as type "3".
        if(!TextUtils.isEmpty(video_url)){
            show_type= "3";
        }

        // Rows with URLs a and b and captions x and y give imgList "a,b" and image_intor "x|||y";
        // with no rows both become "".
        List<String> image_url = new ArrayList<>();
        List<String> image_inro = new ArrayList<>();
        for (ReviewDetailBean.DataBean.ImgListBean tj : TjList){
            image_url.add(tj.getImage_url());
            image_inro.add(tj.getImage_intor());
        }

        imgList = TextUtils.join(",", image_url);
        image_intor = TextUtils.join("|||", image_inro);
        // Edit sends the record id as an extra first argument; the argument lists of the two
        // presenter calls are otherwise in different orders.
        if (edit){
            ((AddGaoJianTjDetailPresenter) mPresenter).editSubmit(id,column_id,title,content,cover,show_type,copyfrom,editor,video_url,"",position,latitude,longitude,is_draft,imgList,image_intor);
        }else {
            ((AddGaoJianTjDetailPresenter) mPresenter).submitAdd(column_id,title,content,cover,show_type,copyfrom,editor,video_url,"",position,latitude,longitude,is_draft,"",imgList,image_intor);
        }


    }



    @OnClick(R.id.iv_position)
    protected void iv_position() {
        BaiDuLocationUtils.getLocationStr(this, new MyLocationListener(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A what of 1 carries a LocationModle in obj; any other value only shows a failure
                // toast.
                if (msg.what == 1) {
                    hideProgress();
                    LocationModle locationModle = (LocationModle) msg.obj;
                    String positionText = locationModle.getPosition();
                    latitude = locationModle.getLat();
                    longitude = locationModle.getLng();
                    // Latitude and longitude are always overwritten, but the label and the
                    // position sent on submit change only when the position text is non-empty.
                    if (!TextUtils.isEmpty(positionText)) {
                        tv_position.setText(positionText);
                        position = positionText;
                    }
                } else {
                    BaseApplication.showToast("定位失败");
                }

            }
        }));
    }


    @Override
    public void getColumnResult(ColumnBean columnBean) {
        // The saved detail is requested from this callback rather than from initData, because its
        // handler maps the column against ColumnList.
        if (edit){
            ((AddGaoJianTjDetailPresenter) mPresenter).getReviewDetail(id);
        }
        List<String> strings = new ArrayList<>();
        ColumnList = columnBean.getData();
        // Items are added in column order, keeping spinner indexes aligned with ColumnList.
        for (ColumnBean.Data data : ColumnList) {
            strings.add(data.getText());
        }
        spinner_mater.setItems(strings);
        // Preselecting index 0 does not go through the listener, so column_id is set here to the
        // column shown; the user's pick or a loaded detail replaces it.
        spinner_mater.setSelectedIndex(0);
        // With an empty column list column_id keeps its previous value, "" on a fresh screen.
        if (ColumnList.size() > 0){
            column_id = ColumnList.get(0).getId()+"";
        }
        spinner_mater.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The spinner position indexes ColumnList directly; this relies on the alignment
                // built above.
                column_id = ColumnList.get(position).getId()+"";

            }
        });
        spinner_mater.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner materialSpinner) {
                int selectIndex = materialSpinner.getSelectedIndex();
            }
        });

    }

    @Override
    public void getUpLoadResult(UploadFileBean uploadFileBean) {
        // Only code 1 is applied; any other reply is ignored without a message.
        if (uploadFileBean.getCode() == 1){
            String url = uploadFileBean.getData().getUrl();
            TjList = new ArrayList<>();
            TjList = dragListAdapter.getData();
            // The server URL replaces the local path that onActivityResult put into row list_pos.
            TjList.get(list_pos).setImage_url(url);
            dragListAdapter.notifyDataSetChanged();
            BaseApplication.showToast("图片上传成功");

        }
    }

    @Override
    public void getUpLoadVideoResult(UploadFileBean uploadFileBean) {
        // Stored as a full URL; it takes effect only at the next submit, where it also sets
        // show_type to "3".
        video_url = StringUtils.fullUrl(uploadFileBean.getData().getUrl());
    }


    @Override
    public void getSubmitAdd(AddEditReviewDetailBean bean) {
        hideProgress();
        // The server message is shown; only a success closes the screen, a refusal keeps the input.
        BaseApplication.showToast(bean.getMsg());
        if (bean.getCode() != 1){
            return;
        }
        finish();

    }

    @Override
    public void getSubmitEdit(AddEditReviewDetailBean bean) {
        // Same handling as getSubmitAdd: the message is shown, and only code 1 closes the screen.
        hideProgress();
        BaseApplication.showToast(bean.getMsg());
        if (bean.getCode() != 1){
            return;
        }
        finish();

    }



    @Override
    public void getShenBianDetailResult(ReviewDetailBean reviewDetailBean) {
        if (reviewDetailBean.getCode() == 1){
            mEtArtileTitle.setText(reviewDetailBean.getData().getTitle());
            int position = SpinnerUitls.setSpinerSelection(ColumnList,spinner_mater,reviewDetailBean.getData().getColumn_id());
            column_id = position+"";

            List<String>img = reviewDetailBean.getData().getImages();
            // Previewer pictures and the cover are replaced only when the detail has at least one image.
            if (img != null && img.size() > 0){
                // For example, images ["a","b"] give cover "a,b" and two previewer pictures.
                String[] imgs = new String[img.size()];
                for (int i = 0 ; i<img.size(); i++){
                    imgs[i] = img.get(i);
                }
                cover = TextUtils.join(",", imgs);
                recycler_images.set(imgs);
            }

            // TjList now refers to the detail's list; only a non-empty list gets a new adapter,
            // re-registered for row callbacks and attached in place of the empty one.
            TjList= reviewDetailBean.getData().getImgList();
            if (TjList!= null && TjList.size()>0) {
                //drag list
                dragListAdapter = new DragListAdapter();
                dragListAdapter.setClick(this);
                dragListAdapter.addData(TjList);
                dragSortListView.setAdapter(dragListAdapter);
            }


        }

    }



    @OnClick(R.id.rl_add_tj)
    public void rl_add_tj(){
        // The adapter is normally set in initData; this guard covers a tap before that has
        // happened.
        if (dragListAdapter == null ){
            dragListAdapter = new DragListAdapter();
            dragListAdapter.setClick(this);
            dragSortListView.setAdapter(dragListAdapter);

        }
        // The new row comes from the adapter's addOneDate, and the list view is not re-attached
        // here.
        dragListAdapter.addOneDate();

    }



    /**
     * Rows whose URLs and captions submit joins; it is refreshed from the adapter's getData in the
     * row callbacks, the upload and crop results, and set from the detail.
     */
    List<ReviewDetailBean.DataBean.ImgListBean> TjList= new ArrayList<ReviewDetailBean.DataBean.ImgListBean>();
    @Override
    public void itemClick(int postion) {
        // Stored so the dialog's handler, which runs later, writes the caption to the tapped row.
        list_pos =  postion;
        TjList = dragListAdapter.getData();
        if(!TextUtils.isEmpty(TjList.get(list_pos).getImage_intor())){
        }
        // The dialog is prefilled with the row's current caption and returns the entered text as a
        // String in msg.obj.
        DialogHelper.showInputDialog(this, R.layout.alertext_form, TjList.get(list_pos).getImage_intor(),
                new android.os.Handler() {
                    @Override
                    public void handleMessage(android.os.Message msg) {
                        super.handleMessage(msg);
                        String inputStr = (String) msg.obj;
                        TjList = new ArrayList<>();
                        TjList = dragListAdapter.getData();
                        TjList.get(list_pos).setImage_intor(inputStr);
                        dragListAdapter.notifyDataSetChanged();

                    }
                });

    }

    @Override
    public void getPic(int pos) {
        // The camera result comes back through onActivityResult, which uses list_pos to find the
        // row.
        list_pos = pos;
        ImageUtils.OpenCamara(this);

    }

    @Override
    public void delete(int pos) {
        list_pos = pos;
        TjList = new ArrayList<ReviewDetailBean.DataBean.ImgListBean>();
        TjList = dragListAdapter.getData();
        // The row is removed by index, then a new adapter with the remaining rows is built and
        // attached.
        TjList.remove(list_pos);
        dragListAdapter = new DragListAdapter();
        dragListAdapter.setClick(this);
        dragListAdapter.addData(TjList);
        dragSortListView.setAdapter(dragListAdapter);

    }

    @Override
    public boolean useEventBus() {
        // Returning true makes this screen receive onEvent, which handles the previewer's
        // selection event.
        return true;
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof TweetPicturesImageSelectFinishEvent){

            path = recycler_images.getPaths();
            // Cover first takes every path as selected, then is rebuilt below once the uploads
            // return.
            cover = TextUtils.join(",", path);
            //获取所有不是url的图片
            String[] noUrl = com.quararen.yum.laigaoeditor.widget.TweetPictures.ImageUtils.getTheNotUrlImage(this,path, recycler_images);
            if(noUrl==null||noUrl.length==0){
                //没有需要转的图片
            }
            else {
                //转换url
                ImageUtils.UploadImagesForResult(noUrl, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        hideProgress();
                        List<String> urls = (List<String>) msg.obj;
                        for (int i = 0; i < urls.size(); i++) {
                            // With path ["u0","f1","f2"], where only f1 and f2 need uploading, pos
                            // [1,2] and urls [u1,u2] turn path into ["u0","u1","u2"] and cover
                            // into "u0,u1,u2".
                            path[com.quararen.yum.laigaoeditor.widget.TweetPictures.ImageUtils.pos.get(i)] = urls.get(i);
                        }
                        cover = TextUtils.join(",", path);
                        BaseApplication.showToast("图片选择完毕");
                    }
                });
            }

        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_add_edit_gaojian_tj_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results are handled, so the inner RESULT_OK checks are always true.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 1 crops ImageUtils.origUri, code 2 crops the URI returned in data, and code
                // 0 handles the result of a crop.
                case 1:
                    if (resultCode == RESULT_OK) {
                        ImageUtils.startActionCrop(ADDGaoJianTjDetailActivity.this, ImageUtils.origUri);//裁剪图片
                    }
                    break;
                case 0:
                    TjList = new ArrayList<>();
                    TjList = dragListAdapter.getData();
                    // The local path shows in the row at once and is replaced by the server URL
                    // when getUpLoadResult arrives for the same list_pos.
                    TjList.get(list_pos).setImage_url(ImageUtils.protraitPath);
                    dragListAdapter.notifyDataSetChanged();
                    ((AddGaoJianTjDetailPresenter) mPresenter).UpLoadPath(ImageUtils.protraitPath);
                    // Cleared once handed to the upload, so the next crop must set it again.
                    ImageUtils.protraitPath = "";
                    break;
                case 2:
                    if (resultCode == RESULT_OK) {
                        ImageUtils.startActionCrop(ADDGaoJianTjDetailActivity.this, data.getData());// 裁剪图片
                    }
                    break;
                case RichEditorUtils.REQUEST_CODE_CHOOSE:
                    List<String> mSelected;
                    // Each picked path is uploaded separately; each reply goes through
                    // getUpLoadResult into the current list_pos row.
                    mSelected = Matisse.obtainPathResult(data);
                    for (String selectedPath : mSelected){
                        ((AddGaoJianTjDetailPresenter) mPresenter).UpLoadPath(selectedPath);
                    }
                    break;
                case RichEditorUtils.REQUEST_INSERT_IMAGE:
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> list = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                        int num = list.size();

                    }
                    break;
            }

        }

    }
}
