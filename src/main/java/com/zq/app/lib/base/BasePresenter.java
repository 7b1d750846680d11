package com.zq.app.lib.base;

/**
 * A presenter starts and stops its work with the view's life.
 */
public interface BasePresenter {
    void subscribe();

    void unsubscribe();
}
