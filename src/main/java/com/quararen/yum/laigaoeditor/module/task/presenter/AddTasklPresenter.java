/*
 * Sends a manuscript to the server, either as a new submission or as an edit of a draft, uploads
 * images and videos, and links uploaded files to a task. Every call runs its request on the IO
 * scheduler and reports on the main thread through the AddTaskContract.View callback that matches
 * it. A task id that is empty or "0" selects the endpoints that take no task or topic id; any
 * other id selects the endpoints that also send task_id and topic_id. All calls share one
 * mDisposable, so unsubscribe can dispose only the most recently started request.
 */
package com.quararen.yum.laigaoeditor.module.task.presenter;

import android.text.TextUtils;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.laigao.AddArticleBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.AddTaskBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadRelImageToTask;
import com.quararen.yum.laigaoeditor.module.task.contract.AddTaskContract;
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

public class AddTasklPresenter  implements AddTaskContract.Presenter{

  private final AddTaskContract.View mView;
  /**
   * Shared by every request; each call overwrites it, so unsubscribe reaches only the request
   * started last.
   */
  private Disposable mDisposable;

  public AddTasklPresenter(AddTaskContract.View view){

    mView = view;
  }

  @Override
  public void AddTaskBean(AddTaskBean bean) {
    // An empty or "0" task id means the manuscript belongs to no task. For example, "0" goes to
    // SubmitCgNoTask and "15" goes to SubmitCg.
    if(TextUtils.isEmpty(bean.getTask_id())||bean.getTask_id().equals("0")){
      //无任务提交
      mDisposable=Network.getmTaskApi().SubmitCgNoTask(bean.getAppid(),bean.getTitle(),bean.getContent(),bean.getImages(),bean.getVideos(),bean.getId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<AddArticleBean>() {
            @Override
            public void accept(AddArticleBean bean) throws Exception {
              // Code 1 is success and passes the server's message to the view; a null response
              // calls neither callback.
              if(bean!=null&&bean.getCode()==1){
                mView.GetAddTaskBeanResult(bean.getMsg());
              }else if(bean!=null){
                // A refusal is told and the screen keeps the manuscript.
                mView.showError(bean.getMsg());
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              // Network or parsing failures reach the view through showError with the throwable's
              // message, which may be null.
              mView.showError(throwable.getMessage());
            }
          });

    }else{
      // A real task id also sends topic_id, taken from the same bean.
      mDisposable=Network.getmTaskApi().SubmitCg(bean.getTask_id(),bean.getTopic_id(),bean.getAppid(),bean.getTitle(),
          bean.getContent(),bean.getImages(),bean.getVideos(),bean.getId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<AddArticleBean>() {
            @Override
            public void accept(AddArticleBean bean) throws Exception {
              if(bean!=null&&bean.getCode()==1){
                mView.GetAddTaskBeanResult(bean.getMsg());
              }else if(bean!=null){
                // A refusal is told and the screen keeps the manuscript.
                mView.showError(bean.getMsg());
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              mView.showError(throwable.getMessage());
            }
          });

    }
  }



  @Override
  public void EditTaskBean(AddTaskBean bean) {
    // Unlike a new submission, an edit first disposes the request held in mDisposable.
    unsubscribe();
    if(TextUtils.isEmpty(bean.getTask_id())||bean.getTask_id().equals("0")){
      //无任务提交
      mDisposable=Network.getmTaskApi().SubmitEditCgNoTask(bean.getAppid(),bean.getTitle(),bean.getContent(),bean.getImages(),bean.getVideos(),bean.getId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<AddArticleBean>() {
            @Override
            public void accept(AddArticleBean bean) throws Exception {
              if(bean!=null&&bean.getCode()==1){
                // A successful edit reports through getEditTask rather than GetAddTaskBeanResult,
                // so the view can tell an edit from a new submission.
                mView.getEditTask(bean.getMsg());
              }else if(bean!=null){
                // A refusal is told and the screen keeps the manuscript.
                mView.showError(bean.getMsg());
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              mView.showError(throwable.getMessage());
            }
          });

    }else{
      mDisposable=Network.getmTaskApi().SubmitEditCg(bean.getTask_id(),bean.getTopic_id(),bean.getAppid(),bean.getTitle(),
          bean.getContent(),bean.getImages(),bean.getVideos(),bean.getId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<AddArticleBean>() {
            @Override
            public void accept(AddArticleBean bean) throws Exception {
              if(bean!=null&&bean.getCode()==1){
                mView.getEditTask(bean.getMsg());
              }else if(bean!=null){
                // A refusal is told and the screen keeps the manuscript.
                mView.showError(bean.getMsg());
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              mView.showError(throwable.getMessage());
            }
          });
    }
  }

  @Override
  public void UpLoadPath(String path) {
    // The image is sent as one multipart part named "file"; see getBody.
    MultipartBody.Part body=getBody(path);
    mDisposable= Network.getmFileApi().NewImgUpload(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<UploadFileBean>() {
          @Override
          public void accept(UploadFileBean bean) throws Exception {
            // Only a response carrying data reaches the view; errors go to
            // BaseApplication.TOAST_ERROR instead of showError.
            if(bean.getData()!=null){
              mView.getUpLoadResult(bean);
            }
          }
        }, BaseApplication.TOAST_ERROR);


  }

  @Override
  public void imageRelate(String taskId, String topic_id, String appid,String path) {

    // Links an uploaded path to a task and topic; a non-null reply goes to the
    // UploadRelImageToTask overload of getUpLoadResult.
    mDisposable= Network.getmTaskApi().imageRelate(taskId, topic_id, appid,path)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<UploadRelImageToTask>() {
          @Override
          public void accept(UploadRelImageToTask bean) throws Exception {
            if(bean!=null){
              mView.getUpLoadResult(bean);
            }
          }
        }, BaseApplication.TOAST_ERROR);
  }

  @Override
  public void onVideoUpload(String path) {
    // Disposes the request held in mDisposable before the upload starts.
    unsubscribe();
    try{
      MultipartBody.Part body=getBody(path);

      // Besides the file, the upload carries an appid form field set to Const.YUMAPP_ID.
      Map<String,RequestBody> map=getMap();

      mDisposable= Network.getmFileApi().NewVideoUpload(body,map)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<UploadFileBean>() {
                       @Override
                       public void accept(UploadFileBean bean) throws Exception {
                         if(bean.getData()!=null){
                           mView.getUpLoadVideoResult(bean);
                         }
                       }
                     }
              , BaseApplication.TOAST_ERROR);


    }catch (Exception e){
      // Anything thrown while the parts are built or the request is started stops here, and the
      // view gets no callback.
      e.getMessage();
    }

  }

  @Override
  public void UploadRelVideoToTask(String taskId, String topic_id, String appid,String path) {

    // Reports through the same getUpLoadResult overload as imageRelate, so the callback alone does
    // not show whether an image or a video was linked.
    mDisposable= Network.getmTaskApi().videoRelate(taskId, topic_id, appid, path)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<UploadRelImageToTask>() {
          @Override
          public void accept(UploadRelImageToTask bean) throws Exception {
            if(bean!=null){
              mView.getUpLoadResult(bean);
            }
          }
        }, BaseApplication.TOAST_ERROR);
  }

  /**
   * Form fields keyed by part name; appid is the only one set.
   */
  private Map<String,RequestBody> getMap(){
    Map<String,RequestBody> map=new HashMap<>();
    map.put("appid", StringUtils.toRequestBody(Const.YUMAPP_ID));
    return map;
  }

  /**
   * Wraps the file at path as a part named "file" whose filename is the last path segment, so
   * "/sdcard/DCIM/a.jpg" gives "a.jpg".
   */
  private  MultipartBody.Part getBody(String path){
    File file=new File(path);
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    return MultipartBody.Part.createFormData("file", file.getName(), requestBody);

  }

  @Override
  public void unsubscribe() {
    // Does nothing if no request was started or the last one has already ended.
    if(mDisposable!=null&&!mDisposable.isDisposed()){
      mDisposable.dispose();
    }
  }
}
