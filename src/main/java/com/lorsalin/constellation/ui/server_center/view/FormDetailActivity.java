/*
 * Collects one customer-service question: contact phone, description and an optional picture,
 * under the type passed in from the category list. Tapping the picture asks for storage
 * permissions, opens the system image picker, then uploads the chosen file through
 * handPictureUpload and shows a preview; handUpload stores the returned file number in mFileNo.
 * Submit validates the two text fields, passes everything to FormDetailPresenter.saveService, and
 * saveServiceSuccess closes the screen.
 */
package com.lorsalin.constellation.ui.server_center.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.ui.server_center.contract.FormDetailContract;
import com.lorsalin.constellation.ui.server_center.presenter.FormDetailPresenter;
import com.lorsalin.constellation.utils.LogUtil;
import com.lorsalin.constellation.utils.URIUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *
 * 问题详情界面
 */
public class FormDetailActivity extends BaseActivity<FormDetailPresenter, FormDetailContract.View> implements FormDetailContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_info)
    EditText etInfo;
    /**
     * Holds the question description: check requires it and submit sends it as the description
     * argument, while etInfo carries the contact phone.
     */
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    @BindView(R.id.upload_picture)
    ImageView uploadPicture;

    private static final int PHOTO_REQUEST = 10003;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1004;
    /**
     * Stays null until an upload reports a file number, so a question submitted without a picture
     * sends no file number.
     */
    private String mFileNo;

    /**
     * 用来记录问题类型
     */
    int value;

    /**
     * The type travels in the launch intent, so a screen the system restores keeps its own.
     */
    public static void go(int type) {
        // go(3) puts 3 under the key "value", which initView reads back; the two zeros are the
        // enter and exit animations passed to ActivityUtils.
        Bundle bundle = new Bundle();
        bundle.putInt("value", type);
        ActivityUtils.startActivity(bundle, FormDetailActivity.class,0,0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sumbit_question_detail;
    }

    @Override
    protected void initView() {
        // Falls back to type 0 when the intent carries no value, as when the screen is started
        // other than through go.
        value = getIntent().getIntExtra("value", 0);
        setTitleView(R.string.subit_question_detail_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected FormDetailPresenter getPresenter() {
        return new FormDetailPresenter();
    }

    @OnClick({R.id.upload_picture,R.id.subit_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_picture:
                // PHOTO_REQUEST serves as both the permission request code and the picker's result
                // code, so onActivityResult can match the returned picture.
                requestCodeQRCodePermissions(PHOTO_REQUEST);
                break;
            case R.id.subit_info:
                if (!check()) return;
                mPresenter.saveService(value,etInfo.getText().toString().trim(),etPassword.getText().toString().trim(),mFileNo);
                break;
        }
    }

    /**
     * The phone field is checked first, so when both are blank only the phone prompt appears; the
     * number's format is not checked.
     */
    private boolean check() {
        if (TextUtils.isEmpty(etInfo.getText().toString().trim())){
            ToastUtils.showShort("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())){
            ToastUtils.showShort("请输入问题描述");
            return false;
        }
        return true;
    }

    @Override
    public void handUpload(String ornalPath, String fileNo, int requestCode) {
        mFileNo = fileNo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns another result code and is ignored, keeping any earlier
        // picture and file number.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST:
                    Uri uri = data.getData();
                    String filePath = URIUtil.uriToPath(this, uri);
                    LogUtil.e("filePath:" + filePath);
                    // The upload starts from the resolved file path with request code 1, while
                    // Glide draws the preview from the uri itself.
                    handPictureUpload(filePath, 1);
                    Glide.with(FormDetailActivity.this).load(uri).into(uploadPicture);
                    break;
                default:
                    break;
            }
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions(int requestCode) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE};
        // Opens the picker at once when both storage permissions are held; otherwise
        // EasyPermissions asks for them with the given code and a grant arrives in
        // onPermissionsGranted.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需读取权限", requestCode, perms);
        } else {
            Intent intent1 = new Intent(Intent.ACTION_PICK);
            intent1.setType("image/*");
            startActivityForResult(intent1, requestCode);
        }
    }

    /**
     * Opens the same picker the direct path would, using the code the permissions were requested
     * with, here PHOTO_REQUEST.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Intent intent1 = new Intent(Intent.ACTION_PICK);
        intent1.setType("image/*");
        startActivityForResult(intent1, requestCode);
    }

    /**
     * A denial does nothing, so the user sees neither a picker nor a message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void saveServiceSuccess() {
        ToastUtils.showShort("保存成功");
        finish();
    }
}
