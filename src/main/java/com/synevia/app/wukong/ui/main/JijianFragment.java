/*
 * Shows the list of sent parcels as the view side of the JijianView/JijianPresenter pair. The
 * presenter injects itself through setPresenter when it is constructed, and onResume asks it to
 * load. It then calls back into renderJijianList and the loading and error methods. A presenter
 * must therefore be set before the fragment resumes or is destroyed.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.entity.SendExpress;
import com.zq.app.lib.base.BaseFragment;
import com.zq.app.lib.widget.DividerDecoration;

import java.util.List;

public class JijianFragment extends BaseFragment implements MainContract.JijianView {
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rv)
    RecyclerView rv;
    private MainContract.JijianPresenter mPresenter;
    private JijianAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jijian, container, false);
        ButterKnife.bind(this, view);
        // The adapter is attached here, before onResume starts any load, so renderJijianList
        // always has an adapter to fill.
        adapter = new JijianAdapter(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration decoration = new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(decoration);
        rv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded each time the fragment resumes, for example after returning from
        // another activity. If mPresenter is still null, this throws a NullPointerException.
        mPresenter.getJijianList();
    }

    @OnClick(R.id.iv_call)
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "01000000000");
        intent.setData(data);
        toActivity(intent);
    }

    @Override
    public void renderJijianList(List<SendExpress> expresses) {
        // A null or empty list hides the RecyclerView and shows tvNull, while three items show
        // three rows and hide tvNull. The empty branch leaves the adapter untouched, so it keeps
        // its earlier rows, only hidden.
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
    public void setPresenter(MainContract.JijianPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter releases its requests before the fragment's own teardown runs.
        mPresenter.unsubscribe();
        super.onDestroy();
    }
}
