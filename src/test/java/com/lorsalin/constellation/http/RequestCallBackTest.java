/*
 * Tests what a RequestCallBack does with each kind of response envelope, a JSON object with
 * status, message and result, by feeding it Retrofit success responses and checking what reaches
 * onSuc, which toasts show and which activity starts. Status 200 hands on the result whatever its
 * shape, 401 clears the stored token and starts the login screen, and other statuses are checked
 * for the toast they show. The last test gives a DownLoadFile a path under the cache dir and
 * expects exactly one failure callback carrying the code it was built with.
 */
package com.lorsalin.constellation.http;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestCallBackTest {

    /** Feeds each envelope to a RequestCallBack and returns what reached onSuc. */
    private static List<String> answer(String... envelopes) {
        // Collects what onSuc receives, in order; the anonymous subclass overrides only onSuc, so
        // an envelope that takes another path simply adds nothing here.
        List<String> got = new ArrayList<>();
        RequestCallBack callBack = new RequestCallBack(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuc(String content) {
                got.add(content);
            }
        };
        for (String envelope : envelopes) {
            // Each envelope is wrapped as a successful Retrofit response with a null call, so only
            // the body's status decides the path taken.
            callBack.onResponse(null, Response.success(envelope));
        }
        return got;
    }

    @Test
    public void status200HandsTheResultOnWhateverItsShape() throws Exception {
        AppDriver.useStandIn();
        // The four envelopes hold an object, an array, a string and no result; the expected
        // contents show that an object or array is handed on as its JSON text, a string without
        // its quotes, and a missing result as "".
        assertEquals(Arrays.asList("{\"a\":1}", "[1,2]", "text", ""), answer(
                "{\"status\":200,\"message\":\"success\",\"result\":{\"a\":1}}",
                "{\"status\":200,\"message\":\"success\",\"result\":[1,2]}",
                "{\"status\":200,\"message\":\"success\",\"result\":\"text\"}",
                "{\"status\":200,\"message\":\"success\"}"));
        // A 200 envelope shows no toast, whatever its result.
        assertEquals(Collections.emptyList(), AppDriver.toasts());
    }

    @Test
    public void status401SendsToLoginWithTheTokenCleared() throws Exception {
        AppDriver.useStandIn();
        // A token is stored first so that the "" read back below shows it was cleared, not just
        // never set.
        SPUtils.getInstance("UserDataInfoDb").put("token", "old");
        assertEquals(Collections.emptyList(), answer("{\"status\":401,\"message\":\"unauthorized\",\"result\":\"\"}"));
        assertEquals("", AppDriver.token());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK plus CLEAR_TASK; any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(AppDriver.toastShown("登录已失效，请重新登录"));
    }

    @Test
    public void otherStatusesShowTheServerMessageExceptUnverified() throws Exception {
        AppDriver.useStandIn();
        // Status 400 and 10404 are given one after the other to the same callback; neither reaches
        // onSuc.
        assertEquals(Collections.emptyList(), answer("{\"status\":400,\"message\":\"资金密码错误\",\"result\":\"\"}",
                "{\"status\":10404,\"message\":\"未实名认证\",\"result\":\"\"}"));
        // Only the 400 message shows as a toast; the 10404 one shows none.
        assertEquals(Collections.singletonList("资金密码错误"), AppDriver.toasts());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aDownloadThatCannotWriteItsFileReportsAFailure() throws Exception {
        List<Integer> failed = new ArrayList<>();
        // The test never creates the "gone" directory under the cache dir, so the file to write
        // has no parent directory.
        new DownLoadFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone/app.apk"), new NetDownLoadListener() {
            public void downLoadProgress(long current, long total, int code) {
            }

            public void downLoadFinsh(File file, int code) {
            }

            public void downLoadFailed(int code) {
                failed.add(code);
            }
        }, 7).execute(AppDriver.useStandIn().url() + "download/app.apk");
        // Exactly one failure with code 7 must arrive before waitUntil gives up; a second report
        // or another code fails the test.
        assertTrue(AppDriver.waitUntil(() -> failed.equals(Collections.singletonList(7))));
    }
}
