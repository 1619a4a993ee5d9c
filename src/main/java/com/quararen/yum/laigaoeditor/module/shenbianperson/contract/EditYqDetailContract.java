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
         * Same fields as submitAdd with the record's id in front; the outcome arrives in
         * View.getSubmitEdit.
         */
        void submitEdit(String id,String collect_url,String title, String content, String video, String address,
                       String lng, String lat, String contact_person,String contact_phone);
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
