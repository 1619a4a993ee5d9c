/*
 * Android activity that handles a WeChat-style login: it shows a layout, sends both the launch
 * intent and any later intent to handleIntent, and holds a chain that turns an authorisation code
 * into a signed-in user. The chain calls the open API to exchange the code for access_token,
 * openid and expires_in, passes them to the account API login call, stores the resulting user
 * through AccountHelper and sends a local finish-all broadcast. The chain shares one progress
 * dialog in mDialog: it is shown before the request starts and hidden once a result or error
 * arrives.
 */
package com.quararen.yum.laigaoeditor.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.LoginBean;
import com.quararen.yum.laigaoeditor.model.entities.User;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;
import com.quararen.yum.laigaoeditor.utils.TDevice;
import com.quararen.yum.laigaoeditor.utils.TLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity {

    /**
     * Created lazily by showWaitDialog and set back to null by hideWaitDialog, so null means no
     * dialog is currently held.
     */
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weixin_entry);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives later intents here rather than through onCreate, so they go
        // to the same handler.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {

    }

    protected ProgressDialog showWaitDialog() {
        String message = getResources().getString(R.string.progress_submit);
        // An existing dialog is reused so repeated calls never stack dialogs; the message is
        // applied only when the dialog is first built.
        if (mDialog == null) {
            mDialog = DialogHelper.getProgressDialog(this, message);
        }

        mDialog.show();
        return mDialog;
    }


    protected void hideWaitDialog() {
        if (mDialog != null) {
            ProgressDialog dialog = mDialog;
            // The field is cleared before cancel, so the next showWaitDialog builds a new dialog
            // even if cancel throws; that exception is printed and swallowed.
            mDialog = null;
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过code获取access_token
     */
    private void getAccessTokenAndOpenId(final String code) {
        // Without connectivity a toast is shown and neither the dialog nor the request starts.
        if (!HasInternet()) {
            return;
        }
        showWaitDialog();
        // Thread hops: the token request runs on io, logging runs on main, then JSON parsing and
        // the login request go back to io, and the result is delivered on main.
        Network.getOpenApi()
                .getAccessTokenAndOpenId(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TLog.i("apilogin", "wxlogin:" + (o != null));
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, Observable<LoginBean>>() {
                    @Override
                    public Observable<LoginBean> apply(Object o) throws Exception {
                        TLog.i("apilogin", "wxlogin:" + (o != null));

                        // Values start empty and are filled in order; a JSONException stops at the
                        // first missing key, so for a reply with only access_token, openid and
                        // expires_in stay empty and login is still attempted.
                        String openid = "";
                        String access_token = "";
                        String expires_in = "";
                        if (o != null) {
                            try {
                                JSONObject json = new JSONObject(o.toString());
                                access_token = json.getString("access_token");
                                openid = json.getString("openid");
                                expires_in = json.getString("expires_in");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        return Network.getAccountApi()
                                .onApiLogin(access_token,
                                        openid,
                                        expires_in,
                                        1,
                                        1,
                                        Const.YUMAPP_ID);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        if (loginBean == null) {
                            BaseApplication.showToast("登录失败");
                            return;
                        }
                        // Login counts as successful only when code is 1 and userinfo is present;
                        // any other reply shows the server's own message.
                        if (loginBean.getCode() == 1 && loginBean.getData().getUserinfo() != null) {
                            User user = new User();
                            user.setUid(loginBean.getData().getUserinfo().getId());
                            user.setName(loginBean.getData().getUserinfo().getUsername());

                            // When the user is stored, the activity returns RESULT_OK, finishes
                            // and sends the finish-all action to receivers registered with
                            // LocalBroadcastManager.
                            if (AccountHelper.login(user)) {
                                BaseApplication.showToast("登录成功");
                                setResult(RESULT_OK);
                                finish();
                                Intent intent = new Intent();
                                intent.setAction("com.quararen.yum.laigaoeditor.action.finish.all");
                                LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(intent);
                            } else {
                                BaseApplication.showToast("登录异常");
                            }

                        } else {
                            BaseApplication.showToast(loginBean.getMsg());
                        }
                        // Reached after a success or a server-reported failure, so the dialog
                        // closes in both cases.
                        hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // An error produces two toasts, the generic request hint first and then
                        // the throwable's text, before the dialog closes.
                        requestFailureHint(e);
                        BaseApplication.showToast(e.toString());
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Besides returning the connectivity state, a false result shows the network-error toast.
     */
    private boolean HasInternet() {
        if (!TDevice.hasInternet()) {
            BaseApplication.showToast(R.string.tip_network_error, 0);
            return false;
        }
        return true;
    }

    private void requestFailureHint(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        BaseApplication.showToast(getResources().getString(R.string.request_error_hint));

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
