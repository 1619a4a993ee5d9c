/*
 * Keeps the data rows in one list and wraps them in an optional header, supplied by
 * OnLoadingHeaderCallBack, and an optional built-in footer. Every adapter position maps to the
 * header, the footer or a data index, and subclasses create and bind only the data rows. Clicks
 * and long clicks report adapter positions, so listeners fetch the data with getItem(position).
 */
package com.quararen.yum.laigaoeditor.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 列表适配器基类。mode 决定有没有头部/底部：0 都没有，1 只有头部，2 只有底部，3 都有。
 * 底部按 setState 显示“正在加载”(8)、“没有更多”(1) 或隐藏(5)。
 * getItem(position) 用的是适配器里的位置（有头部时减一），头部、底部位置返回 null。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int NEITHER = 0;
    public static final int ONLY_HEADER = 1;
    public static final int ONLY_FOOTER = 2;
    public static final int BOTH_HEADER_FOOTER = 3;

    public static final int STATE_NO_MORE = 1;
    public static final int STATE_HIDE = 5;
    public static final int STATE_LOADING = 8;

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_HEADER = -1;
    public static final int VIEW_TYPE_FOOTER = -2;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected View mHeaderView;
    protected String keyword;
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Holds the data rows only, never the header or footer; getItems returns this same list, so
     * changes made through it need a notify call before they show.
     */
    private final List<T> mItems = new ArrayList<>();
    private final int mMode;
    /**
     * Starts hidden, so the footer shows nothing until setState is called.
     */
    private int mState = STATE_HIDE;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnLoadingHeaderCallBack onLoadingHeaderCallBack;

    public BaseRecyclerAdapter(Context context, int mode) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mMode = mode;
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    private boolean hasHeader() {
        return mMode == ONLY_HEADER || mMode == BOTH_HEADER_FOOTER;
    }

    private boolean hasFooter() {
        return mMode == ONLY_FOOTER || mMode == BOTH_HEADER_FOOTER;
    }

    @Override
    public int getItemCount() {
        // Example: 10 items in BOTH_HEADER_FOOTER give 12 positions, with the header at 0 and the
        // footer at 11; with no items there are still 2 rows.
        return mItems.size() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first; in ONLY_FOOTER mode with no data, the single position 0 is
        // the footer.
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (hasFooter() && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Header modes need setOnLoadingHeaderCallBack before the list is first laid out,
            // because the header holder comes only from that callback.
            return onLoadingHeaderCallBack.onCreateHeaderHolder(parent);
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(parent.getContext());
        }
        final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured when the holder is created,
                // because a recycled holder shows other rows; NO_POSITION means the row is being
                // removed or not yet laid out, and the click is dropped.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // holder.getItemId() is RecyclerView.NO_ID unless a subclass turns on stable
                    // ids and overrides getItemId.
                    onItemClickListener.onItemClick(position, holder.getItemId());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                    return false;
                }
                onItemLongClickListener.onLongClick(position, holder.getItemId());
                // Returning true consumes the long press so no click follows; with no listener,
                // false lets the normal click go through.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == VIEW_TYPE_HEADER) {
            onLoadingHeaderCallBack.onBindHeaderHolder(holder, position);
        } else if (type == VIEW_TYPE_FOOTER) {
            ((FooterViewHolder) holder).bind(mState);
        } else {
            // Passes the adapter position, not the data index; getItem shifts it back by one when
            // there is a header.
            onBindDefaultViewHolder(holder, getItem(position), position);
        }
    }

    public T getItem(int position) {
        // Example: with a header, position 3 reads index 2; position 0, the footer position or any
        // index outside the list gives null instead of throwing.
        int index = hasHeader() ? position - 1 : position;
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    public List<T> getItems() {
        return mItems;
    }

    /** 数据条数（不含头部、底部） */
    public int getCount() {
        return mItems.size();
    }

    public void addAll(List<T> items) {
        // A null list is ignored without a refresh; otherwise the whole list, footer included, is
        // redrawn.
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setState(int state, boolean notify) {
        mState = state;
        // Only the footer row is refreshed; with notify false, or in a mode without a footer, the
        // new state shows only at the next bind.
        if (notify && hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack callBack) {
        this.onLoadingHeaderCallBack = callBack;
    }

    /** 列表底部：加载中显示转圈和文字，没有更多只显示文字，隐藏时不占高度 */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressBar;
        private final TextView textView;

        FooterViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            // The layout params are set here so that bind can always change their height.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            layout.setPadding(padding, padding, padding, padding);
            // Example: at density 2 the padding is 24px and the spinner is 48 by 48px.
            int size = padding * 2;
            progressBar = new ProgressBar(context);
            layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            textView = new TextView(context);
            textView.setTextColor(0xff999999);
            textView.setPadding(padding, 0, 0, 0);
            layout.addView(textView);
        }

        void bind(int state) {
            // Any state other than loading or no-more, unknown values included, hides the footer.
            boolean show = state == STATE_LOADING || state == STATE_NO_MORE;
            // RecyclerView 不理会 GONE，隐藏时把高度设为 0
            itemView.getLayoutParams().height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
            // The text is set even when the footer is hidden, and it is seen only for loading or
            // no-more.
            textView.setText(state == STATE_LOADING ? "正在加载…" : "没有更多数据了");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, long itemId);
    }

    public interface OnLoadingHeaderCallBack {
        RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position);
    }
}
