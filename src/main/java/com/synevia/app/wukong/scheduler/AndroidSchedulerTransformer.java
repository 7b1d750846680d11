package com.synevia.app.wukong.scheduler;

import com.synevia.app.wukong.base.BaseEntity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs a call on the io scheduler and delivers on the main thread: a good reply becomes its data,
 * a failed one an error with the server's message.
 */
public class AndroidSchedulerTransformer<T> implements Observable.Transformer<BaseEntity<T>, T> {

    @Override
    public Observable<T> call(Observable<BaseEntity<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .flatMap(new Func1<BaseEntity<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseEntity<T> entity) {
                        if (entity.isSuccess()) {
                            return Observable.just(entity.getData());
                        }
                        return Observable.error(new Exception(entity.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
