/*
 * Loads the received-parcel list for the stored member's website ID and a status given by the
 * caller, then drives KucunView through its loading, render and error callbacks. The constructor
 * registers the presenter with whichever view it is given, which lets MainActivity bind a separate
 * instance to each of two fragments. Requests collect in mSubscriptions and unsubscribe clears
 * them.
 */
package com.synevia.app.wukong.ui.main;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.entity.ReceivedExpress;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;

import java.util.List;

import rx.functions.Action0;

public class KucunPresenter extends BasePresenter implements MainContract.KucunPresenter {

    private MainContract.KucunView mView;

    public KucunPresenter(MainContract.KucunView view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override public void subscribe() {

    }

    /**
     * The status is passed through unchanged.
     */
    @Override public void getKucunList(String status) {
        // With no stored member nothing is loaded; MineFragment sends the user to login.
        Member member = AndroidApplication.getInstance().getMember();
        if (member == null) return;
        // Loading is shown when the request is subscribed and hidden in loadOverUI. Success
        // renders the list and failure passes the message to showError.
        mSubscriptions.add(apiServer.getKucunList(member.getWebSiteId(), status).compose(new AndroidSchedulerTransformer<List<ReceivedExpress>>()).doOnSubscribe(new Action0() {
            @Override public void call() {
                mView.showLoading();
            }
        }).subscribe(new LoadDataSubscriber<List<ReceivedExpress>>() {
            @Override public void _onNext(List<ReceivedExpress> receivedExpresses) {
                mView.renderKucunList(receivedExpresses);
            }

            @Override public void _onError(String msg) {
                mView.showError(msg);
            }

            @Override public void loadOverUI() {
                mView.hideLoading();
            }
        }));
    }

    @Override public void unsubscribe() {
        clear();
    }
}
