/*
 * Drives the profile-edit screen. It uploads a chosen image file, then submits a photo and a name,
 * and reports each result back to the view. Both calls share one Disposable, so starting either
 * one disposes whatever request is still pending, including one of the other kind. Calling
 * postInfo before the upload result arrives therefore cancels the upload. Requests run on the IO
 * scheduler and callbacks run on the main thread.
 */
package com.quararen.yum.laigaoeditor.module.person.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.laigao.EditorInfo;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.module.person.contract.PersonInfoContract;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonInfoPresenter implements PersonInfoContract.Presenter {
    private static final String CACHE_NAME = "PersonInfo_details_";
    private final PersonInfoContract.View mView;
    /**
     * Shared by UpLoadPath and postInfo, and holds whichever request was started last.
     */
    private Disposable mDetialDisposable;

    public PersonInfoPresenter(PersonInfoContract.View view) {
        this.mView = view;
    }


    @Override
    public void unsubscribe() {
        if (mDetialDisposable != null && !mDetialDisposable.isDisposed()) {
            mDetialDisposable.dispose();
        }
    }

    @Override
    public void UpLoadPath(String path) {
        unsubscribe();
        MultipartBody.Part body = getBody(path);
        mDetialDisposable = Network.getmFileApi().NewImgUpload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadFileBean>() {
                    @Override
                    public void accept(UploadFileBean uploadFileBean) throws Exception {

                        // A response without data is dropped silently. The view hears only of
                        // network or parse failures, through showError.
                        if (uploadFileBean.getData() != null) {
                            mView.getUpLoadResult(uploadFileBean);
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
    public void postInfo(String photo, String name) {
        unsubscribe();
        mDetialDisposable = Network.getAccountApi().postInfo(photo,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditorInfo>() {
                    @Override
                    public void accept(EditorInfo editorInfo) throws Exception {

                        // Errors here go to the app-wide TOAST_ERROR handler rather than to the
                        // view.
                        if (editorInfo != null) {
                            mView.getPostInfo(editorInfo);
                        }

                    }
                }, BaseApplication.TOAST_ERROR);
    }


    /**
     * Wraps the file at path as a multipart part named "file" that carries the file's own name;
     * e.g. /sdcard/pics/b.jpg becomes a part with filename b.jpg. The file is not checked for
     * existence here, because OkHttp reads its bytes only when the request body is written.
     */
    private MultipartBody.Part getBody(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

}
