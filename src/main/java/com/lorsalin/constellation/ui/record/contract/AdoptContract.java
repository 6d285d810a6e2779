/*
 * Defines the view and presenter pair for the adopt list screen: the presenter fetches a page of a
 * customer's adopt records filtered by status, and separately the tab entries, and each result
 * reaches its own view callback.
 */
package com.lorsalin.constellation.ui.record.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.AdoptModel;
import com.lorsalin.constellation.bean.TypeStateModle;

import java.util.List;

public interface AdoptContract {
    interface View extends BaseContract.Baseview {
        void getAdoptSuccess(List<AdoptModel> adoptModelList);
        void getAdoptTableSuccess(List<TypeStateModle> typeStateModleList);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getAdopt(int CustomerId,int Status,int offset,int limit);
        void getAdoptTable();
    }
}
