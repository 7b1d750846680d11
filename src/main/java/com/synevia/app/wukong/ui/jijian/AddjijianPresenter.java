/*
 * Submits a new shipment to the API on behalf of the logged-in member and reports progress back to
 * the view. Creating it is enough to wire it up, because the constructor passes itself to the
 * view's setPresenter.
 */
package com.synevia.app.wukong.ui.jijian;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;

import rx.functions.Action0;

public class AddjijianPresenter extends BasePresenter implements AddjijianContract.Presenter {

    private AddjijianContract.View mView;

    public AddjijianPresenter(AddjijianContract.View view) {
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
    public void addJijian(String send, String mobile, String orderNum, String company) {
        // The member saved at login supplies the operator's user name and site id, so this relies
        // on a member having been saved.
        Member member = AndroidApplication.getInstance().getMember();
        // The subscription is kept in the inherited mSubscriptions rather than discarded, so the
        // presenter still holds it after this method returns.
        mSubscriptions.add(apiServer.addJijian(send, mobile, orderNum, member.getUserName(), member.getWebSiteId(), "YOUR_API_KEY", company)
                .compose(new AndroidSchedulerTransformer<>())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs as the subscription starts, so the progress dialog is up before the
                        // request goes out.
                        mView.showLoading();
                    }
                })
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        mView.addSuccess();
                    }

                    @Override
                    public void _onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void loadOverUI() {
                        // The base subscriber's end-of-load hook; hiding the dialog here rather
                        // than in _onNext or _onError keeps one place for it.
                        mView.hideLoading();
                    }
                }));
    }
}
