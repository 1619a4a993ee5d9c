/*
 * Pairs a message-detail request, getMessage, with the single view callback that receives the
 * fetched MessageDetailBean.
 */
package com.quararen.yum.laigaoeditor.module.task.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MessageDetailBean;

public interface MessageContract {

  interface View{
    void showGetDetailSuccess(MessageDetailBean bean);
  }

  interface Presenter extends BasePresenter{
    void getMessage();
  }
}
