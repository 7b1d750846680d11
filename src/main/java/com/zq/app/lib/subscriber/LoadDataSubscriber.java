package com.zq.app.lib.subscriber;

import rx.Subscriber;

/**
 * Hands each result to _onNext and an error's message to _onError; loadOverUI runs once loading
 * ends, after an error or on completion.
 */
public abstract class LoadDataSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(e.getMessage());
        loadOverUI();
    }

    @Override
    public void onCompleted() {
        loadOverUI();
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String msg);

    public abstract void loadOverUI();
}
