/*
 * Runs an item's requests against the gaoku network API and hands each non-null result to the
 * view: its detail, its favourite state, the favourite action, deletion and its column tree. Every
 * request runs on the IO scheduler and delivers on the Android main thread, so view callbacks can
 * touch the UI. Each request first calls unsubscribe(), which disposes all three held
 * subscriptions, so only the most recently started request can still deliver. For example, a
 * detail load followed quickly by a favourite check drops the detail result.
 */
package com.quararen.yum.laigaoeditor.module.gaoku.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CheckFavBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DealFavBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DeleteDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuDetailBean;
import com.quararen.yum.laigaoeditor.module.gaoku.contract.GaoKuDetailContract;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GaoKuDetaillPresenter implements GaoKuDetailContract.Presenter {
    private static final String CACHE_NAME = "gaoku_details_";
    /**
     * Receives every result this presenter delivers; set once in the constructor.
     */
    private final GaoKuDetailContract.View mView;
    private Disposable mDetialDisposable;
    /**
     * Shared by CheckFav, DealCheak and deleteDetail; each overwrite happens after unsubscribe()
     * has already disposed the previous subscription.
     */
    private Disposable mDetialCheckDisposable;
    private Disposable mColumnDisposable;

    public GaoKuDetaillPresenter(GaoKuDetailContract.View view) {
        mView = view;
    }


    @Override
    public void getGaoKuDetail(String id) {
        // Cancels any in-flight request of any kind, not only an earlier detail load, before
        // starting this one.
        unsubscribe();
        mDetialDisposable = Network.getmGaokuApi().getGaoKuDetailBean(id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GaoKuDetailBean>() {
                    @Override
                    public void accept(GaoKuDetailBean gaoKuDetailBean) throws Exception {
                        // A response whose data is null is dropped silently: the view gets no
                        // callback and no toast appears.
                        if (gaoKuDetailBean.getData() != null) {
                            mView.getGaoKuDetailResult(gaoKuDetailBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures surface only as a toast of the exception
                        // message.
                        BaseApplication.showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void CheckFav(String id) {
        unsubscribe();
        // Asks whether the id is favourited, sending the same fixed "4" argument that DealCheak
        // sends; failures go to the shared BaseApplication.TOAST_ERROR handler.
        mDetialCheckDisposable = Network.getmGaokuApi()
                .checkCollection(id + "", "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckFavBean>() {
                    @Override
                    public void accept(CheckFavBean checkFavBean) throws Exception {
                        if (checkFavBean != null) {
                            mView.getCheckFavResult(checkFavBean);
                        }
                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void DealCheak(String id) {
        unsubscribe();
        // Submits the favourite action for the id; the view learns the outcome only from the
        // returned bean, and a null bean is ignored.
        mDetialCheckDisposable = Network.getmGaokuApi()
                .doCollection(id + "", "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DealFavBean>() {
                    @Override
                    public void accept(DealFavBean dealFavBean) throws Exception {
                        if (dealFavBean != null) {
                            mView.getDealCheckResult(dealFavBean);
                        }
                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void deleteDetail(String id) {
        unsubscribe();
        // Requests deletion of the id; because it shares mDetialCheckDisposable and calls
        // unsubscribe() first, starting a delete cancels a pending favourite check.
        mDetialCheckDisposable = Network.getmGaokuApi()
                .documentDelete(id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteDetailBean>() {
                    @Override
                    public void accept(DeleteDetailBean deleteDetailBean) throws Exception {
                        if (deleteDetailBean != null) {
                            mView.getDeleteResult(deleteDetailBean);
                        }
                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void getColumnTree(String columnId) {
        unsubscribe();
        // The separate field keeps this subscription apart in storage, but unsubscribe() still
        // cancels it along with the others.
        mColumnDisposable = Network.getmGaokuApi()
                .getColumnTree(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ColumnBean>() {
                    @Override
                    public void accept(ColumnBean columnBean) throws Exception {
                        if (columnBean != null) {
                            mView.getColumnResult(columnBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                });
    }


    @Override
    public void unsubscribe() {
        // The null checks cover requests that never ran; the isDisposed checks skip subscriptions
        // that are already disposed.
        if (mDetialDisposable != null && !mDetialDisposable.isDisposed()) {
            mDetialDisposable.dispose();
        }
        if (mDetialCheckDisposable != null && !mDetialCheckDisposable.isDisposed()) {
            mDetialCheckDisposable.dispose();
        }
        if (mColumnDisposable != null && !mColumnDisposable.isDisposed()) {
            mColumnDisposable.dispose();
        }
    }
}
