/*
 * Home tab of the main screen: it inflates fragment_index, fills the banner with images and routes
 * taps on three entry tiles and on the call icon to other screens. It holds no data and has no
 * presenter, and each action leaves through toActivity with an Intent built here.
 */
package com.synevia.app.wukong.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.ui.jijian.AddJijianActivity;
import com.synevia.app.wukong.ui.qujian.AddQujianActivity;
import com.synevia.app.wukong.ui.ruku.AddRukuActivity;
import com.zq.app.lib.base.BaseFragment;
import com.zq.app.lib.widget.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment {

    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.ll_ruku)
    LinearLayout llRuku;
    @BindView(R.id.ll_qujian)
    LinearLayout llQujian;
    @BindView(R.id.ll_jijian)
    LinearLayout llJijian;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);
        // The banner gets four resource IDs that are all the same drawable, so it shows four
        // identical pages; the length of this list sets the page count.
        List<Integer> res = new ArrayList<>();
        res.add(R.drawable.banner);
        res.add(R.drawable.banner);
        res.add(R.drawable.banner);
        res.add(R.drawable.banner);
        banner.setViewRes(res);
        return view;
    }

    /**
     * One handler serves all three tiles, and the view ID chooses the screen: AddRukuActivity,
     * AddQujianActivity or AddJijianActivity, each started with no extras.
     */
    @OnClick({R.id.ll_ruku, R.id.ll_qujian, R.id.ll_jijian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ruku:
                toActivity(new Intent(getActivity(), AddRukuActivity.class));
                break;
            case R.id.ll_qujian:
                toActivity(new Intent(getActivity(), AddQujianActivity.class));
                break;
            case R.id.ll_jijian:
                toActivity(new Intent(getActivity(), AddJijianActivity.class));
                break;
        }
    }

    @OnClick(R.id.iv_call)
    public void onClick() {
        // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
        // to the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "01000000000");
        intent.setData(data);
        toActivity(intent);
    }
}
