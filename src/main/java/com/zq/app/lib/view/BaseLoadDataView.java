/*
 * View contract that adds loading and error display to the base view.
 */
package com.zq.app.lib.view;

import com.zq.app.lib.base.BaseView;

public interface BaseLoadDataView<T> extends BaseView<T> {

    void showLoading();

    void hideLoading();

    void showError(String message);
}
