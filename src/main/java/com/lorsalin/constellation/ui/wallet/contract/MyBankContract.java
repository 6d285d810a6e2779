/*
 * MVP contract for the withdrawal account list: the presenter loads a customer's accounts and
 * saves a whole list back, unlike the add-account contracts, which save a single model.
 */
package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.CustomerAccountModel;

import java.util.List;

/**
 * 我的提现账户
 */
public interface MyBankContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getMyBankList(int customerId);
        void saveMyBankList(int customerId, List<CustomerAccountModel> customerAccountModel);
    }

    interface View extends BaseContract.Baseview{
        void getMyBankListSuccess(List<CustomerAccountModel> customerAccountModels);
        void saveMyBankListSuccess();
    }
}
