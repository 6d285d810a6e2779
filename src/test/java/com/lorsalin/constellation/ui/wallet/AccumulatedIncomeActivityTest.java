package com.lorsalin.constellation.ui.wallet;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.wallet.view.AccumulatedIncomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.StandInServer;

import static com.lorsalin.constellation.ui.main.SettingFragmentTest.meTab;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccumulatedIncomeActivityTest {

    /** Sends a GET (post null) or POST to the stand-in as the saved login and returns the envelope's result. */
    private static String send(StandInServer server, String path, RequestBody post) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .addHeader("Authorization", SPUtils.getInstance("UserDataInfoDb").getString("token"));
        if (post != null) {
            request.post(post);
        }
        JSONObject envelope = new JSONObject(new OkHttpClient().newCall(request.build()).execute().body().string());
        assertEquals(envelope.toString(), 200, envelope.getInt("status"));
        return envelope.get("result").toString();
    }

    /** A new customer snap-buys product 1 from the seeded seller and pays; the seller confirms. Returns the order number. */
    static String sellerConfirmsASale(StandInServer server) throws Exception {
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        String token = SPUtils.getInstance("UserDataInfoDb").getString("token");
        String spikeNo = AppDriver.call("api/Products/1/spike", new JSONObject().put("customerId", id), token).getString("spikeNo");
        for (int poll = 0; poll < 2; poll++) {
            send(server, "api/Products/1/spike?spikeNo=" + spikeNo, null);
        }
        String orderNo = new JSONArray(send(server, "api/Orders?CustomerId=" + id, null))
                .getJSONObject(0).getString("number");
        MultipartBody proof = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("filePath", "proof.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'})).build();
        String fileNo = new JSONObject(send(server, "api/Files", proof)).getString("fileNo");
        AppDriver.call("api/Orders/" + orderNo + "/topay", new JSONObject().put("fileNo", fileNo).put("tradePassword", AppDriver.PASSWORD), token);
        AppDriver.logIn(AppDriver.SELLER_PHONE);
        AppDriver.call("api/Orders/" + orderNo + "/payment", new JSONObject().put("tradePassword", AppDriver.PASSWORD),
                SPUtils.getInstance("UserDataInfoDb").getString("token"));
        return orderNo;
    }

    @Test
    public void listsTheContractIncomeRows() throws Exception {
        String orderNo = sellerConfirmsASale(AppDriver.useStandIn());
        Activity me = meTab().get();
        assertTrue(AppDriver.waitUntil(() -> !"0".equals(((TextView) me.findViewById(R.id.cumulative_item_info)).getText().toString())));
        String total = ((TextView) me.findViewById(R.id.cumulative_item_info)).getText().toString();
        AppDriver.click(me, R.id.cumulative_item_click);
        Activity income = AppDriver.follow();
        assertTrue(income instanceof AccumulatedIncomeActivity);
        showsText(income, total + "\n");
        showsText(income, "白羊座合约收益(订单" + orderNo + ")\n30.00\n");
    }
}
