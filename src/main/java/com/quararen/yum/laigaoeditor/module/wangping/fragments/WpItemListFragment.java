/*
 * Shows a paged list of items of one type in a recycler view and opens a detail route when an item
 * is tapped. requestData fetches the page numbered by the inherited mPage for the current type off
 * the main thread. It keeps the list only when the response code is 1, then passes it to the
 * inherited mConsumer or mThrowableConsumer. One Disposable is held, so a new request or onDestroy
 * cancels the one still running. Empty view and caching are both turned off.
 */
package com.quararen.yum.laigaoeditor.module.wangping.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.model.entities.HistoryBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.WangPingListBean;
import com.quararen.yum.laigaoeditor.module.wangping.adapter.WpItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class WpItemListFragment extends BaseRecyclerViewFragment<WangPingListBean.DataBean> {

    /**
     * Category sent with each list request. Set it with setType before the first request, or the
     * request carries null.
     */
    protected String type;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns a fragment whose type is still unset, so callers must follow with setType.
     */
    public static Fragment instantiate() {
        return new WpItemListFragment();
    }

    /**
     * Subscription of the request in flight. requestData replaces it and unsubscribe disposes it.
     */
    private Disposable mDisposable;

    /**
     * 初始化相关参数
     */
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected boolean isNeedEmptyView() {
        return false;
    }

    @Override
    protected boolean isNeedCache() {
        return false;
    }

    @Override
    protected void requestData() {
        super.requestData();
        unsubscribe();
        unsubscribe();
        try {
            // The page number is sent as a string, so mPage 2 becomes "2". The network call runs
            // on the io scheduler. The map below follows observeOn, so it runs on the main thread.
            mDisposable = Network.getmWpApi().getWangPingList(type, mPage + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<WangPingListBean, List<WangPingListBean.DataBean>>() {
                        @Override
                        public List<WangPingListBean.DataBean> apply(WangPingListBean bean) throws Exception {
                            // Only code 1 passes the data list on; any other code maps to null.
                            if (bean.getCode() == 1) {
                                return bean.getData();
                            } else {
                                return null;
                            }
                        }
                    })
                    .subscribe(mConsumer, mThrowableConsumer);
        } catch (Exception e) {
            String tr = e.getMessage();
        }

    }

    @Override
    protected BaseRecyclerAdapter<WangPingListBean.DataBean> getRecyclerAdapter() {
        return new WpItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<HistoryBean.DataBean>>() {
        }.getType();
    }

    @Override
    public void onItemClick(int position, long id) {
        // A null item ends the handler without navigating.
        WangPingListBean.DataBean item = mAdapter.getItem(position);
        if (item == null)
            return;

        // Opens the detail route with the item's numeric id under the key "id".
        ARouter.getInstance().build("/wp/WpDetailActivity")
                .withInt("id", item.getId())
                .navigation();

    }

    /**
     * Disposes only a live subscription, so calling this repeatedly or before any request does
     * nothing.
     */
    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a late response from reaching the destroyed fragment.
        unsubscribe();
    }
}
