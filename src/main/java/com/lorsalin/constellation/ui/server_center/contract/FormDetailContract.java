/*
 * Pairs the question-detail form with its presenter: the view calls saveService with the entered
 * fields, and the presenter answers through saveServiceSuccess once the request succeeds.
 */
package com.lorsalin.constellation.ui.server_center.contract;

import com.lorsalin.constellation.base.BaseContract;

public interface FormDetailContract {
    interface View extends BaseContract.Baseview {

        void saveServiceSuccess();
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void saveService(int serviceType, String customerPhone, String description, String fileNo);
    }
}
