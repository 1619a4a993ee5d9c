/*
 * Shows a numbered list of performance entries from item_yeji. Each row gets a 1-based number from
 * its position, plus the entry's nickname and score. The adapter registers itself as the header
 * callback, so the header row wraps the base adapter's mHeaderView, and binding it does nothing.
 */
package com.quararen.yum.laigaoeditor.module.person.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MyNewPerformanceModel;

/**
 * 业绩
 */
public class YeJiItemAdapter extends BaseRecyclerAdapter<MyNewPerformanceModel.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    private BaseApplication.ReadState mReadState = BaseApplication.getReadState("sub_list");

    public YeJiItemAdapter(Context context, int mode) {
        super(context, mode);
        setOnLoadingHeaderCallBack(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new HeaderHolder(mHeaderView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(mInflater.inflate(R.layout.item_yeji, parent, false));
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder myHolder, MyNewPerformanceModel.DataBean itemData, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) myHolder;
        // The number is position + 1, so position 0 shows "1". It follows list order, not any
        // field of the entry.
        holder.tv_index.setText((position+1)+"");
        holder.tv_name.setText(itemData.getNickname());
        // The empty string makes setText receive the score's digits as text rather than a resource
        // id.
        holder.tv_score.setText(itemData.getScore() + "");
    }


    /**
     * Caches the nickname, number and score views of one inflated row.
     */
    private static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_index;
        TextView tv_score;

        private HistoryViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_index = itemView.findViewById(R.id.tv_index);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }

    private static final class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int postion) {

    }
}
