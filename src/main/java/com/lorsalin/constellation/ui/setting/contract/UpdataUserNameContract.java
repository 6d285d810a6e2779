/*
 * Declares presenter and view contracts that add no members beyond the BaseContract base types.
 */
package com.lorsalin.constellation.ui.setting.contract;

import com.lorsalin.constellation.base.BaseContract;

public interface UpdataUserNameContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
    }

    interface View extends BaseContract.Baseview {
    }
}
