/*
 * Password-reset screen. It validates the phone number, asks the presenter to send a verification
 * code, runs a 60-second resend countdown on the send button, and submits the phone, code and new
 * password. The presenter is created in onCreate and registers itself through setPresenter, so
 * mPresenter is set before any click. onDestroy cancels both the countdown and the presenter's
 * requests.
 */
package com.synevia.app.wukong.ui.forgetpwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {

    /**
     * 请输入手机号ET
     */
    @BindView(R.id.et_mobile)
    EditText etMobile;

    /**
     * 请输入验证码ET
     */
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * 验证码发送BTN
     */
    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * 请输入密码ET
     */
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * 提交BTN
     */
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ForgetPwdContract.Presenter mPresenter;

    /**
     * Starts as an empty subscription so onDestroy can unsubscribe even if no countdown has run.
     * Each new countdown replaces it.
     */
    private Subscription countDown = Subscriptions.empty();

    @Override
    protected String getTitleString() {
        return "找回密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        new ForgetPwdPresenter(this);
    }


    @Override
    public void btnSendCountDown() {
        // interval emits 0, 1, 2 and so on, once a second, starting immediately. map turns these
        // into 60, 59 ... 0, and take(61) stops after 0. The button therefore counts from 60s down
        // to 0s and completes about 60 seconds after the start.
        countDown = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long increaseTime) {
                return 60 - increaseTime.intValue();
            }
        }).take(61).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Disabled as soon as the countdown is subscribed, so the button cannot be tapped
                // again until onCompleted re-enables it.
                btnSend.setEnabled(false);
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                btnSend.setText("发送验证码");
                btnSend.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {
                btnSend.setText(integer + "s后重新发送");
            }
        });
    }

    @Override
    public void modifySuccess() {
        Toast.makeText(this, "修改成功，请登录", Toast.LENGTH_SHORT).show();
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
    public void showError(String msg) {
        showAlert(msg);
    }

    @Override
    public void setPresenter(ForgetPwdContract.Presenter presenter) {
        // A null presenter is ignored and the earlier one is kept.
        if (presenter != null) {
            mPresenter = presenter;
        }
    }

    @Override
    protected void onDestroy() {
        countDown.unsubscribe();
        // Non-null once onCreate has run, because the presenter's constructor assigns it.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.btn_send, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                EditTextUtil.hideKeyboard(this, rootView);
                // Checks run in order and only the first failure is shown. A code is requested
                // only for a non-empty number that passes StringUtil.isPhone.
                if (!StringUtil.isNotEmpty(etMobile, true)) {
                    showAlert("请填写手机号码");
                } else if (!StringUtil.isPhone(etMobile.getText().toString())) {
                    showAlert("请填写正确的手机号码");
                } else {
                    mPresenter.sendMsgCode(etMobile.getText().toString());
                }
                break;
            case R.id.btn_submit:
                EditTextUtil.hideKeyboard(this, rootView);
                // Applies the same phone checks, then requires a non-empty code and password.
                // Nothing here requires that a code was sent first.
                if (!StringUtil.isNotEmpty(etMobile, true)) {
                    showAlert("请填写手机号码");
                } else if (!StringUtil.isPhone(etMobile.getText().toString())) {
                    showAlert("请填写正确的手机号码");
                } else if (!StringUtil.isNotEmpty(etCode, true)) {
                    showAlert("请填写验证码");
                } else if (!StringUtil.isNotEmpty(etPwd, true)) {
                    showAlert("请填写密码");
                } else {
                    mPresenter.modifyPwd(etMobile.getText().toString(), etCode.getText().toString(), etPwd.getText().toString());
                }
                break;
        }
    }
}
