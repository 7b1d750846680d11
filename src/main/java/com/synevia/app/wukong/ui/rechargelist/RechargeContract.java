/*
 * Pairs the recharge-list screen with its presenter: the presenter fetches the record list and the
 * record count, and the view renders each result as it arrives.
 */
package com.synevia.app.wukong.ui.rechargelist;

import com.synevia.app.wukong.entity.Recharge;
import com.zq.app.lib.base.BasePresenter;
import com.zq.app.lib.view.BaseLoadDataView;

import java.util.List;

public interface RechargeContract {

    interface View extends BaseLoadDataView<RechargeContract.Presenter> {

        void renderRechargeList(List<Recharge> list);

        void renderRechargeNum(Integer num);
    }

    interface Presenter extends BasePresenter {

        void getRechargeList();

        void getRechargeNum();
    }
}
