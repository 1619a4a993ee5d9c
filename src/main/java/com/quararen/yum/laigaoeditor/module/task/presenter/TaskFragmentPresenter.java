/*
 * Fetches the unread-message summary on an IO thread and hands it to the view on the main thread.
 * Only one request runs at a time, because each getUnReadMessage call first disposes the previous
 * subscription. The same unsubscribe method also stops a request that is still pending.
 */
package com.quararen.yum.laigaoeditor.module.task.presenter;

import com.quararen.yum.laigaoeditor.model.entities.zsgp.UnReadMessageBean;
import com.quararen.yum.laigaoeditor.module.task.contract.TaskFragmentContract;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 任务页：获取未读消息，结果交给 showUnReadMes
 */
public class TaskFragmentPresenter implements TaskFragmentContract.Presenter {

  private final TaskFragmentContract.View mView;
  private Disposable mDisposable;

  public TaskFragmentPresenter(TaskFragmentContract.View view) {
    mView = view;
  }

  @Override
  public void getUnReadMessage() {
    // Cancels an earlier request that is still running, so a slow older response cannot overwrite
    // a newer one in the view.
    unsubscribe();
    mDisposable = Network.getmTaskApi().getUnReadMessageDetail()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<UnReadMessageBean>() {
          @Override
          public void accept(UnReadMessageBean bean) throws Exception {
            mView.showUnReadMes(bean);
          }
        }, new Consumer<Throwable>() {
          // Supplying an error consumer keeps RxJava from routing the failure to its global error
          // handler, which by default would crash the app.
          @Override
          public void accept(Throwable throwable) throws Exception {
            // 网络错误时不更新
          }
        });
  }

  @Override
  public void unsubscribe() {
    // The null check covers calls made before any request was started.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
  }
}
