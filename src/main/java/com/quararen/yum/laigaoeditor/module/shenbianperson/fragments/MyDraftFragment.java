/*
 * Shows a paged, keyword-searchable list of ReviewListBean items on top of
 * BaseRecyclerViewFragment. requestData fetches page mPage from getNewsList with first argument
 * "4", unwraps the list when the code is 1 and hands it to the base class's mConsumer, while
 * failures go to mThrowableConsumer. A GaoKuSearchEvent replaces the keyword and restarts loading
 * through onRefreshing, and tapping an item opens its details. mDisposable holds the one request
 * in flight, which is disposed before each new request and on destroy.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewListBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.JiFenJiLuBean;
import com.quararen.yum.laigaoeditor.module.shenbian.adapter.ShenBianItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 高库
 */

public class MyDraftFragment extends BaseRecyclerViewFragment<ReviewListBean.DataBean.ListBean> {
    private Disposable mDisposable;
    private String keyword;

    public MyDraftFragment() {
        super();
    }

    public static Fragment instantiate() {
        return new MyDraftFragment();
    }

    @Override
    protected void initBundle(Bundle extras) {
        super.initBundle(extras);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Dispose the previous page request first, so a late response for an older keyword or page
        // cannot reach mConsumer after the new one.
        unsubscribe();
        mDisposable = Network.getmGaokuApi().getNewsList("4",keyword,"0",mPage+"", PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReviewListBean, List<ReviewListBean.DataBean.ListBean>>() {
                    // Runs on the main thread because it follows observeOn. Any code other than 1
                    // returns null, which RxJava 2 turns into a NullPointerException error, so
                    // that response reaches mThrowableConsumer instead of mConsumer.
                    @Override
                    public List<ReviewListBean.DataBean.ListBean> apply(ReviewListBean newsBean) throws Exception {
                        if (newsBean.getCode()==1){
                            return newsBean.getData().getList();
                        }
                        return null;
                    }
                })
                .subscribe(mConsumer,mThrowableConsumer);
    }

    @Override
    protected BaseRecyclerAdapter<ReviewListBean.DataBean.ListBean> getRecyclerAdapter() {
        return new ShenBianItemAdapter(getContext(),BaseRecyclerAdapter.ONLY_FOOTER);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JiFenJiLuBean.DataBean>>() {
        }.getType();
    }

    @Override
    protected boolean isNeedCache() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onItemClick(int position, long id) {
        ReviewListBean.DataBean.ListBean itemData=mAdapter.getItem(position);
        // A null item from getItem ends the tap with no navigation.
        if (itemData==null){
            return;
        }
        UIHelper.enGaoJianDetails(getActivity(), itemData);
    }

    @Override
    protected boolean isNeedEmptyView() {
        return false;
    }

    public void unsubscribe() {
        if (mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof GaoKuSearchEvent) {
            if (mAdapter!=null)mAdapter.clear();
            // The keyword is stored before onRefreshing because requestData reads this field for
            // the new query; the adapter is given the same keyword through setKeyword.
            keyword=((GaoKuSearchEvent) event).getKeyword();
            mAdapter.setKeyword(keyword);
            onRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any in-flight request so its callbacks stop once the fragment is destroyed.
        unsubscribe();
    }
}
