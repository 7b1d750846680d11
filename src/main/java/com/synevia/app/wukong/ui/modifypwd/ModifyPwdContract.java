/*
 * Pairs the password-change presenter, which sends the old and new password, with its view, which
 * adds modifySuccess to the base loading and error callbacks.
 */
package com.synevia.app.wukong.ui.modifypwd;

import com.zq.app.lib.base.BasePresenter;
import com.zq.app.lib.view.BaseLoadDataView;

public interface ModifyPwdContract {
    interface Presenter extends BasePresenter {

        void modifyPwd(String oldPwd, String newPwd);

    }

    interface View extends BaseLoadDataView<ModifyPwdContract.Presenter> {

        void modifySuccess();
    }
}
