/*
 * Declares the contract for the media detail screen. Presenter takes requests for the detail,
 * favourites, comments, follow relations and comment paging. View receives detail, comment,
 * relation and comment-page results. EmptyView receives the error layout, favourite state and the
 * same detail and comment results.
 */
package com.quararen.yum.laigaoeditor.module.video_detail;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.base.BaseView;
import com.quararen.yum.laigaoeditor.model.entities.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.CommentModel;
import com.quararen.yum.laigaoeditor.model.entities.NewsDetail;

import java.util.List;

/**
 * 描述: View结果约定
 */

interface DetailContract {
    interface Presenter extends BasePresenter {
        void getDetail();
        void getCache();
        void favReverse(int id, int ident);
        void checkFav(int id, int ident);
        void addComment(int id,int userId,String comment,int is_show);

        void checkRelation(int id);
        void addUserRelation(int id,int type);
        void delUserRelation(int id,int type);

        void onRefresh();
        void onLoadMore();
    }

    interface View extends BaseView<Presenter> {
        void showGetDetailSuccess(NewsDetail newsDetail);
        void showCommentSuccess(BaseBean bean);
        void showAddRelationSuccess(BaseBean bean);
        void showDelRelationSuccess(BaseBean bean);
        /**
         * isBook is the raw relation flag; the fragment treats 1 as followed and anything else as
         * not followed.
         */
        void showCheckRelation(int isBook);

        void onRefreshSuccess(List<CommentModel.DataBean> data);

        void onLoadMoreSuccess(List<CommentModel.DataBean> data);

        void onComplete();

        void showNoMore();
    }

    /**
     * Kept apart from View so the presenter can send the error layout and favourite state to a
     * second receiver; DetailPresenter passes detail and comment results to both with the same
     * object.
     */
    interface EmptyView {
        void showErrorLayout(int type);

        void hideEmptyLayout();
        void showGetDetailSuccess(NewsDetail detail);
        void showFavReverseSuccess(boolean isFav);
        void showCheckFav(boolean isFav);
        void showCommentSuccess(BaseBean bean);
    }
}
