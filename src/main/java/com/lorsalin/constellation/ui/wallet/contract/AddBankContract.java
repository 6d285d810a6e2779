/*
 * MVP contract for adding a bank account, pairing three presenter requests (verification code by
 * phone, payment type list, saving one account for a customer) with their view success callbacks.
 */
package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.CustomerAccountSaveModel;
import com.lorsalin.constellation.bean.PayModle;

import java.util.List;

public interface AddBankContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getVerifCode(String phone);
        void getPayList();
        void saveMyBankList(int customerId, CustomerAccountSaveModel customerAccountSaveModel);
    }

    interface View extends BaseContract.Baseview{
        void getVerifCodeSuccess();
        void getPayListSuccess(List<PayModle> payModles);
        void saveMyBankListSuccess();
    }
}
