/*
 * Adapter for a RecyclerView list of YqsbListBean items with a header row, reusing the Xcts list's
 * row layout. Binding fills in the title, nickname and creation time. When the inherited keyword
 * is non-empty, the title is rendered with the keyword highlighted through HighLightStringUtils.
 * The status area is hidden on every bind. Header handling matches the other list: the adapter is
 * its own header callback and wraps the inherited header view.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbListBean;
import com.quararen.yum.laigaoeditor.utils.HighLightStringUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;

public class YqsbItemAdapter extends BaseRecyclerAdapter<YqsbListBean.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public static final int nopic = 0;
    public static final int haspic = 1;
    private Context mComtext;
    private BaseApplication.ReadState mReadState;
    private boolean showStatus = true;


    public YqsbItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
        // Registering itself makes this adapter the handler for creating and binding the header
        // row.
        mReadState = BaseApplication.getReadState("sub_list");
        setOnLoadingHeaderCallBack(this);
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // mHeaderView comes from the base adapter and must be non-null before the header row is
        // created.
        return new HeaderHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }


    private static final class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }


    private void setCommon(BaseViewHolder holder, YqsbListBean.DataBean data, final int position) {
        //title
        String title = data.getTitle();
        // An empty title skips both branches, so a recycled holder keeps the previous row's title.
        if (!TextUtils.isEmpty(title)) {
            holder.tv_title.setText(title);
            // With a search keyword present, the title is re-rendered with matches highlighted,
            // replacing the plain text set just above.
            if(!StringUtils.isEmpty(keyword)){
                HighLightStringUtils.setHighLightStr(title, keyword, "", holder.tv_title);
            }else {
                holder.tv_title.setText(title);
            }
        }
        //作者
        String author = data.getAdmin_nickname();
        // Empty nickname or time values likewise leave the holder's previous text in place.
        if (!TextUtils.isEmpty(author)) {
            holder.tv_author.setText(author);

        }
        //时间
        String date =  data.getCreate_time_text();
        if (!TextUtils.isEmpty(date)) {
            holder.tv_time.setText(date);
        }
        // Hidden for every row here, so rows of this list never show a status, whatever showStatus
        // holds.
        holder.rl_status.setVisibility(View.GONE);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        mComtext = parent.getContext();
        // Inflates the Xcts no-picture layout, so that layout must carry the ids BaseViewHolder
        // looks up.
        return new NoPicViewHolder(mInflater.inflate(R.layout.item_list_xcts_no_pic, parent, false));

    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, YqsbListBean.DataBean data, int position) {

        // Binds from getItem(position) rather than the data argument passed in.
        setCommon((BaseViewHolder) holder, getItem(position), position);
    }

    /**
     * Caches the row views once per holder; tv_status is looked up here but is not written during
     * binding.
     */
    private static class BaseViewHolder extends RecyclerView.ViewHolder {

        View rl_status;
        TextView tv_title;
        TextView tv_author;
        TextView tv_status;
        TextView tv_time;


        private BaseViewHolder(View itemView) {
            super(itemView);
            rl_status = itemView.findViewById(R.id.rl_status);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }


    private static class NoPicViewHolder extends BaseViewHolder {

        public NoPicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
