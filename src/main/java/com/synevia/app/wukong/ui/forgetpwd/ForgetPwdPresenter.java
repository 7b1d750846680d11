/*
 * Runs the two password-reset requests with the base presenter's API client and reports the
 * results to the view. Each request is added to mSubscriptions, so unsubscribe cancels it. Each
 * one also shows loading when subscribed. On success it either starts the countdown or reports the
 * change, and on error it passes the message to the view.
 */
package com.synevia.app.wukong.ui.forgetpwd;

import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.constants.MemberConstant;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;

import rx.functions.Action0;

public class ForgetPwdPresenter extends BasePresenter implements ForgetPwdContract.Presenter {

    private ForgetPwdContract.View mView;

    public ForgetPwdPresenter(ForgetPwdContract.View view) {
        mView = view;
        // Registering in the constructor means the view gets its presenter simply by creating this
        // object.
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
    public void sendMsgCode(String mobile) {
        // The fixed sendType SHORTMESSAGE_FORGET_PWD (3) requests a forgot-password code rather
        // than a registration one.
        mSubscriptions.add(apiServer.getRegVariCode(mobile, MemberConstant.SHORTMESSAGE_FORGET_PWD)
                .compose(new AndroidSchedulerTransformer<String>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                }).subscribe(new LoadDataSubscriber<String>() {
            @Override
            public void _onNext(String s) {
                mView.btnSendCountDown();
            }

            @Override
            public void _onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void loadOverUI() {
                // Hides the loading dialog that doOnSubscribe opened.
                mView.hideLoading();
            }
        }));
    }

    @Override
    public void modifyPwd(String mobile, String verifyCode, String newPwd) {
        // forgetPasswd takes the password before the code, so the arguments are in a different
        // order from this method's parameters.
        mSubscriptions.add(apiServer.forgetPasswd(mobile, newPwd, verifyCode)
                .compose(new AndroidSchedulerTransformer<String>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                }).subscribe(new LoadDataSubscriber<String>() {
            @Override
            public void _onNext(String s) {
                mView.modifySuccess();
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
