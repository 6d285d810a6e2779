/*
 * Defines paged loading of a customer's submitted questions: the presenter fetches by customer id,
 * offset and limit, then passes the parsed list to getMyQuestionList on the view.
 */
package com.lorsalin.constellation.ui.server_center.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.MyQuestionModle;

import java.util.List;

public interface MyQuestionContract {
    interface View extends BaseContract.Baseview {
        void getMyQuestionList(List<MyQuestionModle> myQuestionModles);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getMyQuestion(int customerId, int offset,int limit);
    }
}
