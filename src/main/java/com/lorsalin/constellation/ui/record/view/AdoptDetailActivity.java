/*
 * Shows one adoption order and, when that order still needs payment, lets the user enter a fund
 * password and attach a payment proof image before submitting. go puts the order number and
 * payment flag in the intent. initView reads them back, asks the presenter for the detail, and
 * shows the payment form only when payment is needed. mFileNo links the steps: the detail reply or
 * handUpload sets it, it decides whether tapping the picture views the image or picks a new one,
 * and onSubit sends it with the password. Picking an image first checks storage permissions
 * through EasyPermissions and then opens the system picker.
 */
package com.lorsalin.constellation.ui.record.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.AdoptDetalModel;
import com.lorsalin.constellation.ui.image.ImageActivity;
import com.lorsalin.constellation.ui.record.adapter.AdoptDetailAdapter;
import com.lorsalin.constellation.ui.record.contract.AdoptDetailContract;
import com.lorsalin.constellation.ui.record.presenter.AdoptDetailPresenter;
import com.lorsalin.constellation.utils.LogUtil;
import com.lorsalin.constellation.utils.URIUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AdoptDetailActivity extends BaseActivity<AdoptDetailPresenter, AdoptDetailContract.View>
        implements AdoptDetailContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.sellerName)
    TextView sellerName;
    @BindView(R.id.sellerPhone)
    TextView sellerPhone;
    @BindView(R.id.buyerName)
    TextView buyerName;
    @BindView(R.id.buyerPhone)
    TextView buyerPhone;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.upload_picture)
    ImageView upload_picture;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.id_activity_list_rv)
    RecyclerView ActivityListRv;
    @BindView(R.id.pay_layout)
    LinearLayout pay_layout;
    AdoptDetailAdapter mAdoptDetailAdapter;
    /**
     * Empty until the detail reply carries a file number or handUpload supplies one. check blocks
     * submission while it is empty.
     */
    private String mFileNo;
    /**
     * Read from the launch intent in initView, so each screen, also one the system restores, keeps
     * the values that go() gave it.
     */
    private String orderNo;
    /**
     * False when the intent lacks the extra, which hides the payment form.
     */
    private boolean isNeedPay;
    /**
     * The permission request and the picker both use this code, so onPermissionsGranted and
     * onActivityResult can match it.
     */
    private static final int PHOTO_REQUEST = 10003;// 相册选图请求码

    public static void go(String morderNo, boolean needPay) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", morderNo);
        bundle.putBoolean("isNeedPay", needPay);
        // These keys must match the ones initView reads.
        ActivityUtils.startActivity(bundle, AdoptDetailActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adopt_detail;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.adopt_detail_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ActivityListRv.setLayoutManager(new LinearLayoutManager(this));
        mAdoptDetailAdapter = new AdoptDetailAdapter();
        ActivityListRv.setAdapter(mAdoptDetailAdapter);
        orderNo = getIntent().getStringExtra("orderNo");
        isNeedPay = getIntent().getBooleanExtra("isNeedPay", false);
        // The detail loads asynchronously, so the text fields stay as laid out until
        // getAdopDetailSuccess runs.
        mPresenter.getAdoptDetail(orderNo);

        pay_layout.setVisibility(isNeedPay ? View.VISIBLE : View.GONE);

    }

    @Override
    protected AdoptDetailPresenter getPresenter() {
        return new AdoptDetailPresenter();
    }


    @Override
    public void getAdopDetailSuccess(AdoptDetalModel modle) {
        // A null detail leaves the screen unchanged.
        if (modle == null) return;
        orderTime.setText(modle.getCreatedTime());
        sellerName.setText("转让方:" + modle.getSellerName());
        sellerPhone.setText("转让方联系电话:" + modle.getSellerPhone());
        buyerName.setText("聘用方:" + modle.getBuyerName());
        buyerPhone.setText("聘用方联系电话:" + modle.getBuyerPhone());
        amount.setText("金额:" + modle.getAmount());
        // The seller accounts replace the adapter's current list.
        mAdoptDetailAdapter.setNewData(modle.getSellerAccounts());
        // Only a non-empty file number is stored and loaded, so an order without one keeps any
        // mFileNo that was already set.
        if (!TextUtils.isEmpty(modle.getFileNo())) {
            mFileNo = modle.getFileNo();
            Glide.with(this).load(getImageUrl(mFileNo)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    upload_picture.setImageResource(R.mipmap.imageview_deltet_gray);
                    iv_add.setVisibility(View.GONE);
                    // Returning true tells Glide the failure is handled, so the grey image set
                    // here stays in place.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    iv_add.setVisibility(View.VISIBLE);
                    // Returning false lets Glide put the loaded image into upload_picture itself.
                    return false;
                }
            }).into(upload_picture);
        }
    }


    @Override
    public void adopDetailPaySuccess() {
        // On success the screen closes after the toast.
        ToastUtils.showShort("提交成功");
        finish();
    }

    @OnClick(R.id.subit_info)
    public void onSubit() {
        if (!check()) {
            return;
        }
        mPresenter.payAdop(orderNo, etInfo.getText().toString().trim(), mFileNo);
    }

    /**
     * Checks two rules in order: the trimmed password must be non-empty, then mFileNo must be
     * non-empty. The first failing rule shows its toast and stops, so a user missing both sees
     * only the password message.
     */
    private boolean check() {
        if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
            ToastUtils.showShort("请输入资金密码");
            return false;
        }
        if (TextUtils.isEmpty(mFileNo)) {
            ToastUtils.showShort("请上传付款凭证");
            return false;
        }

        return true;
    }

    @Override
    public void handUpload(String ornalPath, String fileNo, int requestCode) {
        // Only the file number is kept. The path and request code go unused here, because
        // onActivityResult has already shown the preview.
        mFileNo = fileNo;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the picture and mFileNo unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST:
                    Uri uri = data.getData();
                    String filePath = URIUtil.uriToPath(this, uri);
                    LogUtil.e("filePath:" + filePath);
                    // mFileNo is private and set only by handUpload or the detail reply, so this
                    // pick does not by itself satisfy check.
                    handPictureUpload(filePath, 1);
                    // Shows the local image at once and reveals iv_add so another image can be
                    // picked.
                    Glide.with(this).load(uri).into(upload_picture);
                    iv_add.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When both storage permissions are already held, opens the image picker with the given code.
     * Otherwise it asks for them, and onPermissionsGranted opens the picker once they are given.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions(int mREQUESTCODE) {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需读取权限", mREQUESTCODE, perms);
        } else {
            Intent getImage = new Intent(Intent.ACTION_PICK);

            getImage.setType("image/*");

            startActivityForResult(getImage, mREQUESTCODE);
        }

    }

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1004;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Starts the picker with the code the permissions were requested with. Both callers here
        // pass PHOTO_REQUEST, which onActivityResult matches.
        Intent getImage = new Intent(Intent.ACTION_PICK);

        getImage.setType("image/*");

        startActivityForResult(getImage, requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @OnClick(R.id.upload_picture)
    public void onViewClicked() {
        // With no file yet, a tap picks an image; once a file exists, the tap opens ImageActivity
        // for that file number.
        if (TextUtils.isEmpty(mFileNo)) {
            requestCodeQRCodePermissions(PHOTO_REQUEST);
        } else {
            ImageActivity.go(mFileNo);
        }
    }

    @OnClick(R.id.iv_add)
    public void onAdd() {
        // Always starts a new pick, even when a file already exists.
        requestCodeQRCodePermissions(PHOTO_REQUEST);
    }
}
