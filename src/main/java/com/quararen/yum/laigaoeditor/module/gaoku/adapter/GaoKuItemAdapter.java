/*
 * Displays manuscript entries (MyGaojianListBean.DataBean) in a RecyclerView with two row layouts,
 * chosen by how many images each entry has. getItemViewType returns OnePic or AllPic,
 * onCreateDefaultViewHolder inflates the matching layout, and onBindDefaultViewHolder recomputes
 * the type, fills title, time and name through setCommon, then loads one image or a picture strip.
 * A title is drawn gray when the Cache holds an entry under the key "MyGaojianListBean" plus the
 * id, which the list fragment writes when an item is clicked. The inherited keyword highlights
 * matches in titles.
 */
package com.quararen.yum.laigaoeditor.module.gaoku.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.fussen.cache.Cache;

import com.bumptech.glide.Glide;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MyGaojianListBean;
import com.quararen.yum.laigaoeditor.utils.CollectionUtil;
import com.quararen.yum.laigaoeditor.utils.HighLightStringUtils;
import com.quararen.yum.laigaoeditor.utils.Log.Logg;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.widget.TweetPicturesLayout;

import java.util.List;

public class GaoKuItemAdapter extends BaseRecyclerAdapter<MyGaojianListBean.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    /**
     * Taken from the parent in onCreateDefaultViewHolder and read by setCommon for colors, so it
     * is set before any bind because binding needs a created holder.
     */
    private Context mComtext;
    /**
     * View type values returned by getItemViewType and tested in onCreateDefaultViewHolder and
     * onBindDefaultViewHolder.
     */
    public static final int OnePic = 0;
    public static final int AllPic = 1;

    private BaseApplication.ReadState mReadState = BaseApplication.getReadState("sub_list");

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    private String statusStr;

    public GaoKuItemAdapter(Context context,int mode) {
        super(context,mode);
        // Registering itself lets the base adapter call onCreateHeaderHolder and
        // onBindHeaderHolder for the header row.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the base adapter's header view as it is; nothing is bound into it.
        return new GaoKuItemAdapter.HeaderHolder(mHeaderView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        mComtext = parent.getContext();
        // Only OnePic gets the single-picture layout; AllPic and any other type value get the
        // picture-strip layout.
        if (viewType == OnePic) {
            return new GaoKuItemAdapter.NoPicViewHolder(mInflater.inflate(R.layout.item_list_gaoku_single_pic,
                    parent, false));
        } else {
            return new GaoKuItemAdapter.HasPicViewHolder(mInflater.inflate(R.layout.item_list_gaoku_all_pic,
                    parent, false));
        }
    }

    /**
     * Exactly one image gives OnePic; zero, several or a null list give AllPic. A null item falls
     * back to the base adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        // Any exception from looking up the item or its images is logged and falls back to OnePic.
        try {
            MyGaojianListBean.DataBean data = getItem(position);

            if (null != data) {

                if ((data.getImages() != null && data.getImages().size() == 1)) {
                    Logg.i(position + ":getItemViewType=AllPic");
                    return OnePic;
                } else {
                    Logg.i(position + ":getItemViewType=OnePic");
                    return AllPic;
                }
            } else {
                return super.getItemViewType(position);
            }

        } catch (Exception e) {
            Logg.i(position + ":getItemViewType=Exception");
            e.printStackTrace();
            return OnePic;
        }

    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MyGaojianListBean.DataBean MyGaojianItemDataBean, int position) {
        // The type is recomputed from the same item, so each cast below matches the holder created
        // for this position.
        int viewType = getItemViewType(position);
        GaoKuItemAdapter.BaseViewHolder baseViewHolder = (GaoKuItemAdapter.BaseViewHolder) holder;
        MyGaojianListBean.DataBean dataBean = getItem(position);
        // Fields shared by both layouts are filled before the type-specific branch.
        setCommon(baseViewHolder, dataBean, position);

        switch (viewType) {
            case OnePic:
                NoPicViewHolder onepicHolder = (NoPicViewHolder) holder;
                setCommon(onepicHolder, dataBean, position);
                Logg.i(position + ":OnePic");
                    // OnePic is returned only when the list has exactly one entry, so index 0 is
                    // always in range here.
                    Logg.i(StringUtils.fullUrl(dataBean.getImages().get(0)));
                    Glide.with(mContext).load(StringUtils.fullUrl(dataBean.getImages().get(0))).into(onepicHolder.iv_icon);
                break;
            case AllPic:
                HasPicViewHolder allPicHolder = (HasPicViewHolder) holder;
                setCommon(allPicHolder, dataBean, position);
                Logg.i(position + ":AllPic");
                // AllPic also covers a null or empty image list, so both cases are guarded before
                // subList.
                if (dataBean.getImages() != null) {
                    // For example, 5 images give subList(0, min(3, 5)) = entries 0 to 2, while 2
                    // images give subList(0, 2) = both.
                    if (dataBean.getImages().size() > 0) {
                        // show at most the first three images
                        allPicHolder.fl_image.setImage(CollectionUtil.toArray(MyGaojianItemDataBean.getImages().subList(0, Math.min(3, MyGaojianItemDataBean.getImages().size())), String.class));

                    }
                }
                break;

        }
    }

    /**
     * Sets the title color, the title text with optional highlighting, the relative time and the
     * user name on the views common to both holders.
     */
    private void setCommon(GaoKuItemAdapter.BaseViewHolder baseViewHolder, MyGaojianListBean.DataBean gaokuDataBean, int position) {
        String title = gaokuDataBean.getTitle();

        // For id 42 the key is "MyGaojianListBean42", the same key GaoKuListFragment saves under
        // when that item is clicked.
        MyGaojianListBean.DataBean cacheTitle = Cache.with(mContext).getCache(MyGaojianListBean.class.getSimpleName() + gaokuDataBean.getId(), MyGaojianListBean.DataBean.class);
        // The id check makes sure the cached object belongs to this entry before the title is
        // shown as already opened.
        if (cacheTitle != null && cacheTitle.getId() == gaokuDataBean.getId()) {
            baseViewHolder.tv_title.setTextColor(mComtext.getResources().getColor(R.color.font_gray));
        } else {
            baseViewHolder.tv_title.setTextColor(mComtext.getResources().getColor(R.color.black));
        }

        // The title text is only set when it is non-empty; otherwise the view keeps whatever text
        // it had.
        if (!TextUtils.isEmpty(title)) {
            baseViewHolder.tv_title.setText(title);

            // When a keyword is set, the highlight helper rewrites the plain text set just above.
            if (!StringUtils.isEmpty(keyword)) {
                HighLightStringUtils.setHighLightStr(title, keyword, "", baseViewHolder.tv_title);
            } else {
                baseViewHolder.tv_title.setText(title);
            }
        }
        // create time is in seconds
        long  createTime=gaokuDataBean.getCreate_time() * 1000L;
        // The 1000L factor makes the multiplication run in long, so a value such as 1600000000
        // seconds becomes 1600000000000 ms without overflow before formatting.
        baseViewHolder.tv_time.setText(StringUtils.formatSomeAgo(dateFormat.format(createTime)));
        String user_name = gaokuDataBean.getUser_name();
        if (!TextUtils.isEmpty(user_name)) {
            baseViewHolder.tv_name.setText(user_name);
        }
    }

    /**
     * The header has no data to bind.
     */
    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    private static final class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the single-picture layout; the binder loads the entry's only image into iv_icon.
     */
    private static class NoPicViewHolder extends GaoKuItemAdapter.BaseViewHolder {
        ImageView iv_video_btn;
        ImageView iv_icon;

        public NoPicViewHolder(View view) {
            super(view);
            iv_video_btn = view.findViewById(R.id.iv_video_btn);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Holder for the multi-picture layout; fl_image receives up to three image URLs.
     */
    private static class HasPicViewHolder extends GaoKuItemAdapter.BaseViewHolder {
        TweetPicturesLayout fl_image;
        ImageView iv_icon;

        public HasPicViewHolder(View view) {
            super(view);
            fl_image = view.findViewById(R.id.fl_image);

        }

    }

    /**
     * Looks up the text views that both row layouts share, so setCommon can work on either holder.
     */
    private static class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_time;
        TextView tv_type;

        private BaseViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }
}
