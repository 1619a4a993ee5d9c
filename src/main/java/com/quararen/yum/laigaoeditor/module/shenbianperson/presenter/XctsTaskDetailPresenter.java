/*
 * Loads the detail of one task whose numeric id is fixed at construction and passes it to the view
 * on the main thread. getDetail disposes any earlier load stored in mDetialDisposable before
 * starting a new one, so repeated calls leave one request alive.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DetailTaskBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.XctsTaskDetailBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.XctsDetailContract;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class XctsTaskDetailPresenter implements XctsDetailContract.Presenter {
    private DetailTaskBean mBean;
    private Disposable mDetialDisposable;

    private final XctsDetailContract.View mView;

    private int mIdent = 0;

    public XctsTaskDetailPresenter( XctsDetailContract.View view,final int ident) {
        mView = view;
        // Set once; every getDetail call sends it as a string, e.g. 42 becomes "42".
        mIdent=ident;
    }
    @Override
    public void getDetail() {
        unsubscribe();

        mDetialDisposable = Network.getmTaskApi().getXcTaskDetail(""+mIdent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<XctsTaskDetailBean>() {
                    @Override
                    public void accept(XctsTaskDetailBean xctsTaskDetailBean) throws Exception {
                        // Only a response with non-null data reaches the view; failures go to
                        // BaseApplication.TOAST_ERROR.
                        if(xctsTaskDetailBean.getData()!=null){
                            mView.showGetDetailSuccess(xctsTaskDetailBean);
                        }
                    }
                }, BaseApplication.TOAST_ERROR);

    }

    @Override
    public void unsubscribe() {
        if (mDetialDisposable != null && !mDetialDisposable.isDisposed()) {
            mDetialDisposable.dispose();
        }
    }
}
