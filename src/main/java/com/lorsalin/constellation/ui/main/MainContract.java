/*
 * Empty view and presenter contracts tying MainActivity to MainPresenter on top of the base
 * contract.
 */
package com.lorsalin.constellation.ui.main;

import com.lorsalin.constellation.base.BaseContract;

public interface MainContract {


    interface View extends BaseContract.Baseview {

    }

    interface Presenter extends BaseContract.Basepresenter<View> {
    }


}
