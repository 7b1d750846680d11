/*
 * Pairs the actions the qujian screen can ask of its presenter with the View callbacks the
 * presenter reports through. The presenter gets the view in its constructor and hands itself back
 * through setPresenter.
 */
package com.synevia.app.wukong.ui.qujian;

import com.zq.app.lib.base.BasePresenter;
import com.zq.app.lib.view.BaseLoadDataView;

public interface AddQujianContract {

    interface Presenter extends BasePresenter {
        void addQujian(String name, String mobile, String orderNum, String code);

        void sendMsgCode(String mobile);
    }

    interface View extends BaseLoadDataView<Presenter> {

        void addSuccess();

        void btnSendCountDown();
    }
}
