/*
 * Lists records of one status from getXcts, one page at a time, on top of
 * BaseRecyclerViewFragment. The owner sets status through setStatus before data is requested, and
 * requestData sends it together with mPage. When the list is for the unsubmitted status and the
 * page is non-empty, the request also posts a TaskDoingNumEvent with that page's count. Tapping an
 * item opens the task detail route with the item's id and this list's status. mDisposable holds
 * the single outstanding request.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.fragments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.TaskDoingNumEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.XctsListBean;
import com.quararen.yum.laigaoeditor.module.shenbianperson.adapter.XctsItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = AroutePath.XctsItemListFragment)
public class XctsItemListFragment extends BaseRecyclerViewFragment<XctsListBean.DataBean> {
    private Disposable mDisposable;
    /**
     * Sent unchanged to getXcts and to the detail screen; it stays null until setStatus is called.
     */
    protected String status;
    public void setStatus(String status) {
        this.status = status;
    }


    public XctsItemListFragment() {
        super();
    }

    public static Fragment instantiate() {
        return new XctsItemListFragment();
    }

    @Override
    protected void initBundle(Bundle extras) {
        super.initBundle(extras);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Drop any earlier request so that a stale page cannot arrive after a newer one.
        unsubscribe();
        // The catch covers only building the subscription; errors during the request itself go to
        // mThrowableConsumer.
        try {
            mDisposable=Network.getmTaskApi().getXcts(status,mPage+"")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<XctsListBean, List<XctsListBean.DataBean>>() {
                        @Override
                        public List<XctsListBean.DataBean> apply(XctsListBean xctsListBean) throws Exception {
                            if (xctsListBean.getCode()==1){
                                // The count is the size of this page only: a page of 10 items
                                // posts 10, whatever later pages hold. The post runs on the main
                                // thread because map follows observeOn.
                                if (xctsListBean.getData().size()>0){
                                    if (xctsListBean.unSubmit.equals(status)){
                                        EventBus.getDefault().post(new TaskDoingNumEvent(xctsListBean.getData().size()));
                                    }
                                }
                                return xctsListBean.getData();
                            }
                            // A non-1 code yields null, which RxJava 2 reports as an error to
                            // mThrowableConsumer.
                            return null;
                        }
                    })
                    .subscribe(mConsumer,mThrowableConsumer);
        }catch (Exception e){
            String message = e.getMessage();
        }

    }

    @Override
    protected BaseRecyclerAdapter<XctsListBean.DataBean> getRecyclerAdapter() {
        return new XctsItemAdapter(getContext(),BaseRecyclerAdapter.ONLY_FOOTER);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<XctsListBean.DataBean>>() {
        }.getType();
    }

    @Override
    protected boolean isNeedCache() {
        return false;
    }

    @Override
    public void onItemClick(int position, long id) {
        XctsListBean.DataBean itemData=mAdapter.getItem(position);
        if (itemData==null){
            return;
        }
        // Both extras are strings: the id is concatenated with "", and status goes under the key
        // "prama_type".
        ARouter.getInstance().build("/shenbianperson/XctsTaskDetailActivity").withString("id",itemData.getId()+"").withString("prama_type",status).navigation();
    }

    @Override
    protected boolean isNeedEmptyView() {
        return false;
    }


    public void unsubscribe() {
        if (mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }
}
