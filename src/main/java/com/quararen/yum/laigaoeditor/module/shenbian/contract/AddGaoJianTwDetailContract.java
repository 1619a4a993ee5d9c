/*
 * Pairs a presenter that starts the requests for the add/edit picture-and-text manuscript screen
 * with a view that receives their results as parsed beans. Going by the bean types, column lookups
 * return a ColumnBean and image and video uploads both return an UploadFileBean through separate
 * callbacks. Add and edit submissions both return an AddEditReviewDetailBean, and loading an
 * existing review returns a ReviewDetailBean.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.AddEditReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;

/**
 * 图文稿件（添加/编辑）的约定：Presenter 的每个请求通过 View 里接收同类结果的方法返回；
 * getUrlCollection 按链接采集文章，结果到 getUrlResult。
 */
public interface AddGaoJianTwDetailContract {

    interface Presenter extends BasePresenter {
        void getColumnTree(String column_id);

        void UpLoadPath(String path);

        void onVideoUpload(String path);

        /**
         * All sixteen arguments are positional strings. Only the first one differs from editSubmit
         * (admin_id here, news_id there), and the other fifteen keep the same order, so passing a
         * value in the wrong slot compiles without error.
         */
        void submitAdd(String admin_id, String contribute_id, String author, String column_id,
                       String news_title, String small_title, String head_title,
                       String description, String content,
                       String tag, String show_type, String img, String video_content,
                       String yuan_wen_id, String yuan_wen_news_id, String check_status);

        void editSubmit(String news_id, String contribute_id, String author, String column_id,
                        String news_title, String small_title, String head_title, String description,
                        String content, String tag, String show_type, String img, String video_content,
                        String yuan_wen_id, String yuan_wen_news_id, String check_status);

        void getUrlCollection(String url);

        /**
         * Its ReviewDetailBean result arrives through getShenBianDetailResult, the one View method
         * whose name does not mirror its request.
         */
        void getReviewDetail(String id);
    }

    interface View {
        void getColumnResult(ColumnBean bean);

        /**
         * Image uploads from UpLoadPath and video uploads from onVideoUpload share UploadFileBean,
         * so only the callback that fires tells which kind finished.
         */
        void getUpLoadResult(UploadFileBean bean);

        void getUpLoadVideoResult(UploadFileBean bean);

        void getSubmitAdd(AddEditReviewDetailBean bean);

        void getSubmitEdit(AddEditReviewDetailBean bean);

        void getUrlResult(CollectionBean bean);

        void getShenBianDetailResult(ReviewDetailBean bean);
    }
}
