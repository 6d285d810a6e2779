/*
 * Presenter for the appeal screen; it adds nothing to BasePresenter and sends no requests.
 */
package com.lorsalin.constellation.ui.server_center.presenter;

import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.ui.server_center.contract.MyAppealContract;

public class MyAppealPresenter extends BasePresenter<MyAppealContract.View> implements MyAppealContract.Presenter {
}
