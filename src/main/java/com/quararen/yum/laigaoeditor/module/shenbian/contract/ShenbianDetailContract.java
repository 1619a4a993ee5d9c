/*
 * Declares the MVP pair for one review's detail: the presenter requests it by article id, and the
 * view receives a ReviewDetailBean.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;

public class ShenbianDetailContract {
    public interface View {

        void getShenBianDetailResult(ReviewDetailBean result);

    }

    public interface Presenter extends BasePresenter {

        void getGaoKuDetail(String article_id);

    }
}
