/*
 * Load-data view contract that also shows and hides a retry option.
 */
package com.zq.app.lib.view;

public interface LoadDataView<T> extends BaseLoadDataView<T> {
    void showRetry();

    void hideRetry();

}
