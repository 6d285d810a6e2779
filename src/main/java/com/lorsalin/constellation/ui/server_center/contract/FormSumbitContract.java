/*
 * Defines how question categories are loaded: the view calls getDatalist, and the presenter hands
 * the parsed list back through getDatalistSuccess.
 */
package com.lorsalin.constellation.ui.server_center.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.CustomerServiceModle;

import java.util.List;

public interface FormSumbitContract {
    interface View extends BaseContract.Baseview {

        void getDatalistSuccess(List<CustomerServiceModle> dataList);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getDatalist();

    }
}
