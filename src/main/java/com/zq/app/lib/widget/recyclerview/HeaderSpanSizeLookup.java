/*
 * Grid span lookup that stretches header and footer positions across the given span count, while
 * every other position takes a single span.
 */
package com.zq.app.lib.widget.recyclerview;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize){
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isHeader(position) || adapter.isFooter(position);
        // With a spanSize of 3, a header fills a whole three-column row.
        return isHeaderOrFooter ? mSpanSize : 1;

    }
}
