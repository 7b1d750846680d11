/*
 * Shows the site's message count, requests a verification code for the logged-in member's phone,
 * and submits that code together with a count typed into etNum. The presenter is built in onCreate
 * and immediately asked for getMessageCount, whose result lands in renderMessageCount. After a
 * code is sent, btnSendCountDown disables btnSend and shows the seconds left on it until the label
 * resets. onDestroy cancels the countdown and the presenter's requests.
 */
package com.synevia.app.wukong.ui.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;
import com.zq.app.lib.util.EditTextUtil;
import com.zq.app.lib.util.StringUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

public class AddRechargeActivity extends BaseActivity implements AddRechargeContract.View {

    private AddRechargeContract.Presenter mPresenter;

    /**
     * Starts empty so onDestroy can always unsubscribe, even before any code has been sent.
     */
    private Subscription countDown = Subscriptions.empty();


    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_can_num)
    TextView tvCanNum;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected String getTitleString() {
        return "短信充值";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recharge);
        ButterKnife.bind(this);
        // Must come before getMessageCount, because the constructor's setPresenter call is what
        // fills mPresenter.
        new AddRechargePresenter(this);
        mPresenter.getMessageCount();
    }

    @OnClick({R.id.btn_submit, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                EditTextUtil.hideKeyboard(this, rootView);
                // The code is checked before the count, and the first empty field shows its alert
                // and stops submission. etNum's text is passed on as a string, with no numeric
                // check here.
                if (!StringUtil.isNotEmpty(etCode, true)) {
                    showAlert("请填写验证码");
                    return;
                }
                if (!StringUtil.isNotEmpty(etNum, true)) {
                    showAlert("请填写条数");
                    return;
                }
                mPresenter.addRecharge(etCode.getText().toString(), etNum.getText().toString());
                break;
            case R.id.btn_send:
                EditTextUtil.hideKeyboard(this, rootView);
                // There is no phone field on this screen; the presenter uses the member's stored
                // mobile number.
                mPresenter.sendMsgCode();
                break;
        }
    }

    @Override
    public void btnSendCountDown() {
        // interval emits 0, 1, 2, … each second from now. map gives 60, 59, …, 0, and take(61)
        // ends the sequence after the 0, which triggers onCompleted.
        countDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return 60 - increaseTime.intValue();
                    }
                })
                .take(61)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        btnSend.setEnabled(false);
                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // The label is restored because onNext overwrote it on every tick.
                        btnSend.setText("发送验证码");
                        btnSend.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // For example, the third tick maps 2 to 58 and shows "58s" followed by the
                        // resend text.
                        btnSend.setText(integer + "s后重新发送");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its callbacks do not reach views after destroy.
        countDown.unsubscribe();
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void addSuccess() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog("正在处理");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showError(String message) {
        showAlert(message);
    }

    @Override
    public void renderMessageCount(Integer count) {
        // An empty server reply arrives here as 0, because the presenter substitutes it.
        tvAllNum.setText(count + "条");
    }

    @Override
    public void setPresenter(AddRechargeContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
