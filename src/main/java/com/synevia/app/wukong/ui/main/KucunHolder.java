/*
 * Row holder shared by KucunAdapter and JijianAdapter. It looks up the row's five text views once,
 * in the constructor, and keeps them in package-private fields that the adapters fill on each
 * bind; each ID must be a TextView in the inflated layout, or the cast fails.
 */
package com.synevia.app.wukong.ui.main;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synevia.app.wukong.R;
import com.zq.app.lib.base.BaseHolder;

public class KucunHolder extends BaseHolder {
    TextView tvMobile;
    TextView tvName;
    TextView tvCompany;
    TextView tvCode;
    TextView tvDate;

    public KucunHolder(ViewGroup parent, @LayoutRes int resId) {
        super(parent, resId);
        tvMobile = (TextView) getView(R.id.tv_mobile);
        tvName = (TextView) getView(R.id.tv_name);
        tvCompany = (TextView) getView(R.id.tv_company);
        tvCode = (TextView) getView(R.id.tv_code);
        tvDate = (TextView) getView(R.id.tv_date);
    }
}
