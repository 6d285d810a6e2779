/*
 * Binds the user-name screen's contract to BasePresenter without adding any requests of its own.
 */
package com.lorsalin.constellation.ui.setting.presenter;

import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.ui.setting.contract.UpdataUserNameContract;

public class UpdataUserNamePresenter extends BasePresenter<UpdataUserNameContract.View> implements UpdataUserNameContract.Presenter {


}
