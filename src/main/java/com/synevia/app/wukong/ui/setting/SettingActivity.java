/*
 * Settings screen with three tappable entries: one opens the password change screen, one opens an
 * in-app web page titled 关于我们, and the logout button clears application data and closes the screen
 * with RESULT_OK.
 */
package com.synevia.app.wukong.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;
import com.synevia.app.wukong.ui.modifypwd.ModifyPwdActivity;
import com.zq.app.lib.activity.WebViewActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;

    @Override
    protected String getTitleString() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView, because binding looks up ll_pwd, ll_about and btn_logout
        // in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_pwd, R.id.ll_about, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd:
                toActivity(new Intent(SettingActivity.this, ModifyPwdActivity.class));
                break;
            case R.id.ll_about:
                toActivity(WebViewActivity.createIntent(view.getContext(), "关于我们", "http://app.example/aboutus.html"));
                break;
            case R.id.btn_logout:
                // Stored data is cleared first, then RESULT_OK tells a caller that started this
                // screen for a result that logout happened.
                AndroidApplication.getInstance().clearData();
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
