/*
 * Submits support questions through the list of types and the form screen, then reads each saved
 * question back with questions to check its type, phone, description and stored picture. Other
 * checks cover the required fields and the optional picture. They also check that a screen
 * destroyed before its reply arrives shows no toast while the submit still reaches the server.
 */
package com.lorsalin.constellation.ui.server_center;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.server_center.view.FormDetailActivity;
import com.lorsalin.constellation.ui.server_center.view.FormSumbitActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FormDetailActivityTest {

    /** The logged-in user's questions as the stand-in holds them, newest first. */
    static JSONArray questions(int customerId) throws Exception {
        // Callers read index 0 as the newest question; the request is sent with an empty JSON
        // object as body.
        return (JSONArray) AppDriver.result("api/CallCenter/" + customerId + "/supports", AppDriver.token(),
                RequestBody.create(MediaType.parse("application/json"), "{}"));
    }

    @Test
    public void submitAQuestionOfAChosenTypeWithAPicture() throws Exception {
        AppDriver.useStandIn();
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        Activity types = AppDriver.fromMain(R.id.center_click, R.id.question_click);
        assertTrue(types instanceof FormSumbitActivity);
        RecyclerView rows = types.findViewById(R.id.id_activity_list_rv);
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 6
                && AppDriver.screenText(rows).startsWith("领养问题\n充值问题\n账户问题\n实名问题\n其他问题\n")));
        // Child 2 is the third row, 账户问题, which is the type the saved question must carry.
        rows.getChildAt(2).performClick();
        Activity form = AppDriver.follow();
        assertTrue(form instanceof FormDetailActivity);

        AppDriver.grantStorage();
        AppDriver.click(form, R.id.upload_picture);
        // answerPick returns the picked file, kept so its bytes can be compared with the file the
        // server stored.
        File picture = AppDriver.answerPick(form, 8, 8);
        AppDriver.uploaded(form, "mFileNo");

        // et_info holds the phone and et_password the description, as the saved fields confirm.
        AppDriver.type(form, R.id.et_info, "13912345678");
        AppDriver.type(form, R.id.et_password, "充值未到账");
        AppDriver.click(form, R.id.subit_info);
        assertTrue(AppDriver.toastShown("保存成功"));
        assertTrue(form.isFinishing());
        JSONObject question = questions(id).getJSONObject(0);
        assertEquals("账户问题", question.getString("type"));
        assertEquals("13912345678", question.getString("customerPhone"));
        assertEquals("充值未到账", question.getString("description"));
        // The file is fetched by the question's fileNo and must equal the picked picture byte for
        // byte.
        byte[] stored = AppDriver.send("api/Files/" + question.getString("fileNo"), AppDriver.token(), null).bytes();
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), stored));

        AppDriver.click(types, R.id.back_last);
        assertTrue(types.isFinishing());
    }

    @Test
    public void phoneAndDescriptionAreRequiredAndThePictureIsNot() throws Exception {
        AppDriver.useStandIn();
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        // go(4) opens the form for the type that is saved as 其他问题.
        FormDetailActivity.go(4);
        Activity form = AppDriver.follow();
        AppDriver.type(form, R.id.et_password, "无法登录");
        AppDriver.click(form, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请输入联系电话"));
        AppDriver.type(form, R.id.et_info, "13912345678");
        // A single space is refused like an empty description.
        AppDriver.type(form, R.id.et_password, " ");
        AppDriver.click(form, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请输入问题描述"));
        assertFalse(form.isFinishing());
        // Neither refused submit reached the server.
        assertEquals(0, questions(id).length());

        AppDriver.type(form, R.id.et_password, "无法登录");
        AppDriver.click(form, R.id.subit_info);
        assertTrue(AppDriver.toastShown("保存成功"));
        JSONObject question = questions(id).getJSONObject(0);
        assertEquals("其他问题", question.getString("type"));
        // Without a picked picture, the question is saved with a null fileNo.
        assertTrue(question.isNull("fileNo"));
    }

    @Test
    public void leavingBeforeTheListOrTheSubmitAnswersShowsNoStrayMessage() throws Exception {
        AppDriver.useStandIn();
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        int shown = AppDriver.toasts().size();
        // Destroyed right after create, so its list reply reaches a screen already gone once
        // letRepliesArrive lets it through.
        Robolectric.buildActivity(FormSumbitActivity.class).create().destroy(); // gone before the list arrives
        AppDriver.letRepliesArrive();
        ActivityController<FormDetailActivity> form = Robolectric.buildActivity(FormDetailActivity.class).setup();
        AppDriver.type(form.get(), R.id.et_info, "13912345678");
        AppDriver.type(form.get(), R.id.et_password, "无法登录");
        form.get().findViewById(R.id.subit_info).performClick();
        // The screen is torn down after submitting but before the reply. The question is still
        // saved once, yet the toast count stays the same.
        form.pause().stop().destroy();
        AppDriver.letRepliesArrive();
        assertEquals(shown, AppDriver.toasts().size());
        assertEquals(1, questions(id).length());
    }
}
