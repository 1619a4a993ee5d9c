/*
 * Lets the user change the account password. The commit menu item runs prepareForSubmit, then
 * sends the old and new passwords through the account API. A reply code of 1 shows a success
 * toast, sets RESULT_OK and closes the screen. Any other code shows the server's message, and
 * stream errors go to BaseApplication.TOAST_ERROR. EditUserInfoActivity starts this screen with
 * requestCode and logs out when it sees RESULT_OK.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.EditorInfo;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.TDevice;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@Route(path = AroutePath.EditPswActivity)
public class EditPasswordActivity extends BackActivity {

    EditText mEtOldpassword;
    View mIvClearOldpassword;
    EditText mEtNewpassword;
    View mIvClearNewpassword;

    /**
     * EditUserInfoActivity passes this code when it navigates here and matches it in its
     * onActivityResult.
     */
    public static final int requestCode = 120;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_password;
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("修改密码");
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the menu_commit item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_commit) {
            // prepareForSubmit has already shown a toast when it fails, so no request is sent.
            if (!prepareForSubmit()) {
                return false;
            }
            // The request runs on the io scheduler and the reply is delivered on the main thread,
            // so the callback can show toasts and call finish.
            Network.getAccountApi()
                    .onEditPasswordLG(mEtOldpassword.getText().toString(), mEtNewpassword.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<EditorInfo>() {
                        @Override
                        public void accept(EditorInfo laigaoBaseInfo) throws Exception {
                            if (laigaoBaseInfo.getCode() == 1) {
                                BaseApplication.showToast(getString(R.string.msg_submit_success));
                                // EditUserInfoActivity reacts to RESULT_OK for requestCode by
                                // logging the user out.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                BaseApplication.showToast(laigaoBaseInfo.getMsg());
                            }
                        }
                    }, BaseApplication.TOAST_ERROR);
        }
        // Returns false for every item, including after the request has started.
        return false;
    }
    /**
     * 校验Form
     */
    private boolean prepareForSubmit() {
        // The checks run in order: network first, then the old password, then the new one. The
        // first failing check shows a toast and, for a field, moves focus to it. Only zero-length
        // text counts as empty, so a password of spaces passes.
        if (!TDevice.hasInternet()) {
            BaseApplication.showToast(getString(R.string.tip_network_error));
            return false;
        } else if (TextUtils.isEmpty(mEtOldpassword.getText().toString())) {
            BaseApplication.showToast(getString(R.string.tip_please_input_oldpassword));
            mEtOldpassword.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(mEtNewpassword.getText().toString())) {
            BaseApplication.showToast(getString(R.string.tip_please_input_newpassword));
            mEtNewpassword.requestFocus();
            return false;
        } else {
            return true;
        }
    }
}
