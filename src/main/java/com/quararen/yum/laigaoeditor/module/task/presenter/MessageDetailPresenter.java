/*
 * Fetches the detail of one message, whose id is fixed at construction, and hands any non-null
 * reply to MessageContract.View.showGetDetailSuccess on the main thread. getMessage disposes its
 * previous request first, so repeated calls leave only the newest one running. Failures go to
 * BaseApplication.TOAST_ERROR.
 */
package com.quararen.yum.laigaoeditor.module.task.presenter;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MessageDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.TaskDetailBean;
import com.quararen.yum.laigaoeditor.module.task.contract.MessageContract;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MessageDetailPresenter implements MessageContract.Presenter{

  private final MessageContract.View mView;
  private Disposable mDetialDisposable;
  private int mIdent;
  private TaskDetailBean mBean;
  private TaskDetailBean mCacheBean;
  private static final String CACHE_NAME="task_details_";

  public MessageDetailPresenter(MessageContract.View view,int ident){
    mView=view;
    mIdent=ident;

  }

  @Override
  public void getMessage() {
    unsubscribe();
    // The id is sent as a decimal string, so 15 becomes "15".
    mDetialDisposable=Network.getmTaskApi().getMessageDetail(""+mIdent)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<MessageDetailBean>() {
          @Override
          public void accept(MessageDetailBean bean) throws Exception {
            if(bean!=null){
              mView.showGetDetailSuccess(bean);
            }
          }
        }, BaseApplication.TOAST_ERROR);
  }

  @Override
  public void unsubscribe() {
    // Does nothing if no request has started or the last one has ended.
    if(mDetialDisposable!=null&&!mDetialDisposable.isDisposed()){
      mDetialDisposable.dispose();
    }
  }

}
