/*
 * Shows the user's points history as a paged list whose rows do nothing when tapped. requestData
 * disposes any pending request, then asks the account API for page mPage with PAGE_SIZE items,
 * both sent as strings. It switches to the main thread and passes the inner list to the base
 * class's mConsumer. One Disposable is replaced on each request and released on destroy. Caching
 * and the empty view are turned off.
 */
package com.quararen.yum.laigaoeditor.module.person.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.JiFenJiLuBean;
import com.quararen.yum.laigaoeditor.module.person.adapter.ScoreRecordItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 积分记录
 */
public class ScoreRecordFragment extends BaseRecyclerViewFragment<JiFenJiLuBean.DataBean.ListBean> {

    /**
     * Holds only the most recent request, so each new request first disposes the previous one.
     */
    private Disposable mDisposable;

    public static Fragment instantiate() {
        return new ScoreRecordFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Cancels a still-running request so pages cannot arrive out of order.
        unsubscribe();
        //请求数据
        mDisposable = Network.getAccountApi().getJifen(mPage + "", PAGE_SIZE + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JiFenJiLuBean, List<JiFenJiLuBean.DataBean.ListBean>>() {
                    @Override
                    public List<JiFenJiLuBean.DataBean.ListBean> apply(JiFenJiLuBean result) throws Exception {
                        // Code 1 unwraps data.list; e.g. a response whose data holds 20 records
                        // yields those 20 rows. getData() is dereferenced without a check, so a
                        // code 1 response with no data ends in mThrowableConsumer. So does any
                        // other code, because its null is rejected by RxJava 2's map.
                        if (result.getCode() == 1) {
                            return result.getData().getList();
                        }
                        return null;
                    }
                })
                .subscribe(mConsumer, mThrowableConsumer);
    }

    @Override
    protected BaseRecyclerAdapter<JiFenJiLuBean.DataBean.ListBean> getRecyclerAdapter() {
        return new ScoreRecordItemAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<JiFenJiLuBean.DataBean>>() {
        }.getType();
    }

    /**
     * Records are display-only, so taps are ignored.
     */
    @Override
    public void onItemClick(int position, long id) {
    }

    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }

    @Override
    protected boolean isNeedCache() {
        return false;
    }

    @Override
    protected boolean isNeedEmptyView() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pending request after the base teardown so no result reaches a destroyed
        // view.
        unsubscribe();
    }


}
