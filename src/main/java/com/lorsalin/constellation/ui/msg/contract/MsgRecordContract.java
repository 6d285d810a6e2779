/*
 * Defines the message screen's view and presenter pair: the view receives a fetched message list,
 * and the presenter fetches a page of all messages or of one notification type.
 */
package com.lorsalin.constellation.ui.msg.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.MsgModel;

import java.util.List;

public interface MsgRecordContract {
    interface View extends BaseContract.Baseview {
        void getMsgListSuccess(List<MsgModel> modleList);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getMsgList(int offset, int limit);

        void getMsgList(int NotificationType, int offset, int limit);// NotificationType 消息类型

    }
}
