/*
 * Covers the integral screens reached from the Me tab: the ledger with its balance and rows, a
 * transfer to another user, and a recharge with a picked image. integral() checks the tab balance
 * first, then opens the ledger and returns its controller. Tests pause and resume that controller
 * to make the ledger reload after a change, and call integral() again to re-read the tab balance.
 */
package com.lorsalin.constellation.ui.wallet;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.wallet.view.IntegralActivity;
import com.lorsalin.constellation.ui.wallet.view.IntegralTransferActivity;
import com.lorsalin.constellation.ui.wallet.view.RechargeIntegralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;

import static com.lorsalin.constellation.ui.main.SettingFragmentTest.meTab;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.open;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.shows;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.showsText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {

    /** Me tab → point_item_click: the integral screen of the logged-in user. */
    static ActivityController<? extends Activity> integral(String balance) throws Exception {
        Activity me = meTab().get();
        // The expected balance is checked on the tab before the ledger is opened, so a wrong
        // starting amount fails here.
        shows(me, R.id.point_item_info, balance);
        AppDriver.click(me, R.id.point_item_click);
        return open();
    }

    @Test
    public void ledgerShowsBalanceAndRows() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        Activity integral = integral("100").get();
        assertTrue(integral instanceof IntegralActivity);
        shows(integral, R.id.lucky_number, "100");
        // A new account starts with a single registration bonus row of 100.
        showsText(integral, "注册赠送积分\n100\n");
    }

    @Test
    public void transferMovesIntegralToTheOtherUserAfterItsChecks() throws Exception {
        AppDriver.useStandIn();
        String to = AppDriver.newPhone(), from = AppDriver.newPhone();
        AppDriver.loggedIn(to);
        // from is logged in last, so the transfer is made as from, with to as the receiver.
        AppDriver.loggedIn(from);
        ActivityController<? extends Activity> ledger = integral("100");
        AppDriver.click(ledger.get(), R.id.transferring);
        Activity transfer = AppDriver.follow();
        assertTrue(transfer instanceof IntegralTransferActivity);

        // The checks run in order: an empty amount is refused first, then a missing phone number.
        AppDriver.click(transfer, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请输入转赠数量"));
        AppDriver.type(transfer, R.id.et_info, "30");
        AppDriver.click(transfer, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请输入对方手机号"));
        AppDriver.type(transfer, R.id.et_confirm_info, to);
        AppDriver.click(transfer, R.id.subit_info);
        assertTrue(AppDriver.toastShown("转赠成功"));
        assertTrue(transfer.isFinishing());

        // Pausing and resuming the ledger makes it show the new outgoing row of -30.
        ledger.pause().resume();
        showsText(ledger.get(), "转赠给" + to + "\n-30\n");
        // The tab balance drops from 100 to 70 after the transfer of 30.
        integral("70");
        AppDriver.logIn(to);
        // The receiver's balance rises from 100 to 130 and shows a matching incoming row naming
        // the sender.
        Activity other = integral("130").get();
        showsText(other, "收到" + from + "转赠\n30\n");
    }

    @Test
    public void rechargePreviewsThePickedImageAfterTheStorageGrant() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        AppDriver.click(integral("100").get(), R.id.recharge);
        Activity recharge = AppDriver.follow();
        assertTrue(recharge instanceof RechargeIntegralActivity);

        AppDriver.click(recharge, R.id.upload_picture);
        ShadowActivity.PermissionsRequest ask = shadowOf(recharge).getLastRequestedPermission();
        // Robolectric shows no permission dialog, so the grant is recorded on the application and
        // the result callback is called by hand. The two grants match a request for two
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions); // the user allows
        recharge.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // An 8x8 image is returned as the pick result, and the preview must then show a drawable.
        AppDriver.answerPick(recharge, 8, 8);
        ImageView preview = recharge.findViewById(R.id.upload_picture);
        assertTrue(AppDriver.waitUntil(() -> preview.getDrawable() != null));
        assertFalse(recharge.isFinishing());
    }
}
