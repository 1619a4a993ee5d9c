package com.quararen.yum.laigaoeditor.module.shenbianperson.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbDetailBean;

/**
 * Edit form of the record: getDetail's result arrives in showGetDetailSuccess, and uploads report
 * as in the add flow.
 */
public interface EditYqDetailContract {

    interface Presenter extends BasePresenter{

        void getDetail(String guid);

        void getUrlCollection(String path);

        void UpLoadPath(String path);

        void onVideoUpload(String path);

        /**
         * Same fields as submitAdd with the record's guid in front; the outcome arrives in
         * View.getSubmitEdit.
         */
        void submitEdit(String guid,String pguid,String title, String reviewTime, String num, String class_id,
                       String tag_id, String flag, String express,String ftitleimgstyle);
    }

    interface View{

        void showGetDetailSuccess(YqsbDetailBean result);

        void getUrlResult(CollectionBean result);

        void getUpLoadVideoResult(UploadFileBean result);

        void getSubmitEdit(BaseBean result);

        void getUpLoadResult(UploadFileBean result);

        /**
         * A request that failed: the message is shown and the wait dialog hidden.
         */
        void showError(String msg);
    }
}
