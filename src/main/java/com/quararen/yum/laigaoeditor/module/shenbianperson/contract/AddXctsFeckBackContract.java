/*
 * Declares the calls between a presenter that uploads a file by path and submits feedback text for
 * an id, and a view that receives the upload result, the submit result as a BaseBean, or an error
 * message.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;

public interface AddXctsFeckBackContract {
    interface Presenter extends BasePresenter{

        void UpLoadPath(String path);

        void addFeckBack(String id, String feckback);
    }

    interface View{

        void getUpLoadResult(UploadFileBean result);

        void AddSuccess(BaseBean result);

        /**
         * A request that failed: the message is shown and the wait dialog hidden.
         */
        void showError(String msg);
    }
}
