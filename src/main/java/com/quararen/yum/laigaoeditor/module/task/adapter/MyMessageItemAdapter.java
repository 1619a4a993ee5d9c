/*
 * Adapts MessageListBean.DataBean items into RecyclerView rows for a message list. Header creation
 * is routed back to this class by the callback registered in the constructor. Each row shows the
 * message title, a send time formatted through StringUtils.formatSomeAgo, and a dot that is
 * visible only for unread messages.
 */
package com.quararen.yum.laigaoeditor.module.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MessageListBean;
import com.quararen.yum.laigaoeditor.utils.StringUtils;

import java.text.SimpleDateFormat;

public class MyMessageItemAdapter extends BaseRecyclerAdapter<MessageListBean.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    private BaseApplication.ReadState mReadState = BaseApplication.getReadState("sub_list");

    public MyMessageItemAdapter(Context context, int mode) {
        super(context, mode);
        // Registering itself lets BaseRecyclerAdapter call onCreateHeaderHolder and
        // onBindHeaderHolder on this class.
        setOnLoadingHeaderCallBack(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // The header wraps the base class's mHeaderView as it is, and onBindHeaderHolder leaves it
        // unchanged.
        return new HeaderHolder(mHeaderView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(mInflater.inflate(R.layout.item_my_message, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MessageListBean.DataBean item, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // getSendtime() is treated as seconds and multiplied by 1000 to get milliseconds, so 90
        // becomes 90000 ms. That value is formatted as yyyy-MM-dd HH:mm:ss in the device's zone
        // before formatSomeAgo sees it.
        viewHolder.timeItem.setText("浏览时间：" + StringUtils.formatSomeAgo(format.format(Long.valueOf(item.getSendtime() * 1000L))));
        viewHolder.nameItem.setText(item.getMsg().getTitle());

        // Only the exact string "1" counts as read and hides the dot. Any other value shows the
        // dot, and a null value throws.
        if (item.getIs_read().equals("1")) {
            viewHolder.iv_dot.setVisibility(View.GONE);
        } else {
            viewHolder.iv_dot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    private static final class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the title, date and unread-dot views, looked up once when the holder is created.
     */
    private static class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView timeItem;
        TextView nameItem;
        View iv_dot;

        private HistoryViewHolder(View view) {
            super(view);
            nameItem = view.findViewById(R.id.tv_title);
            timeItem = view.findViewById(R.id.tv_date);
            iv_dot = view.findViewById(R.id.iv_dot);
        }
    }
}
