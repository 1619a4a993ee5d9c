/*
 * Shows one paged list of review items from the gaoku API, chosen by news_type and narrowed by
 * column_id and keyword. requestData cancels any pending request, asks for page mPage of PAGE_SIZE
 * items, keeps a response's item list only when its code is 1, and hands the result to the base
 * class's consumers. A ColumnAndSearchEvent updates the filters in every instance but refreshes
 * only the one whose news_type matches. After a load completes, the MyShenPiType instance posts
 * its adapter count; a tap opens the detail screen and a long press opens an action sheet.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.fragment;

import android.os.Bundle;
import android.view.View;

import cc.fussen.cache.Cache;

import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.ColumnAndSearchEvent;
import com.quararen.yum.laigaoeditor.evenbus.UpdateMyShenPiNavNumEvent;
import com.quararen.yum.laigaoeditor.model.entities.HistoryBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewListBean;
import com.quararen.yum.laigaoeditor.module.shenbian.ShenbianFragment;
import com.quararen.yum.laigaoeditor.module.shenbian.adapter.ShenBianItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.ReviewActionDialogUtils;
import com.quararen.yum.laigaoeditor.utils.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShenbianItemListFragment extends BaseRecyclerViewFragment<ReviewListBean.DataBean.ListBean>
        implements BaseRecyclerAdapter.OnItemLongClickListener {


    public static final String paramType = "ShenBianHeaderFragment_type";
    /**
     * Holds only the latest list request, so requestData and onDestroy can dispose it before it
     * delivers.
     */
    private Disposable mDisposable;

    private ShenBianItemAdapter shenBianItemAdapter;

    /**
     * Search text sent with every request and passed to the adapter; empty until a
     * ColumnAndSearchEvent replaces it.
     */
    private String keyword = "";

    /**
     * Column filter sent with every request; "0" until a ColumnAndSearchEvent sets it.
     */
    String column_id = "0";

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    /**
     * Chooses which list the server returns and gates both event refreshes and the count post.
     * onComplete and onEvent call equals on it, so it must stay non-null, and a request made
     * before setNews_type goes out with the empty type.
     */
    public String news_type = "";

    public static ShenbianItemListFragment instantiate() {
        return new ShenbianItemListFragment();
    }




    @Override
    protected boolean useEventBus() {
        return true;
    }

    //////////////////////////////////////////////////////////////////////////////////////架构
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    //////////////////////////////////////////////////////////////////////////////////////初始控件
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }
    @Override
    protected boolean isNeedCache() {
        return false;
    }
    @Override
    protected boolean isNeedEmptyView() {
        return true;
    }
    //////////////////////////////////////////////////////////////////////////////////////填充数据


    @Override
    protected void requestData() {
        super.requestData();
        // Cancelling first keeps an older page from arriving after this one: if page 2 is still
        // loading when a refresh asks for page 1, the page 2 reply is dropped.
        unsubscribe();
        // mPage is sent as text, so page 3 becomes "3", together with the fixed PAGE_SIZE.
        mDisposable = Network.getmGaokuApi()
                .getNewsList(news_type, keyword, column_id, mPage + "", PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReviewListBean, List<ReviewListBean.DataBean.ListBean>>() {
                    @Override
                    public List<ReviewListBean.DataBean.ListBean> apply(ReviewListBean newsBean) throws Exception {
                        // This mapping follows observeOn, so it runs on the main thread; any code
                        // other than 1 yields a null list rather than an error.
                        List<ReviewListBean.DataBean.ListBean> dataList = null;
                        if (newsBean.getCode() == 1){
                            dataList = newsBean.getData().getList();
                        }
                        return dataList;
                    }
                }).subscribe(mConsumer,mThrowableConsumer);

    }

    @Override
    protected BaseRecyclerAdapter<ReviewListBean.DataBean.ListBean> getRecyclerAdapter() {
         // Kept in a field because onComplete, onEvent and onLongClick read it directly, while
         // onItemClick goes through mAdapter; ONLY_FOOTER is passed as the adapter's mode.
         shenBianItemAdapter = new ShenBianItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
        shenBianItemAdapter.setOnItemLongClickListener(this);
        return shenBianItemAdapter;
    }



    @Override
    protected Type getType() {
        return new TypeToken<List<HistoryBean.DataBean>>() {
        }.getType();
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        // Only the MyShenPiType list reports its count, taking the adapter's getCount after the
        // load and posting it as an UpdateMyShenPiNavNumEvent.
        if (news_type.equals(ShenbianFragment.MyShenPiType)){
            UpdateMyShenPiNavNumEvent event = new UpdateMyShenPiNavNumEvent();
            event.setNum(shenBianItemAdapter.getCount());
            EventBus.getDefault().post(event);
        }

    }


    @Override
    public void onItemClick(int position,long id) {
        ReviewListBean.DataBean.ListBean item = mAdapter.getItem(position);
        // A position with no item does nothing.
        if (item == null) {
            return;
        }
        UIHelper.enGaoJianDetails(getActivity(), item);
        // The item is cached under its class's simple name plus its id, so id 42 gives the key
        // "ListBean42".
        Cache.with(getContext()).saveCache(ReviewListBean.DataBean.ListBean.class.getSimpleName() + item.getId(), item);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing on teardown stops a late reply from reaching the destroyed fragment's
        // consumers.
        unsubscribe();


    }

    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
    ////////////////////////////////////////////////////////////////////////////////////异步数据





    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof ColumnAndSearchEvent) {
            ColumnAndSearchEvent columnAndSearchEvent = (ColumnAndSearchEvent) event;
            // The filters are taken even when news_type differs, so a non-matching list applies
            // them on its next request without refreshing now.
            column_id = columnAndSearchEvent.getColumn_id();
            keyword = columnAndSearchEvent.getKeyword();
            shenBianItemAdapter.setKeyword(keyword);
            if (news_type.equals(columnAndSearchEvent.getNews_type())){
                onRefreshing();
            }

        }
    }

    @Override
    public void onLongClick(int position,long itemId) {
        // The sheet's options depend on the item's check status and admin id; the dialog also
        // receives the item id as text, show_type and the item itself.
        ReviewListBean.DataBean.ListBean item = shenBianItemAdapter.getItem(position);
        java.util.List<String> listDialog = ReviewDetailBean.getbottomSheetString(getActivity(),
                item.getCheck_status(),item.getAdmin_id());
        ReviewActionDialogUtils.showBottomUpDialog(getActivity(),listDialog ,
                item.getId()+"",item.getShow_type(),false,item);
    }



}
