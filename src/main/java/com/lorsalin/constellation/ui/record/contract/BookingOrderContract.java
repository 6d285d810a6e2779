/*
 * Pairs the booking order list view with a presenter that fetches one page of a customer's booking
 * orders by offset and limit and hands the parsed list back to the view.
 */
package com.lorsalin.constellation.ui.record.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.BookingOrderModel;

import java.util.List;

public interface BookingOrderContract {
    interface View extends BaseContract.Baseview {
        void getBookOrderSuccess(List<BookingOrderModel> bookingOrderModelList);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getBookOrders(int CustomerId,int offset,int limit);
    }
}
