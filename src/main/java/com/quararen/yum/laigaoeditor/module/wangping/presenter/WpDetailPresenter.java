/*
 * Loads one item's detail by id for a detail view. getDetail first cancels any earlier request,
 * then queries the API on the io scheduler and delivers the result on the main thread. The view is
 * called only when the response carries data, and errors go to the shared
 * BaseApplication.TOAST_ERROR handler. unsubscribe stops a request still in flight.
 */
package com.quararen.yum.laigaoeditor.module.wangping.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.WangPingDetailBean;
import com.quararen.yum.laigaoeditor.module.wangping.contract.WpDetailContract;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WpDetailPresenter implements WpDetailContract.Presenter {

    private final WpDetailContract.View mView;


    /**
     * Latest detail request, kept so that a new getDetail call or unsubscribe can dispose it.
     */
    private Disposable mDetialDisposable;

    private int mIdent;

    public WpDetailPresenter(WpDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void getDetail(String id) {
        unsubscribe();
        mDetialDisposable = Network.getmWpApi()
                .getWangPingDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WangPingDetailBean>() {
                    @Override
                    public void accept(WangPingDetailBean wangPingDetailBean) throws Exception {
                        // A response with null data is dropped, so the view gets no callback at
                        // all.
                        if (wangPingDetailBean.getData() != null) {
                            mView.showGetDetailSuccess(wangPingDetailBean);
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
