/*
 * Pairs the transfer record screen with a presenter that fetches a page of a customer's transfer
 * records filtered by transfer status, and separately the tab entries, delivering each list to its
 * own view callback.
 */
package com.lorsalin.constellation.ui.record.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.TransferRecordModel;
import com.lorsalin.constellation.bean.TypeStateModle;

import java.util.List;

public interface TransferRecordContract {
    interface View extends BaseContract.Baseview {
        void getTransSuccess(List<TransferRecordModel> list);
        void getTransferTableSuccess(List<TypeStateModle> modleList);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getTrans(int CustomerId,int transferStatus, int offset, int limit);
        void getTransferTable();
    }
}
