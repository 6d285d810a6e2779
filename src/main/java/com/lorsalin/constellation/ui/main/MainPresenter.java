/*
 * Presenter for MainActivity that adds nothing to BasePresenter.
 */
package com.lorsalin.constellation.ui.main;

import com.lorsalin.constellation.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
}
