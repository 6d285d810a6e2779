/*
 * Checks the my-questions list and the appeal detail it opens. Questions of type 1 are submitted
 * straight through the API, with or without an uploaded picture, and the list is then reached
 * through the service center screens. The detail shows the user's picture and a reply picture;
 * tapping each opens the image screen, and tall tells the two apart by shape. A question without a
 * picture opens nothing from its own picture, and a list destroyed before its reply shows no
 * toast.
 */
package com.lorsalin.constellation.ui.server_center;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.image.ImageActivity;
import com.lorsalin.constellation.ui.server_center.view.MyAppealActivity;
import com.lorsalin.constellation.ui.server_center.view.MyQuestionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyQuestionActivityTest {

    /** Submits a question of type 1 (充值问题) through the stand-in, with an uploaded picture unless withPicture is false. */
    static void ask(String phone, String description, boolean withPicture) throws Exception {
        JSONObject body = new JSONObject().put("customerPhone", phone).put("description", description);
        if (withPicture) {
            // png(20, 40) gives the upload the tall shape that the detail test later checks for.
            body.put("fileNo", AppDriver.upload(AppDriver.png(20, 40)));
        }
        AppDriver.call("api/CallCenter/servicetypes/1", body, AppDriver.token());
    }

    /** Opens my questions as the user does: second page, submit a question, my questions. */
    static Activity openMyQuestions() throws Exception {
        // fromMain returns the submit-a-question screen, whose my_question button starts the list
        // that follow returns.
        AppDriver.click(AppDriver.fromMain(R.id.center_click, R.id.question_click), R.id.my_question);
        return AppDriver.follow();
    }

    static boolean shows(Activity activity, int imageId) throws InterruptedException {
        return AppDriver.waitUntil(() -> ((ImageView) activity.findViewById(imageId)).getDrawable() != null);
    }

    static boolean tall(Activity image) {
        Drawable picture = ((ImageView) image.findViewById(R.id.photo_view)).getDrawable();
        // For the 20 by 40 upload, height exceeds width and this returns true; the reply picture,
        // wider than tall, gives false.
        return picture.getIntrinsicHeight() > picture.getIntrinsicWidth();
    }

    @Test
    public void myQuestionsListTheRepliesAndTheDetailShowsBothPictures() throws Exception {
        AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        ask(phone, "充值未到账", true);
        Activity list = openMyQuestions();
        assertTrue(list instanceof MyQuestionActivity);
        RecyclerView rows = list.findViewById(R.id.id_activity_list_rv);
        // The whole list text must match. Only the two times, each two non-space words, and the
        // digits of the ticket number in the reply are left loose.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screenText(rows).matches("充值问题\n已回复\n客户电话:" + phone
                + "\n问题描述:充值未到账\n创建时间:\\S+ \\S+\n处理意见:您好，您的充值问题\\(工单\\d+\\)已收到，客服将致电" + phone
                + "处理。\n处理时间:\\S+ \\S+\n")));

        rows.getChildAt(0).performClick();
        Activity appeal = AppDriver.follow();
        assertTrue(appeal instanceof MyAppealActivity);
        String text = AppDriver.screenText(appeal);
        for (String line : new String[]{"申诉类型:充值问题", "申诉状态:已回复", "客户电话:" + phone, "问题描述:充值未到账", "处理人:客服"}) {
            assertTrue(text, text.contains(line + "\n"));
        }
        // Each picture is loaded after the screen opens, so both views are awaited until they hold
        // a drawable.
        assertTrue(shows(appeal, R.id.upload_picture));
        assertTrue(shows(appeal, R.id.loacl_picture));

        AppDriver.click(appeal, R.id.upload_picture);
        Activity image = AppDriver.follow();
        assertTrue(image instanceof ImageActivity);
        assertTrue(shows(image, R.id.photo_view) && tall(image)); // the user's picture
        AppDriver.click(appeal, R.id.loacl_picture);
        image = AppDriver.follow();
        assertTrue(shows(image, R.id.photo_view) && !tall(image)); // the desk's reply, wider than tall
    }

    @Test
    public void aQuestionWithoutPictureOpensNoImageFromItsPictureButFromTheReply() throws Exception {
        AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        ask(phone, "无法充值", false);
        RecyclerView rows = openMyQuestions().findViewById(R.id.id_activity_list_rv);
        assertTrue(AppDriver.waitUntil(() -> rows.getChildCount() == 1));
        rows.getChildAt(0).performClick();
        Activity appeal = AppDriver.follow();
        AppDriver.click(appeal, R.id.upload_picture);
        // With no uploaded picture, tapping its view starts no screen and follow gives null, while
        // the reply picture still opens.
        assertNull(AppDriver.follow());
        AppDriver.click(appeal, R.id.loacl_picture);
        assertTrue(AppDriver.follow() instanceof ImageActivity);
    }

    @Test
    public void leavingBeforeTheListArrivesShowsNoStrayMessage() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        int shown = AppDriver.toasts().size();
        // The list screen is destroyed before its reply comes, so letting replies arrive
        // afterwards must add no toast.
        Robolectric.buildActivity(MyQuestionActivity.class).create().destroy(); // gone before the list arrives
        AppDriver.letRepliesArrive();
        assertEquals(shown, AppDriver.toasts().size());
    }
}
