/*
 * Declares the calls between a presenter and a view. The presenter fetches a CollectionBean for a
 * URL path, uploads a file or a video by path and submits a new record. The view receives each of
 * those results as beans, or an error message.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;

public interface AddYqDetailContract {

    interface Presenter extends BasePresenter{

        void getUrlCollection(String path);

        void UpLoadPath(String path);

        void onVideoUpload(String path);

        /**
         * All nine fields, coordinates and contact details included, are passed as Strings.
         */
        void submitAdd(String collect_url,String title, String content, String video, String address,
                       String lng, String lat, String contact_person,String contact_phone);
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
