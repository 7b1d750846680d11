/*
 * Sends the login request, saves the returned member in the application, and drives the view's
 * loading, error and success callbacks. The constructor registers itself with the view through
 * setPresenter, so the view needs no other wiring.
 */
package com.synevia.app.wukong.ui.login;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;

import rx.functions.Action0;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private LoginContract.View mView;

    public LoginPresenter(LoginContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        clear();
    }

    @Override
    public void update(int versionCode) {

    }

    @Override
    public void login(String mobile, String passwd) {
        // The subscription is kept in the inherited mSubscriptions, and the loading dialog is
        // raised as soon as it starts.
        mSubscriptions.add(apiServer.login(mobile, passwd).compose(new AndroidSchedulerTransformer<>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new LoadDataSubscriber<Member>() {
                    @Override
                    public void _onNext(Member member) {
                        // The member is saved before loginSuccess opens the main screen, so later
                        // screens such as the shipment presenter find it through getMember.
                        AndroidApplication.getInstance().saveMember(member);
                        mView.loginSuccess();
                    }

                    @Override
                    public void _onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void loadOverUI() {
                        mView.hideLoading();
                    }
                }));
    }
}
