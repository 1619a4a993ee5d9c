/*
 * Shows the user's performance records page by page. requestData disposes any pending request and
 * sends only the page number, as a string, to the account API; no page size is passed. On the main
 * thread it hands the data list to the base class's mConsumer. The Disposable is replaced on each
 * request and released in onDestroy. Taps on rows are ignored, and caching and the empty view are
 * disabled.
 */
package com.quararen.yum.laigaoeditor.module.person.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.JiFenJiLuBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MyNewPerformanceModel;
import com.quararen.yum.laigaoeditor.module.person.adapter.YeJiItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 业绩
 */
public class YeJiFragment extends BaseRecyclerViewFragment<MyNewPerformanceModel.DataBean> {

    /**
     * Most recent request only, and disposed before the next one starts.
     */
    private Disposable mDisposable;

    public static Fragment instantiate() {
        return new YeJiFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Cancels an earlier request so that a stale page cannot follow a newer one.
        unsubscribe();
        //请求数据
        mDisposable = Network.getAccountApi().getNewMyPerformances(mPage + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<MyNewPerformanceModel, List<MyNewPerformanceModel.DataBean>>() {
                    @Override
                    public List<MyNewPerformanceModel.DataBean> apply(MyNewPerformanceModel result) throws Exception {
                        // Code 1 gives the data list as is. Other codes return null, which RxJava
                        // 2's map turns into a NullPointerException handled by mThrowableConsumer.
                        if (result.getCode() == 1) {
                            return result.getData();
                        }
                        return null;
                    }
                })
                .subscribe(mConsumer, mThrowableConsumer);
    }

    @Override
    protected BaseRecyclerAdapter<MyNewPerformanceModel.DataBean> getRecyclerAdapter() {
        return new YeJiItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JiFenJiLuBean.DataBean>>() {
        }.getType();
    }

    /**
     * Rows are not clickable in effect, so nothing happens on tap.
     */
    @Override
    public void onItemClick(int position, long id) {
    }

    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }

    @Override
    protected boolean isNeedCache() {
        return false;
    }

    @Override
    protected boolean isNeedEmptyView() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the last request after the base class has torn down, keeping results away from
        // a dead view.
        unsubscribe();
    }


}
