/*
 * Drives the username/password login screen: it checks the two fields, hands them to
 * LoginPresenter and reacts to the presenter's callbacks through the AccountContract.Login
 * methods. A successful login is saved to the local account table. After that, non-reporters go
 * straight to one main screen, while reporters first sign in to the EMClient chat service and load
 * the contact list before reaching another. The saved accounts feed a drop-down popup under the
 * username field, where an entry can be picked, or deleted through the ArrayAdapter.DeleteI
 * callback. A local broadcast receiver, registered in initWidget and unregistered in onDestroy,
 * lets other screens close this one.
 */
package com.quararen.yum.laigaoeditor.module.account;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.greendao.db.GreedDaoManager;
import com.quararen.yum.laigaoeditor.greendao.db.ReporterListBeanDao;
import com.quararen.yum.laigaoeditor.greendao.db.UserLoginBeanDao;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReporterListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserLoginBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.UserBean;
import com.quararen.yum.laigaoeditor.utils.SimpleTextWatcher;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.List;

/**
 * 登录的实现
 */
@Route(path = AroutePath.LoginActivity)
public class LoginActivity extends BackActivity implements AccountContract.Login, ArrayAdapter.DeleteI {
    /**
     * Action that any in-app sender can broadcast through LocalBroadcastManager to make this
     * screen finish; the receiver matches on this exact string.
     */
    public static final String ACTION_ACCOUNT_FINISH_ALL = "com.quararen.yum.laigaoeditor.action.finish.all";
    /**
     * These four views are package-private because LoginActivity_ViewBinding, in the same package,
     * assigns them directly; they are null until binding runs and again after unbind.
     */
    EditText mEtUserName;
    EditText mEtPassword;
    View iv_moreAcount;
    View mIvClearPassword;

    private LocalBroadcastManager mManager;
    private BroadcastReceiver mReceiver;
    private SsoHandler mSsoHandler;
    private LoginPresenter mPresenter;
    /**
     * onTextChanged has an empty body in both watchers, so typing into either field triggers
     * nothing here.
     */
    private TextWatcher mUserNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    private TextWatcher mPassswordWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    /**
     * Read only by weiBoOnActivityResult, which forwards results to mSsoHandler only when this
     * equals 3.
     */
    private int openType;
    /**
     * The account drop-down built by iv_moreAcount; the item click and deleteClick both dismiss
     * it.
     */
    private PopupWindow pop;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("登录");
        // The presenter must exist before any click reaches onClick, since the login button calls
        // it directly.
        mPresenter = new LoginPresenter(this);

        mEtUserName.addTextChangedListener(mUserNameWatcher);
        mEtPassword.addTextChangedListener(mPassswordWatcher);

