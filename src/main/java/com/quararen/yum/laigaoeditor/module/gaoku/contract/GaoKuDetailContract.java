/*
 * Declares the manuscript detail screen's presenter requests, each taking an entry id string, and
 * the view callbacks that receive the matching response beans, for example getGaoKuDetail with
 * getGaoKuDetailResult and DealCheak with getDealCheckResult.
 */
package com.quararen.yum.laigaoeditor.module.gaoku.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CheckFavBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DealFavBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DeleteDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuDetailBean;

public class GaoKuDetailContract {
    public interface View{

        void getGaoKuDetailResult(GaoKuDetailBean bean);
        void getColumnResult(ColumnBean bean);
        void getCheckFavResult(CheckFavBean bean);
        void getDealCheckResult(DealFavBean bean);
        void getDeleteResult(DeleteDetailBean bean);
    }

    /**
     * Extends BasePresenter, so implementations also take on its lifecycle methods.
     */
    public interface Presenter extends BasePresenter {

        void getGaoKuDetail(String id);
        void getColumnTree(String id);
        void CheckFav(String id);
        void DealCheak(String id);
        void deleteDetail(String id);
    }
}
