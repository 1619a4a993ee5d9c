/*
 * Binds message list entries to rows inflated from item_list_message, showing each entry's content
 * and send time, with the text color chosen by the entry's read flag. The constructor registers
 * the adapter itself as the header callback. The base adapter therefore asks it for the header
 * holder, which wraps the base class's mHeaderView, and header binding does nothing. mComtext is
 * captured when a row holder is created and is used later during binding to resolve colors, so
 * binding relies on a row holder having been created first.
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
import com.quararen.yum.laigaoeditor.model.entities.laigao.MessageListBean;
import com.quararen.yum.laigaoeditor.utils.ViewUtils;

public class MyMessageAdapter extends BaseRecyclerAdapter<MessageListBean.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public static final int OnePic = 0;
    public static final int AllPic = 1;
    /**
     * Set from the parent view in onCreateDefaultViewHolder and null until the first row holder
     * exists.
     */
    private Context mComtext;
    private BaseApplication.ReadState mReadState = BaseApplication.getReadState("sub_list");

    public MyMessageAdapter(Context context, int mode) {
        super(context, mode);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new HeaderHolder(mHeaderView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        mComtext = parent.getContext();
        return new BaseViewHolder(mInflater.inflate(R.layout.item_list_message, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder myHolder, MessageListBean.DataBean itemData, int position) {
        int viewType = getItemViewType(position);
        BaseViewHolder holder = (BaseViewHolder) myHolder;
        MessageListBean.DataBean data = getItem(position);
        holder.tv_title.setText(data.getContent());
        holder.tv_time.setText(data.getSendtime());
        // read messages are shown in gray, unread ones in black
        if (data.getIsread()==1) {
            ViewUtils.setTextViewColor(mComtext, holder.tv_title, R.color.dark_gray);
            ViewUtils.setTextViewColor(mComtext, holder.tv_time, R.color.dark_gray);

        }else {
            ViewUtils.setTextViewColor(mComtext, holder.tv_title, R.color.black);
            ViewUtils.setTextViewColor(mComtext, holder.tv_time, R.color.black);
        }

    }

    /**
     * Caches the two text views once per inflated row so that binding does not search the layout
     * again.
     */
    private static class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;

        private BaseViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Holds the header view as given, with no fields, since onBindHeaderHolder sets nothing on it.
     */
    private static final class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int postion) {

    }

}
