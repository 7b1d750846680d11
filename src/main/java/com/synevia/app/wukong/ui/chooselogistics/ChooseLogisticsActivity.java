/*
 * Shows every logistics company, narrows the list as the user types in the search box, and returns
 * the tapped company to the calling screen. The full list from Logistics.list is loaded once and
 * never changed. Each keystroke refills the adapter with either that list or a newly built
 * filtered list. The click handler reads the item from the adapter, so the tapped position always
 * matches what is on screen.
 */
package com.synevia.app.wukong.ui.chooselogistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;
import com.synevia.app.wukong.entity.Logistics;
import com.zq.app.lib.listener.RecyclerItemClickListener;
import com.zq.app.lib.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseLogisticsActivity extends BaseActivity {

    /**
     * 页面传值代码
     */
    public static final String INTENT_LOGISTICS = "logistics";

    /**
     * 物流列表LIst
     */
    private List<Logistics> logisticsList;

    /**
     * 搜索框ET
     */
    @BindView(R.id.et_kw)
    EditText etKw;

    /**
     * 物流列表RV
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * 物流列表适配器
     */
    private LogisticsAdapter adapter;

    @Override
    protected String getTitleString() {
        return "选择物流公司";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_logistics);
        ButterKnife.bind(this);
        logisticsList = Logistics.list();
        rv.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration(this, LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(divider);
        adapter = new LogisticsAdapter(this, logisticsList);
        rv.setAdapter(adapter);
        etKw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box restores the whole list. Any other text, spaces included, is
                // matched exactly as typed.
                if (s.toString().length() == 0) {
                    adapter.fillList(logisticsList);
                } else {
                    adapter.fillList(getSearchList(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rv.addOnItemTouchListener(new RecyclerItemClickListener(rv, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from the adapter, not from logisticsList, because after filtering the
                // position refers to the filtered list.
                Logistics logistics = adapter.getItem(position);
                Intent data = new Intent();
                // Logistics is passed as an Intent extra, so it must be Serializable or
                // Parcelable. The caller receives it under INTENT_LOGISTICS together with
                // RESULT_OK.
                data.putExtra(INTENT_LOGISTICS, logistics);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * 筛选搜索内容
     *
     * @param kw 搜索关键词
     * @return 筛选后返回的物流列表
     */
    private List<Logistics> getSearchList(String kw) {
        // Matching is a case-sensitive substring test on the name. For example, "EX" matches "ABC
        // EXPRESS" but not "express". A null or empty keyword returns an empty list.
        List<Logistics> list = new ArrayList<Logistics>();
        if (kw != null && kw.length() > 0) {
            for (Logistics logistics : logisticsList) {
                if (logistics.getName().indexOf(kw) >= 0) {
                    list.add(logistics);
                }
            }
        }
        return list;
    }
}
