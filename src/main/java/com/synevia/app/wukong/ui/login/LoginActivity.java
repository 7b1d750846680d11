/*
 * Signs a user in with a mobile number and password, checking the fields locally before a
 * presenter calls the API. On success it moves to the main screen and removes itself; it also
 * links to password recovery and to the phone dialer. Every time the screen resumes it reads the
 * app's own version code and passes it to the presenter.
 */
package com.synevia.app.wukong.ui.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;
import com.synevia.app.wukong.ui.forgetpwd.ForgetPwdActivity;
import com.synevia.app.wukong.ui.main.MainActivity;
import com.zq.app.lib.util.EditTextUtil;
import com.zq.app.lib.util.StringUtil;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_call)
    TextView tvCall;
    private LoginContract.Presenter mPresenter;

    @Override
    protected boolean hasActionBar() {
        // The login screen is shown without the base activity's action bar.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        new LoginPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Looking up this app's own package is expected to succeed, so the exception branch
            // only logs.
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            mPresenter.update(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.tv_forget, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                toActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.btn_login:
                EditTextUtil.hideKeyboard(this, rootView);
                // Both fields must be filled before the mobile format is checked, so empty input
                // gets the generic message rather than the format error.
                if (StringUtil.isNotEmpty(etName, true) && StringUtil.isNotEmpty(etPwd, true)) {
                    if (!StringUtil.isPhone(etName.getText().toString()))
                        showError("手机号码格式错误，请输入正确的手机号码");
                    else
                        mPresenter.login(etName.getText().toString(), etPwd.getText().toString());
                } else {
                    showError("请输入手机号码或密码");
                }
                break;
        }
    }

    @Override
    public void loginSuccess() {
        toActivity(new Intent(this, MainActivity.class));
        // Finishing after opening the main screen keeps the back button from returning to login.
        finish();
    }

    @Override
    public void openBrowser(String url) {
        // Any URL the presenter supplies is handed to whichever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        toActivity(intent);
    }

    @Override
    public void showLoading() {
        showProgressDialog("登录中");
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
    public void setPresenter(LoginContract.Presenter presenter) {
        // A null presenter is ignored, leaving any earlier one in place.
        if (presenter != null) {
            mPresenter = presenter;
        }
    }

    @OnClick(R.id.tv_call)
    public void onClick() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:010000000000");
        intent.setData(data);
        toActivity(intent);
    }
}
