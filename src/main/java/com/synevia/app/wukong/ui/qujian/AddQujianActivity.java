/*
 * Collects four text fields and sends them through the presenter to create a qujian record. It
 * also lets the user request a verification SMS for the typed mobile number, or fill etDanhao by
 * scanning a code. The AddQujianPresenter built in onCreate calls setPresenter from its
 * constructor, so mPresenter is set before any click can reach it. Results come back through the
 * View methods: addSuccess closes the screen, btnSendCountDown disables ivSend for about a minute,
 * and showLoading, hideLoading and showError map onto the BaseActivity dialogs. onDestroy cancels
 * both the countdown and the presenter's requests.
 */
package com.synevia.app.wukong.ui.qujian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;
import com.synevia.app.wukong.ui.scan.ScanActivity;
import com.zq.app.lib.activity.PermissionActivity;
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

public class AddQujianActivity extends BaseActivity implements AddQujianContract.View {

    private AddQujianContract.Presenter mPresenter;

    /**
     * Starts as an empty subscription so onDestroy can unsubscribe even if no code was ever sent.
     * Each countdown replaces it.
     */
    private Subscription countDown = Subscriptions.empty();

    @BindView(R.id.et_qujianren)
    EditText etQujianren;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_danhao)
    EditText etDanhao;
    @BindView(R.id.et_qujianma)
    EditText etQujianma;
    @BindView(R.id.et_caozuoren)
    EditText etCaozuoren;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.textView3)
    TextView textView3;

    @Override
    protected String getTitleString() {
        return "客户取件";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qujian);
        ButterKnife.bind(this);
        // The constructor registers itself through setPresenter, so the object need not be kept
        // here. mPresenter stays null until this line runs.
        new AddQujianPresenter(this);
    }

    @OnClick({R.id.iv_send, R.id.iv_qrcode, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                // The keyboard is hidden before the check, whether or not a request goes out.
                EditTextUtil.hideKeyboard(this, rootView);
                // Only a non-empty mobile field triggers a request. Otherwise an alert asks for
                // the number and nothing is sent.
                if (StringUtil.isNotEmpty(etMobile, true)) {
                    mPresenter.sendMsgCode(etMobile.getText().toString());
                } else {
                    showError("请填写手机号码");
                }
                break;
            case R.id.iv_qrcode:
                // The scanner opens only after camera permission is granted. A denial does
                // nothing.
                requestCamarePermission(new PermissionActivity.PermissionCallBack() {
                    @Override
                    public void onGranted() {
                        // Request code 20 ties this launch to the check in onActivityResult.
                        toActivity(new Intent(AddQujianActivity.this, ScanActivity.class), 20);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            case R.id.btn_submit:
                EditTextUtil.hideKeyboard(this, rootView);
                // Fields are checked in form order, and the first empty one stops submission with
                // its own alert. etCaozuoren is neither checked nor sent.
                if (!StringUtil.isNotEmpty(etQujianren, true)) {
                    showError("请填写收件人");
                    return;
                }
                if (!StringUtil.isNotEmpty(etMobile, true)) {
                    showError("请填写手机号码");
                    return;
                }
                if (!StringUtil.isNotEmpty(etDanhao, true)) {
                    showError("请填写物流单号");
                    return;
                }
                if (!StringUtil.isNotEmpty(etQujianma, true)) {
                    showError("请填写取件码");
                    return;
                }
                mPresenter.addQujian(etQujianren.getText().toString(), etMobile.getText().toString(), etDanhao.getText().toString(), etQujianma.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the launch made with code 20 writes the scanned string
        // into etDanhao, replacing any typed text.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            etDanhao.setText(data.getStringExtra(ScanActivity.RESULT_QRCODE_STRING));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addSuccess() {
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        // Finishing right after the toast ends the screen, and onDestroy then cancels any pending
        // work.
        finish();
    }

    @Override
    public void btnSendCountDown() {
        showInfo("发送验证码成功");
        // interval(0, 1s) emits 0, 1, 2, … starting at once. map turns these into 60, 59, …, 0,
        // and take(61) stops after the 0, so ivSend stays disabled for about 60 seconds. onNext
        // ignores the numbers, so no countdown text is shown.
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
                        // Disabled on subscribe, so a second tap cannot request another code while
                        // the timer runs.
                        ivSend.setEnabled(false);
                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        ivSend.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the interval so its completion callback does not touch the views of a destroyed
        // activity.
        countDown.unsubscribe();
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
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
    public void setPresenter(AddQujianContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
