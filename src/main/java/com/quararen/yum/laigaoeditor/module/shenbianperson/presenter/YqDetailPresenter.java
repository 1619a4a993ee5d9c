/*
 * Fetches one entry's detail by id and hands it to the view on the main thread. Each getDetail
 * call first disposes the previous load held in mDetialDisposable, so only the latest request can
 * reach showGetDetailSuccess.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbDetailBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.contract.YqDetailContract;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class YqDetailPresenter implements YqDetailContract.Presenter {

    private Disposable mDetialDisposable;



    private final YqDetailContract.View mView;


    public YqDetailPresenter(YqDetailContract.View view) {
        mView = view;
    }


    @Override
    public void getDetail(String id) {
        unsubscribe();
        // "" + id passes the string unchanged and turns null into "null"; failures go to
        // BaseApplication.TOAST_ERROR.
        mDetialDisposable = Network.getmTaskApi().yqDetail("" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YqsbDetailBean>() {
                    @Override
                    public void accept(YqsbDetailBean yqsbDetailBean) throws Exception {
                        if (yqsbDetailBean != null) {
                            mView.showGetDetailSuccess(yqsbDetailBean);
                        }
                    }
                }, BaseApplication.TOAST_ERROR);
    }



    @Override
    public void unsubscribe() {
        // Does nothing when no load was started or it is already disposed.
        if (mDetialDisposable != null && !mDetialDisposable.isDisposed()) {
            mDetialDisposable.dispose();
        }
    }
}
