package com.lorsalin.constellation.base;

/**
 * Holds the attached view. It is null after destroyview, which the request callbacks check.
 */
public class BasePresenter<V extends BaseContract.Baseview> implements BaseContract.Basepresenter<V> {
    protected V mView;

    @Override
    public void attachview(V view) {
        mView = view;
    }

    @Override
    public void destroyview() {
        mView = null;
    }
}
