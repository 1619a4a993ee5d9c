/*
 * Shows the user's favorited documents page by page, narrowed by a search keyword. requestData
 * cancels any earlier request, asks the API for page mPage of PAGE_SIZE items with the current
 * keyword on the IO scheduler, and hands the unwrapped list to the base class's mConsumer on the
 * main thread. A GaoKuSearchEvent clears the rows, stores the new keyword and calls onRefreshing.
 * Tapping a row opens its detail screen by route. Only one request is live at a time: it is held
 * in mDisposable and disposed when a new request starts or the fragment is destroyed.
 */
package com.quararen.yum.laigaoeditor.module.person.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MyGaojianListBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.JiFenJiLuBean;
import com.quararen.yum.laigaoeditor.module.gaoku.adapter.GaoKuItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 我的收藏
 */
public class MyShouCangFragment extends BaseRecyclerViewFragment<MyGaojianListBean.DataBean> {

    /**
     * Handle of the pending request. Each requestData replaces it, and unsubscribe disposes it.
     */
    private Disposable mDisposable;
    /**
     * Sent with every page request. It is null until the first GaoKuSearchEvent arrives, and it is
     * kept for later pages and refreshes.
     */
    private String keyword;

    public static Fragment instantiate() {
        return new MyShouCangFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Disposing the previous request first stops an older, slower response from landing after
        // a newer one.
        unsubscribe();
        //请求数据
        mDisposable = Network.getmGaokuApi().MyShoucangDocumentList(mPage, PAGE_SIZE, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<MyGaojianListBean, List<MyGaojianListBean.DataBean>>() {
                    @Override
                    public List<MyGaojianListBean.DataBean> apply(MyGaojianListBean result) throws Exception {
                        // Only code 1 yields the list. Any other code returns null, which RxJava 2
                        // rejects from map with a NullPointerException, so that response reaches
                        // mThrowableConsumer instead of mConsumer.
                        if (result.getCode() == 1) {
                            return result.getData();
                        }
                        return null;
                    }
                })
                .subscribe(mConsumer, mThrowableConsumer);
    }

    @Override
    protected BaseRecyclerAdapter<MyGaojianListBean.DataBean> getRecyclerAdapter() {
        new GaoKuItemAdapter(getContext(),BaseRecyclerAdapter.ONLY_FOOTER);
       return new GaoKuItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JiFenJiLuBean.DataBean>>() {
        }.getType();
    }

    @Override
    public void onItemClick(int position, long id) {
        MyGaojianListBean.DataBean item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }

        // The numeric id travels as a string extra, e.g. id 42 is sent as "42".
        ARouter.getInstance()
                .build("/gaoku/GaoKuDetailsActivity")
                .withString("id", "" + item.getId())
                .navigation();
    }

    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this fragment into event delivery, which is what lets onEvent see
        // search events.
        return true;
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
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof GaoKuSearchEvent) {
            // The old rows are cleared before the keyword changes, so results of the previous
            // search are not left on screen while the new search loads.
            if (mAdapter != null) mAdapter.clear();
            this.keyword = ((GaoKuSearchEvent) event).getKeyword();
            onRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here keeps a late response from being delivered to a destroyed fragment.
        unsubscribe();
    }
}
