/*
 * All requests run on the io scheduler and deliver to the view on the main thread. The detail load
 * is stored in mDetialDisposable, while the edit submit, the image and video uploads and the URL
 * fetch share mAddTaskDisposable, each overwriting it. getDetail and onVideoUpload first call
 * unsubscribe, which disposes only what mAddTaskDisposable holds, so loading a detail cancels a
 * pending upload or submit but not an earlier detail load. Submit and URL failures reach
 * showError; upload and detail failures go to BaseApplication.TOAST_ERROR.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbDetailBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.EditYqDetailContract;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits an existing entry. It loads the entry's detail, uploads images and videos, fetches URL
 * content, and submits the changes with its id.
 */
public class EditYqDetailPresenter implements EditYqDetailContract.Presenter {
    private static final String CACHE_NAME = "ColumnContract_details_";
    private Disposable mDetialDisposable,mAddTaskDisposable;

    private final EditYqDetailContract.View mView;


    public EditYqDetailPresenter(EditYqDetailContract.View view) {
        mView = view;
    }

    @Override
    public void submitEdit(String id, String collect_url, String title, String content, String video, String address, String lng, String lat, String contact_person, String contact_phone) {
        // Sends the entry id first, then the same fields a new entry uses; the view gets the whole
        // BaseBean without any check of its content.
        mAddTaskDisposable = Network.getmTaskApi().yqEdit(id, collect_url, title, content, video, address, lng, lat,contact_person,contact_phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean != null) {
                            mView.getSubmitEdit(baseBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void UpLoadPath(String filepath) {
        MultipartBody.Part body = getBody(filepath);
        // Overwrites mAddTaskDisposable without disposing it, so a submit or URL fetch still
        // running stays active. Only a response whose getData() is non-null reaches the view.
        mAddTaskDisposable = Network.getmFileApi().NewImgUpload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadFileBean>() {
                    @Override
                    public void accept(UploadFileBean responseBody) throws Exception {
                        if(responseBody.getData()!=null){
                            mView.getUpLoadResult(responseBody);
                        }
                    }
                }, BaseApplication.TOAST_ERROR);

    }

    /**
     * Supplies the app id as a text part that goes with the video upload.
     */
    private Map<String, RequestBody> getMap() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("appid", StringUtils.toRequestBody(Const.YUMAPP_ID));
        return params;
    }

    @Override
    public void onVideoUpload(String filepath) {
        // Cancels the request last stored in mAddTaskDisposable, such as an image upload or a
        // submit, before starting this one.
        unsubscribe();
        // Any exception while building the part or the request is caught and dropped, and the view
        // is not told.
        try {
            MultipartBody.Part body = getBody(filepath);

            Map<String, RequestBody> map=getMap();
            mAddTaskDisposable = Network.getmFileApi().NewVideoUpload(body,map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UploadFileBean>() {
                        @Override
                        public void accept(UploadFileBean uploadFileBean) throws Exception {
                            if(uploadFileBean.getData()!=null){
                                mView.getUpLoadVideoResult(uploadFileBean);
                            }
                        }
                    }, BaseApplication.TOAST_ERROR);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void getDetail(String id) {

        // unsubscribe touches only mAddTaskDisposable, so a pending submit or upload is cancelled
        // while a previous detail load stays active and can still call showGetDetailSuccess.
        unsubscribe();
        // Prefixing "" keeps the argument a string and turns a null id into "null".
        mDetialDisposable = Network.getmTaskApi().yqDetail(""+id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YqsbDetailBean>() {
                    @Override
                    public void accept(YqsbDetailBean yqsbDetailBean) throws Exception {
                        if (yqsbDetailBean != null) {
                            mView.showGetDetailSuccess(yqsbDetailBean);
                        }
                    }
                }, BaseApplication.TOAST_ERROR);
    }


    @Override
    public void getUrlCollection(String url) {
        // Failures reach the view's showError with the throwable's message, not the toast handler.
        mAddTaskDisposable = Network.getmColletionApi().collect(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CollectionBean>() {
                    @Override
                    public void accept(CollectionBean collectionBean) throws Exception {
                        if (collectionBean != null) {
                            mView.getUrlResult(collectionBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                    }
                });
    }


    /**
     * Builds a part named "file" whose filename is the last path segment, e.g. /x/v.mp4 gives
     * v.mp4; the file is read when the request body is written.
     */
    private MultipartBody.Part getBody(String filepath) {
        //构建body
        File file = new File(filepath);
        //创建请求体
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //MultipartBody.Part和后端约定好Key，这里的partName是用file
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }



    @Override
    public void unsubscribe() {
        // Leaves mDetialDisposable untouched; only the request in mAddTaskDisposable is disposed,
        // and only while it is still active.
        if (mAddTaskDisposable != null && !mAddTaskDisposable.isDisposed()) {
            mAddTaskDisposable.dispose();
        }
    }
}
