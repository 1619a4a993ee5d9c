/*
 * Shows the manuscript library as a paged, searchable list. requestData takes the keyword from the
 * optional search box, requests the current page from libraryList, keeps the data only when the
 * response code is 1, and passes the result to the inherited consumers. A search event clears the
 * adapter, stores the keyword and refreshes, while a refresh event only refreshes. Clicking an
 * item opens the detail route and caches the item, so the adapter grays its title.
 */
package com.quararen.yum.laigaoeditor.module.gaoku.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import cc.fussen.cache.Cache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.evenbus.OnRefreshGaoKuListEvent;
import com.quararen.yum.laigaoeditor.model.entities.HistoryBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MyGaojianListBean;
import com.quararen.yum.laigaoeditor.module.gaoku.adapter.GaoKuItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class GaoKuListFragment extends BaseRecyclerViewFragment<MyGaojianListBean.DataBean> {
    /**
     * Starts empty, so a list with no search box and no search event queries with "".
     */
    private String keyword = "";
    /**
     * The one request in flight; it is disposed before each new request and in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * The host's search box passed to instantiate(EditText); null for a list made without one.
     */
    private EditText editText;

    public static Fragment instantiate() {
        return new GaoKuListFragment();
    }

    public static Fragment instantiate(EditText editText) {
        GaoKuListFragment f = new GaoKuListFragment();
        f.editText= editText;
        return f;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Cancelling first keeps a slower earlier page from arriving after a newer request.
        unsubscribe();
        // When a search box exists, its current text replaces any keyword set by a search event on
        // every request.
        if (editText != null) {
            keyword=editText.getText().toString();//收索框输入的值
        }
        //获取稿库列表
        mDisposable = Network.getmGaokuApi().libraryList(mPage,PAGE_SIZE,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<MyGaojianListBean, List<MyGaojianListBean.DataBean>>() {
                    @Override
                    public List<MyGaojianListBean.DataBean> apply(MyGaojianListBean bean) throws Exception {
                        // Only code 1 yields the data list; any other code passes null on to
                        // mConsumer.
                        if (bean.getCode() == 1) {
                            return bean.getData();
                        } else {
                            return null;
                        }
                    }
                }).subscribe(mConsumer, mThrowableConsumer);
    }


    @Override
    protected BaseRecyclerAdapter<MyGaojianListBean.DataBean> getRecyclerAdapter() {
        // The adapter is built in ONLY_FOOTER mode.
        return new GaoKuItemAdapter(getContext(),BaseRecyclerAdapter.ONLY_FOOTER);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<HistoryBean.DataBean>>() {
        }.getType();
    }

    @Override
    protected boolean isNeedEmptyView() {
        return false;
    }

    @Override
    public void onItemClick(int position, long id) {
        MyGaojianListBean.DataBean itemData = mAdapter.getItem(position);

        if (null == itemData) {
            return;
        }
        // The id is sent to the detail route as a string.
        ARouter.getInstance().build("/gaoku/GaoKuDetailsActivity").withString("id", "" + itemData.getId()).navigation();
        // Saving under this key makes the cache lookup in the adapter's setCommon match, and the
        // following notifyDataSetChanged rebinds rows so the title turns gray.
        Cache.with(getContext()).saveCache(MyGaojianListBean.class.getSimpleName() + itemData.getId(), itemData);
        mAdapter.notifyDataSetChanged();
    }

    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true subscribes the fragment to the event bus, which is how onEvent receives
        // search and refresh events.
        return true;
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof GaoKuSearchEvent) {
            if (mAdapter != null) {
                mAdapter.clear();
            }
            // The keyword is kept for the next requestData and handed to the adapter so matching
            // titles are highlighted.
            keyword = ((GaoKuSearchEvent) event).getKeyword();
            mAdapter.setKeyword(keyword);
           onRefreshing();
        }
        if(event instanceof OnRefreshGaoKuListEvent){
            onRefreshing();
        }


    }
    @Override
    protected boolean isNeedCache() {
        return false;
    }
}
