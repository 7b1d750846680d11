/*
 * Shows the recharge history as a divided vertical list with an empty-state label and a total
 * count, and opens the add-recharge screen from its add button. The activity creates
 * RechargeListPresenter, which hands itself back through setPresenter. Each resume asks the
 * presenter for the list and the count. The presenter then calls back into the render, error and
 * loading methods.
 */
package com.synevia.app.wukong.ui.rechargelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;
import com.synevia.app.wukong.entity.Recharge;
import com.synevia.app.wukong.ui.recharge.AddRechargeActivity;
import com.zq.app.lib.widget.DividerDecoration;

import java.util.List;

public class RechargeListActivity extends BaseActivity implements RechargeContract.View {


    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_can_num)
    TextView tvCanNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    private RechargeAdapter adapter;
    private RechargeContract.Presenter mPresenter;

    @Override
    protected String getTitleString() {
        return "充值记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_list);
        ButterKnife.bind(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration decoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(decoration);
        adapter = new RechargeAdapter(this);
        rv.setAdapter(adapter);
        // The presenter's constructor calls setPresenter(this), so mPresenter is set by this line;
        // onResume and onDestroy rely on that.
        new RechargeListPresenter(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the list and count refresh after returning from
        // AddRechargeActivity.
        mPresenter.getRechargeList();
        mPresenter.getRechargeNum();
    }


    @Override
    public void renderRechargeList(List<Recharge> list) {
        // A null or empty list hides the recycler and shows tvNull; the adapter keeps whatever it
        // held before.
        if (list != null && list.size() > 0) {
            adapter.fillList(list);
            rv.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderRechargeNum(Integer num) {
        tvAllNum.setText(num + "条");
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
    public void setPresenter(RechargeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Calls unsubscribe() so the presenter can clear its pending requests before the activity
        // goes away.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        toActivity(new Intent(this, AddRechargeActivity.class));
    }
}
