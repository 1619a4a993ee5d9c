/*
 * Lists documents from the user's history page by page, filtered by a search keyword, and opens a
 * document's detail screen on click. Each requestData first loads the user through AccountHelper.
 * Its Handler callback receives the UserInformation in msg.obj, stores it, and only then starts
 * the gaoku request, which sends the user's appid along with page, page size and keyword. Results
 * reach the base class through mConsumer and mThrowableConsumer. mDisposable holds the one request
 * to cancel on the next load or on destroy. A GaoKuSearchEvent clears the rows, replaces the
 * keyword and refreshes.
 */
package com.quararen.yum.laigaoeditor.module.person.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MyGaojianListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserInformation;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.JiFenJiLuBean;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.gaoku.adapter.GaoKuItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class MyHistoryFragment extends BaseRecyclerViewFragment<MyGaojianListBean.DataBean> {

    private Disposable mDisposable;
    private String keyword;
    /**
     * Filled by each user lookup in requestData, and read for the appid right away.
     */
    private UserInformation userInformation;

    public static Fragment instantiate() {
        return new MyHistoryFragment();
    }


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }


    @Override
    protected void requestData() {
        super.requestData();
        // This disposes only a request that has already started. A user lookup that is still
        // pending is not cancelled; when it answers it disposes the request started before its own.
        unsubscribe();
        // the history list needs the user's appid, so load the user first
        AccountHelper.getUserInformation(getActivity(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                userInformation = (UserInformation) msg.obj;
                unsubscribe();
                // userInformation, its data and its userinfo are each dereferenced here, so all
                // must be non-null. The appid is joined to an empty string so it is sent as a
                // string.
                mDisposable = Network.getmGaokuApi()
            .MyHistoryDocumentList(mPage, PAGE_SIZE, keyword, "" + userInformation.getData().getUserinfo().getAppid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function<MyGaojianListBean, List<MyGaojianListBean.DataBean>>() {
                            @Override
                            public List<MyGaojianListBean.DataBean> apply(MyGaojianListBean result) throws Exception {
                                int code = result.getCode();
                                // Only a response code of 1 passes its data list on.
                                if (code == 1) {
                                    return result.getData();
                                }
                                return null;
                            }
                        })
                        .subscribe(mConsumer, mThrowableConsumer);
            }
        });


    }


    @Override
    protected BaseRecyclerAdapter<MyGaojianListBean.DataBean> getRecyclerAdapter() {
        // Reuses the gaoku list adapter in ONLY_FOOTER mode.
        return new GaoKuItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
    }


    @Override
    protected Type getType() {
        return new TypeToken<List<JiFenJiLuBean.DataBean>>() {
        }.getType();
    }

    @Override
    public void onItemClick(int position, long id) {

        // A null item for the position makes the click do nothing.
        MyGaojianListBean.DataBean Bean = mAdapter.getItem(position);
        if (Bean == null) {
            return;
        }
        // Opens the detail screen by route, with the document id as a string extra named id.
        ARouter.getInstance()
                .build("/gaoku/GaoKuDetailsActivity")
                .withString("id", Bean.getId() + "")
                .navigation();
    }

    /**
     * Does nothing when no request exists yet or the last one is already disposed.
     */
    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof GaoKuSearchEvent) {
            if (mAdapter != null) {
                mAdapter.clear();
            }
            // The keyword is kept only in this field and, unlike the own-documents list, is not
            // passed to the adapter.
            keyword = ((GaoKuSearchEvent) event).getKeyword();
            onRefreshing();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running request from delivering results to a destroyed fragment.
        unsubscribe();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isNeedCache() {
        return false;
    }


    @Override
    protected boolean isNeedEmptyView() {
        return false;
    }

}
