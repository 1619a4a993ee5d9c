/*
 * Runs the registration screen. initWidget binds three inputs and two buttons, and one onClick
 * handler checks the input before handing the work to RegPresenter. The presenter answers through
 * three callbacks: onSendCodeResult for the code request, and onRegSuccess or onRegError for
 * registration. The last two also hide the progress shown before onReg.
 */
package com.quararen.yum.laigaoeditor.module.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;

/**
 * 注册：手机号 + 短信验证码 + 密码
 */
public class RegActivity extends BackActivity<RegPresenter> implements AccountContract.Reg, View.OnClickListener {
    EditText mEtPhone;
    EditText mEtCode;
    EditText mEtPassword;

    /**
     * Starts the screen from any Context and passes no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, RegActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reg;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("注册");
        // The presenter is created before the listeners are set, since onClick calls mPresenter.
        mPresenter = new RegPresenter(this);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_regist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, so the phone check runs first for either one; an empty
        // phone stops both the code request and registration.
        String phone = mEtPhone.getText().toString();
        // TextUtils.isEmpty does not trim, so a phone made only of spaces passes this check.
        if (TextUtils.isEmpty(phone)) {
            BaseApplication.showToast("请输入手机号");
            mEtPhone.requestFocus();
            return;
        }
        // The code button needs only the phone, so the code and password are not checked and no
        // progress is shown.
        if (v.getId() == R.id.btn_get_code) {
            mPresenter.onSendCode(phone);
            return;
        }
        // Only the register button gets here; the fields are checked in the order phone, code,
        // password, and the first empty one takes focus.
        String code = mEtCode.getText().toString();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(code)) {
            BaseApplication.showToast("请输入验证码");
            mEtCode.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            BaseApplication.showToast("请输入密码");
            mEtPassword.requestFocus();
            return;
        }
        // Progress is shown only after every check passes, so each path that shows it reaches
        // onReg, whose two result callbacks hide it.
        showProgress("正在注册...");
        mPresenter.onReg(phone, code, password);
    }

    @Override
    public void onRegSuccess(String msg) {
        hideProgress();
        BaseApplication.showToast(msg);
        // Closes the screen only after success; onRegError keeps it open with the input intact for
        // another try.
        finish();
    }

    @Override
    public void onRegError(String msg) {
        hideProgress();
        BaseApplication.showToast(msg);
    }

    @Override
    public void onSendCodeResult(String msg) {
        BaseApplication.showToast(msg);
    }
}
