/*
 * Exercises the payment-account screens: the MyBank list, AddBankActivity for adding or editing
 * one account of a chosen type, and AddAcountActivity for adding three accounts at once. The
 * helpers drive what the forms share. pick answers the options picker dialog, confirm fills phone,
 * SMS code and fund password and then submits, and toastsAfter isolates the toasts raised since a
 * saved count. The list is kept as a controller and is paused and resumed after each save so it
 * reloads before its rows are checked.
 */
package com.lorsalin.constellation.ui.wallet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.image.ImageActivity;
import com.lorsalin.constellation.ui.wallet.view.AddAcountActivity;
import com.lorsalin.constellation.ui.wallet.view.AddBankActivity;
import com.lorsalin.constellation.ui.wallet.view.MyBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;

import java.util.List;

import static com.lorsalin.constellation.ui.main.SettingFragmentTest.meTab;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.open;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.shows;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyBankActivityTest {

    /** Chooses the entry at the index in the open OptionsPickerView and confirms. */
    static void pick(int index) {
        // The walk expects the picker's root to hold a title bar as child 0, whose child 2 is
        // clicked to confirm, and the NumberPicker as child 1. Any change to that view tree breaks
        // these indices.
        ViewGroup root = (ViewGroup) ((ViewGroup) AppDriver.dialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(1)).setValue(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Idling lets the confirmed choice reach the form before the caller reads it.
        AppDriver.idle();
    }

    /**
     * from is a count taken earlier from AppDriver.toasts(). For example, with 3 toasts before and
     * 5 now, subList(3, 5) gives the two new ones joined by "|"; with none new it gives "". A from
     * larger than the list throws.
     */
    static String toastsAfter(int from) {
        List<String> toasts = AppDriver.toasts();
        return String.join("|", toasts.subList(from, toasts.size()));
    }

    /** Phone, SMS code (asked for through get_code) and fund password, then submit. */
    static void confirm(Activity form, StandInServer server, String phone, String password) throws Exception {
        AppDriver.type(form, R.id.et_phone, phone);
        // The count is taken before the click, so only a toast raised by this get_code can end the
        // wait, not one left from an earlier call.
        int from = AppDriver.toasts().size();
        AppDriver.click(form, R.id.get_code);
        assertTrue(AppDriver.waitUntil(() -> toastsAfter(from).contains("验证码已经发送")));
        AppDriver.type(form, R.id.et_code, server.lastSmsCode(phone));
        AppDriver.type(form, R.id.et_password, password);
        AppDriver.click(form, R.id.subit_info);
    }

    static ActivityController<? extends Activity> myBank() throws Exception {
        // Storage is granted first because the add forms pick images.
        AppDriver.grantStorage();
        AppDriver.click(meTab().get(), R.id.bank_item_click);
        return open();
    }

    @Test
    public void addsAQrAccountAndEditsIt() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        ActivityController<? extends Activity> list = myBank();
        assertTrue(list.get() instanceof MyBankActivity);
        // A new user has no accounts, so the empty view must become visible.
        assertTrue(AppDriver.waitUntil(() -> list.get().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));

        AppDriver.click(list.get(), R.id.add_bank);
        Activity add = AppDriver.follow();
        assertTrue(add instanceof AddBankActivity);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.field(add, "mModleList") != null)); // the account types
        AppDriver.click(add, R.id.choose_type);
        // Entry 0 of the type picker is 支付宝, as the next check confirms.
        pick(0);
        shows(add, R.id.pay_type, "支付宝");
        AppDriver.type(add, R.id.et_info, "alipay-" + phone);
        AppDriver.type(add, R.id.et_name, "张三");
        AppDriver.click(add, R.id.upload_picture);
        AppDriver.answerPick(add, 8, 8);
        // The upload of the picked image is checked through the form's mFileNo field before moving
        // on.
        AppDriver.uploaded(add, "mFileNo");
        // With an image in place, a second tap on the picture opens ImageActivity instead of a new
        // pick.
        AppDriver.click(add, R.id.upload_picture);
        assertTrue(AppDriver.follow() instanceof ImageActivity);
        confirm(add, server, phone, AppDriver.PASSWORD);
        assertTrue(String.valueOf(AppDriver.toasts()), AppDriver.toastShown("添加成功"));
        assertTrue(add.isFinishing());

        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.id_activity_list_rv);
        showsText(rows, "账户名称:张三\n账户号:alipay-" + phone + "\n账户类型:支付宝");
        assertEquals(View.GONE, list.get().findViewById(R.id.empty_view).getVisibility());

        rows.getChildAt(0).performClick();
        Activity edit = AppDriver.follow();
        assertEquals("确认修改", ((TextView) edit.findViewById(R.id.subit_info)).getText().toString());
        // In edit mode the account type cannot be changed, and the submit button reads 确认修改.
        assertFalse(edit.findViewById(R.id.choose_type).isEnabled());
        shows(edit, R.id.et_info, "alipay-" + phone);
        AppDriver.type(edit, R.id.et_name, "李四");
        confirm(edit, server, phone, AppDriver.PASSWORD);
        assertTrue(AppDriver.toastShown("修改成功"));
        list.pause().resume();
        // The list is reloaded and must show the edited name.
        showsText(rows, "账户名称:李四\n");
    }

    @Test
    public void addBankChecksEachFieldOfItsTypeAndTheServerRefusesAWrongFundPassword() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        AppDriver.click(myBank().get(), R.id.add_bank);
        Activity add = AppDriver.follow();
        // Each submit raises one toast for the first missing field. WeChat needs a QR image, and
        // get_code without a phone asks for one, which gives four toasts in that order.
        int from = AppDriver.toasts().size();
        AppDriver.click(add, R.id.subit_info);
        AppDriver.type(add, R.id.et_info, "6222000011112222");
        AppDriver.click(add, R.id.subit_info);
        AppDriver.type(add, R.id.et_name, "张三");
        AppDriver.click(add, R.id.subit_info); // WeChat by default: its QR picture is required
        AppDriver.click(add, R.id.get_code);
        assertEquals("请输入账号|请输入收款人姓名|请上传收款二维码图片|请输入手机号", toastsAfter(from));

        assertTrue(AppDriver.waitUntil(() -> AppDriver.field(add, "mModleList") != null)); // the account types
        AppDriver.click(add, R.id.choose_type);
        // Entry 2 of the type picker is a type that hides code_view and instead asks for a bank
        // and a branch.
        pick(2);
        assertEquals(View.GONE, add.findViewById(R.id.code_view).getVisibility());
        from = AppDriver.toasts().size();
        // One more field is filled before each submit, so the five toasts step through bank,
        // branch, phone, password and, since no code was typed, the code.
        AppDriver.click(add, R.id.subit_info);
        AppDriver.click(add, R.id.choose_bank);
        pick(2);
        shows(add, R.id.bank_type, "中国工商银行");
        AppDriver.click(add, R.id.subit_info);
        AppDriver.type(add, R.id.bank_more, "北京分行");
        AppDriver.click(add, R.id.subit_info);
        AppDriver.type(add, R.id.et_phone, phone);
        AppDriver.click(add, R.id.subit_info);
        AppDriver.type(add, R.id.et_password, "000000");
        AppDriver.click(add, R.id.subit_info);
        assertEquals("请选择开户行|请输入支行名称|请输入手机号|请输入密码|请输入验证码", toastsAfter(from));

        // The form passes its checks, but the server refuses fund password 000000 and the form
        // stays open.
        confirm(add, server, phone, "000000");
        assertTrue(AppDriver.toastShown("资金密码错误"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void addAcountSavesAllThreeAccountsAtOnce() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        ActivityController<? extends Activity> list = myBank();
        AddAcountActivity.go();
        Activity add = AppDriver.follow();
        assertTrue(add instanceof AddAcountActivity);
        int from = AppDriver.toasts().size();
        // Empty, the form first asks for the 支付宝 account. With an account and a name it asks for
        // that account's QR image, so each section's fields are checked before the next.
        AppDriver.click(add, R.id.subit_info);
        AppDriver.type(add, R.id.ail_pay_info, "ali-" + phone);
        AppDriver.type(add, R.id.ail_pay_name, "张三");
        AppDriver.click(add, R.id.subit_info);
        assertEquals("请输入支付宝账号|请上传支付宝收款二维码图片", toastsAfter(from));

        AppDriver.click(add, R.id.upload_picture);
        AppDriver.answerPick(add, 8, 8);
        // Each section's image upload is checked through its own field, mAilPayFileNo or
        // mWechatFileNo, before the next section is filled.
        AppDriver.uploaded(add, "mAilPayFileNo");
        AppDriver.click(add, R.id.wechat_header);
        AppDriver.type(add, R.id.wechat_info, "wx-" + phone);
        AppDriver.type(add, R.id.wechat_name, "张三");
        AppDriver.click(add, R.id.wechat_upload_picture);
        AppDriver.answerPick(add, 8, 8);
        AppDriver.uploaded(add, "mWechatFileNo");
        AppDriver.click(add, R.id.bank_header);
        AppDriver.type(add, R.id.bank_info, "6222000011112222");
        AppDriver.type(add, R.id.bank_name, "张三");
        AppDriver.click(add, R.id.choose_bank);
        pick(0);
        AppDriver.type(add, R.id.bank_more, "北京分行");
        confirm(add, server, phone, AppDriver.PASSWORD);
        assertTrue(String.valueOf(AppDriver.toasts()), AppDriver.toastShown("添加成功"));

        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.id_activity_list_rv);
        // A single save creates the 支付宝 and WeChat rows in that order, each with its number, type
        // and name.
        showsText(rows, "账户号:ali-" + phone + "\n账户类型:支付宝\n账户名称:张三\n账户号:wx-" + phone + "\n账户类型:微信支付");
        // The bank-card row is the third one. Scrolling to position 2 lays it out so its text can
        // be found.
        rows.scrollToPosition(2);
        showsText(rows, "账户号:6222000011112222\n账户类型:银行卡");
    }
}

