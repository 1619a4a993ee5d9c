/*
 * Recycler adapter for comment items that shows each item's content in a plain TextView; the list
 * handling and the mode passed to the constructor belong to BaseRecyclerAdapter.
 */
package com.quararen.yum.laigaoeditor.module.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.model.entities.CommentModel;

/**
 * 评论列表
 */
public class CommentAdapter extends BaseRecyclerAdapter<CommentModel.DataBean> {

    public CommentAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView built in code, with no layout file; the empty anonymous
        // subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommentModel.DataBean item, int position) {
        ((TextView) holder.itemView).setText(item.getContent());
    }
}
