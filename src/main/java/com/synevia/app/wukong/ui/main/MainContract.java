/*
 * Declares the main screen's view and presenter interfaces in pairs. The pairs cover the
 * activity's update check with openBrowser, the sent-parcel list, the received-parcel list
 * filtered by status, and the mine tab's message count. Each view is typed on its presenter, which
 * the presenter hands over through setPresenter.
 */
package com.synevia.app.wukong.ui.main;

import com.synevia.app.wukong.entity.ReceivedExpress;
import com.synevia.app.wukong.entity.SendExpress;
import com.zq.app.lib.base.BasePresenter;
import com.zq.app.lib.base.BaseView;
import com.zq.app.lib.view.BaseLoadDataView;

import java.util.List;

public interface MainContract {

    interface Presenter extends BasePresenter {
        void update(int version);
    }

    interface View extends BaseView<Presenter> {

        void openBrowser(String url);
    }

    interface JijianView extends BaseLoadDataView<JijianPresenter> {
        void renderJijianList(List<SendExpress> expresses);
    }

    interface JijianPresenter extends BasePresenter {
        void getJijianList();
    }

    interface KucunView extends BaseLoadDataView<KucunPresenter> {
        void renderKucunList(List<ReceivedExpress> expresses);
    }

    interface KucunPresenter extends BasePresenter {
        /**
         * The status is a string passed on as given, such as "0" from KucunFragment.
         */
        void getKucunList(String status);
    }

    interface MineView extends BaseLoadDataView<MinePresenter> {
        void renderMessageCount(Integer count);
    }

    interface MinePresenter extends BasePresenter {
        void getMessageCount();
    }
}
