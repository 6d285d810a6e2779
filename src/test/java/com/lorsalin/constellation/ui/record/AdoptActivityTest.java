package com.lorsalin.constellation.ui.record;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.constant.UserDataInfoDb;
import com.lorsalin.constellation.ui.image.ImageActivity;
import com.lorsalin.constellation.ui.main.MainActivity;
import com.lorsalin.constellation.ui.record.view.AdoptActivity;
import com.lorsalin.constellation.ui.record.view.AdoptDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J27 adoption records and paying; the helpers here serve the other record and image tests too. A phone-sized
 * screen: on Robolectric's default 320x470dp the detail screen leaves its account list no height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AdoptActivityTest {

    public static String token() {
        return SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.TOKEN);
    }

    /** Sends the request to the stand-in as the token's customer and returns the envelope's result. */
    static Object send(String path, String token, RequestBody post) throws Exception {
        Request.Builder request = new Request.Builder().url(SPUtils.getInstance(UserDataInfoDb.FILE_NAME)
                .getString(UserDataInfoDb.SERVER_URI) + path).addHeader("Authorization", token);
        String text = new OkHttpClient().newCall((post == null ? request : request.post(post)).build()).execute().body().string();
        return new JSONObject(text).get("result");
    }

    /** Logs in a new buyer whose snap-buy of product 1 matched a unit of the seeded seller; returns the order number. */
    static String matchedOrder() throws Exception {
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        String spike = AppDriver.call("api/Products/1/spike", new JSONObject().put("customerId", id), token()).getString("spikeNo");
        send("api/Products/1/spike?spikeNo=" + spike, token(), null);
        assertEquals("Match", ((JSONObject) send("api/Products/1/spike?spikeNo=" + spike, token(), null)).getString("result"));
        return order(token(), 0).getString("number");
    }

    /** The newest order in the status of the token's customer, as the stand-in holds it. */
    static JSONObject order(String token, int status) throws Exception {
        return ((JSONArray) send("api/Orders?Status=" + status, token, null)).getJSONObject(0);
    }

    /** A PNG of the size, as a gallery picture or a payment proof. */
    public static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Uploads the picture as the logged-in customer (as BaseActivity.handPictureUpload does); returns its fileNo. */
    public static String upload(byte[] picture) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("filePath", "p.png",
                RequestBody.create(MediaType.parse("image/png"), picture)).build();
        return ((JSONObject) send("api/Files", token(), body)).getString("fileNo");
    }

    /** The buyer pays the order through the stand-in, with a proof picture and the fund password. */
    static void pay(String number) throws Exception {
        AppDriver.call("api/Orders/" + number + "/topay", new JSONObject().put("fileNo", upload(png(30, 10)))
                .put("tradePassword", AppDriver.PASSWORD), token());
    }

    /** Opens the Me tab of the main screen, taps the row and returns the screen it opened. */
    static Activity fromMeTab(int row) throws Exception {
        Activity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.click(main, R.id.wallet_click);
        AppDriver.click(main, row);
        return AppDriver.follow();
    }

    static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.id_activity_list_rv)).getAdapter().getItemCount();
    }

    /** Taps the list row at the position and returns the screen it opened, or null. */
    static Activity tapRow(Activity list, int position) throws Exception {
        RecyclerView rv = list.findViewById(R.id.id_activity_list_rv);
        rv.scrollToPosition(position);
        AppDriver.idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppDriver.follow();
    }

    /** Grants the storage permission, taps the view that picks a picture and returns a picked PNG to the screen. */
    static void pickPicture(Activity activity, int view) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(activity, view);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = File.createTempFile("proof", ".png");
        Files.write(file.toPath(), png(30, 10));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() == null));
    }

    @Test
    public void adoptionRecordsListTheMatchedOrderByStatus() throws Exception {
        AppDriver.useStandIn();
        String number = matchedOrder();
        Activity adopt = fromMeTab(R.id.adopt_item_click);
        assertTrue(adopt instanceof AdoptActivity);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screenText(adopt).contains("粉墨宝贝编号:" + number)));
        String text = AppDriver.screenText(adopt);
        assertTrue(text, text.contains("粉墨宝贝:白羊座\n") && text.contains("聘用时间:") && text.contains("价值:500.00")
                && text.contains("智能合约收益:3天/6%") && text.contains("每天收益:10.00") && text.contains("领养中")
                && text.contains("确认剩余时间:01:5"));
        GridView grid = adopt.findViewById(R.id.id_activity_table_rv);
        assertTrue(AppDriver.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        assertTrue(AppDriver.screenText(grid).contains("已取消"));

        AppDriver.click(adopt, R.id.adoption_end_fl);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 0));
        AppDriver.click(adopt, R.id.adoption_ing_fl);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 1));
        grid.performItemClick(null, 2, 2);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 0));
        grid.performItemClick(null, 0, 0);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 1));
    }

    @Test
    public void payingAMatchedOrderSendsTheProofAndFundPassword() throws Exception {
        AppDriver.useStandIn();
        matchedOrder();
        Activity adopt = fromMeTab(R.id.adopt_item_click);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 1));
        Activity detail = tapRow(adopt, 0);
        assertTrue(detail instanceof AdoptDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> rows(detail) == 3));
        String text = AppDriver.screenText(detail);
        assertTrue(text, text.contains("转让方:官方卖家") && text.contains("转让方联系电话:13800000000") && text.contains("金额:500.00")
                && text.contains("账户名称:官方卖家") && text.contains("账户号:13800000000") && text.contains("账户类型:支付宝"));
        RecyclerView accounts = detail.findViewById(R.id.id_activity_list_rv);
        accounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.account_code).performClick();
        assertTrue(AppDriver.follow() instanceof ImageActivity);

        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请输入资金密码"));
        AppDriver.type(detail, R.id.et_info, AppDriver.PASSWORD);
        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请上传付款凭证"));
        pickPicture(detail, R.id.upload_picture);
        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("提交成功"));
        assertTrue(detail.isFinishing());
        assertFalse(order(token(), 0).getBoolean("needPay"));
    }
}
