package com.quararen.yum.laigaoeditor.module.person.contract;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.EditorInfo;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;

/**
 * Contract between the personal info presenter and its view: two requests, and view callbacks
 * taking EditorInfo and UploadFileBean results, or the reason an upload failed.
 */
public interface PersonInfoContract {
    interface Presenter extends BasePresenter {
        void postInfo(
                String photo,
                String nickname);
        void UpLoadPath(
                String path
                );

    }

    interface View{
        void getPostInfo(EditorInfo editorInfo);
        void getUpLoadResult(UploadFileBean upLoadFileBean);
        void showError(String msg);

    }
}
