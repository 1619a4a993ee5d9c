/*
 * Pairs a presenter that loads a detail record from a path argument and a view that receives it as
 * a YqsbDetailBean.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbDetailBean;

public interface YqDetailContract {

    interface Presenter extends BasePresenter{

        void getDetail(String path);
    }

    interface View{

        void showGetDetailSuccess(YqsbDetailBean result);
    }
}
