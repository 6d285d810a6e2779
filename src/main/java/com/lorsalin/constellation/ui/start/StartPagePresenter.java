/*
 * Splash screen presenter with no behaviour of its own beyond BasePresenter.
 */
package com.lorsalin.constellation.ui.start;

import com.lorsalin.constellation.base.BasePresenter;

public class StartPagePresenter extends BasePresenter<StartPageContract.View> implements StartPageContract.Presenter {

}
