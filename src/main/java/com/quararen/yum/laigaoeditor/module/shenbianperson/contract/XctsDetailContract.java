/*
 * Pairs a presenter that loads a detail record with no arguments and a view that receives it as an
 * XctsTaskDetailBean.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.XctsTaskDetailBean;

public interface XctsDetailContract {

    interface Presenter extends BasePresenter{

        void getDetail();
    }

    interface View{

        void showGetDetailSuccess(XctsTaskDetailBean result);
    }
}
