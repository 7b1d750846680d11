/*
 * Binds each Logistics to a row that shows its name. Every row uses view type 0 and the
 * row_logistics layout. getItem(position) indexes whichever list fillList last supplied.
 */
package com.synevia.app.wukong.ui.chooselogistics;

import android.content.Context;
import android.view.ViewGroup;

import com.synevia.app.wukong.R;
import com.synevia.app.wukong.entity.Logistics;
import com.zq.app.lib.base.BaseAdapter;

import java.util.List;

public class LogisticsAdapter extends BaseAdapter<Logistics, LogisticsHolder> {

    public LogisticsAdapter(Context context, List<Logistics> list) {
        super(context, list);
    }

    @Override
    public int getCustomViewType(int position) {
        return 0;
    }

    @Override
    public LogisticsHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsHolder(parent, R.layout.row_logistics);
    }

    @Override
    public void bindCustomViewHolder(LogisticsHolder holder, int position) {
        holder.tv.setText(getItem(position).getName());
    }

}
