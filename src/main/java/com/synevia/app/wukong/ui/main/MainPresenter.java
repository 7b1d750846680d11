/*
 * Registers itself with its view as soon as it is constructed; subscribe and update do nothing,
 * and unsubscribe only calls the inherited clear.
 */
package com.synevia.app.wukong.ui.main;

import com.synevia.app.wukong.base.BasePresenter;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {

    private MainContract.View mView;

    public MainPresenter(MainContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        clear();
    }

    @Override
    public void update(int version) {

    }
}
