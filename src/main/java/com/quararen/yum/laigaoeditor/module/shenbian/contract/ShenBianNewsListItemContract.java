/*
 * Declares the MVP pair for the review news list: the presenter requests a page by keyword,
 * status, page index and page size, and the view receives a ReviewListBean.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewListBean;

public interface ShenBianNewsListItemContract {
    interface View {

        void getNewsListResult(ReviewListBean result);

    }

    interface Presenter extends BasePresenter {

        void getNewList(String keyword, String status,String pageIndex,String pageSize);

    }
}
