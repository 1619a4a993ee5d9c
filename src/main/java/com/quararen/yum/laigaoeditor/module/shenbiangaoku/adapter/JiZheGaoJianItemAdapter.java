/*
 * Lists MyGaojianListBean.DataBean items in a RecyclerView with two row layouts chosen by image
 * count: exactly one image uses the single-picture layout, and any other count uses the
 * multi-picture one. getItemViewType decides, onCreateDefaultViewHolder inflates, and
 * onBindDefaultViewHolder fills the row through setCommon and then the images. setCommon writes
 * the title, age, author, type label and used count; it turns the title gray when the cache holds
 * the item under its id and highlights the keyword from setKeyword. Type labels come from
 * LaigaoListBean.getTypeText. The adapter acts as its own header callback, so the header row shows
 * the base header view unbound.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku.adapter;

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
import com.quararen.yum.laigaoeditor.model.entities.laigao.LaigaoListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MyGaojianListBean;
import com.quararen.yum.laigaoeditor.utils.CollectionUtil;
import com.quararen.yum.laigaoeditor.utils.GlideUtils;
import com.quararen.yum.laigaoeditor.utils.HighLightStringUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.widget.TweetPicturesLayout;

public class JiZheGaoJianItemAdapter extends BaseRecyclerAdapter<MyGaojianListBean.DataBean> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    /**
     * OnePic covers items with exactly one image; AllPic covers none or several.
     */
    public static final int OnePic = 0;//含图片 一图
    public static final int AllPic = 1;//含图片 多图

    private BaseApplication.ReadState mReadState = BaseApplication.getReadState("sub_list");

    /**
     * Passing itself to setOnLoadingHeaderCallBack sends header creation and binding to the two
     * methods below.
     */
    public JiZheGaoJianItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.setOnLoadingHeaderCallBack(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the base adapter's mHeaderView; nothing is bound into it afterwards.
        return new HeaderHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Stays null until setKeyword is called. Null or empty turns highlighting off, and rows
     * already on screen change only when they are bound again.
     */
    private String keyword;
    @Override
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }


    private static final class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View view) {
            super(view);
        }
    }

    private static class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_name;
        TextView tv_time;
        TextView tv_type;
        TextView tv_using;
        /**
         * Shared by both holder types, so each row layout needs these five text view ids for
         * setCommon to fill.
         */
        private BaseViewHolder( View itemView) {
            super(itemView);
            tv_title= itemView.findViewById(R.id.tv_title);
            tv_name= itemView.findViewById(R.id.tv_name);
            tv_time= itemView.findViewById(R.id.tv_time);
            tv_type= itemView.findViewById(R.id.tv_type);
            tv_using= itemView.findViewById(R.id.tv_using);
        }
    }

    /**
     * Used for OnePic rows, where iv_icon shows the one image.
     */
    private static class NoPicViewHolder extends BaseViewHolder{
        ImageView iv_icon;
        public NoPicViewHolder( View itemView) {
            super(itemView);


            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }

    private static class HasPicViewHolder extends BaseViewHolder{
        ImageView iv_icon;
        TweetPicturesLayout fl_image;
        public HasPicViewHolder( View itemView) {
            super(itemView);


            fl_image = itemView.findViewById(R.id.fl_image);
        }
    }
    /**
     * Set from the parent each time a holder is created and used by setCommon for color lookups.
     * RecyclerView creates a holder before binding it, so the value is set by then.
     */
    private Context mComtext;

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        mComtext = parent.getContext();
        if (viewType == OnePic) {
            return new NoPicViewHolder(mInflater.inflate(R.layout.item_list_gaoku_single_pic, parent, false));
        } else {
            return new HasPicViewHolder(mInflater.inflate(R.layout.item_list_gaoku_all_pic, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An item with one image yields OnePic; null, zero or four images yield AllPic. A null
        // item takes the base adapter's type, and any exception is printed before the method
        // returns OnePic.
        try {
            MyGaojianListBean.DataBean item = getItem(position);
            if (item != null) {

                // A null image list counts as none.
                int clusterSize = item.getImages() != null ? item.getImages().size() : 0;

                if (clusterSize != 1) {
                    return AllPic;
                } else {
                    return OnePic;
                }
            } else {
                return super.getItemViewType(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return OnePic;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MyGaojianListBean.DataBean bean, int position) {
        // Recomputed from the position rather than read from the holder. With unchanged data it
        // matches the type the holder was created for.
        int itemViewType = getItemViewType(position);
        BaseViewHolder viewHolder = (BaseViewHolder)holder;

        MyGaojianListBean.DataBean item = getItem(position);
        switch (itemViewType){
            case OnePic:
                NoPicViewHolder noPicViewHolder = (NoPicViewHolder) holder;
                setCommon(noPicViewHolder, item);
                // Loads the image straight through Glide. get(0) is in range because OnePic means
                // exactly one image.
                Glide.with(mContext).load(StringUtils.fullUrl(item.getImages().get(0))).into(noPicViewHolder.iv_icon);
                break;
            case AllPic:
                HasPicViewHolder hasPicViewHolder = (HasPicViewHolder) holder;
                setCommon(hasPicViewHolder, item);
                // Math.min bounds the preview: seven images give subList(0, 3) and two give
                // subList(0, 2).
                if(item.getImages()!=null&&item.getImages().size()>0){
                    // 最多显示前三张图
                    hasPicViewHolder.fl_image.setImage(CollectionUtil.toArray(bean.getImages().subList(0,Math.min(3,bean.getImages().size())),String.class));

                    for(String url:item.getImages()){
                        String end = StringUtils.getFile_suffix(url);
                        // The suffix comparison is case-sensitive, so "JPG" is skipped. The
                        // multi-image layout has no iv_icon, so nothing is loaded there.
                        if(hasPicViewHolder.iv_icon!=null&&(end.equals("jpg")||end.equals("png"))){
                            GlideUtils.loadImage(mContext, StringUtils.fullUrl(url),hasPicViewHolder.iv_icon);
                        }
                    }
                }else{
                    // A recycled row drops the pictures of the item it showed before.
                    hasPicViewHolder.fl_image.setImage(null);
                }
                break;
        }
    }


    /**
     * An empty title or user name leaves the matching text view unchanged.
     */
    private void setCommon(BaseViewHolder baseViewHolder, MyGaojianListBean.DataBean item) {
        String title = item.getTitle();
        if(!TextUtils.isEmpty(title)){
            baseViewHolder.tv_title.setText(title);
        }
        long createTime = item.getCreate_time();
        // create_time is in seconds; multiplying by 1000 gives milliseconds for dateFormat, so
        // 1600000000 becomes 1600000000000 as a long.
        baseViewHolder.tv_time.setText(StringUtils.formatSomeAgo(dateFormat.format(createTime * 1000l)));
        String name = item.getUser_name();
        if(!TextUtils.isEmpty(name)){
            baseViewHolder.tv_name.setText(name);
        }

        // The key is "MyGaojianListBean" plus the id, so id 7 gives "MyGaojianListBean7". The id
        // check confirms the cached entry is the same item, and the else branch resets recycled
        // rows to black.
        MyGaojianListBean.DataBean bean = Cache.with(mContext).getCache(MyGaojianListBean.class.getSimpleName()+item.getId(),MyGaojianListBean.DataBean.class);
        if(bean !=null && bean.getId() == item.getId()){
            baseViewHolder.tv_title.setTextColor(mComtext.getResources().getColor(R.color.font_gray));
        }else{
            baseViewHolder.tv_title.setTextColor(mComtext.getResources().getColor(R.color.black));
        }
        // 设置全文标题的高亮
        if (!TextUtils.isEmpty(item.getTitle())) {
            baseViewHolder.tv_title.setText(item.getTitle());
            // A non-empty keyword passes the title, the keyword and tv_title to
            // HighLightStringUtils, which sets tv_title itself.
            if (!StringUtils.isEmpty(keyword)) {
                HighLightStringUtils.setHighLightStr(item.getTitle(), keyword, "", baseViewHolder.tv_title);
            } else {
                baseViewHolder.tv_title.setText(item.getTitle());
            }
        }
        // Unlike the title, the type label is always written, using LaigaoListBean's mapping for
        // this item's type.
        baseViewHolder.tv_type.setText("" + LaigaoListBean.getTypeText(item.getType()));
        // The used count follows the prefix "| 采:", so a count of 12 reads "| 采:12".
        baseViewHolder.tv_using.setText("| 采:"+item.getUsed_count());
    }

}
