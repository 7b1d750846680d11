/*
 * Main screen holding five tab fragments in a NoScrollViewPager, switched by taps on the bottom
 * bar through changeTab. onCreate builds the fragments, gives each list fragment its presenter,
 * and asks its own presenter to check the installed version code. That presenter can call back
 * openBrowser with a URL. Tab position is the shared index into tvs, ivs, imgs, imgs_p and
 * fragments, so all five must stay in the same order.
 */
package com.synevia.app.wukong.ui.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;
import com.zq.app.lib.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainContract.View {
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.iv_ruku)
    ImageView ivRuku;
    @BindView(R.id.tv_ruku)
    TextView tvRuku;
    @BindView(R.id.ll_ruku)
    LinearLayout llRuku;
    @BindView(R.id.iv_qujian)
    ImageView ivQujian;
    @BindView(R.id.tv_qujian)
    TextView tvQujian;
    @BindView(R.id.ll_qujian)
    LinearLayout llQujian;
    @BindView(R.id.iv_shoujian)
    ImageView ivShoujian;
    @BindView(R.id.tv_shoujian)
    TextView tvShoujian;
    @BindView(R.id.ll_shoujian)
    LinearLayout llShoujian;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    private MainContract.Presenter mPresenter;

    /**
     * Index of the highlighted tab and of the pager's page; changeTab keeps the two in step.
     */
    private int currentItem = 0;
    /**
     * Normal icons by tab position; imgs_p holds the selected variants in the same order.
     */
    private int[] imgs = new int[]{
            R.drawable.tab_icon_index,
            R.drawable.tab_icon_ruku,
            R.drawable.tab_icon_qujian,
            R.drawable.tab_icon_shoujian,
            R.drawable.tab_icon_mine
    };

    private int[] imgs_p = new int[]{
            R.drawable.tab_icon_index_p,
            R.drawable.tab_icon_ruku_p,
            R.drawable.tab_icon_qujian_p,
            R.drawable.tab_icon_shoujian_p,
            R.drawable.tab_icon_mine_p
    };

    private List<TextView> tvs;
    private List<ImageView> ivs;
    private MainAdapter mainAdapter;
    private List<Fragment> fragments;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // mPresenter is assigned only in setPresenter, so the update call below depends on this
        // presenter registering itself with the activity.
        new MainPresenter(this);

        tvs = new ArrayList<>();
        tvs.add(tvIndex);
        tvs.add(tvRuku);
        tvs.add(tvQujian);
        tvs.add(tvShoujian);
        tvs.add(tvMine);
        ivs = new ArrayList<>();
        ivs.add(ivIndex);
        ivs.add(ivRuku);
        ivs.add(ivQujian);
        ivs.add(ivShoujian);
        ivs.add(ivMine);


        IndexFragment indexFragment = new IndexFragment();
        KucunFragment rukuFragment = new KucunFragment();
        QujianFragment qujianFragment = new QujianFragment();
        JijianFragment shoujianFragment = new JijianFragment();
        MineFragment mineFragment = MineFragment.newInstance();

        // Each presenter registers itself with its fragment in its constructor, which sets the
        // fragments' mPresenter before they resume. The qujian tab also gets a KucunPresenter, so
        // QujianFragment loads through the received-parcel request.
        new KucunPresenter(rukuFragment);
        new KucunPresenter(qujianFragment);
        new JijianPresenter(shoujianFragment);
        new MinePresenter(mineFragment);

        fragments = new ArrayList<>();
        fragments.add(indexFragment);
        fragments.add(rukuFragment);
        fragments.add(qujianFragment);
        fragments.add(shoujianFragment);
        fragments.add(mineFragment);

        // The order of the fragments list fixes each tab's page: 0 IndexFragment, 1 KucunFragment,
        // 2 QujianFragment, 3 JijianFragment, 4 MineFragment. This matches the ll_* cases in
        // onClick.
        mainAdapter = new MainAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(mainAdapter);
        changeTab(0);

        try {
            // Reads the versionCode of this app's own package. If the lookup throws
            // NameNotFoundException, the trace is printed and no update check is made.
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            mPresenter.update(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_index, R.id.ll_ruku, R.id.ll_qujian, R.id.ll_shoujian, R.id.ll_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_index:
                changeTab(0);
                break;
            case R.id.ll_ruku:
                changeTab(1);
                break;
            case R.id.ll_qujian:
                changeTab(2);
                break;
            case R.id.ll_shoujian:
                changeTab(3);
                break;
            case R.id.ll_mine:
                changeTab(4);
                break;
        }
    }

    void changeTab(int index) {
        // A tap on the tab already shown does nothing. Otherwise the old tab gets white text and
        // its normal icon, the new tab gets blue_sky text and its selected icon, and the pager
        // moves. For example, going from 0 to 3 resets tab_icon_index, sets tab_icon_shoujian_p,
        // shows JijianFragment and sets currentItem to 3.
        if (currentItem != index) {
            tvs.get(currentItem).setTextColor(ContextCompat.getColor(this, R.color.white));
            tvs.get(index).setTextColor(ContextCompat.getColor(this, R.color.blue_sky));

            ivs.get(currentItem).setImageResource(imgs[currentItem]);
            ivs.get(index).setImageResource(imgs_p[index]);
            vp.setCurrentItem(index);
            currentItem = index;
        }
    }

    @Override
    public void openBrowser(String url) {
        Uri uri = Uri.parse(url);
        // ACTION_VIEW on the parsed URL lets the system pick the app that opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        toActivity(intent);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
