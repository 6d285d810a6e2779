package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.MyTeamModel;

import java.util.List;

/**
 * 我的团队
 */
public interface MyTeamContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        /**
         * Uses the same three values as the history contracts; results come back as team members.
         */
        void getMyTeamList(int customerId, int offset, int limit);
    }

    interface View extends BaseContract.Baseview{
        void getMyTeamListSuccess(List<MyTeamModel> myTeamModels);
    }
}
