/*
 * RecyclerView adapter for list rows, each showing a title, a relative creation time, and a status
 * label whose text and colour depend on the item's state string. A header row is wrapped in its
 * own holder, and nothing is bound to it.
 */
package com.quararen.yum.laigaoeditor.module.wangping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.WangPingListBean;
import com.quararen.yum.laigaoeditor.utils.StringUtils;

public class WpItemAdapter extends BaseRecyclerAdapter<WangPingListBean.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    /**
     * The state codes "0", "1" and "2" are compared by string equality against item.getState().
     */
    private String ds= "0";  //未审核
    private String ysh = "1";//已审核
    private String wtg = "2"; //未通过
    private BaseApplication.ReadState mReadState = BaseApplication.getReadState("sub_list");

    public WpItemAdapter(Context context, int mode) {
        super(context, mode);
        // Registering itself as the header callback makes the base adapter route header creation
        // and binding to the methods below.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new HeaderHolder(mHeaderView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(mInflater.inflate(R.layout.item_wp, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, WangPingListBean.DataBean item, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            historyViewHolder.task_title.setText(title);
        }
        // Seconds are turned into milliseconds, formatted to a date string, and then passed to
        // formatSomeAgo for relative display.
        historyViewHolder.tv_time.setText(StringUtils.formatSomeAgo(dateFormat.format(Long.valueOf(item.getCreatetime()*1000L))));
        setStatus(historyViewHolder, item.getState());
    }
    public void setStatus(HistoryViewHolder historyViewHolder, String status) {


        // A null or empty status, or any code other than the three above, leaves tv_status
        // unchanged; because the codes differ, at most one branch matches.
        if (!TextUtils.isEmpty(status)) {
            if (status.equals(ds)) {
                historyViewHolder.tv_status.setText("待审");
                historyViewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.graylight));
            }
            if (status.equals(ysh)) {
                historyViewHolder.tv_status.setText("已审核");
                historyViewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.main_green));
            }
            if (status.equals(wtg)) {
                historyViewHolder.tv_status.setText("审核未通过");
                historyViewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red_400));
            }
        }

    }
    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }
    /**
     * Wraps the adapter's mHeaderView. onBindHeaderHolder is empty, so the header shows whatever
     * that view already contains.
     */
    private static final class HeaderHolder extends RecyclerView.ViewHolder {

        HeaderHolder(View headerView) {
            super(headerView);
        }
    }
    private static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView task_title;
        TextView tv_time;
        TextView tv_status;

        /**
         * The three child views are looked up once per holder and reused each time the row is
         * rebound.
         */
        private HistoryViewHolder(View itemView) {
            super(itemView);
            task_title = itemView.findViewById(R.id.task_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
