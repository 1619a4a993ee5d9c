/*
 * Groups the view callbacks and presenter methods for three account screens: registration,
 * password reset and login. Each screen has a view interface that receives results as message
 * strings or beans, plus a presenter extending BasePresenter that the view calls with the user's
 * input.
 */
package com.quararen.yum.laigaoeditor.module.account;

import com.quararen.yum.laigaoeditor.base.BasePresenter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReporterListBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.UserBean;

public interface AccountContract {

    interface Reg {
        void onRegSuccess(String msg);
        void onRegError(String msg);
        /**
         * Reg and Reset both report the send-code outcome only as a message string, separately
         * from their success and error callbacks.
         */
        void onSendCodeResult(String msg);
    }

    interface RegPresenter extends BasePresenter {
        void onReg(String username, String code, String password);
        void onSendCode(String username);
    }

    interface Reset {
        void onResetSuccess(String msg);
        void onResetError(String msg);
        void onSendCodeResult(String msg);
    }

    interface ResetPresenter extends BasePresenter {
        void onReset(String username, String code, String password);
        void onSendCode(String username);
    }

    interface Login {
        void onLoginSuccess(UserBean user);

        void onLoginError(String msg);

        void getloadContactsInfo(ReporterListBean reporters);
    }

    interface LoginPresenter extends BasePresenter {
        void onLogin(String username, String password);
        void loadContactsInfo();
    }
}
