/*
 * Declares what the recharge screen may ask of its presenter: send a code, submit, or load the
 * count. It also declares the callbacks the presenter answers through, including
 * renderMessageCount for the loaded count.
 */
package com.synevia.app.wukong.ui.recharge;

import com.zq.app.lib.base.BasePresenter;
import com.zq.app.lib.view.BaseLoadDataView;

public interface AddRechargeContract {
    interface Presenter extends BasePresenter {


        void sendMsgCode();

        void addRecharge(String code, String num);

        void getMessageCount();
    }

    interface View extends BaseLoadDataView<Presenter> {


        void btnSendCountDown();

        void addSuccess();

        void renderMessageCount(Integer count);
    }
}
