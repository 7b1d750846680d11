/*
 * Lists ReceivedExpress items in a RecyclerView and offers a button that dials a fixed number.
 * onCreateView sets up a vertical list with dividers and an empty KucunAdapter. Each onResume asks
 * the KucunPresenter for the list with the argument "1", and a progress dialog shows while it
 * loads. The presenter answers through renderKucunList, which switches between the list and the
 * tvNull text, and onDestroy tells the presenter to unsubscribe.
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

public class QujianFragment extends BaseFragment implements MainContract.KucunView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * Set through setPresenter and used without a null check in onResume and onDestroy, so it must
     * be assigned before the fragment resumes.
     */
    private MainContract.KucunPresenter mPresenter;
    private KucunAdapter adapter;

    public QujianFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qujian, container, false);
        ButterKnife.bind(this, view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration decoration = new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(decoration);

        // The adapter starts empty and is filled only by renderKucunList.
        adapter = new KucunAdapter(getActivity());

        rv.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again whenever the fragment comes back to
        // the foreground.
        mPresenter.getKucunList("1");
    }

    @Override
    public void renderKucunList(List<ReceivedExpress> expresses) {
        // A null or empty list hides the RecyclerView and shows tvNull. The adapter keeps whatever
        // rows it already had, but they stay hidden.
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
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @OnClick(R.id.iv_call)
    public void onClick() {
        // Opens the dialer with the fixed number filled in, without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:055500000000");
        intent.setData(data);
        toActivity(intent);
    }
}
