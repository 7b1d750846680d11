/*
 * Single-method callback that receives a View when a list's next page should load.
 */
package com.zq.app.lib.widget.recyclerview;

import android.view.View;

public interface OnListLoadNextPageListener {
    void onLoadNextPage(View view);
}
