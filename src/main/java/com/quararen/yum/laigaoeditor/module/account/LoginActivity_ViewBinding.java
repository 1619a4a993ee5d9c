/*
 * Connects the login layout to LoginActivity. The constructor looks up each view by id, stores
 * four of them in the activity's fields and routes clicks to the activity's methods; unbind
 * reverses all of it. The iv_moreAcount view goes to iv_moreAcount(), and the other seven
 * clickable views all go to onClick, which tells them apart by id. unbind dereferences every
 * stored view, so it relies on the constructor having completed.
 */
package com.quararen.yum.laigaoeditor.module.account;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BackActivity_ViewBinding<T> {


    /**
     * Kept so unbind can remove each listener; the activity's fields cover just four of these
     * views.
     */
    private View moreAcountView;
    private View clearPasswordView;
    private View registView;
    private View forgetView;
    private View loginView;
    private View qqLoginView;
    private View wxLoginView;
    private View sinaLoginView;

    public LoginActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // findRequiredView throws when an id is missing from the layout, and the quoted text names
        // the field in that error; the AsType variant also checks that the view is an EditText.
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserName'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);

        View moreAcountFieldView = Utils.findRequiredView(source, R.id.iv_moreAcount, "field 'iv_moreAcount' and method 'iv_moreAcount'");
        target.iv_moreAcount = moreAcountFieldView;
        moreAcountView = moreAcountFieldView;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap calls iv_moreAcount once and opens a single popup.
        moreAcountFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_moreAcount();
            }
        });

        View clearPasswordFieldView = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'mIvClearPassword' and method 'onClick'");
        target.mIvClearPassword = clearPasswordFieldView;
        clearPasswordView = clearPasswordFieldView;
        clearPasswordFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        registView = Utils.findRequiredView(source, R.id.btn_regist, "method 'onClick'");
        registView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        forgetView = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
        forgetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        loginView = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The three social-login icons share onClick with the form buttons.
        qqLoginView = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onClick'");
        qqLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        wxLoginView = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'onClick'");
        wxLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        sinaLoginView = Utils.findRequiredView(source, R.id.iv_login_sina, "method 'onClick'");
        sinaLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        LoginActivity target = this.target;


        super.unbind();
        // Nulling the activity fields and the listeners drops the references in both directions,
        // so the views no longer call into the activity and the activity no longer holds the
        // views.
        target.mEtUserName = null;
        target.mEtPassword = null;
        target.iv_moreAcount = null;
        target.mIvClearPassword = null;

        moreAcountView.setOnClickListener(null);
        moreAcountView = null;
        clearPasswordView.setOnClickListener(null);
        clearPasswordView = null;
        registView.setOnClickListener(null);
        registView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
        sinaLoginView.setOnClickListener(null);
        sinaLoginView = null;
    }
}
