/*
 * Screen for changing the signed-in user's password. onCreate inflates the layout, binds the views
 * and creates a ModifyPwdPresenter, whose constructor hands itself back through setPresenter. The
 * submit button checks the three fields locally and only then calls modifyPwd. The presenter
 * reports back through showLoading, hideLoading, showError and modifySuccess, which shows a toast
 * and closes the screen.
 */
package com.synevia.app.wukong.ui.modifypwd;

import android.os.Bundle;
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

public class ModifyPwdActivity extends BaseActivity implements ModifyPwdContract.View {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ModifyPwdContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        // The presenter is not stored here; it reaches mPresenter only through setPresenter. This
        // line must therefore run before any click or onDestroy.
        new ModifyPwdPresenter(this);
    }

    @Override
    protected String getTitleString() {
        return "修改密码";
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // The keyboard is hidden before any alert or progress dialog appears.
        EditTextUtil.hideKeyboard(this,rootView);
        if (StringUtil.isNotEmpty(etOldPwd, true) && StringUtil.isNotEmpty(etNewPwd, true) && StringUtil.isNotEmpty(etNewPwd2, true)) {
            // The two new passwords are compared as raw text. For example, "abc" and "abc "
            // differ, so the mismatch alert is shown and nothing is sent.
            if (!etNewPwd.getText().toString().equals(etNewPwd2.getText().toString())) {
                showError("两次密码不一致");
            } else {
                mPresenter.modifyPwd(etOldPwd.getText().toString(), etNewPwd.getText().toString());
            }
        }else{
            showError("请填写旧密码和新密码");
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void modifySuccess() {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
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
    public void setPresenter(ModifyPwdContract.Presenter presenter) {
        // A null presenter is ignored, so one that is already set is kept.
        if (presenter != null) {
            mPresenter = presenter;
        }
    }
}
