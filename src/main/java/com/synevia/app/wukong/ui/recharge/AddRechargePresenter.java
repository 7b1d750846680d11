/*
 * Backs the recharge screen with three apiServer calls. sendMsgCode and addRecharge show a loading
 * dialog while they run, and getMessageCount loads the count without one. Each subscription goes
 * into mSubscriptions, so unsubscribe can cancel all of them. Every call reads the current Member
 * from AndroidApplication for its mobile number or website id. Results go back through the View: a
 * sent code starts the countdown, a successful recharge calls addSuccess, and any error message
 * goes to showError.
 */
package com.synevia.app.wukong.ui.recharge;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;
import com.zq.app.lib.util.StringUtil;

import rx.functions.Action0;

public class AddRechargePresenter extends BasePresenter implements AddRechargeContract.Presenter {


    private AddRechargeContract.View mView;

    public AddRechargePresenter(AddRechargeContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void sendMsgCode() {
        Member member = AndroidApplication.getInstance().getMember();
        // Passes 4 together with the member's stored mobile number. The qujian screen uses 3 with
        // a typed number.
        mSubscriptions.add(apiServer.getRegVariCode(member.getMobile(), 4).compose(new AndroidSchedulerTransformer<String>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new LoadDataSubscriber<String>() {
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
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void addRecharge(String code, String num) {
        Member member = AndroidApplication.getInstance().getMember();
        // Both the code and the count are sent exactly as the strings the user typed.
        mSubscriptions.add(apiServer.addRecharge(member.getWebSiteId(), code, num, "YOUR_PRIVATE_KEY").compose(new AndroidSchedulerTransformer<Object>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void _onNext(Object s) {
                        mView.addSuccess();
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

    @Override
    public void getMessageCount() {
        // There is no doOnSubscribe here, so no loading dialog is shown, yet loadOverUI still
        // calls hideLoading.
        mSubscriptions.add(apiServer.getMessageCount(AndroidApplication.getInstance().getMember().getWebSiteId())
                .compose(new AndroidSchedulerTransformer<String>())
                .subscribe(new LoadDataSubscriber<String>() {
                    @Override
                    public void _onNext(String count) {
                        // An empty reply renders as 0. Otherwise the string is parsed, so "25"
                        // gives 25.
                        if (StringUtil.isNotEmpty(count, true)){
                            mView.renderMessageCount(Integer.valueOf(count));
                        } else {
                            mView.renderMessageCount(0);
                        }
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

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        clear();
    }


}
