/*
 * Turns the qujian screen's requests into apiServer calls. Each call is wrapped in
 * AndroidSchedulerTransformer and added to mSubscriptions, so unsubscribe can cancel them
 * together. Every call shows the loading dialog on subscribe and hides it in loadOverUI, then
 * forwards either success to a View method or the error message to showError. addQujian also reads
 * the current Member from AndroidApplication to attach its user name and website id.
 */
package com.synevia.app.wukong.ui.qujian;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;

import rx.functions.Action0;

public class AddQujianPresenter extends BasePresenter implements AddQujianContract.Presenter {

    private AddQujianContract.View mView;

    /**
     * Registers itself with the view at once, which is how the activity obtains mPresenter.
     */
    public AddQujianPresenter(AddQujianContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void sendMsgCode(String mobile) {
        // The 3 sent with the typed mobile number goes to getRegVariCode unchanged. The recharge
        // screen passes 4 to the same call.
        mSubscriptions.add(apiServer.getRegVariCode(mobile, 3).compose(new AndroidSchedulerTransformer<String>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new LoadDataSubscriber<String>() {
                    @Override
                    public void _onNext(String s) {
                        // The countdown starts only once the server accepts the request, not when
                        // the button is tapped.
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
    public void addQujian(String name, String mobile, String orderNum, String code) {
        // The operator user name and website id come from the stored Member rather than from the
        // form.
        Member member = AndroidApplication.getInstance().getMember();
        mSubscriptions.add(apiServer.addQujian(name, mobile, orderNum, member.getUserName(), member.getWebSiteId(), "YOUR_PRIVATE_KEY", code).compose(new AndroidSchedulerTransformer<Object>())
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
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Called by the activity's onDestroy, after the activity has cancelled its own countdown.
        clear();
    }
}
