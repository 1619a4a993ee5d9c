/*
 * Shows a paged list of manuscripts from the gaoku API's libraryList call, filtered by a search
 * keyword, inside the inherited recycler-list fragment. requestData cancels any pending call and
 * asks for page mPage of PAGE_SIZE items with the current keyword. It keeps the data only when the
 * response code is 1, then hands the result to the inherited mConsumer and mThrowableConsumer. A
 * JiZheGaoJianEvent from the event bus replaces the keyword and triggers a refresh. Tapping a row
 * opens the detail route and caches that item under its class name plus id.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku.fragment;

import android.os.Bundle;

import cc.fussen.cache.Cache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.JiZheGaoJianEvent;
import com.quararen.yum.laigaoeditor.model.entities.HistoryBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MyGaojianListBean;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.adapter.JiZheGaoJianItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class JiZheGaoJianItemListFragment extends BaseRecyclerViewFragment<MyGaojianListBean.DataBean> implements BaseRecyclerAdapter.OnItemLongClickListener {
    public static final String paramType = "ShenBianHeaderFragment_type";
    private JiZheGaoJianItemAdapter jiZheGaoJianItemAdapter;
    String column_id = "0";
    public String news_type = "";

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public static JiZheGaoJianItemListFragment instantiate() {
        return new JiZheGaoJianItemListFragment();
    }

    /**
     * Holds the one pending list request; requestData replaces it, and unsubscribe and onDestroy
     * cancel it.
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
     * Search text sent with every page request; it starts empty and only a JiZheGaoJianEvent
     * replaces it.
     */
    private String keyword = "";

    @Override
    protected void requestData() {
        super.requestData();
        // Cancel the previous call first, so a slower response for an older page or keyword cannot
        // be delivered after this one.
        unsubscribe();
        // The request runs on the io scheduler; because observeOn comes before map, the code check
        // below runs on the main thread.
        mDisposable = Network.getmGaokuApi().libraryList(mPage, PAGE_SIZE, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<MyGaojianListBean, List<MyGaojianListBean.DataBean>>() {
                    @Override
                    public List<MyGaojianListBean.DataBean> apply(MyGaojianListBean gaokuListBean) throws Exception {
                        // Only code 1 yields the list; in RxJava 2 a null returned from map is
                        // signalled as an error, so any other code reaches mThrowableConsumer
                        // rather than mConsumer.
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
    protected BaseRecyclerAdapter<MyGaojianListBean.DataBean> getRecyclerAdapter() {
        // Kept in a field so onEvent can hand the adapter the current keyword.
        jiZheGaoJianItemAdapter = new JiZheGaoJianItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
        jiZheGaoJianItemAdapter.setOnItemLongClickListener(this);
        return jiZheGaoJianItemAdapter;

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
        MyGaojianListBean.DataBean item = mAdapter.getItem(position);
        // A position with no item ends the click with no navigation and no caching.
        if (item == null) {
            return;
        }
        // The id goes as a string, so id 42 becomes "42", and this list always sets showCaiYong to
        // true.
        ARouter.getInstance().build("/gaoku/GaoKuDetailsActivity")
                .withString("id", item.getId() + "")
                .withBoolean("showCaiYong", true)
                .navigation();
        // The cache key is the bean's simple class name plus the id, for example
        // "MyGaojianListBean42" for id 42; notifyDataSetChanged then rebinds every row after the
        // save.
        Cache.with(getContext()).saveCache(MyGaojianListBean.class.getSimpleName() + item.getId(), item);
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
        // Cancels a still-pending request so its result is not delivered to a destroyed fragment.
        unsubscribe();
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);

        if (event instanceof JiZheGaoJianEvent) {
            JiZheGaoJianEvent jiZheGaoJianEvent = (JiZheGaoJianEvent) event;
            // The keyword is stored before onRefreshing so that the reload sends the new search
            // text; the adapter is given the same value.
            this.keyword = jiZheGaoJianEvent.getKeyword();
            jiZheGaoJianItemAdapter.setKeyword(keyword);
            onRefreshing();
        }

    }


}
