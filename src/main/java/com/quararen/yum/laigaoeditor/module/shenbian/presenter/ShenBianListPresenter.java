/*
 * Presenter for the news list item contract that keeps the view it was built with and RxJava
 * disposables; getNewList calls unsubscribe, which disposes the add-task subscription if one is
 * still running.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.presenter;

import com.quararen.yum.laigaoeditor.module.shenbian.contract.ShenBianNewsListItemContract;

import io.reactivex.disposables.Disposable;

public class ShenBianListPresenter implements ShenBianNewsListItemContract.Presenter {

    private static final String CACHE_NAME = ShenBianNewsListItemContract.class.getSimpleName();

    private final ShenBianNewsListItemContract.View mView;

    private Disposable mDetialDisposable;

    private Disposable mAddTaskDisposable;

    public ShenBianListPresenter(ShenBianNewsListItemContract.View v) {
        this.mView = v;
    }

    @Override
    public void unsubscribe() {
        // The null check covers the case where no add-task subscription was ever assigned, and an
        // already disposed one is left alone.
        if (mAddTaskDisposable != null && !mAddTaskDisposable.isDisposed()) {
            mAddTaskDisposable.dispose();
        }
    }

    @Override
    public void getNewList(String column_id, String title, String type, String page) {
        unsubscribe();
    }
}
