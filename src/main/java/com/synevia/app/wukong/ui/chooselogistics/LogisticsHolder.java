/*
 * Row holder built from the given layout through BaseHolder. It finds the name TextView once, so
 * binding only has to set its text.
 */
package com.synevia.app.wukong.ui.chooselogistics;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synevia.app.wukong.R;
import com.zq.app.lib.base.BaseHolder;

public class LogisticsHolder extends BaseHolder {

    /**
     * 物流内容TV
     */
    TextView tv;

    public LogisticsHolder(ViewGroup group, @LayoutRes int layoutId) {
        super(group, layoutId);
        tv = (TextView) getView(R.id.tv);
    }
}
