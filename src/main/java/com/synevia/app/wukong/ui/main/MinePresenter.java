/*
 * Loads the message count for the signed-in member's web site and hands it to a MineView. The
 * constructor registers itself with the view through setPresenter. Each request is added to
 * mSubscriptions, and unsubscribe clears them when the view is destroyed.
 */
package com.synevia.app.wukong.ui.main;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;
import com.zq.app.lib.util.StringUtil;

public class MinePresenter extends BasePresenter implements MainContract.MinePresenter {

    private MainContract.MineView mView;

    public MinePresenter(MainContract.MineView mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void getMessageCount() {
        // With no stored member nothing is loaded; MineFragment has sent the user to login.
        if (AndroidApplication.getInstance().getMember() == null) return;
        // The member is read again on each call rather than cached, so each request uses the
        // member stored at that moment.
        mSubscriptions.add(apiServer.getMessageCount(AndroidApplication.getInstance().getMember().getWebSiteId())
                .compose(new AndroidSchedulerTransformer<>())
                .subscribe(new LoadDataSubscriber<String>() {
                    @Override
                    public void _onNext(String count) {
                        // A non-empty reply such as "12" is parsed and shown as 12. When
                        // StringUtil.isNotEmpty(count, true) rejects the reply, 0 is shown
                        // instead.
                        if (StringUtil.isNotEmpty(count, true)) {
                            mView.renderMessageCount(Integer.valueOf(count));
                        }else{
                            mView.renderMessageCount(0);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        mView.showError(msg);
                    }

                    // Hides loading when LoadDataSubscriber reports the load is over. Nothing in
                    // this presenter calls showLoading.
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
        this.clear();
    }
}
