/*
 * Lists the user's own documents page by page from the gaoku API, filtered by a search keyword,
 * and opens a document's detail screen on click. requestData cancels any running request, then
 * asks for page mPage of PAGE_SIZE items with the current keyword. The response is unwrapped on
 * the main thread and passed to the base class's mConsumer, while errors go to mThrowableConsumer.
 * A GaoKuSearchEvent from the event bus clears the list, stores the new keyword both in the field
 * and in the adapter, and calls onRefreshing. The running request is disposed on destroy.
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

public class MyGaoJianFragment extends BaseRecyclerViewFragment<MyGaojianListBean.DataBean> {

    private Disposable mDisposable;
    /**
     * Null until the first search event, then sent as the keyword on every page request.
     */
    private String keyword;

    public static Fragment instantiate() {
        return new MyGaoJianFragment();
    }


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }


    @Override
    protected void requestData() {
        super.requestData();
        // Disposing the earlier subscription first stops a slower earlier page from being
        // delivered after a newer request.
        unsubscribe();
        mDisposable = Network.getmGaokuApi()
                .MyGaoKuDocumentList(mPage, PAGE_SIZE, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<MyGaojianListBean, List<MyGaojianListBean.DataBean>>() {
                    @Override
                    public List<MyGaojianListBean.DataBean> apply(MyGaojianListBean result) throws Exception {
                        int code = result.getCode();
                        // The data list is passed on only when the response code is 1.
                        if (code == 1) {
                            return result.getData();
                        }
                        return null;
                    }
                })
                .subscribe(mConsumer, mThrowableConsumer);


    }


    @Override
    protected BaseRecyclerAdapter<MyGaojianListBean.DataBean> getRecyclerAdapter() {
        // Built in ONLY_FOOTER mode; onEvent later hands this adapter the search keyword.
        return new GaoKuItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
    }


    @Override
    protected Type getType() {
        return new TypeToken<List<JiFenJiLuBean.DataBean>>() {
        }.getType();
    }

    @Override
    public void onItemClick(int position, long id) {

        // A null item for the position makes the click do nothing.
        MyGaojianListBean.DataBean Bean = mAdapter.getItem(position);
        if (Bean == null) {
            return;
        }
        // Navigates by route path, passing the document id as a string extra named id.
        ARouter.getInstance()
                .build("/gaoku/GaoKuDetailsActivity")
                .withString("id", Bean.getId() + "")
                .navigation();
    }

    /**
     * Does nothing when no request exists yet or the last one is already disposed.
     */
    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof GaoKuSearchEvent) {
            if (mAdapter != null) {
                mAdapter.clear();
            }
            // The keyword is stored here for the request and given to the adapter before the
            // refresh, so the refresh uses the new keyword.
            keyword = ((GaoKuSearchEvent) event).getKeyword();
            mAdapter.setKeyword(keyword);
            onRefreshing();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running request from delivering results to a destroyed fragment.
        unsubscribe();
    }

    @Override
    protected boolean useEventBus() {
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

}
