/*
 * Shows a media detail screen: a header with title, publish time, source, a follow button and an
 * OWebView for the HTML content, with a comment list with pull-to-refresh under it. The presenter
 * arrives through setPresenter. initWidget builds the header and, when the RecyclerView and
 * refresh layout exist, wires their callbacks to the presenter and posts the first refresh.
 * showGetDetailSuccess fills the header and checks the follow relation; that result sets the
 * button's label and whether a click adds or removes the relation. The scroll position is saved
 * per item id in onDestroy and restored in onPageFinished.
 */
package com.quararen.yum.laigaoeditor.module.video_detail;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseFragment;
import com.quararen.yum.laigaoeditor.model.entities.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.CommentModel;
import com.quararen.yum.laigaoeditor.model.entities.NewsDetail;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.account.LoginActivity;
import com.quararen.yum.laigaoeditor.module.me.adapter.CommentAdapter;
import com.quararen.yum.laigaoeditor.utils.ReadedIndexCacheManager;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.widget.AutoScrollView;
import com.quararen.yum.laigaoeditor.widget.RecyclerRefreshLayout;
import com.quararen.yum.laigaoeditor.widget.webview.OWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class VideoDetailFragment extends BaseFragment implements
        DetailContract.View ,View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener{
    protected OWebView mWebView;
    protected FrameLayout mFlWebView;
    protected NestedScrollView mViewScroller;

    protected View mHeaderView;
    private TextView mTextTitle;
    private TextView mTextPubDate;
    private TextView mTextOrigin;
    private Button mBtnRelation;
    private CircleImageView mPortraitView;
    private CommentAdapter mAdapter;
    protected NewsDetail mBean;
    /**
     * Last follow state from showCheckRelation; 1 makes the button remove the relation, any other
     * value makes it add one.
     */
    private int isBook;
    private BaseApplication.ReadState mReadState;
    public static VideoDetailFragment newInstance() {
        return new VideoDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details_common;
    }

    @Override
    public void showNetworkError(int resId) {
        BaseApplication.showToast(mContext.getResources().getString(resId));
    }

    RecyclerView mRecyclerView;
    protected  DetailContract.Presenter mPresenter;
    RecyclerRefreshLayout mRefreshLayout;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mReadState = BaseApplication.getReadState("sub_list");

        // Subclasses may supply another header through getHeaderView, but the lookups below expect
        // its view IDs.
        mHeaderView=getHeaderView();

        if (mHeaderView!= null)
        {
            mTextTitle = mHeaderView.findViewById(R.id.tv_title);
            mTextPubDate = mHeaderView.findViewById(R.id.tv_pub_date);
            mTextOrigin = mHeaderView.findViewById(R.id.tv_origin);
            mPortraitView = mHeaderView.findViewById(R.id.iv_avatar);
            mBtnRelation = mHeaderView.findViewById(R.id.btn_relation);
            mFlWebView = mHeaderView.findViewById(R.id.lay_webview);
            mWebView = new OWebView(getContext());
            mWebView.setVerticalScrollBarEnabled(false);
            // The WebView is built in code and placed in the lay_webview frame at full width with
            // wrap-content height, so the frame sizes to the page.
            mFlWebView.addView(mWebView, FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            mViewScroller = mHeaderView.findViewById(R.id.lay_nsv);
        }

        // List wiring happens only when both the list and the refresh layout are set; otherwise no
        // comments are ever requested.
        if(mRecyclerView!=null && mRefreshLayout !=null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

                @Override
                public void onRefreshing() {
                    // Refreshing and loading flags are both raised before the request; the
                    // presenter's onComplete lowers them.
                    mRefreshLayout.setRefreshing(true);
                    mRefreshLayout.setOnLoading(true);
                    if(mPresenter !=null){
                        mPresenter.onRefresh();
                    }
                }

                @Override
                public void onLoadMore() {
                    if(mAdapter !=null){
                        mAdapter.setState(BaseRecyclerAdapter.STATE_LOADING,true);
                    }
                    if(mPresenter !=null){
                        mPresenter.onLoadMore();
                    }

                }

                @Override
                public void onScrollToBottom() {
                    if(mAdapter !=null){
                        mAdapter.setState(BaseRecyclerAdapter.STATE_LOADING,true);
                    }
                    if(mPresenter !=null){
                        mPresenter.onLoadMore();
                    }

                }


            });

            // Queues the first comment refresh on the view's message queue, so it runs after
            // initWidget has returned.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if(mPresenter !=null){
                        mPresenter.onRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        // 阅读记录
        if (mBean != null && mBean.getData().getId()>0) {
            // Saves the vertical scroll offset under the item id with secondary key 0;
            // onPageFinished reads back the same key.
            ReadedIndexCacheManager.saveIndex(getContext(), mBean.getData().getId(), 0, mViewScroller.getScrollY());
        }
        super.onDestroy();
    }

    @Override
    public void showGetDetailSuccess(NewsDetail newsDetail) {
        // mBean is kept even when detached, so onDestroy and the follow button still have the
        // item.
        mBean = newsDetail;
        if(mContext==null)return;
        mTextTitle.setText(newsDetail.getData().getTitle());
        SimpleDateFormat fdate=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Publish time is in seconds. Multiplying by 1000L gives long milliseconds without int
        // overflow. Example: 60 becomes 60000 ms, formatted as a date string and then passed to
        // formatSomeAgo.
        mTextPubDate.setText(StringUtils.formatSomeAgo(fdate.format(newsDetail.getData().getPublic_time()*1000L)));
        mTextOrigin.setText(newsDetail.getData().getCopyfrom());

        // A positive source user id shows the follow button and uses the nickname as the origin;
        // otherwise copyfrom is used.
        if(mBean.getData().getSource_uid() >0){
            mBtnRelation.setVisibility(View.VISIBLE);
            mTextOrigin.setText(mBean.getData().getSource_nickname());
            // Without a login the relation is not checked and the login screen opens. The button
            // then has no click listener until showCheckRelation runs.
            if(AccountHelper.isLogin()){
                mPresenter.checkRelation(mBean.getData().getSource_uid());
            }else{
                LoginActivity.show(getContext());
            }
        }else {
            mTextOrigin.setText(mBean.getData().getCopyfrom());
        }

        // The hosting context is cast to Runnable, so it must implement Runnable or this throws
        // ClassCastException.
        mWebView.loadDetailDataAsync(newsDetail.getData().getContent(),(Runnable)mContext);

    }

    @Override
    public void showAddRelationSuccess(BaseBean bean) {
        // Only the label changes here; isBook keeps the value from the last showCheckRelation.
        mBtnRelation.setText("已关注");
    }

    @Override
    public void showDelRelationSuccess(BaseBean bean) {
        mBtnRelation.setText("关注");
    }

    private View.OnClickListener mRelationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isBook == 1) {
                // The relation type 5 is used for both removing and adding the source user.
                mPresenter.delUserRelation(mBean.getData().getSource_uid(), 5);
            } else {
                mPresenter.addUserRelation(mBean.getData().getSource_uid(), 5);
            }
        }
    };

    @Override
    public void showCheckRelation(int isBook) {
        this.isBook=isBook;
        mBtnRelation.setText((isBook == 1) ? "已关注" : "关注");
        // The button becomes clickable only here, once the relation state is known.
        mBtnRelation.setOnClickListener(mRelationListener);
    }

    @Override
    public void showCommentSuccess(BaseBean bean) {

    }

    @Override
    public void onRefreshSuccess(List<CommentModel.DataBean> data) {
        if(mAdapter==null)return;
        // Each successful refresh turns load-more back on, since an earlier empty page may have
        // turned it off.
        mRefreshLayout.setCanLoadMore(true);
    }

    @Override
    public void onLoadMoreSuccess(List<CommentModel.DataBean> data) {
        if(mAdapter==null)return;
        // A non-empty page keeps the footer loading; an empty one stops further load-more. The
        // presenter then also calls showNoMore.
        if (data != null && data.size()>0) {
            mAdapter.setState(BaseRecyclerAdapter.STATE_LOADING, true);
        }else{
            mRefreshLayout.setCanLoadMore(false);
        }
    }

    @Override
    public void showNoMore() {
        if (mAdapter == null)return;
        mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE,true);
    }

    @Override
    public void onComplete() {
        // Needs the adapter, refresh layout and header. With an empty adapter the comment title
        // and dividers are hidden.
        if (mAdapter == null || mRefreshLayout == null || mHeaderView==null) return;
        mRefreshLayout.onComplete();
        hideOrShowTitle(mAdapter.getItems().size() != 0);
    }

    @Override
    public void setPresenter(DetailContract.Presenter presenter) {
        mPresenter=presenter;
    }

    // 当网页内容加载完毕时回调本方法
    public void onPageFinished()
    {
        // A saved offset of 0 means nothing to restore. Otherwise it scrolls 250 ms later and
        // checks mViewScroller again, since the view may be gone by then.
        if (mBean != null && mBean.getData().getId()>0)
        {
            // 检查上次看到的位置
            final int index =ReadedIndexCacheManager.getIndex(getContext(), mBean.getData().getId(), 0);
            if (index == 0 || mViewScroller == null)
                return;

            mViewScroller.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mViewScroller==null)return;
                    mViewScroller.smoothScrollTo(0, index);
                }
            }, 250);
        }
    }

    // 滚动到评论处
    public void onScrollToCommentView()
    {
        mRecyclerView.scrollToPosition(1);
    }

    protected View getHeaderView(){
        return new NewsDetailHeaderView(mContext);
    }

    private static class NewsDetailHeaderView extends AutoScrollView{
        public NewsDetailHeaderView(Context context) {
            super(context);
            // Inflating with attachToRoot true makes this AutoScrollView the parent of the header
            // layout, so initWidget finds its IDs on it.
            LayoutInflater.from(context).inflate(R.layout.layout_news_detail_header,this, true);
        }
    }

    private void hideOrShowTitle(boolean isShow) {
        if (isShow) {
            mHeaderView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
            mHeaderView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
            mHeaderView.findViewById(R.id.tv_comment).setVisibility(View.VISIBLE);
        }else{
            mHeaderView.findViewById(R.id.line1).setVisibility(View.GONE);
            mHeaderView.findViewById(R.id.line2).setVisibility(View.GONE);
            mHeaderView.findViewById(R.id.tv_comment).setVisibility(View.GONE);
            // Hiding the title also hides the adapter footer through STATE_HIDE.
            mAdapter.setState(BaseRecyclerAdapter.STATE_HIDE,true);
        }
    }



    @Override
    public void onItemClick(int position, long itemId) {

    }
}
