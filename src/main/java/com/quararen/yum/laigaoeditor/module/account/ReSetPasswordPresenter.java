/*
 * Drives the password-reset screen's two network calls, sending an SMS code and submitting the new
 * password. Each runs on an IO thread and delivers its result on the main thread to the
 * AccountContract.Reset view. Both calls share one Disposable, so requesting a code cancels a
 * pending reset and the reverse.
 */
package com.quararen.yum.laigaoeditor.module.account;

import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.RegistBean;
import com.quararen.yum.laigaoeditor.model.entities.SendCodeBean;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReSetPasswordPresenter implements AccountContract.ResetPresenter {
    private Disposable mDisposable;
    private final AccountContract.Reset mView;

    public ReSetPasswordPresenter(AccountContract.Reset view) {
        this.mView = view;
    }

    @Override
    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onReset(String phone, String smscode, String newpassword) {

        try {
            unsubscribe();
            // The API takes the new password before the SMS code, the reverse of this method's
            // parameters, and adds the fixed app id from Const.
            mDisposable = Network.getAccountApi().reset(phone, newpassword, smscode,Const.YUMAPP_ID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RegistBean>() {
                        @Override
                        public void accept(RegistBean result) throws Exception {
                            // Code 1 is success; any other code shows the server message through
                            // onResetError.
                            if (result.getCode() == 1) {
                                mView.onResetSuccess(result.getMsg());
                            } else {
                                mView.onResetError(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable t) throws Exception {
                            // Every asynchronous failure shows the same fixed text, not the
                            // throwable's message.
                            mView.onResetError("重置失败");
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown synchronously while building or subscribing the request land here
            // and get the same fixed text.
            e.getMessage();
            mView.onResetError("重置失败");
        }
    }

    @Override
    public void onSendCode(String phone) {
        unsubscribe();
        // The fixed second argument "resetpwd" is sent with every code request from this
        // presenter.
        mDisposable = Network.getAccountApi().getSendCode(phone, "resetpwd")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendCodeBean>() {
                    @Override
                    public void accept(SendCodeBean result) throws Exception {
                        // Any non-null response passes its message through, whatever its code;
                        // only a null body or an error gets the fixed failure text.
                        if (result!=null) {
                            mView.onSendCodeResult(result.getMsg());
                        } else {
                            mView.onSendCodeResult("发送失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onSendCodeResult("发送失败");
                    }
                });
    }

}
