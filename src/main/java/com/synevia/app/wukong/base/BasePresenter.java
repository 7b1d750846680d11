/*
 * Gives each presenter its own API client and a CompositeSubscription. Subclasses add their
 * request subscriptions to it, and clear cancels all of them together.
 */
package com.synevia.app.wukong.base;

import com.synevia.app.wukong.api.ApiManager;
import com.synevia.app.wukong.api.ApiServer;

import rx.subscriptions.CompositeSubscription;

public class BasePresenter {
    public ApiServer apiServer;
    public CompositeSubscription mSubscriptions;

    public BasePresenter() {
        mSubscriptions = new CompositeSubscription();
        apiServer = ApiManager.apiServer();
    }

    public void clear() {
        mSubscriptions.clear();
    }

}
