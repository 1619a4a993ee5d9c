/*
 * Shows the user's messages page by page and reloads the list on every resume. When a message is
 * tapped, it fetches that message's detail and then, if the detail names a task with a non-zero
 * id, that task's detail. The list request runs on the IO scheduler, is delivered on the main
 * thread, and replaces any earlier request held in mDisposable. Each tap creates a new
 * MessageDetailPresenter, whose result comes back through the MessageContract.View callback and
 * may start a TaskDetailPresenter.
 */
package com.quararen.yum.laigaoeditor.module.task.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.model.entities.HistoryBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DetailTaskBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MessageDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MessageListBean;
import com.quararen.yum.laigaoeditor.module.task.adapter.MyMessageItemAdapter;
import com.quararen.yum.laigaoeditor.module.task.contract.MessageContract;
import com.quararen.yum.laigaoeditor.module.task.contract.TaskDetailContract;
import com.quararen.yum.laigaoeditor.module.task.presenter.MessageDetailPresenter;
import com.quararen.yum.laigaoeditor.module.task.presenter.TaskDetailPresenter;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class MyMessageFragment extends BaseRecyclerViewFragment<MessageListBean.DataBean>
    implements MessageContract.View, TaskDetailContract.View {

  public static Fragment instantiate() {
    return new MyMessageFragment();
  }

  /**
   * Holds only the list request now running; requestData disposes it before starting another, and
   * onDestroy disposes it at the end.
   */
  private Disposable mDisposable;
  private TaskDetailPresenter taskDetailPresenter;

  @Override
  protected void initBundle(Bundle bundle) {
    super.initBundle(bundle);
  }

  @Override
  public void onResume() {
    super.onResume();
    requestData();//每次都刷新列表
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
    // Disposing the previous request first keeps an older, slower page from arriving after the one
    // just asked for.
    unsubscribe();
    // Page and page size are sent as strings, so page 2 with a PAGE_SIZE of 20 would go out as "2"
    // and "20".
    mDisposable = Network.getmTaskApi()
        .getMessageList("" + mPage, "" + PAGE_SIZE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(new Function<MessageListBean, List<MessageListBean.DataBean>>() {
          @Override
          public List<MessageListBean.DataBean> apply(MessageListBean bean) throws Exception {
            // Only code 1 passes the page on; RxJava 2 rejects the null returned for any other
            // code, so such a response reaches mThrowableConsumer instead of mConsumer.
            if (bean.getCode() == 1) {
              return bean.getData();
            }
            return null;
          }
        })
        .subscribe(mConsumer, mThrowableConsumer);
  }

  @Override
  protected BaseRecyclerAdapter<MessageListBean.DataBean> getRecyclerAdapter() {
    return new MyMessageItemAdapter(getContext(),BaseRecyclerAdapter.ONLY_FOOTER);
  }

  @Override
  protected Type getType() {
    return new TypeToken<List<HistoryBean.DataBean>>() {
    }.getType();
  }

  @Override
  public void onItemClick(int position, long id) {
    MessageListBean.DataBean item = mAdapter.getItem(position);
    // Each tap builds a fresh presenter for the tapped item's id and replaces the previous one in
    // presenter.
    presenter = new MessageDetailPresenter(this, item.getId());
    presenter.getMessage();
  }

  private MessageContract.Presenter presenter;

  public void unsubscribe() {
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unsubscribe();
  }

  @Override
  public void showGetDetailSuccess(MessageDetailBean bean) {
    // A task_id of 0 means the message names no task, so no task detail is requested.
    int task_id = bean.getData().getMsg().getTask_id();
    if(task_id!=0){
      taskDetailPresenter = new TaskDetailPresenter(this, task_id);
      taskDetailPresenter.getDetail();
    }
  }

  @Override
  public void showGetDetailSuccess(DetailTaskBean bean) {

  }
}
