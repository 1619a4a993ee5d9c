/*
 * Shows a paged list of entries from the task API, filtered by a search keyword. requestData
 * fetches one page for the current keyword and mPage and passes the data list to the base class's
 * mConsumer or mThrowableConsumer on the main thread. A YqsbSearchEvent from the event bus
 * replaces the keyword, clears the list and refreshes it. Tapping an item opens its detail screen,
 * and a long press opens an action dialog that reloads the list when it reports back.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.YqsbSearchEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbListBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.adapter.YqsbItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.ReviewActionDialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class YqsbFragment extends BaseRecyclerViewFragment<YqsbListBean.DataBean> implements BaseRecyclerAdapter.OnItemLongClickListener  {

    /**
     * Search text sent with every page request; it starts empty and only onEvent replaces it.
     */
    private String keyword="";
    private Disposable mDisposable;

    YqsbItemAdapter yqsbItemAdapter;

    public static Fragment instantiate() {
        return new YqsbFragment();
    }


    @Override
    protected void initBundle(Bundle arguments) {
        super.initBundle(arguments);
    }

    /**
     * 获取数据
     */
    @Override
    protected void requestData() {
        super.requestData();

        // Disposes the previous page request first, so a slower earlier response cannot arrive
        // after this one; the page goes out as text, e.g. page 2 as "2".
        unsubscribe();
        try {
            mDisposable = Network.getmTaskApi().getQqList(keyword, mPage+"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<YqsbListBean, List<YqsbListBean.DataBean>>() {
                        @Override
                        public List<YqsbListBean.DataBean> apply(YqsbListBean yqsbListBean) throws Exception {
                            if (yqsbListBean.getCode() == 1) {
                                return yqsbListBean.getData();
                            }
                            return null;
                        }
                    })
                    .subscribe(mConsumer, mThrowableConsumer);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * 获取适配器
     */
    @Override
    protected BaseRecyclerAdapter<YqsbListBean.DataBean> getRecyclerAdapter() {
        // The reference is kept because onLongClick and onEvent work on this adapter directly, and
        // this fragment is registered for its long presses.
        yqsbItemAdapter=new YqsbItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
        yqsbItemAdapter.setOnItemLongClickListener(this);
        return yqsbItemAdapter;
    }

    /**
     * @return 对象的Type类型
     */
    @Override
    protected Type getType() {
        return new TypeToken<List<YqsbListBean.DataBean>>() {
        }.getType();
    }

    /**
     * RecyclerView的ItemClick事件
     */
    @Override
    public void onItemClick(int position, long itemId) {
        YqsbListBean.DataBean bean = mAdapter.getItem(position);
        if (bean == null) {
            return;
        }
        // The id goes to the detail route as a string argument, e.g. 12 becomes "12".
        ARouter.getInstance().build("/shenbianperson/YqsbDetailActivity").withString("id",bean.getId()+"").navigation();
    }




    @Override
    protected boolean isNeedEmptyView() {
        return false;
    }

    @Override
    protected boolean isNeedCache() {
        return false;
    }




    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending page request so its callbacks do not run for a destroyed fragment.
        unsubscribe();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof YqsbSearchEvent) {
            // Clearing first drops the rows of the old keyword before the refresh loads results
            // for the new one.
            if(yqsbItemAdapter!=null){
                yqsbItemAdapter.clear();
            }
            keyword=( (YqsbSearchEvent) event).getKeyword();
            mAdapter.setKeyword(keyword);
            onRefreshing();
        }

    }

    @Override
    public void onLongClick(int position, long itemId) {
        final  YqsbListBean.DataBean dataBean=yqsbItemAdapter.getItem(position);

        String[] flags=getActivity().getResources().getStringArray(R.array.yq_action);
        // The no-argument Handler binds to the looper of the calling thread, the main thread here;
        // any message it receives, whatever its content, reloads the list.
        ReviewActionDialogUtils.showYqBottomUpDialog(getActivity(), flags,dataBean,new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                onRefreshing();
            }
        });
    }
}
