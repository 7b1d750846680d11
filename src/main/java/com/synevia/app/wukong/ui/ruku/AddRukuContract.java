/*
 * Pairs the ruku entry screen with its presenter: the view offers the time picker and a success
 * callback, and the presenter submits one record built from the entered fields.
 */
package com.synevia.app.wukong.ui.ruku;

import com.zq.app.lib.base.BasePresenter;
import com.zq.app.lib.view.BaseLoadDataView;

public interface AddRukuContract {
    interface View extends BaseLoadDataView<AddRukuContract.Presenter> {
        void showTimeDialog();

        void addSuccess();
    }

    interface Presenter extends BasePresenter {
        void addRuku(String name, String mobile, String orderNum, String logistics, String createTime);
    }
}
