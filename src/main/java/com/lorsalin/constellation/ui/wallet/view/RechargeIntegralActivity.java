/*
 * Lets the user pick an image from the device and shows it on the upload view. Tapping
 * upload_picture checks the two storage permissions. If they are held, the system image picker
 * opens at once; if not, EasyPermissions asks for them and onPermissionsGranted opens the same
 * picker. The picked image's URI comes back in onActivityResult, where Glide loads it into the
 * upload view and the URI is turned into a file path that is logged.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.ui.wallet.contract.RechargeIntegralContract;
import com.lorsalin.constellation.ui.wallet.presenter.RechargeIntegralPresenter;
import com.lorsalin.constellation.utils.LogUtil;
import com.lorsalin.constellation.utils.URIUtil;
import com.lorsalin.constellation.view.CusEditText;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RechargeIntegralActivity extends BaseActivity<RechargeIntegralPresenter, RechargeIntegralContract.View> implements RechargeIntegralContract.View,
        EasyPermissions.PermissionCallbacks{

    /**
     * Used as the request code for both the permission request and the picker, so the same value
     * reaches onPermissionsGranted and onActivityResult.
     */
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1004;

    @BindView(R.id.upload_picture)
    ImageView uploadPicture;

    @BindView(R.id.pay_code)
    ImageView payCode;

    @BindView(R.id.et_info)
    CusEditText etInfo;

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    public static void go(){
        ActivityUtils.startActivity(RechargeIntegralActivity.class, 0, 0);
    }
    @Override
    protected void initStatus() {
        super.initStatus();

        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_integral;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.integral_recharge_title);

        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected RechargeIntegralPresenter getPresenter() {
        return new RechargeIntegralPresenter();
    }

    @OnClick({R.id.upload_picture, R.id.subit_result, R.id.switch_channer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_picture:
                // The picker opens only once storage access is confirmed, by one of the two paths
                // in requestCodeQRCodePermissions.
                requestCodeQRCodePermissions(REQUEST_CODE_QRCODE_PERMISSIONS);
                break;
            case R.id.subit_result:
                break;
            case R.id.switch_channer:
                switchChanner();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the preview unchanged. The request code is not checked, so any
        // OK result is treated as a picked image.
        if (resultCode == RESULT_OK) {

            Uri uri = data.getData();

            // The path is only logged, since the preview below loads the URI itself.
            String filePath = URIUtil.uriToPath(this, uri);


            // Glide loads the image off the main thread, sets it on the ImageView when it is
            // ready, and ties the request to this activity's lifecycle.
            Glide.with(this).load(uri).into(uploadPicture);

            LogUtil.e(" TAG filePath:" + filePath);

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Open the system picker for any image type
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Passes on the permission request code, so onActivityResult gets the same value as on the
        // direct path.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void requestCodeQRCodePermissions(int requestCode) {
        // Both read and write storage access are needed, and hasPermissions is false if either one
        // is missing. The string passed below is the rationale that EasyPermissions can show
        // before it asks.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需读取权限", requestCode, perms);
        } else {
            // Open the system picker for any image type
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Results have to be forwarded here. Otherwise EasyPermissions never calls
     * onPermissionsGranted or onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
