/*
 * Empty presenter and view interfaces for the invite screen, extending only the base contract
 * types.
 */
package com.lorsalin.constellation.ui.invite_friends.contract;

import com.lorsalin.constellation.base.BaseContract;

public interface InviteFriendContract {

    interface Presenter extends BaseContract.Basepresenter<View>{

    }

    interface View extends BaseContract.Baseview{

    }

}
