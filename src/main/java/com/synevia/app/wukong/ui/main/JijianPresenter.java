/*
 * Loads the sent-parcel list for the stored member's website ID and pushes the result to
 * JijianView. The constructor registers the presenter with the view. getJijianList adds one
 * request to mSubscriptions, inherited from BasePresenter, and unsubscribe clears that collection.
 */
package com.synevia.app.wukong.ui.main;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.entity.SendExpress;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;

import java.util.List;

import rx.functions.Action0;

public class JijianPresenter extends BasePresenter implements MainContract.JijianPresenter {

    private MainContract.JijianView mView;

    public JijianPresenter(MainContract.JijianView view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void getJijianList() {
        // With no stored member nothing is loaded; MineFragment sends the user to login.
        Member member = AndroidApplication.getInstance().getMember();
        if (member == null) return;
        // Loading is shown when the request is subscribed and hidden from loadOverUI. Success
        // renders the list and failure passes the message to showError. Each call adds a new
        // request, so repeated resumes add more than one.
        mSubscriptions.add(apiServer.getJijianList(member.getWebSiteId()).compose(new AndroidSchedulerTransformer<List<SendExpress>>()).doOnSubscribe(new Action0() {
            @Override public void call() {
                mView.showLoading();
            }
        }).subscribe(new LoadDataSubscriber<List<SendExpress>>() {
            @Override public void _onNext(List<SendExpress> sendExpresses) {
                mView.renderJijianList(sendExpresses);
            }

            @Override public void _onError(String msg) {
                mView.showError(msg);
            }

            @Override public void loadOverUI() {
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void unsubscribe() {
        clear();
    }
}
