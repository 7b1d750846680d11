/*
 * Collects a shipment's recipient, mobile number, courier company and tracking number, checks
 * them, and hands them to a presenter that submits them. The courier comes back from a picker
 * screen and the tracking number can be filled by a scanner screen; both arrive through
 * onActivityResult under request codes 10 and 20. The presenter is created in onCreate and
 * registers itself through setPresenter, so mPresenter is set before any click. The presenter's
 * loading, success and error callbacks map to the base activity's progress dialog, a toast, and an
 * alert.
 */
package com.synevia.app.wukong.ui.jijian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;
import com.synevia.app.wukong.entity.Logistics;
import com.synevia.app.wukong.ui.chooselogistics.ChooseLogisticsActivity;
import com.synevia.app.wukong.ui.scan.ScanActivity;
import com.zq.app.lib.activity.PermissionActivity;
import com.zq.app.lib.util.EditTextUtil;
import com.zq.app.lib.util.StringUtil;

public class AddJijianActivity extends BaseActivity implements AddjijianContract.View {
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.et_qujianren)
    EditText etQujianren;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.et_danhao)
    EditText etDanhao;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.et_caozuoren)
    EditText etCaozuoren;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    private AddjijianContract.Presenter mPresenter;

    @Override
    public void setPresenter(AddjijianContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected String getTitleString() {
        return "寄件";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_add_jiqujian);
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter on this view, which is how mPresenter
        // gets assigned; the new object is reachable only through that field.
        new AddjijianPresenter(this);
    }

    /**
     * Stays null until the courier picker returns a result, and submit is refused while it is
     * null.
     */
    Logistics logistics;


    @OnClick({R.id.ll_company, R.id.iv_qrcode, R.id.btn_submit, R.id.iv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                toActivity(new Intent(this, ChooseLogisticsActivity.class), 10);
                break;
            case R.id.iv_qrcode:
                // The scanner opens only once camera permission is granted; on denial nothing
                // happens.
                requestCamarePermission(new PermissionActivity.PermissionCallBack() {
                    @Override
                    public void onGranted() {
                        toActivity(new Intent(AddJijianActivity.this, ScanActivity.class), 20);
                    }

                    @Override
                    public void onDenied() {

                    }
                });

                break;
            case R.id.btn_submit:
                EditTextUtil.hideKeyboard(this, rootView);
                // Checks run in form order and only the first missing value is reported, e.g. an
                // empty recipient together with an empty tracking number shows just the recipient
                // message.
                if (!StringUtil.isNotEmpty(etQujianren, true)) {
                    showError("请填写收件人");
                } else if (!StringUtil.isNotEmpty(etMobile, true)) {
                    showError("请填写手机号码");
                } else if (logistics == null) {
                    showError("请选择物流公司");
                } else if (!StringUtil.isNotEmpty(etDanhao, true)) {
                    showError("请填写物流单号");
                } else {
                    // Only the courier's name is passed on, not the whole Logistics object.
                    mPresenter.addJijian(etQujianren.getText().toString(), etMobile.getText().toString(), etDanhao.getText().toString(), logistics.getName());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // Request code 10 matches the picker started from the company row; the chosen
            // Logistics both unlocks submit and is shown in the company label.
            logistics = (Logistics) data.getSerializableExtra(ChooseLogisticsActivity.INTENT_LOGISTICS);
            tvCompany.setText(logistics.getName());
        }
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // Request code 20 matches the scanner; its decoded text replaces whatever tracking
            // number was typed.
            etDanhao.setText(data.getStringExtra(ScanActivity.RESULT_QRCODE_STRING));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its pending submission before the activity goes away.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void addSuccess() {
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        // Finishing after a successful submit returns the user to the previous screen.
        finish();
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
}
