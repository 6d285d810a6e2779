/*
 * MVP contract for recommendation income: the presenter asks for one page of a customer's records
 * by offset and limit, and the view receives them as profit history.
 */
package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.HistoryProfitModel;

import java.util.List;

/**
 * 获取推荐收益
 */
public interface RecommendedIncomeContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getIntegrations(int customerId, int offset, int limit);
    }

    interface View extends BaseContract.Baseview{
        void getIntegrationsSuccess(List<HistoryProfitModel> historyProfitModels);
    }
}
