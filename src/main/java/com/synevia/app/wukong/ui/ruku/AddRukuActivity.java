/*
 * Collects one ruku record (recipient, phone, logistics company, tracking number and operation
 * time), validates it and sends it through AddRukuPresenter. The company is picked in
 * ChooseLogisticsActivity and the tracking number can be scanned in ScanActivity. Both results
 * return through onActivityResult, matched by request codes 10 and 20. The time comes from a date
 * dialog followed by a time dialog and is kept in dateTime. On success the presenter calls
 * addSuccess, which shows a toast and closes the screen.
 */
package com.synevia.app.wukong.ui.ruku;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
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
import com.zq.app.lib.util.TimeUtil;

import java.util.Date;

public class AddRukuActivity extends BaseActivity implements AddRukuContract.View {


    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.et_shoujianren)
    EditText etShoujianren;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_danhao)
    EditText etDanhao;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.activity_add_ruku)
    CoordinatorLayout activityAddRuku;
    @BindView(R.id.et_daishoujianren)
    EditText etDaishoujianren;
    /**
     * Holds the chosen operation time in the unpadded form passed to addRuku as createTime; it
     * stays null until the time dialog completes, which the submit check catches.
     */
    String dateTime;

    private AddRukuContract.Presenter mPresenter;
    /**
     * Set only by a successful company pick under request code 10; submit refuses to proceed while
     * it is null.
     */
    private Logistics logistics;

    @Override
    protected String getTitleString() {
        return "入库";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ruku);
        ButterKnife.bind(this);
        new AddRukuPresenter(this);

    }

    @OnClick({R.id.ll_company, R.id.iv_qrcode, R.id.ll_date, R.id.btn_submit, R.id.iv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                break;
            case R.id.ll_company:
                // Request code 10 ties this launch to the company branch in onActivityResult.
                toActivity(new Intent(this, ChooseLogisticsActivity.class), 10);
                break;
            case R.id.iv_qrcode:
                // The scanner opens only after camera permission is granted; its result comes back
                // under request code 20.
                requestCamarePermission(new PermissionActivity.PermissionCallBack() {
                    @Override
                    public void onGranted() {
                        toActivity(new Intent(AddRukuActivity.this, ScanActivity.class), 20);
                    }

                    @Override
                    public void onDenied() {
                    }
                });

                break;
            case R.id.ll_date:
                showTimeDialog();

                break;
            case R.id.btn_submit:
                // The keyboard is hidden first. The checks then run in a fixed order and stop at
                // the first gap: recipient, phone, company, tracking number, then time. Each
                // failure shows an alert instead of submitting.
                EditTextUtil.hideKeyboard(this, rootView);
                if (!StringUtil.isNotEmpty(etShoujianren, true)) {
                    showError("请填写收件人");
                } else if (!StringUtil.isNotEmpty(etMobile, true)) {
                    showError("请填写手机号码");
                } else if (logistics == null) {
                    showError("请选择物流公司");
                } else if (!StringUtil.isNotEmpty(etDanhao, true)) {
                    showError("请填写物流单号");
                } else if (!StringUtil.isNotEmpty(dateTime, true)) {
                    showError("请选择操作时间");
                } else {
                    // Only the company name, not the whole Logistics object, is sent.
                    mPresenter.addRuku(etShoujianren.getText().toString(), etMobile.getText().toString(), etDanhao.getText().toString(), logistics.getName(), dateTime);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code, or without RESULT_OK, are ignored, leaving the
        // current company and tracking number unchanged.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            this.logistics = (Logistics) data.getSerializableExtra(ChooseLogisticsActivity.INTENT_LOGISTICS);
            tvCompany.setText(logistics.getName());
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            etDanhao.setText(data.getStringExtra(ScanActivity.RESULT_QRCODE_STRING));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void showTimeDialog() {
        // The picker opens on today's date; times[1] is lowered by one because DatePickerDialog
        // takes a zero-based month.
        int[] times = TimeUtil.getDateDetail(new Date(System.currentTimeMillis()));
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, final int year, final int month, final int day) {

                // The time dialog opens only after a date is chosen, starting at 00:00 in 24-hour
                // mode; cancelling either dialog leaves dateTime unchanged.
                TimePickerDialog timePicker = new TimePickerDialog(AddRukuActivity.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // month is zero-based, so one is added before formatting.
                        int m = month + 1;
                        // The label zero-pads each field: month index 2, day 5, hour 9, minute 7
                        // give ...-03-05 09:07:00.
                        String time = year + "-" + (m < 10 ? ("0" + m) : m) + "-" + (day < 10 ? "0" + day : day) + " "
                                + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute)
                                + ":00";
                        tvDate.setText(time);
                         // dateTime uses the same fields without padding, so the same pick stores
                         // ...-3-5 9:7:00.
                         dateTime = year + "-" + m + "-" + day + " " + hour + ":" + minute
                                + ":00";
                    }
                }, 0, 0, true);
                timePicker.show();
            }
        }, times[0], times[1] - 1, times[2]);
        datePicker.show();
    }

    @Override
    public void addSuccess() {
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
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

    @Override
    public void setPresenter(AddRukuContract.Presenter presenter) {
        // A null presenter is ignored, keeping any earlier one.
        if (presenter != null) {
            mPresenter = presenter;
        }
    }
}
