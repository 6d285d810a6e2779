/*
 * Presenter with no logic of its own beyond BasePresenter.
 */
package com.lorsalin.constellation.ui.main;

import com.lorsalin.constellation.base.BasePresenter;

public class CenterPresenter extends BasePresenter<CenterContract.View> implements CenterContract.Presenter {


}
