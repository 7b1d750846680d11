/*
 * Pairs the shipment-entry screen with its presenter: the presenter takes the four form values and
 * submits them, the view reports success.
 */
package com.synevia.app.wukong.ui.jijian;

import com.zq.app.lib.base.BasePresenter;
import com.zq.app.lib.view.BaseLoadDataView;

public interface AddjijianContract {
    interface View extends BaseLoadDataView<Presenter> {
        void addSuccess();
    }

    interface Presenter extends BasePresenter {
        void addJijian(String send, String mobile, String orderNum, String company);
    }
}
