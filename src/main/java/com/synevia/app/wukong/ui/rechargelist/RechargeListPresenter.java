/*
 * Fetches the recharge records and their count for the logged-in member's web site and pushes each
 * result to the view. Both calls read the site id from the application-wide member, apply
 * AndroidSchedulerTransformer, and subscribe with a LoadDataSubscriber whose callbacks route data
 * to the render methods, failures to showError and completion to hideLoading. Every subscription
 * goes into mSubscriptions; unsubscribe() calls the inherited clear().
 */
package com.synevia.app.wukong.ui.rechargelist;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.base.BasePresenter;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.entity.Recharge;
import com.synevia.app.wukong.scheduler.AndroidSchedulerTransformer;
import com.zq.app.lib.subscriber.LoadDataSubscriber;
import com.zq.app.lib.util.StringUtil;

import java.util.List;

public class RechargeListPresenter extends BasePresenter implements RechargeContract.Presenter {
    private RechargeContract.View mView;

    /**
     * Registers itself with the view in the constructor, so creating the presenter is enough to
     * wire both sides.
     */
    public RechargeListPresenter(RechargeContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getRechargeNum() {
        mSubscriptions.add(apiServer.getMessageCount(AndroidApplication.getInstance().getMember().getWebSiteId())
                .compose(new AndroidSchedulerTransformer<String>())
                .subscribe(new LoadDataSubscriber<String>() {
                    @Override
                    public void _onNext(String num) {
                        // The count arrives as a string; anything failing the non-empty check
                        // renders as 0, otherwise the parsed value is shown, e.g. "12" renders 12.
                        if (StringUtil.isNotEmpty(num, true)) {
                            mView.renderRechargeNum(Integer.valueOf(num));
                        } else {
                            mView.renderRechargeNum(0);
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
    public void getRechargeList() {

        // The site id comes from the member stored on the application instance.
        Member member = AndroidApplication.getInstance().getMember();

        mSubscriptions.add(apiServer.getMessageList(member.getWebSiteId())
                .compose(new AndroidSchedulerTransformer<List<Recharge>>())
                .subscribe(new LoadDataSubscriber<List<Recharge>>() {
                    @Override
                    public void _onNext(List<Recharge> returnList) {
                        mView.renderRechargeList(returnList);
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
