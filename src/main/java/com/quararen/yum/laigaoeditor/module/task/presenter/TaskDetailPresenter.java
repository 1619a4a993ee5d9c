/*
 * Loads a task's detail by the id given at construction, either from the local JSON cache or from
 * the network, and shows it through TaskDetailContract.View. getCache reports only when a cached
 * entry exists. getDetail disposes its previous request, reports only replies whose data is not
 * null, and keeps the latest such reply in mBean. Network failures go to
 * BaseApplication.TOAST_ERROR.
 */
package com.quararen.yum.laigaoeditor.module.task.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DetailTaskBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.TaskDetailBean;
import com.quararen.yum.laigaoeditor.module.task.contract.TaskDetailContract;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.CacheManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TaskDetailPresenter implements TaskDetailContract.Presenter{

  private final TaskDetailContract.View mView;
  private Disposable mDetialDisposable;
  private int mIdent;
  private DetailTaskBean mBean;
  private DetailTaskBean mCacheBean;
  private static final String CACHE_NAME="task_details_";

  public TaskDetailPresenter(TaskDetailContract.View view, int ident){
    mView=view;
    mIdent=ident;

  }

  @Override
  public void getCache() {
    // The cache key is CACHE_NAME plus the id, so task 7 is read from "task_details_7".
    mCacheBean=(DetailTaskBean) CacheManager.readFromJson(BaseApplication.getInstance(),CACHE_NAME+mIdent,TaskDetailBean.class);
    // With nothing cached, the view is not called at all, so it keeps whatever it showed before.
    if(mCacheBean==null){
      return;
    }
    mView.showGetDetailSuccess(mCacheBean);
  }

  @Override
  public void getDetail() {
    unsubscribe();
    mDetialDisposable=Network.getmTaskApi().getMyTaskDetail(""+mIdent)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<DetailTaskBean>() {
          @Override
          public void accept(DetailTaskBean bean) throws Exception {
            // A reply without data is dropped silently, and mBean keeps its earlier value.
            if(bean.getData()!=null){
              mBean=bean;
              mView.showGetDetailSuccess(mBean);
            }
          }
        }, BaseApplication.TOAST_ERROR);
  }

  @Override
  public void unsubscribe() {
    if(mDetialDisposable!=null&&!mDetialDisposable.isDisposed()){
      mDetialDisposable.dispose();
    }
  }

}
