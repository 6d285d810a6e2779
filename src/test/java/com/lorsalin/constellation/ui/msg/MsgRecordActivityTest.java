/*
 * Opens the message center from the wallet page of the main screen and checks how its tabs filter
 * one shared list. At first the maintenance notice shows without the welcome notice, the notice
 * tab turns that around, and the all tab shows both.
 */
package com.lorsalin.constellation.ui.msg;

import android.app.Activity;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.msg.view.MsgRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MsgRecordActivityTest {

    /** Waits until the list shows the first title and not the second (null: any). */
    private static boolean lists(Activity msgs, String shown, String hidden) throws InterruptedException {
        return AppDriver.waitUntil(() -> {
            AppDriver.idleFor(20);
            String list = AppDriver.screenText(msgs.findViewById(R.id.id_activity_list_rv));
            // Both titles are sought in the text of the whole list, so a hidden title must be
            // absent from every row. A null hidden skips that check, which the all tab uses twice.
            return list.contains(shown) && (hidden == null || !list.contains(hidden));
        });
    }

    @Test
    public void theMessageCenterTabsListTheNotices() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        Activity msgs = AppDriver.fromMain(R.id.wallet_click, R.id.id_global_title_bar_layout_right_iv);
        assertTrue(msgs instanceof MsgRecordActivity);
        assertTrue(lists(msgs, "系统维护通知\n每日 0:00-0:10 系统维护，期间暂停抢购。\n:20", "欢迎加入"));
        AppDriver.click(msgs, R.id.notice_msg_fl);
        assertTrue(lists(msgs, "欢迎加入", "系统维护通知"));
        AppDriver.click(msgs, R.id.all_msg_fl);
        assertTrue(lists(msgs, "欢迎加入", null) && lists(msgs, "系统维护通知", null));
    }
}
