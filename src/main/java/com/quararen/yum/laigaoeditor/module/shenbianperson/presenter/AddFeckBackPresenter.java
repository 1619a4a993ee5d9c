/*
 * Sends a text feedback for a task id and uploads a single image as a multipart file, passing
 * results to the view on the main thread. Both requests run on the io scheduler and are stored in
 * the one field mDetialDisposable, so unsubscribe cancels only whichever was started last.
 * Feedback failures reach the view's showError, while upload failures go to
 * BaseApplication.TOAST_ERROR.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.AddXctsFeckBackContract;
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

public class AddFeckBackPresenter implements AddXctsFeckBackContract.Presenter {
    private Disposable mDetialDisposable;


    private final AddXctsFeckBackContract.View mView;


    public AddFeckBackPresenter(AddXctsFeckBackContract.View view) {
        mView = view;
    }

    @Override
    public void addFeckBack(String id, String feckback) {

        // Both requests share mDetialDisposable. This one cancels an image upload still pending,
        // and its result is then lost.
        unsubscribe();

        // Prefixing "" turns a null id into the text "null" instead of failing here; the view
        // receives the whole BaseBean unchecked.
        mDetialDisposable = Network.getmTaskApi().addXcTaskSubmit(""+id,feckback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean responseBody) throws Exception {
                        if (responseBody != null) {
                            mView.AddSuccess(responseBody);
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
        // There is no unsubscribe here, so a feedback submit still pending keeps running but can
        // no longer be disposed through the field. The view hears of an upload only when getData()
        // is non-null.
        mDetialDisposable = Network.getmFileApi().NewImgUpload(body)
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

    private Map<String, RequestBody> getMap() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("appid", StringUtils.toRequestBody(Const.YUMAPP_ID));
        return params;
    }


    /**
     * Wraps the file at filepath as a part named "file" with its own file name, e.g. /sdcard/a.jpg
     * is sent as a.jpg. OkHttp reads the file only when the body is written, so a missing path
     * fails through the request's error callback.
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
        // Does nothing when no request was started or the last one is already disposed.
        if (mDetialDisposable != null && !mDetialDisposable.isDisposed()) {
            mDetialDisposable.dispose();
        }
    }
}
