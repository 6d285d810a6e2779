/*
 * Presenter for the online-service screen with no behaviour beyond BasePresenter; the activity
 * fetches its page address itself.
 */
package com.lorsalin.constellation.ui.server_center.presenter;

import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.ui.server_center.contract.CustomerServiceContract;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceContract.View> implements CustomerServiceContract.Presenter {
}
