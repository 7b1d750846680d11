/*
 * Shows the signed-in member's name and web site name, their message count, and links to other
 * screens. onCreateView reads the member held by AndroidApplication. If there is none, it sends
 * the user to LoginActivity and finishes the host activity. The MinePresenter passed in through
 * setPresenter fetches the count on every onResume and answers through renderMessageCount or
 * showError, and onDestroy tells it to unsubscribe. The settings screen is opened for a result,
 * and an OK result from it also leads back to login.
 */
package com.synevia.app.wukong.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.AndroidApplication;
import com.synevia.app.wukong.R;
import com.synevia.app.wukong.entity.Member;
import com.synevia.app.wukong.ui.login.LoginActivity;
import com.synevia.app.wukong.ui.rechargelist.RechargeListActivity;
import com.synevia.app.wukong.ui.setting.SettingActivity;
import com.synevia.app.wukong.ui.tuijian.TuijianActivity;
import com.zq.app.lib.base.BaseFragment;

public class MineFragment extends BaseFragment implements MainContract.MineView {
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_tuiijan)
    LinearLayout llTuiijan;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_jilu)
    LinearLayout llJilu;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    /**
     * Set only by setPresenter, which MinePresenter's constructor calls. It must be assigned
     * before onResume and onDestroy, which use it without a null check.
     */
    private MainContract.MinePresenter mPresenter;
    @BindView(R.id.tv_wangdian)
    TextView tvWangdian;

    public MineFragment() {
        // Required empty public constructor
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);

        // With no member the inflated view is still returned, so the text fields keep their layout
        // values while the login screen opens and the host activity finishes.
        Member member = AndroidApplication.getInstance().getMember();
        if (member == null) {
            Toast.makeText(context, "您尚未登录，请登录", Toast.LENGTH_SHORT).show();
            toActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else {
            tvName.setText(member.getUserName());
            tvWangdian.setText(member.getWebSiteName());
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the count is fetched again after coming back
        // from another screen.
        mPresenter.getMessageCount();
    }

    @OnClick({R.id.ll_tuiijan, R.id.ll_jilu, R.id.ll_setting, R.id.iv_qrcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tuiijan:
                toActivity(new Intent(getActivity(), TuijianActivity.class));
                break;
            // The QR code image and the ll_tuiijan row both open TuijianActivity.
            case R.id.iv_qrcode:
                toActivity(new Intent(getActivity(), TuijianActivity.class));
                break;
            case R.id.ll_jilu:
                toActivity(new Intent(getActivity(), RechargeListActivity.class));
                break;
            case R.id.ll_setting:
                // Request code 10 is passed so that the settings screen's result comes back to
                // onActivityResult.
                toActivity(new Intent(getActivity(), SettingActivity.class), 10);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, whatever the request code, sends the user to LoginActivity and finishes
        // the host activity.
        if (resultCode == Activity.RESULT_OK) {
            toActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.iv_call)
    public void onClick() {
        // ACTION_DIAL only opens the dialer with the fixed number filled in. The user still has to
        // place the call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:055500000000");
        intent.setData(data);
        toActivity(intent);

    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy so the presenter clears its pending requests while the
        // fragment still exists.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    /**
     * Left empty, so the message count loads with no progress indicator. MinePresenter only ever
     * calls hideLoading.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        showAlert(message);
    }

    @Override
    public void setPresenter(MainContract.MinePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void renderMessageCount(Integer count) {
        // The count is followed by a unit suffix, so a count of 3 shows as "3条".
        tvNum.setText(count + "条");
    }
}
