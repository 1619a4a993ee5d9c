/*
 * Shows a paged list from the Ymh API's ymhList call, filtered by a search keyword, using the same
 * item bean and adapter class as LaiGaoItemListFragment. requestData cancels any pending call,
 * requests page mPage of PAGE_SIZE with the keyword, and passes data on only when the code is 1. A
 * YumListEvent replaces the keyword and refreshes the list. Tapping a row opens the item through
 * UIHelper with the item's own type and caches it by class name plus id.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku.fragment;

import android.os.Bundle;

import cc.fussen.cache.Cache;

import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.YumListEvent;
import com.quararen.yum.laigaoeditor.model.entities.HistoryBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.LaigaoListBean;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.adapter.GaoKuLaiGaoItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class YumItemListFragment extends BaseRecyclerViewFragment<LaigaoListBean.DataBean> implements BaseRecyclerAdapter.OnItemLongClickListener {
    private GaoKuLaiGaoItemAdapter gaoKuLaiGaoItemAdapter;
    String column_id = "0";

    public static YumItemListFragment instantiate() {
        return new YumItemListFragment();
    }

    /**
     * The one pending list request; requestData replaces it, and unsubscribe and onDestroy cancel
     * it.
     */
    private Disposable mDisposable;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Search text for every request; only a YumListEvent changes it.
     */
    private String keyword = "";
    private String type = "2";

    @Override
    protected void requestData() {
        super.requestData();

        // Dropping the previous call keeps an older response from landing after a newer request.
        unsubscribe();
        // Unlike the LaiGao list, ymhList sends only page, size and keyword, with no type.
        mDisposable = Network.getYmhApi().ymhList(mPage, PAGE_SIZE, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LaigaoListBean, List<LaigaoListBean.DataBean>>() {
                    @Override
                    public List<LaigaoListBean.DataBean> apply(LaigaoListBean gaokuListBean) throws Exception {
                        // A non-1 code returns null, which RxJava 2 turns into an error for
                        // mThrowableConsumer.
                        if (gaokuListBean.getCode() == 1) {
                            return gaokuListBean.getData();
                        }
                        return null;
                    }
                })
                .subscribe(mConsumer, mThrowableConsumer);
    }

    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    protected boolean isNeedCache() {
        return false;
    }//不需要本地缓存


    @Override
    protected BaseRecyclerAdapter<LaigaoListBean.DataBean> getRecyclerAdapter() {
        // Kept in a field so onEvent can give the adapter the keyword.
        gaoKuLaiGaoItemAdapter = new GaoKuLaiGaoItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
        gaoKuLaiGaoItemAdapter.setOnItemLongClickListener(this);
        return gaoKuLaiGaoItemAdapter;
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<HistoryBean.DataBean>>() {
        }.getType();
    }

    @Override
    public void onLongClick(int position, long id) {

    }

    @Override
    public void onItemClick(int position, long id) {
        LaigaoListBean.DataBean item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // The item's own type is passed as a string, so type 1 becomes "1".
        UIHelper.enterLaiGaoAndYumH(getActivity(),item,item.getType()+"");
        // The key "LaigaoListBean" plus the id is the same form the LaiGao list uses, so items
        // with equal ids from both lists share one cache entry.
        Cache.with(getContext()).saveCache(LaigaoListBean.class.getSimpleName() + item.getId(), item);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }


    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its result never reaches a destroyed fragment.
        unsubscribe();
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);

        if (event instanceof YumListEvent) {
            YumListEvent yumListEvent = (YumListEvent) event;
            // Set before onRefreshing so the reload's requestData sends the new keyword.
            this.keyword = yumListEvent.getKeyword();
            gaoKuLaiGaoItemAdapter.setKeyword(keyword);
            onRefreshing();
        }

    }


}
