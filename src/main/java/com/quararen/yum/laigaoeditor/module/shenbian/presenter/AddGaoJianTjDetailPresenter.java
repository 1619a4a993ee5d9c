/*
 * Backs the form for adding or editing a news item: it loads the column tree, uploads an image or
 * a video, submits a new or edited item and loads an existing one, passing each result to the view
 * on the main thread. All requests share the single field mAddTaskDisposable. getColumnTree,
 * UpLoadPath and onVideoUpload dispose whatever it holds before starting, while submitAdd,
 * editSubmit and getReviewDetail replace it without disposing. A failed add or edit reaches the
 * view as an AddEditReviewDetailBean with code 0 and the error message; the other failures go to
 * BaseApplication.TOAST_ERROR. Both add and edit report through getSubmitEdit.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.laigao.AddEditReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.module.shenbian.contract.AddGaoJianTjDetailContract;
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

public class AddGaoJianTjDetailPresenter implements AddGaoJianTjDetailContract.Presenter {

    private static final String CACHE_NAME = "ColumnContract_details_";

    private final AddGaoJianTjDetailContract.View mView;
    private Disposable mDetialDisposable;
    /**
     * Holds just the latest request, so unsubscribe can only reach the one stored here.
     */
    private Disposable mAddTaskDisposable;


    public AddGaoJianTjDetailPresenter(AddGaoJianTjDetailContract.View view) {
        this.mView = view;
    }


    @Override
    public void getColumnTree(String column_id) {
        // Starting this cancels whatever is in flight, including an upload or a submit.
        unsubscribe();
        mAddTaskDisposable = Network.getmGaokuApi(
        ).getColumnTree(column_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<ColumnBean>() {
                           @Override
                           public void accept(ColumnBean result) throws Exception {
                               // A null result is skipped, so the view hears nothing for it.
                               if (result != null){
                                   mView.getColumnResult(result);
                               }

                           }
                       },
                        BaseApplication.TOAST_ERROR);
    }

    /**
     * //    上传图片
     *
     * @param path
     */
    @Override
    public void UpLoadPath(String path) {
        // Same cancel-first rule: a video still uploading is dropped when an image upload starts.
        unsubscribe();
        // The part only wraps the file by its path; OkHttp reads the bytes when the request body
        // is written, so a missing file fails during the request rather than here.
        MultipartBody.Part file = getBody(path);
        mAddTaskDisposable = Network.getmFileApi()
                .NewImgUpload(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadFileBean>() {
                    @Override
                    public void accept(UploadFileBean uploadFileBean) throws Exception {
                        // A reply without data is dropped with no message to the user.
                        if (uploadFileBean.getData() != null) {
                            mView.getUpLoadResult(uploadFileBean);
                        }
                    }
                }, BaseApplication.TOAST_ERROR);

    }

    /**
     * The video upload sends this appid part next to the file; the image upload sends the file
     * alone.
     */
    private  Map<String, RequestBody> getMap(){
        Map<String, RequestBody> map = new HashMap<>();
        map.put("appid", StringUtils.toRequestBody(Const.YUMAPP_ID));
        return  map;
    }

    /**
     * 上传视频
     *
     * @param path
     */
    @Override
    public void onVideoUpload(String path) {
        unsubscribe();
        // Any exception while building the part or starting the request ends here; its message is
        // read but not shown, so the view gets no callback.
        try {
            MultipartBody.Part file = getBody(path);
            Map<String, RequestBody> map = getMap();
            mAddTaskDisposable = Network.getmFileApi()
                    .NewVideoUpload(file,map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UploadFileBean>() {
                                   @Override
                                   public void accept(UploadFileBean uploadVideoBean) throws Exception {
                                       if (uploadVideoBean.getData() != null){
                                           mView.getUpLoadVideoResult(uploadVideoBean);
                                       }

                                   }
                               },
                            BaseApplication.TOAST_ERROR);

        }catch (Exception e){
            e.getMessage();
        }




    }

    /**
     * 提交稿件
     *
     * @param admin_id
     * @param contribute_id
     * @param author
     * @param column_id
     * @param news_title
     * @param small_title
     * @param head_title
     * @param description
     * @param content
     * @param tag
     * @param show_type
     * @param img
     * @param video_content
     * @param yuan_wen_id
     * @param yuan_wen_news_id
     * @param check_status
     */
    @Override
    public void submitAdd(String admin_id, String contribute_id, String author, String column_id,
                          String news_title, String small_title, String head_title,
                          String description, String content,
                          String tag, String show_type, String img, String video_content,
                          String yuan_wen_id, String yuan_wen_news_id, String check_status) {
        // No unsubscribe comes first: a running request keeps going, and the field now points only
        // at this submit.
        mAddTaskDisposable = Network.getmGaokuApi(
        ).newsAdd(
                admin_id,
                contribute_id,
                author,
                column_id,
                news_title,
                small_title,
                head_title,
                description,
                content,
                tag,
                show_type,
                img,
                video_content,
                yuan_wen_id,
                yuan_wen_news_id,
                check_status

        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddEditReviewDetailBean>() {
                               @Override
                               public void accept(AddEditReviewDetailBean result) throws Exception {
                                   // Every non-null server reply is passed on unchanged, and the
                                   // view reads the bean to tell the outcomes apart.
                                   if (result != null){
                                       mView.getSubmitEdit(result);
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable result) throws Exception {
                                // Told as a refusal, so the view hides its wait dialog and stays.
                                mView.getSubmitEdit(new AddEditReviewDetailBean(0, result.getMessage()));
                            }
                        });
    }

    /**
     * 稿件修改
     *
     * @param news_id
     * @param contribute_id
     * @param author
     * @param column_id
     * @param news_title
     * @param small_title
     * @param head_title
     * @param description
     * @param content
     * @param tag
     * @param show_type
     * @param img
     * @param video_content
     * @param yuan_wen_id
     * @param yuan_wen_news_id
     * @param check_status
     */
    @Override
    public void editSubmit(String news_id, String contribute_id, String author, String column_id, String news_title, String small_title, String head_title, String description, String content, String tag, String show_type, String img, String video_content, String yuan_wen_id, String yuan_wen_news_id, String check_status) {
        // Mirrors submitAdd, but sends news_id first in place of admin_id and reports through the
        // same getSubmitEdit.
        mAddTaskDisposable = Network.getmGaokuApi(
        ).newsEdit(
                news_id,
                contribute_id,
                author,
                column_id,
                news_title,
                small_title,
                head_title,
                description,
                content,
                tag,
                show_type,
                img,
                video_content,
                yuan_wen_id,
                yuan_wen_news_id,
                check_status

        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddEditReviewDetailBean>() {
                               @Override
                               public void accept(AddEditReviewDetailBean result) throws Exception {
                                   if (result != null){
                                       mView.getSubmitEdit(result);
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable result) throws Exception {
                                // Same conversion as in submitAdd: any error becomes a code 0 bean
                                // carrying the throwable's message.
                                mView.getSubmitEdit(new AddEditReviewDetailBean(0, result.getMessage()));
                            }
                        });
    }

    /**
     * 请求稿件ID
     *
     * @param id
     */
    @Override
    public void getReviewDetail(String id) {
        // This also replaces the shared field without disposing it, so a column tree request
        // started earlier can still deliver.
        mAddTaskDisposable = Network.getmGaokuApi(
        ).getShenbianDetailBean(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReviewDetailBean>() {
                               @Override
                               public void accept(ReviewDetailBean result) throws Exception {
                                   if (result != null){
                                       mView.getShenBianDetailResult(result);
                                   }

                               }
                           },
                        BaseApplication.TOAST_ERROR);
    }


    //封装文件上传
    private MultipartBody.Part getBody(String path) {
        //获取file
        File file = new File(path);
        // 创建 RequestBody 把解析后的参数 放入请求体
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //文件名：file
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }


    @Override
    public void unsubscribe() {
        // 订阅取消，避免内存泄漏
        if (mAddTaskDisposable != null && !mAddTaskDisposable.isDisposed()) {
            // Only the request currently stored is disposed; one whose reference was overwritten
            // runs to its end.
            mAddTaskDisposable.dispose();
        }

    }
}
