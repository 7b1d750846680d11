/*
 * Binds ReceivedExpress records to list rows through KucunHolder and row_kucun, the same row
 * layout that JijianAdapter fills with SendExpress records.
 */
package com.synevia.app.wukong.ui.main;

import android.content.Context;
import android.view.ViewGroup;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.entity.ReceivedExpress;
import com.zq.app.lib.base.BaseAdapter;

public class KucunAdapter extends BaseAdapter<ReceivedExpress, KucunHolder> {

    public KucunAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCustomViewType(int position) {
        // A constant 0 gives every row the same view type and holder.
        return 0;
    }

    @Override
    public KucunHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new KucunHolder(parent, R.layout.row_kucun);
    }

    @Override
    public void bindCustomViewHolder(KucunHolder holder, int position) {
        ReceivedExpress item = getItem(position);
        holder.tvMobile.setText(item.getTel());
        // The receiver name goes into tvName; the other four fields match the sent-parcel row.
        holder.tvName.setText(item.getReceivedName());
        holder.tvCompany.setText(item.getLogisticsName());
        holder.tvCode.setText(item.getOrderNum());
        holder.tvDate.setText(item.getCreateDate());
    }
}
