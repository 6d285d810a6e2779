/*
 * MVP contract for adding a withdrawal account: the presenter can request a verification code for
 * a phone, load the payment type list and save one account, and each request has a matching
 * success callback on the view.
 */
package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.CustomerAccountSaveModel;
import com.lorsalin.constellation.bean.PayModle;

import java.util.List;

/**
 * Matches AddBankContract method for method; saving takes a customer id and one account model.
 */
public interface AddAcountContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getVerifCode(String phone);
        void getPayList();
        void saveMyBankList(int customerId, CustomerAccountSaveModel customerAccountSaveModel);
    }

    interface View extends BaseContract.Baseview{
        void getVerifCodeSuccess();
        void getPayListSuccess(List<PayModle>  payModles);
        void saveMyBankListSuccess();
    }
}
