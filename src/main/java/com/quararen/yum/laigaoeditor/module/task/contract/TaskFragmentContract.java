/*
 * Pairs a request for the user's unread messages with the view callback that receives the
 * resulting UnReadMessageBean.
 */
package com.quararen.yum.laigaoeditor.module.task.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.UnReadMessageBean;

public interface TaskFragmentContract {
  interface View{
    void showUnReadMes(UnReadMessageBean bean);
  }

  interface Presenter extends BasePresenter{
    void getUnReadMessage();
  }
}
