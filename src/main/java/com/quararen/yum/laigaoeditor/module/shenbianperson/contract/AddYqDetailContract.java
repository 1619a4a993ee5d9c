package com.quararen.yum.laigaoeditor.module.shenbianperson.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;

/**
 * Each upload or lookup call on Presenter reports back through the View method that takes the same
 * result type.
 */
public interface AddYqDetailContract {

    interface Presenter extends BasePresenter{

        void getUrlCollection(String path);

        void UpLoadPath(String path);

        void onVideoUpload(String path);

        /**
         * Every field is passed as a string, and the outcome arrives in View.getSubmitAdd.
         */
        void submitAdd(String pguid,String title, String reviewTime, String num, String class_id,
                       String tag_id, String flag, String express,String ftitleimgstyle);
    }

    interface View{

        void getUrlResult(CollectionBean result);

        void getUpLoadVideoResult(UploadFileBean result);

        void getSubmitAdd(BaseBean result);

        void getUpLoadResult(UploadFileBean result);

        void getShenBianDetailResult(ReviewDetailBean result);

        /**
         * A request that failed: the message is shown and the wait dialog hidden.
         */
        void showError(String msg);
    }
}
