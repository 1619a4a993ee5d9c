/*
 * Backs the screen that creates a new entry: it uploads images and videos, fetches content for a
 * pasted URL and submits the filled-in fields. Every request runs on the io scheduler, delivers on
 * the main thread and is stored in mAddTaskDisposable, which each new request overwrites. Only
 * onVideoUpload disposes the previous request first, so starting a video upload cancels a pending
 * image upload, URL fetch or submit.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.AddYqDetailContract;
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

public class AddYqDetailPresenter implements AddYqDetailContract.Presenter {
    private static final String CACHE_NAME = "ColumnContract_details_";
    private Disposable mDetialDisposable,mAddTaskDisposable;

    private final AddYqDetailContract.View mView;


    public AddYqDetailPresenter(AddYqDetailContract.View view) {
        mView = view;
    }
    @Override
    public void UpLoadPath(String filepath) {
        MultipartBody.Part body = getBody(filepath);
        // The field is overwritten without disposing its old value, so an earlier request keeps
        // running and unsubscribe can then reach only this one. Only a response whose getData() is
        // non-null reaches the view.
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
     * Adds the app id as an extra text part; onVideoUpload sends it alongside the file, while the
     * image upload sends the file alone.
     */
    private Map<String, RequestBody> getMap() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("appid", StringUtils.toRequestBody(Const.YUMAPP_ID));
        return params;
    }

    @Override
    public void onVideoUpload(String filepath) {

        // Cancels whatever request mAddTaskDisposable last held, whichever method started it.
        unsubscribe();
        // An exception thrown while building the file part or the request is caught here and its
        // message dropped, so the view gets no callback in that case.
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
    public void submitAdd( String collect_url,  String title, String content, String video, String address, String lng, String lat, String contact_person,String contact_phone) {
    // The nine values are sent in this order and unchanged; unlike the upload errors, failures
    // reach the view's showError with the throwable's message.
    mAddTaskDisposable = Network.getmTaskApi().yqSubmit(collect_url, title, content, video, address, lng, lat, contact_person,contact_phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    if (baseBean != null) {
                        mView.getSubmitAdd(baseBean);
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
    public void getUrlCollection(String url) {
        // Failures here go to BaseApplication.TOAST_ERROR rather than to the view.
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
                }, BaseApplication.TOAST_ERROR);
    }


    /**
     * Builds a part named "file" carrying the file's bytes and its plain file name, without the
     * directories.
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
        // Disposes only the request last stored in mAddTaskDisposable; an absent or already
        // disposed one is left alone.
        if (mAddTaskDisposable != null && !mAddTaskDisposable.isDisposed()) {
            mAddTaskDisposable.dispose();
        }
    }
}
