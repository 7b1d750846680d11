/*
 * Pairs the login screen with its presenter: the presenter receives the app's version code and
 * signs in, the view reports success or opens a URL.
 */
package com.synevia.app.wukong.ui.login;

import com.zq.app.lib.base.BasePresenter;
import com.zq.app.lib.view.BaseLoadDataView;

public interface LoginContract {
    interface View extends BaseLoadDataView<Presenter> {
        void loginSuccess();

        void openBrowser(String url);
    }

    interface Presenter extends BasePresenter {
        void update(int versionCode);

        void login(String mobile, String passwd);
    }
}
