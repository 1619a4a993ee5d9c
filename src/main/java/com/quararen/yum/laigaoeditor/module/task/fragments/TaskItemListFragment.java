/*
 * Shows the user's tasks for one status, page by page, and opens a task's detail screen when an
 * item is tapped. requestData disposes any running request, asks for the current page filtered by
 * status on the IO scheduler, and delivers it on the main thread through the base class consumers.
 * When the status is TaskItemBean.unSubmit and the page is not empty, it also posts the page's
 * item count on the default EventBus as a TaskDoingNumEvent.
 */
package com.quararen.yum.laigaoeditor.module.task.fragments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cc.fussen.cache.Cache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.TaskDoingNumEvent;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.TaskItemBean;
import com.quararen.yum.laigaoeditor.module.task.adapter.TaskItemAdapter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = AroutePath.TaskItemFragment)
public class TaskItemListFragment extends BaseRecyclerViewFragment<TaskItemBean.DataBean> {
    /**
     * Sent unchanged as the filter for getMyTasks, so setStatus must be called before the first
     * request; if it is never called, null is sent.
     */
    protected String status;
    public void setStatus(String status){
        this.status=status;
    }

    public static Fragment instantiate() {
        return new TaskItemListFragment();
    }

    private Disposable mDisposable;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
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
    protected void requestData() {
        super.requestData();
      unsubscribe();
      try {
        mDisposable = Network.getmTaskApi()
            .getMyTasks(status, "" + mPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(new Function<TaskItemBean, List<TaskItemBean.DataBean>>() {
              @Override
              public List<TaskItemBean.DataBean> apply(TaskItemBean bean) throws Exception {
                if (bean.getCode() == 1) {
                  //获取任务数量
                  if(bean.getData().size()>0&&TaskItemBean.unSubmit.equals(status)){
                    // The posted number is the size of this page alone: a page of 7 tasks posts 7,
                    // and an empty page posts nothing.
                    EventBus.getDefault().post(new TaskDoingNumEvent(bean.getData().size()));
                  }
                  return bean.getData();
                }
                // Any code other than 1 returns null, which RxJava 2 turns into an error for
                // mThrowableConsumer.
                return null;
              }
            })
            .subscribe(mConsumer, mThrowableConsumer);
      }catch (Exception e){
        // An exception thrown while the request is being built is caught here and goes no further,
        // so nothing is delivered for that page.
        e.getMessage();
      }
    }

    @Override
    protected BaseRecyclerAdapter<TaskItemBean.DataBean> getRecyclerAdapter() {
        return new TaskItemAdapter(getContext(),BaseRecyclerAdapter.ONLY_FOOTER);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<TaskItemBean.DataBean>>() {
        }.getType();
    }

    @Override
    public void onItemClick(int position, long id) {
        TaskItemBean.DataBean item = mAdapter.getItem(position);
        // A position the adapter has no item for is ignored.
        if(item==null){
            return;
        }
        // The detail screen receives the id as a string, so 42 becomes "42".
        ARouter.getInstance().build("/task/TaskDetailActivity").withString("id",""+item.getId()).navigation();
        // The item is saved under its class's simple name plus its id, so item 42 is stored as
        // "DataBean42".
        Cache.with(getContext()).saveCache(TaskItemBean.DataBean.class.getSimpleName()+item.getId(),item);
        mAdapter.notifyDataSetChanged();
    }

    public void unsubscribe(){
        if(mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }
}
