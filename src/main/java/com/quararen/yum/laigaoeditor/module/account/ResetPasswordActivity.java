/*
 * Screen for resetting a forgotten password: it reads the phone, code and new password fields,
 * checks them in order, and hands requests to ReSetPasswordPresenter, whose results come back
 * through the three AccountContract.Reset callbacks. Both buttons share onClick, and the phone
 * check comes first because both the code request and the reset need it. A successful reset closes
 * the screen; an error leaves it open for another try.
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
 * 找回密码：手机号 + 短信验证码 + 新密码
 */
public class ResetPasswordActivity extends BackActivity<ReSetPasswordPresenter> implements AccountContract.Reset, View.OnClickListener {
    EditText mEtPhone;
    EditText mEtCode;
    EditText mEtPassword;

    /**
     * Starts this screen with no extras, so every field starts empty.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("找回密码");
        // The presenter gets this activity as its view, so its results come back to the callbacks
        // below.
        mPresenter = new ReSetPasswordPresenter(this);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = mEtPhone.getText().toString();
        // An empty phone blocks both buttons, and focus moves to the field that needs filling.
        if (TextUtils.isEmpty(phone)) {
            BaseApplication.showToast("请输入手机号");
            mEtPhone.requestFocus();
            return;
        }
        // Getting a code needs only the phone, so this returns before the code and password
        // checks.
        if (v.getId() == R.id.btn_get_code) {
            mPresenter.onSendCode(phone);
            return;
        }
        String code = mEtCode.getText().toString();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(code)) {
            BaseApplication.showToast("请输入验证码");
            mEtCode.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            BaseApplication.showToast("请输入新密码");
            mEtPassword.requestFocus();
            return;
        }
        // The progress shown here is hidden again by onResetSuccess or onResetError.
        showProgress("正在提交...");
        mPresenter.onReset(phone, code, password);
    }

    @Override
    public void onResetSuccess(String msg) {
        hideProgress();
        BaseApplication.showToast(msg);
        // After success the screen closes and the user returns to the previous screen.
        finish();
    }

    @Override
    public void onResetError(String msg) {
        hideProgress();
        BaseApplication.showToast(msg);
    }

    @Override
    public void onSendCodeResult(String msg) {
        hideProgress();
        BaseApplication.showToast(msg);
    }
}
