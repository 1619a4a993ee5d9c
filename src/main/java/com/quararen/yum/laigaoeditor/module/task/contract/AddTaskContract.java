package com.quararen.yum.laigaoeditor.module.task.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.AddTaskBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadRelImageToTask;

/**
 * Contract between the draft submit/edit screen and its presenter. Each Presenter call reports
 * back through one View callback; a failed submit or edit reports through showError.
 */
public interface AddTaskContract {

  interface View{
    void GetAddTaskBeanResult(String result);
    void getUpLoadResult(UploadFileBean uploadFileBean);
    void getUpLoadVideoResult(UploadFileBean fileBean);
    /**
     * This overload receives the results of both imageRelate and UploadRelVideoToTask.
     */
    void getUpLoadResult(UploadRelImageToTask videos);
    //编辑草稿返回
    void getEditTask(String result);
    //提交或编辑草稿失败
    void showError(String msg);
  }

  interface Presenter extends BasePresenter{
    void AddTaskBean(AddTaskBean bean);
    //编辑草稿
    void EditTaskBean(AddTaskBean bean);
    void UpLoadPath(String path);
    void imageRelate(String taskId,String topic_id,String appid,String path);
    void onVideoUpload(String path);
    void UploadRelVideoToTask(String taskId,String topic_id,String appid,String path);


  }

}