        // Paired with the unregister in onDestroy.
        registerLocalReceiver();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Receives clicks from every view wired to onClick in LoginActivity_ViewBinding; ids with no
     * case here, such as the three social-login icons, pass through the switch with no effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_password:
                mEtPassword.getText().clear();
                mEtPassword.requestFocus();
                break;
            case R.id.btn_login:
                if (!prepareForLogin()) {
                    return;
                }
                // The progress dialog opened here is closed by onLoginError on failure, or later
                // in onLoginSuccess or getloadContactsInfo on success.
                showProgress(getResources().getString(R.string.progress_login));
                mPresenter.onLogin(mEtUserName.getText().toString(), mEtPassword.getText().toString());
                break;
            case R.id.btn_regist:
                RegActivity.show(v.getContext());
                break;
            case R.id.tv_forget:
                ResetPasswordActivity.show(v.getContext());
                break;

        }
    }

    /**
     * Returns true only when both fields are non-empty. The username is checked first, so with
     * both blank only the username toast shows and focus lands there. TextUtils.isEmpty tests
     * length only, so a username of two spaces passes.
     */
    private boolean prepareForLogin() {
        String username = mEtUserName.getText().toString();
        if (TextUtils.isEmpty(username)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_username));
            mEtUserName.requestFocus();
            return false;
        }

        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            BaseApplication.showToast(getString(R.string.tip_please_input_password));
            mEtPassword.requestFocus();
            return false;
        }
        return true;
    }

    public void iv_moreAcount() {
        // Reloads the saved accounts from the database on every open, so deletions made since the
        // last open are reflected.
        userLoginBeanArrayList = GreedDaoManager.getUserDao().loadAll();
        // An empty table only shows a toast; the popup still opens, just without a list adapter.
        if (userLoginBeanArrayList == null || userLoginBeanArrayList.size() == 0) {
            BaseApplication.showToast("没有账号信息");
        }
        View view = View.inflate(this, R.layout.layout_accout_listview, null);
        // The popup width matches the username field so the list lines up under it; the final true
        // makes it focusable.
        pop = new PopupWindow(view, mEtUserName.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        if (userLoginBeanArrayList.size() > 0) {
            ArrayAdapter adapter = new ArrayAdapter(LoginActivity.this, userLoginBeanArrayList);
            adapter.setDeleteI(this);
            listView = view.findViewById(R.id.listView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {

                    // Only the username is filled in; the password field is cleared so the picked
                    // account must be typed in again.
                    mEtUserName.setText(userLoginBeanArrayList.get(position).getUsername());
                    mEtPassword.getText().clear();
                    adapter.notifyDataSetChanged();
                    pop.dismiss();
                }
            });
        }

        // With a background set and outside touch enabled, a tap outside the popup dismisses it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(mEtUserName, 0, 0);
        pop.update();
    }

    /**
     * Shared between iv_moreAcount and deleteClick; listView is set only when the popup was opened
     * with at least one saved account.
     */
    List<UserLoginBean> userLoginBeanArrayList;
    ListView listView;

    @Override
    public void deleteClick(UserLoginBean userLoginBean) {
        GreedDaoManager.deleteLoginUser(userLoginBean);
        // Clearing first empties the list the old adapter still points at, before the field is
        // pointed at the newly loaded list.
        userLoginBeanArrayList.clear();
        //重新读取一下
        userLoginBeanArrayList = GreedDaoManager.LoadAllLoginUser();
        ArrayAdapter adapter = new ArrayAdapter(LoginActivity.this, userLoginBeanArrayList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        pop.dismiss();

    }


    @Override
    public void onLoginSuccess(UserBean user) {
        //将登录的信息存入到本地数据库中
        updateUserLoginInDb(user);
        showProgress("正在同步数据");
        // An is_reporter of 0 ends the flow here. Any other value continues through the chat login
        // and the contact download, and the progress dialog stays up until getloadContactsInfo or
        // an error closes it.
        if (user.getData().getUserinfo().getIs_reporter() == 0) {
            ARouter.getInstance().build("/mains/ShenBianMainActivity").navigation();
            hideProgress();
            finish();
        } else {
            EMClient.getInstance().login(AccountHelper.getUser().getEasemob(), "YOUR_EASEMOB_PASSWORD", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded before contacts are requested;
                    // loadContactsInfo then calls back into getloadContactsInfo, which leaves the
                    // screen.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    mPresenter.loadContactsInfo();
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(final int code, final String message) {
                    // the SDK calls back on its own thread: the toast and the dialog belong to the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            // Each listed EMError code gets its own message and any other code
                            // falls to the default; every toast appends the raw code and message.
                            switch (code) {
                                case EMError.NETWORK_ERROR:
                                    Toast.makeText(LoginActivity.this, "网络错误 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                case EMError.INVALID_USER_NAME:
                                    Toast.makeText(LoginActivity.this, "无效的用户名 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                case EMError.INVALID_PASSWORD:
                                    Toast.makeText(LoginActivity.this, "无效的密码 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                case EMError.USER_AUTHENTICATION_FAILED:
                                    Toast.makeText(LoginActivity.this, "用户认证失败，用户名或密码错误 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                case EMError.USER_NOT_FOUND:
                                    Toast.makeText(LoginActivity.this, "用户不存在 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                case EMError.SERVER_NOT_REACHABLE:
                                    Toast.makeText(LoginActivity.this, "无法访问到服务器 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                case EMError.SERVER_TIMEOUT:
                                    Toast.makeText(LoginActivity.this, "等待服务器响应超时 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                case EMError.SERVER_BUSY:
                                    Toast.makeText(LoginActivity.this, "服务器繁忙 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                case EMError.SERVER_UNKNOWN_ERROR:
                                    Toast.makeText(LoginActivity.this, "未知的服务器异常 code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                                default:
                                    Toast.makeText(LoginActivity.this, "ml_sign_in_failed code: " + code + ", message:" + message, Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 将登录的信息存入到本地数据库中
     * Only the id and the username are kept; the password is never stored, so a picked account asks for it.
     */
    private void updateUserLoginInDb(final UserBean userBean) {
        UserLoginBean userLoginBean = new UserLoginBean();
        // The id is turned into text and parsed back to a long, so 42 becomes "42" and then 42L; a
        // non-numeric id would throw NumberFormatException here.
        userLoginBean.setId(Long.parseLong(userBean.getData().getUserinfo().getId() + ""));
        userLoginBean.setUsername(userBean.getData().getUserinfo().getUsername());

        final UserLoginBeanDao userLoginBeanDao = GreedDaoManager.getUserDao();
        // Looks up by primary key. With no row it inserts, and an existing row is overwritten, so
        // each account id appears at most once in the drop-down list.
        UserLoginBean userLoginBeanUnique = userLoginBeanDao.queryBuilder().
                where(UserLoginBeanDao.Properties.Id.eq(userBean.getData().getUserinfo().getId())).unique();
        if (userLoginBeanUnique == null) {
            userLoginBeanDao.insert(userLoginBean);
        } else {
            userLoginBeanDao.update(userLoginBean);
        }

    }

    @Override
    public void onLoginError(String msg) {
        hideProgress();
        BaseApplication.showToast(msg);
    }

    @Override
    public void getloadContactsInfo(ReporterListBean reporterListBean) {
        ReporterListBeanDao reporterListBeanDao = GreedDaoManager.getReporterListBeanDao();
        List<ReporterListBean> list = reporterListBeanDao.loadAll();
        if (list != null && list.size() > 0) {
            reporterListBeanDao.deleteAll();
        }

        long insert = reporterListBeanDao.insert(reporterListBean);
        // insert returns the new row id, so a positive value is taken as success; both branches
        // open the same main screen and finish, and only the toast differs.
        if (insert > 0) {
            hideProgress();
            ARouter.getInstance().build("/mains/MainActivity").navigation();
            BaseApplication.showToast("联系人加载成功");
            finish();
        } else {
            hideProgress();
            ARouter.getInstance().build("/mains/MainActivity").navigation();
            BaseApplication.showToast("联系人加载失败");
            finish();
        }

    }

    /**
     * show方法的重载
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The result comes back to the caller's onActivityResult with this requestCode.
     */
    public static void show(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    /**
     * Started from the fragment, so the result is delivered to the fragment's onActivityResult
     * rather than the host activity's.
     */
    public static void show(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginActivity.class), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handlers see every result before super runs; tencentOnActivityResult has an empty
        // body.
        tencentOnActivityResult(data);
        weiBoOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void weiBoOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only when openType equals 3 and a handler has been created; otherwise the
        // result is ignored here.
        if (openType == 3) {
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    private void tencentOnActivityResult(Intent data) {
    }

    /*****************************
     * 广播相关的操作
     ******************************/
    private void registerLocalReceiver() {
        // The manager and receiver are created lazily and reused, so a second call registers the
        // same receiver object again instead of making a new one.
        if (mManager == null) {
            mManager = LocalBroadcastManager.getInstance(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ACCOUNT_FINISH_ALL);
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ACTION_ACCOUNT_FINISH_ALL.equals(action)) {
                        finish();
                    }
                }
            };
        }
        mManager.registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before registerLocalReceiver ever ran.
        if (mManager != null && mReceiver != null) {
            mManager.unregisterReceiver(mReceiver);
        }
    }


}
