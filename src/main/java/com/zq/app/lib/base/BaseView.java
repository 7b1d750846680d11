package com.zq.app.lib.base;

/**
 * A view receives its presenter through setPresenter.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
