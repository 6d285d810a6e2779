package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.HistoryIntegrationModel;

import java.util.List;

/**
 * 积分明细
 */
public interface IntegralContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        /**
         * Takes the same three values as the income contracts but returns integration history.
         */
        void getIntegrations(int customerId, int offset, int limit);
    }

    interface View extends BaseContract.Baseview{
        void getIntegrationsSuccess(List<HistoryIntegrationModel> HistoryIntegrationModels);
    }
}
