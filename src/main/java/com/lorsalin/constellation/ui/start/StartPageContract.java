/*
 * Empty view and presenter contracts for the splash screen; both only inherit the base MVP
 * contract types.
 */
package com.lorsalin.constellation.ui.start;

import com.lorsalin.constellation.base.BaseContract;

public interface StartPageContract {
    interface View extends BaseContract.Baseview {

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

    }
}
