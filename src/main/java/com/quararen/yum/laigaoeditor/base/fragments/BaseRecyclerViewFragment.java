/*
 * Base list screen that loads pages of T into a RecyclerView, which sits inside a pull-to-refresh
 * layout next to an empty/error layout. initWidget finds those three views. initData then wires
 * the adapter and listeners, builds mConsumer and mThrowableConsumer, and starts the first
 * refresh. If a cached first page exists, it is shown until that refresh answers. Subclasses
 * override requestData to send the request for mPage and pass the list or the error to the two
 * consumers. These route into setListData, onRequestError and onComplete, which share mPage,
 * isRefreshing and the adapter's footer state.
 */
package com.quararen.yum.laigaoeditor.base.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.RecycleViewDivider;
import com.quararen.yum.laigaoeditor.base.adapter.BaseGeneralRecyclerAdapter;
import com.quararen.yum.laigaoeditor.ui.empty.EmptyLayout;
import com.quararen.yum.laigaoeditor.utils.CacheManager;
import com.quararen.yum.laigaoeditor.utils.TDevice;
import com.quararen.yum.laigaoeditor.widget.RecyclerRefreshLayout;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public abstract class BaseRecyclerViewFragment<T> extends BaseFragment
        implements RecyclerRefreshLayout.SuperRefreshLayoutListener,
        BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener,
        BaseGeneralRecyclerAdapter.Callback {
    private final String TAG = getClass().getSimpleName();
    private void log(String msg) {
    }

    protected RecyclerView mRecyclerView;
    protected BaseRecyclerAdapter<T> mAdapter;
    protected RecyclerRefreshLayout mRefreshLayout;
    protected EmptyLayout mErrorLayout;

    /**
     * onRefreshing resets this to 1. onComplete adds one after every response; onRequestError
     * takes a failed load-more's step back, so that page is asked again.
     */
    protected int mPage;//页码
    protected boolean isRefreshing;//正在刷新

    /**
     * Uses the full class name as the key, so each subclass keeps its own cache entry, which
     * setListData writes and initData reads.
     */
    protected String CACHE_NAME = this.getClass().getName();

    /**
     * setListData treats any page shorter than this as the last one, so it has to match the page
     * size the subclass requests.
     */
    protected int PAGE_SIZE = 10; //默认一页数据的数量

    /**是否需要缓存数据*/
    protected boolean isNeedCache(){
        return true;
    }
    /**
     * 是否需要没有数据时的空布局
     */
    protected boolean isNeedEmptyView() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initWidget(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mErrorLayout = view.findViewById(R.id.error_layout);
    }

    @Override
    public void initData() {
        try {
            mAdapter = getRecyclerAdapter();
            mAdapter.setState(BaseRecyclerAdapter.STATE_HIDE, false);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            mErrorLayout.setOnLayoutClickListener(this);
            mRefreshLayout.setSuperRefreshLayoutListener(this);
            mAdapter.setState(BaseRecyclerAdapter.STATE_HIDE, false);
            mRecyclerView.setLayoutManager(getLayoutManager());
            mRecyclerView.addItemDecoration(
                    new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
            // Hides the soft keyboard as soon as the user starts dragging the list, but only when
            // some view in the activity holds focus.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState
                            && getActivity() != null
                            && getActivity().getCurrentFocus() != null) {
                        TDevice.hideSoftKeyboard(getActivity().getCurrentFocus());
                    }
                }
            });
            mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                    R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                    R.color.swiperefresh_color4);

            // Handles requestData results. A non-empty list is shown and onComplete advances
            // mPage. A null or empty list goes through onRequestError, which shows NODATA or the
            // no-more footer.
            mConsumer = new Consumer<List<T>>() {
                @Override
                public void accept(List<T> list) {
                    if (list != null && list.size() > 0) {
                        setListData(list);
                        onRequestSuccess();
                        onComplete();
                    } else {
                        // An empty answer to a refresh empties the list, so the empty view shows.
                        if (list != null && isRefreshing) {
                            mAdapter.clear();
                        }
                        onRequestError();
                    }
                }
            };

            // Any request failure is handled exactly like an empty answer.
            mThrowableConsumer = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onRequestError();
                }
            };

            // With the empty view on, the list stays hidden behind a loading state until data
            // arrives. If readListJson returns cached items, they are shown at once and a refresh
            // still follows.
            if (isNeedEmptyView()) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mRefreshLayout.setVisibility(View.GONE);
                List<T> list = isNeedCache() ? CacheManager.readListJson(
                        getActivity(), CACHE_NAME, getCacheClass()) : null;
                if (list == null) {
                    onRefreshing();
                } else {
                    mAdapter.addAll(list);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Posted, so the spinner and the refresh run on a later turn of the main
                    // thread, after initData has returned.
                    mRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.setRefreshing(true);
                            onRefreshing();
                        }
                    });
                }
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mRefreshLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRefreshLayout.setRefreshing(true);
                                            onRefreshing();
                                        }
                                    }
                );
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 获取缓存数据的类型
     */
    protected Class<T> getCacheClass() {
        // Null by default; initData passes this to CacheManager.readListJson as the element class
        // of the cached list.
        return null;
    }

    @Override
    public void onItemClick(int position, long itemId) {
    }

    /**
     * Runs when the error layout is clicked, as registered in initData. It shows loading again and
     * retries from page 1.
     */
    @Override
    public void onClick(View view) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefreshing();
    }

    @Override
    public void onScrollToBottom() {
    }

    /**
     * Starts over from page 1. The refresh flag makes setListData replace the list and write the
     * cache instead of appending.
     */
    @Override
    public void onRefreshing() {
        isRefreshing = true;
        mPage = 1;
        mAdapter.setState(BaseRecyclerAdapter.STATE_HIDE, true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // If a refresh is still pending, the footer stays hidden and another request goes out for
        // the current mPage.
        mAdapter.setState(isRefreshing ? BaseRecyclerAdapter.STATE_HIDE : BaseRecyclerAdapter.STATE_LOADING, true);
        requestData();
    }

    /**
     * 请求网络
     */
    protected void requestData() {
    }

    protected Consumer<List<T>> mConsumer;
    protected Consumer<Throwable> mThrowableConsumer;

    /**
     * Lets a subclass end a request without going through a consumer. It only runs onComplete, so
     * mPage still moves on by one.
     */
    protected void onRequestFinish() {
        onComplete();
    }

    protected void onRequestSuccess() {
    }

    /**
     * 请求网络失败
     */
    protected void onRequestError() {
        // Example: a load-more for page 3 fails, so mPage drops to 2 here and onComplete brings it
        // back to 3. A failed refresh takes no step back, so mPage ends at 2.
        if (!isRefreshing) {
            mPage--;
        }
        onComplete();
        // With nothing shown, the empty layout switches to NODATA. Otherwise the items stay and
        // the footer shows that no more can be loaded.
        if (mAdapter.getItems().size() == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
        }
    }


    /**
     * 请求网络完成
     */
    protected void onComplete() {
        // Runs after every response, success or failure, to stop the spinner and clear the refresh
        // flag.
        mRefreshLayout.onComplete();
        isRefreshing = false;
        mPage++;
    }

    /**
     * 设置列表数据内容，刷新时写入本地缓存
     *
     * @param list 数据集合
     */
    protected void setListData(List<T> list) {
        // Only a refresh replaces the items, re-enables load-more and overwrites the cache, so the
        // cache always holds the latest first page.
        if (isRefreshing) {
            mAdapter.clear();
            mAdapter.addAll(list);
            mRefreshLayout.setCanLoadMore(true);
            if(isNeedCache()){
                CacheManager.saveToJson(getActivity(), CACHE_NAME, list);
            }
        } else {
            mAdapter.addAll(list);
        }
        // Example: with PAGE_SIZE 10, a page of 7 items sets STATE_NO_MORE, while a full page of
        // 10 leaves the footer as it was.
        if (list == null || list.size() < PAGE_SIZE) {
            mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
        }
        if (mAdapter.getItems().size() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setErrorType(isNeedEmptyView() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        }

    }


    /**
     * 返回一个具体适配器
     */
    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    /**
     * 服务器返回数据类型
     */
    protected abstract Type getType();


    /**
     * 返回一个布局管理器
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Default vertical list. A subclass can return another manager, which initData installs
        // before adding the vertical divider.
        return new LinearLayoutManager(getActivity());
    }


    /**获取系统当前时间*/
    @Override
    public Date getSystemTime() {
        return new Date();
    }


}
