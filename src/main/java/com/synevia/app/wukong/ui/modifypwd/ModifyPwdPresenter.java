/*
 * Sends a password change for the member held by AndroidApplication and drives a
 * ModifyPwdContract.View through loading, success and error. The request is added to
 * mSubscriptions so that unsubscribe can clear it when the view is destroyed.
 */
package com.synevia.app.wukong.ui.modifypwd;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;

import rx.functions.Action0;

public class ModifyPwdPresenter extends BasePresenter implements ModifyPwdContract.Presenter {

    private ModifyPwdContract.View mView;

    public ModifyPwdPresenter(ModifyPwdContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        this.clear();
    }

    @Override
    public void modifyPwd(String oldPwd, String newPwd) {
        Member member = AndroidApplication.getInstance().getMember();
        // With no stored member the call does nothing: no request is sent and no loading or error
        // is shown.
        if (member != null) {
            // Besides the two passwords, the request carries the member's user id and mobile
            // number plus two constant arguments.
            mSubscriptions.add(apiServer.modifyPwd(member.getUserId(), member.getMobile(), oldPwd, newPwd, "1", "YOUR_API_SECRET")
                    .compose(new AndroidSchedulerTransformer<Member>())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mView.showLoading();
                        }
                    })
                    .subscribe(new LoadDataSubscriber<Member>() {
                        @Override
                        public void _onNext(Member s) {
                            // The returned Member is ignored and the stored member is not updated;
                            // only success is reported.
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
}
