/*
 * Sends the registration SMS code and submits a registration, each as one background request whose
 * result is delivered to the view on the main thread. Both requests share the single mDisposable,
 * so starting either one first disposes the one still pending. The view calls unsubscribe to drop
 * any request still running when it goes away. The view gets success only for a response code of
 * 1; every other code and any error from the request end in onRegError.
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

/**
 * 注册：发送短信验证码，提交手机号、验证码和密码
 */
public class RegPresenter implements AccountContract.RegPresenter {
    /**
     * The one request in flight; each new request replaces it, and unsubscribe disposes it.
     */
    private Disposable mDisposable;
    private final AccountContract.Reg mView;

    public RegPresenter(AccountContract.Reg view) {
        this.mView = view;
    }

    @Override
    public void onReg(String phone, String code, String password) {
        unsubscribe();
        // The arguments are reordered here: the API takes the password before the code, then an
        // empty string and Const.YUMAPP_ID.
        mDisposable = Network.getAccountApi().register(phone, password, code, "", Const.YUMAPP_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegistBean>() {
                    @Override
                    public void accept(RegistBean result) throws Exception {
                        if (result.getCode() == 1) {
                            mView.onRegSuccess(result.getMsg());
                        } else {
                            mView.onRegError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // An error carries no server message, so a fixed text is shown instead.
                        mView.onRegError("注册失败");
                    }
                });
    }

    @Override
    public void onSendCode(String phone) {
        unsubscribe();
        mDisposable = Network.getAccountApi().getSendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendCodeBean>() {
                    @Override
                    public void accept(SendCodeBean result) throws Exception {
                        // The server's message is shown whether or not sending succeeded; the
                        // response code is not checked here.
                        mView.onSendCodeResult(result.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onSendCodeResult("发送失败");
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Null before the first request; the isDisposed check makes repeated calls do nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
