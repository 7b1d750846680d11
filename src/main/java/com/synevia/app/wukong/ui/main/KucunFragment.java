/*
 * List screen for received parcels, the view side of KucunView/KucunPresenter. The presenter sets
 * itself through setPresenter, and onResume requests the list with status "0". Results come back
 * through renderKucunList and the loading and error callbacks, and onDestroy has the presenter
 * release its requests.
 */
package com.synevia.app.wukong.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.entity.ReceivedExpress;
import com.zq.app.lib.base.BaseFragment;
import com.zq.app.lib.widget.DividerDecoration;

import java.util.List;

public class KucunFragment extends BaseFragment implements MainContract.KucunView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_null)
    TextView tvNull;
    private MainContract.KucunPresenter mPresenter;
    private KucunAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kucun, container, false);
        ButterKnife.bind(this, view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration decoration = new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(decoration);
        adapter = new KucunAdapter(getActivity());
        rv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This fragment always passes the status "0", and the API receives it as given. mPresenter
        // must already be set, or this call throws a NullPointerException.
        mPresenter.getKucunList("0");
    }

    @OnClick(R.id.iv_call)
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "01000000000");
        intent.setData(data);
        toActivity(intent);
    }

    @Override
    public void renderKucunList(List<ReceivedExpress> expresses) {
        // Null or empty data shows tvNull and hides the list without clearing the adapter. Any
        // non-empty list, even a single item, is passed to fillList and shown.
        if (expresses != null && expresses.size() > 0) {
            adapter.fillList(expresses);
            rv.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
        }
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
    public void setPresenter(MainContract.KucunPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter releases its requests before the fragment's own teardown.
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
