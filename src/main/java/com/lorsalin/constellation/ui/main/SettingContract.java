/*
 * Contract for the account tab: the presenter fetches one customer by id, and the view receives
 * the decoded CustomerWalletModel.
 */
package com.lorsalin.constellation.ui.main;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.CustomerWalletModel;

public interface SettingContract {


    interface View extends BaseContract.Baseview {
        void getCustomersSuccess(CustomerWalletModel modle);



    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getCustomers(int customerId);
    }


}
