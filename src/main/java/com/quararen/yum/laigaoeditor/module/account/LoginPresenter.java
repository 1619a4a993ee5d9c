/*
 * Runs the two network calls of the login flow on an IO thread and delivers their results to the
 * login view on the main thread. A single Disposable holds the current request, so starting either
 * call first cancels whichever one is still pending. A login is reported as successful only after
 * the returned user has been stored through AccountHelper.login. Every failure, including a
 * missing contact list, goes to onLoginError.
 */
package com.quararen.yum.laigaoeditor.module.account;

import com.quararen.yum.laigaoeditor.model.entities.User;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReporterListBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.UserBean;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements AccountContract.LoginPresenter {
    private Disposable mDisposable;
    private final AccountContract.Login mView;

    public LoginPresenter(AccountContract.Login view) {
        this.mView = view;
    }

    @Override
    public void onLogin(String username, String password) {
        // Cancels any request still in flight, so two logins never both call back into the view.
        unsubscribe();
        mDisposable = Network.getAccountApi().onLogin(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean result) throws Exception {
                        if (result == null) {
                            mView.onLoginError("登录失败");
                        } else {
                            // Success requires code 1 and a data object; any other code passes the
                            // server's own message to the view.
                            if (result.getCode() == 1 && result.getData() != null) {
                                User user = new User();
                                user.setUid(result.getData().getUserinfo().getId());
                                user.setIs_reporter(result.getData().getUserinfo().getIs_reporter());
                                user.setName(result.getData().getUserinfo().getUsername());
                                user.setEasemob(result.getData().getUserinfo().getEasemob());
                                user.setAvatar(result.getData().getUserinfo().getAvatar());
                                user.setNickname(result.getData().getUserinfo().getNickname());
                                // The view is told of success only when AccountHelper accepts the
                                // user, which is what lets LoginActivity read the user back
                                // through AccountHelper.getUser.
                                if (AccountHelper.login(user)) {
                                    mView.onLoginSuccess(result);
                                } else {
                                    mView.onLoginError("登录异常");
                                }

                            } else {
                                mView.onLoginError(result.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Network and parsing failures reach the view with the throwable's
                        // message.
                        mView.onLoginError(t.getMessage());
                    }
                });

    }

    @Override
    public void loadContactsInfo() {
        // Shares the single Disposable slot with onLogin, so a login still pending would be
        // cancelled by this call.
        unsubscribe();
        mDisposable = Network.getAccountApi().getReporterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReporterListBean>() {
                    @Override
                    public void accept(ReporterListBean result) throws Exception {
                        if (result == null) {
                            // A null body is reported with the login failure text, through the
                            // same onLoginError path as a failed login.
                            mView.onLoginError("登录失败");
                        } else {
                            mView.getloadContactsInfo(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        mView.onLoginError(t.getMessage());
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
