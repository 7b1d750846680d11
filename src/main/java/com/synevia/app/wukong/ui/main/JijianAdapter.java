/*
 * Binds SendExpress records to list rows for JijianFragment. It reuses KucunHolder and the
 * row_kucun layout that KucunAdapter also uses, so both lists share one row design.
 */
package com.synevia.app.wukong.ui.main;

import android.content.Context;
import android.view.ViewGroup;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.entity.SendExpress;
import com.zq.app.lib.base.BaseAdapter;

public class JijianAdapter extends BaseAdapter<SendExpress, KucunHolder> {

    public JijianAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCustomViewType(int position) {
        // Every position maps to view type 0, so all rows use one holder type.
        return 0;
    }

    @Override
    public KucunHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new KucunHolder(parent, R.layout.row_kucun);
    }

    @Override
    public void bindCustomViewHolder(KucunHolder holder, int position) {
        SendExpress item = getItem(position);
        holder.tvMobile.setText(item.getTel());
        // The sender name goes into tvName here, where KucunAdapter puts the receiver name.
        holder.tvName.setText(item.getSendName());
        holder.tvCompany.setText(item.getLogisticsName());
        holder.tvCode.setText(item.getOrderNum());
        holder.tvDate.setText(item.getCreateDate());
    }
}
