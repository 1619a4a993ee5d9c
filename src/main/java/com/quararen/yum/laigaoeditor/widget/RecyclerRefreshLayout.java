/*
 * Ties pull-to-refresh and bottom-reached loading to one listener through a single busy flag,
 * mIsOnLoading. A load does not start while refreshing or while already loading, and a pull is
 * refused while a load runs. onComplete clears both states. The wrapped RecyclerView is found on
 * the first layout that has a RecyclerView child, and only then is the scroll listener attached.
 */
package com.quararen.yum.laigaoeditor.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新 + 上拉加载更多。包着一个 RecyclerView：下拉时回调 onRefreshing()；
 * 向上滑到列表底部时回调 onScrollToBottom()，并在允许加载更多（setCanLoadMore(true)）、
 * 且没有正在刷新或加载时回调 onLoadMore()。请求结束后调用 onComplete() 收起状态。
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until a layout pass finds a RecyclerView child. isScrollToBottom is reached only from
     * the scroll listener attached to this view.
     */
    private RecyclerView mRecycleView;
    private SuperRefreshLayoutListener listener;
    /**
     * True from the start of a load until onComplete or setOnLoading(false). While true, it blocks
     * both refresh and further loads.
     */
    private boolean mIsOnLoading = false;
    private boolean mCanLoadMore = true;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search stops once the view is found, so onLayout, which runs many times, attaches
        // the scroll listener just once.
        if (mRecycleView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RecyclerView) {
                    mRecycleView = (RecyclerView) child;
                    mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // 只响应用户向上滑动，布局变化引起的回调（dy 为 0）不触发加载
                            if (dy > 0 && isScrollToBottom()) {
                                onScrollToBottom();
                            }
                        }
                    });
                    break;
                }
            }
        }
    }

    private boolean isScrollToBottom() {
        RecyclerView.LayoutManager manager = mRecycleView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses can report the bottom. Other managers never
        // trigger loading.
        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // The bottom means the last item is visible. With 20 items, last position 19 ≥ 19 gives
        // true. An empty list gives NO_POSITION and false.
        return last != RecyclerView.NO_POSITION && last >= manager.getItemCount() - 1;
    }

    private void onScrollToBottom() {
        if (listener == null) {
            return;
        }
        // Called on every downward scroll step at the bottom, even when loading more is blocked.
        listener.onScrollToBottom();
        if (mCanLoadMore && !mIsOnLoading && !isRefreshing()) {
            // The flag is set before the callback, so further scroll events during the load cannot
            // start a second one.
            mIsOnLoading = true;
            listener.onLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        if (listener != null && !mIsOnLoading) {
            listener.onRefreshing();
        } else {
            // When the refresh is refused, the spinner is stopped at once so it does not run with
            // no refresh behind it.
            setRefreshing(false);
        }
    }

    /** 刷新或加载结束 */
    public void onComplete() {
        mIsOnLoading = false;
        setRefreshing(false);
    }

    public void setOnLoading(boolean onLoading) {
        mIsOnLoading = onLoading;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        this.listener = listener;
    }

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();

        void onScrollToBottom();
    }
}
