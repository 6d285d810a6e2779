/*
 * The presenter updates a customer's name and phone and fetches real-name info by customer id. The
 * view gets the new name and phone, or the RealInfo, through the matching success callback.
 */
package com.lorsalin.constellation.ui.setting.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.RealInfo;

public interface SettingContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void updataCustomer(int customerId, String customerName, String phone);

        void getRealinfo(int customerId);
    }

    interface View extends BaseContract.Baseview {
        void updataCustomerSuccess(String customerName, String phone);

        void getRealInfoSuccess(RealInfo realInfo);
    }
}
