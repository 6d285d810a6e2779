/*
 * MVP contract for the accumulated income list: the presenter requests one page of a customer's
 * history by offset and limit, and the view receives it as profit records.
 */
package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.HistoryProfitModel;

import java.util.List;

/**
 * 用户累积获取
 */
public interface AccumulatedIncomeContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getIntegrations(int customerId, int offset, int limit);
    }

    interface View extends BaseContract.Baseview{
        void getIntegrationsSuccess(List<HistoryProfitModel> historyProfitModels);
    }
}
