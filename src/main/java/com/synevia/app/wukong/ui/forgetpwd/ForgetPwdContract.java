/*
 * Pairs the reset screen's view, which runs the countdown and reports success, with a presenter
 * that sends the code and submits the new password.
 */
package com.synevia.app.wukong.ui.forgetpwd;

import com.zq.app.lib.base.BasePresenter;
import com.zq.app.lib.view.BaseLoadDataView;

public interface ForgetPwdContract {

    interface View extends BaseLoadDataView<ForgetPwdContract.Presenter> {

        void btnSendCountDown();

        void modifySuccess();
    }

    interface Presenter extends BasePresenter {

        void sendMsgCode(String mobile);

        void modifyPwd(String mobile, String verifyCode, String newPwd);

    }

}
