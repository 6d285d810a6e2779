/*
 * Declares an empty presenter/view pair; the presenter's generic parameter ties it to this view.
 */
package com.lorsalin.constellation.ui.main;

import com.lorsalin.constellation.base.BaseContract;

public interface CenterContract {

    interface Presenter extends BaseContract.Basepresenter<CenterContract.View> {

    }

    interface View extends BaseContract.Baseview{

    }
}
