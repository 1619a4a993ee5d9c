/*
 * Shows a paged list of manuscripts from the gaoku API's laigaoList call, filtered by keyword and
 * a type code, inside the inherited recycler-list fragment. requestData cancels any pending call,
 * then sends page, size, keyword and the stored type minus one. Only responses with code 1 pass on
 * to the inherited consumers. A GaoKuLaiGaoEvent replaces both keyword and type and then refreshes
 * the list. Tapping a row hands the item to UIHelper with a fixed "2" and caches it by class name
 * plus id.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku.fragment;

import android.os.Bundle;

import cc.fussen.cache.Cache;

import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuLaiGaoEvent;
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

public class LaiGaoItemListFragment extends BaseRecyclerViewFragment<LaigaoListBean.DataBean> implements BaseRecyclerAdapter.OnItemLongClickListener {
    private GaoKuLaiGaoItemAdapter gaoKuLaiGaoItemAdapter;
    String column_id = "0";

    public static LaiGaoItemListFragment instantiate() {
        return new LaiGaoItemListFragment();
    }

    /**
     * The one pending list request, shared by requestData, unsubscribe and onDestroy.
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

    private String keyword = "";
    /**
     * Type kept as a string in the UI's numbering; the default "2" is sent to the server as "1".
     */
    private String type = "2";

    @Override
    protected void requestData() {
        super.requestData();

        // Cancel any earlier call first; the type is parsed and reduced, so a stored "3" is sent
        // as "2".
        unsubscribe();
        // 请求时类型值减一
        mDisposable = Network.getmGaokuApi().laigaoList(mPage, PAGE_SIZE, keyword, (Integer.parseInt(type) -1)+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LaigaoListBean, List<LaigaoListBean.DataBean>>() {
                    @Override
                    public List<LaigaoListBean.DataBean> apply(LaigaoListBean gaokuListBean) throws Exception {
                        // Only code 1 yields data; a null from map is signalled as an error in
                        // RxJava 2, so other codes end in mThrowableConsumer.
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
        // Stored so that onEvent can pass the new keyword to the adapter.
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
        // This list always passes "2" as the type argument, whereas YumItemListFragment passes
        // each item's own type.
        UIHelper.enterLaiGaoAndYumH(getActivity(),item,"2");
        // The cache key is "LaigaoListBean" plus the id, for example "LaigaoListBean7";
        // notifyDataSetChanged then rebinds every row.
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
        // Cancels a request still in flight so no result arrives after the fragment is destroyed.
        unsubscribe();
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);

        if (event instanceof GaoKuLaiGaoEvent) {
            GaoKuLaiGaoEvent gaoKuLaiGaoEvent = (GaoKuLaiGaoEvent) event;
            // Keyword and type are both replaced before onRefreshing so the reload uses them; an
            // event type of 3 is stored as "3" and requested as "2".
            this.keyword = gaoKuLaiGaoEvent.getKeyword();
            gaoKuLaiGaoItemAdapter.setKeyword(keyword);
            this.type = gaoKuLaiGaoEvent.getType() + "";
            onRefreshing();
        }

    }


}
