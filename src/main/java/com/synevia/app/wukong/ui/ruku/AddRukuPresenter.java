/*
 * Submits one ruku record built from the screen's fields plus the logged-in member's user name and
 * web site id, and reports the outcome to the view.
 */
package com.synevia.app.wukong.ui.ruku;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;

import rx.functions.Action0;

public class AddRukuPresenter extends BasePresenter implements AddRukuContract.Presenter {
    private AddRukuContract.View mView;

    public AddRukuPresenter(AddRukuContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void addRuku(String name, String mobile, String orderNum, String logistics, String createTime) {
        // User name and site id come from the member stored on the application instance.
        Member member = AndroidApplication.getInstance().getMember();
        mSubscriptions.add(apiServer.addRuku(name, mobile, orderNum, member.getUserName(), member.getWebSiteId(), "YOUR_API_KEY", logistics, createTime)
                .compose(new AndroidSchedulerTransformer<Object>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                }).subscribe(new LoadDataSubscriber<Object>() {
            // Whatever the server returns is ignored; receiving any item counts as success, which
            // shows a toast and closes the screen.
            @Override
            public void _onNext(Object result) {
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
        clear();
    }
}
