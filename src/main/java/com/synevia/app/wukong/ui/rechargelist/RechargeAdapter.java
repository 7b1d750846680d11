/*
 * Binds a list of Recharge records into recycler rows: each row is inflated from row_recharge into
 * a RechargeHolder and filled with the record's phone, site name, count and apply time.
 */
package com.synevia.app.wukong.ui.rechargelist;

import android.content.Context;
import android.view.ViewGroup;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.entity.Recharge;
import com.zq.app.lib.base.BaseAdapter;

public class RechargeAdapter extends BaseAdapter<Recharge, RechargeHolder> {


    public RechargeAdapter(Context context) {
        super(context);
    }


    /**
     * Every position reports view type 0, so all rows share one holder type.
     */
    @Override
    public int getCustomViewType(int position) {
        return 0;
    }

    @Override
    public RechargeHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new RechargeHolder(parent, R.layout.row_recharge);
    }

    @Override
    public void bindCustomViewHolder(RechargeHolder holder, int position) {
        Recharge recharge = getItem(position);
        holder.tvMobile.setText(recharge.getPrincipalTel());
        holder.tvDesc.setText(recharge.getWebSiteName());
        holder.tvNum.setText(recharge.getNumber() + "条");
        holder.tvDate.setText(recharge.getApplyTime());
    }
}
