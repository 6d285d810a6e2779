/*
 * Presenter for the invite screen; its empty body leaves all behavior to BasePresenter, typed to
 * the invite view.
 */
package com.lorsalin.constellation.ui.invite_friends.presenter;

import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.ui.invite_friends.contract.InviteFriendContract;

public class InviteFriendPresenter extends BasePresenter<InviteFriendContract.View> implements InviteFriendContract.Presenter {
}
