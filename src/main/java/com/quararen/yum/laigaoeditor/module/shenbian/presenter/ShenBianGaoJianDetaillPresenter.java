/*
 * Loads one item's detail for the review screen and toggles whether it is collected, showing the
 * server's msg as a toast. The two requests have their own disposables, but getGaoKuDetail calls
 * unsubscribe first, which disposes both, so loading the detail also cancels a collection toggle
 * still in flight. DealCheak does not dispose an earlier toggle; it only replaces the field.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DealFavBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.module.shenbian.contract.ShenbianDetailContract;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShenBianGaoJianDetaillPresenter implements ShenbianDetailContract.Presenter {

    private static  final String CACHE_NAME="ShenBianGaoJianDetaillPresenter";

    private final ShenbianDetailContract.View mView;
    private Disposable mDetialDisposable;
    /**
     * Tracks the latest collection toggle, separately from the detail request.
     */
    private Disposable mDetialCheckDisposable;



    public ShenBianGaoJianDetaillPresenter(ShenbianDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void getGaoKuDetail(String id) {
        // Clears both requests, not only an older detail load.
        unsubscribe();
        mDetialDisposable = Network.getmGaokuApi(
        ).getShenbianDetailBean(id+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReviewDetailBean>() {
                               @Override
                               public void accept(ReviewDetailBean result) throws Exception {
                                    // A null reply is skipped; failures show their message as a
                                    // toast.
                                    if (result != null){
                                        mView.getShenBianDetailResult(result);
                                    }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable result ) throws Exception {
                                BaseApplication.showToast(result.getMessage());
                            }
                        });
    }


    /**
     * 添加/取消收藏 (as the gaoku detail's star does); the server's msg is shown.
     */
    public void DealCheak(String id) {
        // The id and a fixed "4" go to doCollection; whatever msg comes back is shown, so success
        // and refusal look alike here.
        mDetialCheckDisposable = Network.getmGaokuApi().doCollection(id + "", "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DealFavBean>() {
                    @Override
                    public void accept(DealFavBean dealFavBean) throws Exception {
                        BaseApplication.showToast(dealFavBean.getMsg());
                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void unsubscribe() {
        // 订阅取消，避免内存泄漏
        if (mDetialDisposable != null && !mDetialDisposable.isDisposed()) {
            mDetialDisposable.dispose();
        }
        if (mDetialCheckDisposable != null && ! mDetialCheckDisposable.isDisposed()){
            mDetialCheckDisposable.dispose();
        }
    }
}
