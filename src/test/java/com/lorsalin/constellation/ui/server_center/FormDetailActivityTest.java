package com.lorsalin.constellation.ui.server_center;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.constant.UserDataInfoDb;
import com.lorsalin.constellation.ui.main.MainActivity;
import com.lorsalin.constellation.ui.server_center.view.FormDetailActivity;
import com.lorsalin.constellation.ui.server_center.view.FormSumbitActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormDetailActivityTest {

    /** The logged-in user's questions as the stand-in holds them, newest first. */
    static JSONArray questions(int customerId) throws Exception {
        return new JSONObject(fetch("api/CallCenter/" + customerId + "/supports",
                RequestBody.create(MediaType.parse("application/json"), "{}")).string()).getJSONArray("result");
    }

    /** GETs (post null) or POSTs the path on the app server as the logged-in user. */
    static ResponseBody fetch(String path, RequestBody post) throws Exception {
        Request.Builder request = new Request.Builder().url(SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.SERVER_URI) + path)
                .addHeader("Authorization", SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.TOKEN));
        return new OkHttpClient().newCall((post == null ? request : request.post(post)).build()).execute().body();
    }

    /** The fileNo the upload hands to the form, off the main thread just after its dialog closes. */
    static Object uploaded(Activity form) {
        try {
            Field field = FormDetailActivity.class.getDeclaredField("mFileNo");
            field.setAccessible(true);
            return field.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void submitAQuestionOfAChosenTypeWithAPicture() throws Exception {
        AppDriver.useStandIn();
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.click(main, R.id.center_click);
        AppDriver.click(main, R.id.question_click);
        Activity types = AppDriver.follow();
        assertTrue(types instanceof FormSumbitActivity);
        RecyclerView rows = types.findViewById(R.id.id_activity_list_rv);
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 6
                && AppDriver.screenText(rows).startsWith("领养问题\n充值问题\n账户问题\n实名问题\n其他问题\n")));
        rows.getChildAt(2).performClick();
        Activity form = AppDriver.follow();
        assertTrue(form instanceof FormDetailActivity);

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(form, R.id.upload_picture);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() == null && uploaded(form) != null));

        AppDriver.type(form, R.id.et_info, "13912345678");
        AppDriver.type(form, R.id.et_password, "充值未到账");
        AppDriver.click(form, R.id.subit_info);
        assertTrue(AppDriver.toastShown("保存成功"));
        assertTrue(form.isFinishing());
        JSONObject question = questions(id).getJSONObject(0);
        assertEquals("账户问题", question.getString("type"));
        assertEquals("13912345678", question.getString("customerPhone"));
        assertEquals("充值未到账", question.getString("description"));
        byte[] stored = fetch("api/Files/" + question.getString("fileNo"), null).bytes();
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), stored));

        AppDriver.click(types, R.id.back_last);
        assertTrue(types.isFinishing());
    }

    @Test
    public void phoneAndDescriptionAreRequiredAndThePictureIsNot() throws Exception {
        AppDriver.useStandIn();
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        FormDetailActivity.go(4);
        Activity form = AppDriver.follow();
        AppDriver.type(form, R.id.et_password, "无法登录");
        AppDriver.click(form, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请输入联系电话"));
        AppDriver.type(form, R.id.et_info, "13912345678");
        AppDriver.type(form, R.id.et_password, " ");
        AppDriver.click(form, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请输入问题描述"));
        assertFalse(form.isFinishing());
        assertEquals(0, questions(id).length());

        AppDriver.type(form, R.id.et_password, "无法登录");
        AppDriver.click(form, R.id.subit_info);
        assertTrue(AppDriver.toastShown("保存成功"));
        JSONObject question = questions(id).getJSONObject(0);
        assertEquals("其他问题", question.getString("type"));
        assertTrue(question.isNull("fileNo"));
    }
}
