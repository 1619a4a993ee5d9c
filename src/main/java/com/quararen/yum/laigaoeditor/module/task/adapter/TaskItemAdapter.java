/*
 * Shows task items in a RecyclerView using two row layouts: a plain one, and one with an image
 * used when any of the item's files looks like a png or jpg. getItemViewType picks the layout, and
 * onCreateDefaultViewHolder inflates it. onBindDefaultViewHolder fills the shared title, time and
 * unread badge through setCommon, then loads images for picture rows. A title turns gray when the
 * Cache holds an entry with the item's id, which the code's own note treats as the item having
 * been clicked.
 */
package com.quararen.yum.laigaoeditor.module.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.fussen.cache.Cache;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.TaskItemBean;
import com.quararen.yum.laigaoeditor.utils.GlideUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;

public class TaskItemAdapter extends BaseRecyclerAdapter<TaskItemBean.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    /**
     * These are the two view type values. getItemViewType returns them, onCreateDefaultViewHolder
     * branches on them, and the bind switch relies on them.
     */
    public static final int nopic = 0;
    public static final int haspic = 1;
    private BaseApplication.ReadState mReadState = BaseApplication.getReadState("sub_list");
    /**
     * This context is set from the parent in onCreateDefaultViewHolder, so setCommon depends on a
     * holder having been created first.
     */
    private Context mComtext;

    public TaskItemAdapter(Context context, int mode) {
        super(context, mode);
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new HeaderHolder(mHeaderView);
    }

    private void setCommon(BaseViewHolder viewHolder, TaskItemBean.DataBean item, int position) {
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            viewHolder.tv_title.setText(title);
        }
        //是否点击了
        TaskItemBean.DataBean cache = Cache.with(mContext).getCache(TaskItemBean.DataBean.class.getSimpleName() + item.getId(), TaskItemBean.DataBean.class);
        if (cache != null && cache.getId() == item.getId()) {
            viewHolder.tv_title.setTextColor(mComtext.getResources().getColor(R.color.font_gray));
        } else {
            viewHolder.tv_title.setTextColor(mComtext.getResources().getColor(R.color.black));
        }

        String create_time_text = item.getCreate_time_text();
        if (!TextUtils.isEmpty(create_time_text)) {
            viewHolder.tv_time.setText(create_time_text);
        }
        // An isread of 0 shows the unread badge. Any other value hides the badge, so the text and
        // background set in that branch stay invisible.
        if (item.getIsread() == 0) {
            viewHolder.tv_isread.setVisibility(View.VISIBLE);
            viewHolder.tv_isread.setText("未读");
            viewHolder.tv_isread.setBackground(mComtext.getResources().getDrawable(R.drawable.bg_corners_main_color));
        } else {
            viewHolder.tv_isread.setVisibility(View.GONE);
            viewHolder.tv_isread.setText("已读");
            viewHolder.tv_isread.setBackground(mComtext.getResources().getDrawable(R.drawable.bg_corners_main_color));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        mComtext = parent.getContext();
        // Any type other than nopic, including a value from super.getItemViewType, gets the
        // picture layout.
        if (viewType == nopic) {
            return new NoPicViewHolder(mInflater.inflate(R.layout.item_list_task_no_pic, parent, false));
        } else {
            return new HasPicViewHolder(mInflater.inflate(R.layout.item_list_task_has_pic, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            TaskItemBean.DataBean item = getItem(position);
            if (item != null) {

                // Counts files whose lowercased suffix contains "png" or "jpg". For example,
                // [a.PNG, b.pdf] gives a count of 1 and haspic, while [b.pdf] gives nopic. An
                // empty list also gives nopic.
                if (item.getFiles().size() > 0) {
                    int count = 0;
                    for (String image : item.getFiles()
                            ) {
                        String file_suffix = image.substring(image.lastIndexOf(".") + 1).toLowerCase();
                        if (file_suffix.contains("png") || file_suffix.contains("jpg")) {
                            count += 1;
                        }
                    }
                    if (count > 0) {
                        return haspic;

                    } else {
                        return nopic;
                    }
                }
                return nopic;
            } else {
                // A null item falls back to the base adapter's view type.
                return super.getItemViewType(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return nopic;
        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TaskItemBean.DataBean item, int position) {
        // The view type is recomputed from the position, and the item is fetched again with
        // getItem, instead of using the item parameter.
        int itemViewType = this.getItemViewType(position);
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        TaskItemBean.DataBean item1 = this.getItem(position);
        setCommon(baseViewHolder, item1, position);
        switch (itemViewType) {
            case nopic:
                NoPicViewHolder noPicViewHolder = (NoPicViewHolder) holder;
                break;
            case haspic:
                HasPicViewHolder hasPicViewHolder = (HasPicViewHolder) holder;
                // This matches exactly "jpg" or "png" from StringUtils.getFile_suffix, which is
                // narrower than the contains test in getItemViewType. Each match is loaded into
                // the single iv_icon in turn.
                for (String image : item1.getFiles()) {
                    String file_suffix = StringUtils.getFile_suffix(image);
                    if (file_suffix.equals("jpg") || file_suffix.equals("png")) {
                        GlideUtils.loadImage(mContext, StringUtils.fullUrl(image), hasPicViewHolder.iv_icon);
                    }
                }
                break;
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
     * Holds the title, unread badge and time views that both layouts share, which lets setCommon
     * handle either holder the same way.
     */
    private static class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_isread;
        TextView tv_title;
        TextView tv_time;

        private BaseViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_isread = view.findViewById(R.id.tv_isread);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    private static class NoPicViewHolder extends BaseViewHolder {
        public NoPicViewHolder(View view) {
            super(view);
        }
    }

    private static class HasPicViewHolder extends BaseViewHolder {
        /**
         * Only the picture layout has this view.
         */
        ImageView iv_icon;

        public HasPicViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }
}
