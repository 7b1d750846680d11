/*
 * Holds the four text views of one recharge row for RechargeAdapter to fill.
 */
package com.synevia.app.wukong.ui.rechargelist;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synevia.app.wukong.R;
import com.zq.app.lib.base.BaseHolder;

public class RechargeHolder extends BaseHolder {


    /**
     * Field initializers run only after super(parent, resId) returns, so these getView lookups see
     * whatever that constructor set up.
     */
    TextView tvMobile = (TextView) getView(R.id.tv_mobile);
    TextView tvDesc = (TextView) getView(R.id.tv_desc);
    TextView tvNum = (TextView) getView(R.id.tv_num);
    TextView tvDate = (TextView) getView(R.id.tv_date);

    public RechargeHolder(ViewGroup parent, @LayoutRes int resId) {
        super(parent, resId);
    }
}
