/*
 * Shows the user's phone number and a QR code built from a registration address that the server
 * supplies, and saves the share area as a JPEG on long press. initView starts the request in
 * getQrode. Its OkHttp callback encodes the code off the main thread and posts message 1 to
 * mHandler, which sets the image. A long press checks storage permissions, then either asks for
 * them, with onPermissionsGranted doing the save, or saves at once through saveBitmap.
 */
package com.lorsalin.constellation.ui.invite_friends.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.http.HttpConfig;
import com.lorsalin.constellation.ui.invite_friends.contract.InviteFriendContract;
import com.lorsalin.constellation.ui.invite_friends.presenter.InviteFriendPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class InviteFrendActivity extends BaseActivity<InviteFriendPresenter, InviteFriendContract.View>
        implements InviteFriendContract.View, EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1004;
    public static void go(){
        ActivityUtils.startActivity(InviteFrendActivity.class,0,0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    @BindView(R.id.qrode_view)
    public ImageView qrode_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @BindView(R.id.user_phone)
    TextView user_phone;

    @BindView(R.id.share_view)
    RelativeLayout share_view;

    @Override
    protected void initView() {
        setTitleView(R.string.invite_good_friends_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returning true marks the long press as consumed, so no click follows it.
        share_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                requestCodeQRCodePermissions(PHOTO_REQUEST);
                return true;
            }
        });

        // The same getUserPhone value is appended to the QR payload in getQrode, so the text and
        // the code carry the same number.
        user_phone.setText(getUserPhone());

        getQrode();

    }

    /**
     * Writes the view's drawing cache as a JPEG at quality 100, creating the file if needed, then
     * inserts it into MediaStore and broadcasts a media scan. A path that names a directory
     * returns with nothing written. An IOException shows the failure toast instead of propagating.
     * The finally block closes the stream, recycles the cached bitmap and turns the cache off.
     */
    public void saveBitmap(View view, String filePath) {
        view.setDrawingCacheEnabled(true);
        Bitmap imageBitmap = view.getDrawingCache();
        FileOutputStream outStream = null;
        File file = new File(filePath);
        if (file.isDirectory()) {//如果是目录不允许保存
            return;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            outStream = new FileOutputStream(file);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            ToastUtils.showShort("保存图片成功");

            //最后通知图库更新
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);

            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (IOException e) {
            ToastUtils.showShort("保存图片失败");
        }finally {
            try {
                if(outStream!=null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageBitmap.recycle();
            view.setDrawingCacheEnabled(false);//清理缓存
        }
    }

    /**
     * Created while the activity is constructed, so it is bound to the main looper. The network
     * callback posts message 1 here because views may only be touched on that thread. Other what
     * values are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                qrode_view.setImageBitmap(qrode_bitmap);
            }
        }
    };

    /**
     * Draws the view into a new ARGB_8888 bitmap of its laid-out size; before layout the size is
     * zero and Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap captureView(View view) throws Throwable {
        Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        view.draw(canvas);
        return bm;
    }
    /**
     * Both fields are written on the OkHttp callback thread; mHandler reads qrode_bitmap after
     * message 1.
     */
    String qrodeUrl;
    Bitmap qrode_bitmap ;
    /**
     * Shows a progress dialog that can't be cancelled, then requests api/Servers/RegisterUrl under
     * CHANNER_URL. enqueue returns at once, and both callbacks cancel the dialog.
     */
    private void getQrode(){
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("请求数据");
        dialog.setCancelable(false);
        dialog.show();
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(HttpConfig.CHANNER_URL+"api/Servers/RegisterUrl").build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("数据失败");
                dialog.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dialog.cancel();
                String str_response = response.body().string();
                try {
                    JSONObject resultO = new JSONObject(str_response);
                    // get throws JSONException when the key is absent, so that case ends in the
                    // catch with a toast. A result holding JSON null passes get but fails isNull,
                    // so nothing is shown.
                    Object data = resultO.get("result");
                    // Any status other than 200 leaves the image view empty with no message.
                    if (resultO.getInt("status") == 200 && !resultO.isNull("result")) {
                        // Gson fills TempData.registerUrl by field name from the result object.
                        TempData registerUrlData = GsonUtils.fromJson(data.toString(), TempData.class);
                        qrodeUrl = registerUrlData.getRegisterUrl();

                        // Encodes registerUrl plus "?phone=" plus the user phone as a 400-pixel
                        // code. For example, "u" and "p" give "u?phone=p".
                        // Assigned before the message is sent, so the handler reads the new
                        // bitmap.
                        qrode_bitmap = QRCodeEncoder.syncEncodeQRCode(qrodeUrl+"?phone="+getUserPhone(), 400);
                        mHandler.sendEmptyMessage(1);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("数据失败");
                }
            }
        });
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions(int requestCode) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需读取权限", requestCode, perms);
        } else {
            ProgressDialog ps = new ProgressDialog(getActivityContext());
            ps.setTitle("保存图片中");
            ps.setCancelable(false);
            ps.show();
            String fileName = "share_" + System.currentTimeMillis() + ".jpg";
            String filePath = Environment.getExternalStorageDirectory() + "/" + fileName;
            saveBitmap(share_view, filePath);
            ps.dismiss();
        }
    }

    private static final int PHOTO_REQUEST = 10003;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        ProgressDialog ps = new ProgressDialog(getActivityContext());
        ps.setTitle("保存图片中");
        ps.setCancelable(false);
        ps.show();
        String fileName = "share_" + System.currentTimeMillis() + ".jpg";
        String filePath = Environment.getExternalStorageDirectory() + "/" + fileName;
        saveBitmap(share_view, filePath);
        ps.dismiss();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    protected InviteFriendPresenter getPresenter() {
        return new InviteFriendPresenter();
    }

    /**
     * Gson parses the result object into this class; only registerUrl is read.
     */
    private class TempData{
        String registerUrl;

        public String getRegisterUrl() {
            return registerUrl;
        }

        public void setRegisterUrl(String registerUrl) {
            this.registerUrl = registerUrl;
        }
    }

}
