/*
 * Declares the MVP pair for column trees: the presenter's getColumnTree takes an id, and the
 * view's getColumnResult accepts the resulting ColumnBean.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;

public interface ColumnContract {
    interface View {

        void getColumnResult(ColumnBean result);

    }

    interface Presenter extends BasePresenter {

        void getColumnTree(String id);

    }
}
