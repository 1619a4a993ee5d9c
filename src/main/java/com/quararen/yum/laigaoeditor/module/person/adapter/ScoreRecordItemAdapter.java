/*
 * Renders score records as rows from item_score, each showing the record's task title, a relative
 * time built from its dateline, and its score. The adapter registers itself as the header
 * callback, so the base adapter wraps mHeaderView in a bare HeaderHolder, and header binding is
 * empty. Row holders cache their three text views, and onBindDefaultViewHolder fills them from the
 * item that the base adapter passes in.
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
import com.quararen.yum.laigaoeditor.model.entities.zsgp.JiFenJiLuBean;
import com.quararen.yum.laigaoeditor.utils.StringUtils;

import java.text.SimpleDateFormat;

/**
 * 积分记录
 */
public class ScoreRecordItemAdapter extends BaseRecyclerAdapter<JiFenJiLuBean.DataBean.ListBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    private BaseApplication.ReadState mReadState = BaseApplication.getReadState("sub_list");

    public ScoreRecordItemAdapter(Context context, int mode) {
        super(context, mode);
        setOnLoadingHeaderCallBack(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new HeaderHolder(mHeaderView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(mInflater.inflate(R.layout.item_score, parent, false));
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder myHolder, JiFenJiLuBean.DataBean.ListBean itemData, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) myHolder;
        holder.tv_name.setText(itemData.getTask_title());
        // Multiplying by 1000L turns the value into epoch milliseconds using long arithmetic, so
        // the product cannot overflow an int; 1500000000 becomes 1500000000000. That value is
        // formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone and locale, then
        // handed to StringUtils.formatSomeAgo. A new formatter is built on every bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // dateline is in seconds
        holder.tv_time.setText("浏览时间：" + StringUtils.formatSomeAgo(simpleDateFormat.format(Long.valueOf(itemData.getDateline() * 1000L))));
        // Appending an empty string turns the score into text, so a numeric score appears as its
        // digits and is not taken by setText as a resource id.
        holder.tv_score.setText(itemData.getScore() + "");
    }


    /**
     * Caches the title, time and score views of one inflated row.
     */
    private static class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_time;
        TextView tv_score;

        private HistoryViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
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
