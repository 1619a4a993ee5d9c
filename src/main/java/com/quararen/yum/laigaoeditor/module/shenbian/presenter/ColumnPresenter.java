/*
 * Loads the column tree for one column id and hands it to the view on the main thread. Each call
 * disposes the previous request first, so only the latest reply is delivered, and errors are
 * dropped without any message.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.presenter;

import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.module.shenbian.contract.ColumnContract;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ColumnPresenter implements ColumnContract.Presenter {

    private static final String CACHE_NAME = "ColumnContract_details_";

    private final ColumnContract.View mView;
    private Disposable mDetialDisposable;
    /**
     * Holds the single pending tree request; both unsubscribe and each new call dispose it.
     */
    private Disposable mAddTaskDisposable;


    public ColumnPresenter(ColumnContract.View view) {
        this.mView = view;
    }


    @Override
    public void getColumnTree(String column_id) {
        unsubscribe();
        mAddTaskDisposable = Network.getmGaokuApi(
        ).getColumnTree(column_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ColumnBean>() {
                               @Override
                               public void accept(ColumnBean result) throws Exception {
                                   // A null reply is skipped.
                                   if (result != null) {
                                       mView.getColumnResult(result);
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable result) throws Exception {
                                // The error message is read and discarded, so a failed load leaves
                                // the view unchanged and shows no toast.
                                result.getMessage();
                            }
                        });
    }

    @Override
    public void unsubscribe() {
        // 订阅取消，避免内存泄漏
        if (mAddTaskDisposable != null && !mAddTaskDisposable.isDisposed()) {
            mAddTaskDisposable.dispose();
        }

    }
}
