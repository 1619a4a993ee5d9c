/*
 * Binds review-list items to a RecyclerView with a header and footer supplied by the base adapter.
 * getItemViewType picks a single-picture or multi-picture layout from how many non-empty image
 * URLs an item has. Binding first fills the fields common to both layouts, such as the title with
 * badge spacing, read state, time, author and status. Then it loads either one image or up to
 * three images into a picture grid.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.adapter;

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
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewListBean;
import com.quararen.yum.laigaoeditor.utils.GlideUtils;
import com.quararen.yum.laigaoeditor.utils.HighLightStringUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.widget.TweetPicturesLayout;

public class ShenBianItemAdapter extends BaseRecyclerAdapter<ReviewListBean.DataBean.ListBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    /**
     * Only OnePic and AllPic are returned as view types. URLType is compared with an item's
     * show_type, and the video button checks show_type against Video.
     */
    public static final int OnePic = 1;
    public static final int AllPic = 2;
    public static final int Video = 3;
    public static final int SpecialType = 4;
    public static final int URLType = 5;
    /**
     * When non-empty, this text replaces the item's own status on every row.
     */
    private String statusStr = "";
    private BaseApplication.ReadState mReadState;
    /**
     * Set when a view holder is created and used by setCommon for colours, so it is always set
     * before any bind runs.
     */
    private Context mComtext;

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public ShenBianItemAdapter(Context context, int mode) {
        super(context, mode);
        mReadState = BaseApplication.getReadState("sub_list");
        // Registers itself so the base adapter calls back here to create and bind the header row.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the header view held by the base class; onBindHeaderHolder does no binding for it.
        return new HeaderHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * A null item marks the footer slot. Otherwise only non-empty URLs are counted: ["a", ""]
     * gives 1 and the OnePic layout, ["a", "b"] gives 2 and AllPic, and an empty list gives 0 and
     * also AllPic.
     */
    @Override
    public int getItemViewType(int position) {
        ReviewListBean.DataBean.ListBean listBean = getItem(position);
        if (listBean == null) {
            return VIEW_TYPE_FOOTER;
        } else {
            int count = 0;
            for (String s : listBean.getImages()) {
                if (!TextUtils.isEmpty(s)) {
                    count++;
                }
            }
            return count == 1 ? OnePic : AllPic;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        mComtext = parent.getContext();
        // Any type other than AllPic gets the single-picture layout.
        if (viewType == AllPic) {
            return new AllPicViewHolder(mInflater.inflate(R.layout.item_list_review_list_all_pic, parent, false));
        } else {
            return new OncPicViewHolder(mInflater.inflate(R.layout.item_list_review_single_pic, parent, false));
        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ReviewListBean.DataBean.ListBean listBean, int position) {
        int type = getItemViewType(position);
        // The slot at index getCount() is the footer position, which has no list item to bind.
        if (getCount() == position) return;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ReviewListBean.DataBean.ListBean item = getItem(position);
        setCommon(baseViewHolder, item);
        switch (type) {
            case OnePic:
                OncPicViewHolder onePicViewHolder = (OncPicViewHolder) baseViewHolder;
                // The single-picture layout always loads the first entry of the image list.
                GlideUtils.loadImage(mContext, item.getImages().get(0), onePicViewHolder.iv_icon);
                if (item.getShow_type() == Video) {
                    onePicViewHolder.iv_video_btn.setVisibility(View.VISIBLE);
                } else {
                    onePicViewHolder.iv_video_btn.setVisibility(View.GONE);
                }
                break;
            case AllPic:
                AllPicViewHolder allPicViewHolder = (AllPicViewHolder) baseViewHolder;
                // The array is sized to the full image list, but only the first three slots are
                // filled; with 5 images the array has length 5 and indexes 3 and 4 stay null.
                String[] images = new String[item.getImages().size()];
                // at most the first three images are shown
                for (int i = 0; i < item.getImages().subList(0, Math.min(3, item.getImages().size())).size(); i++) {
                    images[i] = StringUtils.fullUrl(item.getImages().get(i));
                }
                allPicViewHolder.fl_image.setImage(images);
            break;
        }
    }

    /**
     * Fills the views shared by both layouts. The title is prefixed with ideographic spaces
     * (U+3000) to leave room for badges drawn over its start: a link adds one, a top flag adds two
     * and a head flag adds two. A link item that is also on top therefore gets three spaces.
     */
    private void setCommon(BaseViewHolder baseViewHolder, ReviewListBean.DataBean.ListBean item) {
        int show_type = item.getShow_type();
        String prefix = "";
        if (show_type == URLType) {
            prefix += "\u3000";
            baseViewHolder.iv_link.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.iv_link.setVisibility(View.GONE);
        }
        if (item.getIs_top() == 1) {
            prefix += "\u3000\u3000";
            baseViewHolder.rl_zhiding.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.rl_zhiding.setVisibility(View.GONE);
        }
        if (item.getIs_head() == 1) {
            prefix += "\u3000\u3000";
            baseViewHolder.rl_toutu.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.rl_toutu.setVisibility(View.GONE);
        }
        // The cache key is the bean class's simple name plus the item id. A cached entry with the
        // same id marks the title as read and turns it gray; any other row gets the layout's black.
        ReviewListBean.DataBean.ListBean article = Cache.with(mContext).getCache(ReviewListBean.DataBean.ListBean.class.getSimpleName() + item.getId(), ReviewListBean.DataBean.ListBean.class);
        if (article != null && article.getId() == item.getId()) {
            baseViewHolder.tv_title.setTextColor(mComtext.getResources().getColor(R.color.font_gray));
        } else {
            baseViewHolder.tv_title.setTextColor(mComtext.getResources().getColor(R.color.black));
        }
        // An empty title leaves the text view unchanged; the highlight call receives the prefix so
        // the badge spacing is kept ahead of the highlighted text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            baseViewHolder.tv_title.setText(prefix + item.getTitle());
            if (!StringUtils.isEmpty(keyword)) {
                //高亮处理
                HighLightStringUtils.setHighLightStr(item.getTitle(), keyword, prefix, baseViewHolder.tv_title);
            } else {
                baseViewHolder.tv_title.setText(prefix + item.getTitle());
            }
        }
        if (!TextUtils.isEmpty(item.getPublic_time_text())) {
            baseViewHolder.tv_time.setText(item.getPublic_time_text());
        }
        if (!TextUtils.isEmpty(item.getPublic_time_text()))
            baseViewHolder.tv_author.setText(item.getAdmin_nickname());
        // The status is mapped from the check status code first and is then overwritten whenever
        // statusStr is set.
        String statusText = ReviewListBean.DataBean.ListBean.getStatusText(item.getCheck_status());
        baseViewHolder.tv_status.setText(statusText);
        if (!TextUtils.isEmpty(statusStr))
            baseViewHolder.tv_status.setText(statusStr);
    }

    /**
     * Holds the views that both item layouts must contain under these ids; setCommon only works
     * through this type.
     */
    private static class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_status;
        TextView tv_author;
        View iv_link;
        View rl_zhiding;
        View rl_toutu;
        View rl_parrent;

        private BaseViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_status = view.findViewById(R.id.tv_status);
            tv_author = view.findViewById(R.id.tv_author);
            rl_parrent = view.findViewById(R.id.rl_parrent);
            rl_zhiding = view.findViewById(R.id.rl_zhiding);
            rl_toutu = view.findViewById(R.id.rl_toutu);
            iv_link = view.findViewById(R.id.iv_link);
        }
    }

    /**
     * Adds the image view and the video overlay button used by the single-picture layout.
     */
    private static class OncPicViewHolder extends BaseViewHolder {
        ImageView iv_icon;
        ImageView iv_video_btn;

        private OncPicViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            iv_video_btn = view.findViewById(R.id.iv_video_btn);
        }
    }

    /**
     * Adds the picture grid that receives the array of full URLs.
     */
    private static class AllPicViewHolder extends BaseViewHolder {
        TweetPicturesLayout fl_image;

        private AllPicViewHolder(View view) {
            super(view);
            fl_image = view.findViewById(R.id.fl_image);
        }
    }

    /**
     * Plain holder for the header view; it has no fields to bind.
     */
    private final static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Callback shape for a tap and a long press on an item, identified by its position.
     */
    public interface AdaterClick {
        void ItemClick(int position);

        void ItemLongClic(int position);
    }


}
