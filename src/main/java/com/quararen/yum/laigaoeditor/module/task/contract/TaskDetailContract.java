/*
 * Pairs loading a task's detail from cache or from the network with the one view callback that
 * receives the DetailTaskBean.
 */
package com.quararen.yum.laigaoeditor.module.task.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DetailTaskBean;

public interface TaskDetailContract {

  interface View{
    void showGetDetailSuccess(DetailTaskBean bean);
  }

  interface Presenter extends BasePresenter{
    void getCache();
    void getDetail();
  }
}
