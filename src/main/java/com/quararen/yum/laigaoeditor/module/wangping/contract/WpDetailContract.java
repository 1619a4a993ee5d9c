/*
 * Pairs a detail view callback with a presenter that fetches one item's detail by id and hands the
 * result back to that view.
 */
package com.quararen.yum.laigaoeditor.module.wangping.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.WangPingDetailBean;

public interface WpDetailContract {
    interface View {
        void showGetDetailSuccess(WangPingDetailBean detailBean);
    }

    interface Presenter extends BasePresenter {
        void getDetail(String id);
    }
}
