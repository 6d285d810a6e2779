/*
 * Lets the user add a new payout account or edit an existing one, depending on whether go() passed
 * a CustomerAccountModel. initView fills the form in edit mode and asks the presenter for the pay
 * type list, whose texts reach the type picker through getPayListSuccess. The type choice switches
 * between a QR code section and a bank section. check() then validates only the visible section
 * and copies field values into mCustomerAccountModel and mCustomerAccountSaveModel, and the save
 * request sends a one-element account list. A picked image is previewed at once while its file
 * number arrives later through handUpload, and the verification code button runs a 60-second
 * countdown.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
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
import com.lorsalin.constellation.bean.CustomerAccountModel;
import com.lorsalin.constellation.bean.CustomerAccountSaveModel;
import com.lorsalin.constellation.bean.PayModle;
import com.lorsalin.constellation.ui.image.ImageActivity;
import com.lorsalin.constellation.ui.wallet.contract.AddBankContract;
import com.lorsalin.constellation.ui.wallet.presenter.AddBankPresenter;
import com.lorsalin.constellation.utils.LogUtil;
import com.lorsalin.constellation.utils.URIUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddBankActivity extends BaseActivity<AddBankPresenter, AddBankContract.View>
        implements AddBankContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.pay_type_header)
    TextView payTypeHeader;
    @BindView(R.id.id_activity_ll)
    public View headerLayout;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.bank_type)
    TextView bankType;
    @BindView(R.id.upload_picture)
    ImageView uploadPicture;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.code_view)
    LinearLayout codeView;
    @BindView(R.id.bank_view)
    LinearLayout bankView;
    @BindView(R.id.bank_more)
    EditText bankMore;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.get_code)
    TextView reginGetCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Pay types from the server, in the same order as channerList, so one picker index selects
     * matching entries in both lists.
     */
    private List<PayModle> mModleList;
    private CountDownTimer countDownTimer;
    /**
     * Request code for both the permission request and the image pick, so the picked image reaches
     * onActivityResult under this value.
     */
    private static final int PHOTO_REQUEST = 10003;
    private CustomerAccountSaveModel mCustomerAccountSaveModel;
    private CustomerAccountModel mCustomerAccountModel;
    /**
     * File number of the uploaded QR code image; it is set by handUpload or taken from the edited
     * record, and check() refuses to submit without it while the QR section is visible.
     */
    private String mFileNo;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1004;
    /**
     * Reused for every submit and cleared before check(), so the save request carries exactly the
     * current account and never one added by an earlier tap.
     */
    private List<CustomerAccountModel> dataList = new ArrayList<>();
    ArrayList<String> channerList = new ArrayList<>();
    /**
     * 0 when adding, 1 when editing; it only chooses the success toast and whether
     * getPayListSuccess sets a default type.
     */
    private int type;

    @Override
    protected void initStatus() {
        super.initStatus();
        // Adds a top margin equal to the status bar height so the header is not covered by the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    /**
     * Starts the screen with the account stored under the "data" key; passing null opens it in add
     * mode, because initView treats a missing extra that way.
     */
    public static void go(CustomerAccountModel data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        ActivityUtils.startActivity(bundle, AddBankActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView() {
        mCustomerAccountModel = getIntent().getParcelableExtra("data");
        // A missing extra means add mode, with a blank model that check() fills before saving.
        if (mCustomerAccountModel == null) {
            type = 0;
            setTitleView(R.string.add_bank_title);
            mCustomerAccountModel = new CustomerAccountModel();
        } else {
            type = 1;
            setTitleView(R.string.edit_bank_title);
            // In edit mode the type cannot be changed: the arrow is hidden and the picker row
            // disabled, so the section chosen below stays in place until the save.
            findViewById(R.id.iv_pay_type).setVisibility(View.GONE);
            findViewById(R.id.choose_type).setEnabled(false);
            ((TextView) findViewById(R.id.subit_info)).setText("确认修改");
            payType.setText(mCustomerAccountModel.getAccountTypeText());
            // The stored type string decides the section; anything that contains neither AliPay
            // nor Wechat is treated as a bank card and switches to the bank fields.
            if (mCustomerAccountModel.getAccountType().contains("AliPay")) {
                payTypeHeader.setText("支付宝账号");
            } else if (mCustomerAccountModel.getAccountType().contains("Wechat")) {
                payTypeHeader.setText("微信账号");
            } else {
                payTypeHeader.setText("银行卡账号");
                codeView.setVisibility(View.GONE);
                bankView.setVisibility(View.VISIBLE);
                bankType.setText(mCustomerAccountModel.getBankName());
                bankMore.setText(mCustomerAccountModel.getBranchBankName());
            }
            etInfo.setText(mCustomerAccountModel.getAccountNo());
            etName.setText(mCustomerAccountModel.getAccountName());
            etInfo.setSelection(etInfo.length());
            // Keeping the stored file number lets the record pass check() and be saved without
            // uploading a new image.
            mFileNo = mCustomerAccountModel.getFileNo();
            Glide.with(this).load(getImageUrl(mFileNo)).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning true tells Glide the failure is handled, so the grey image set
                    // here stays and Glide applies no error drawable of its own; the add icon is
                    // hidden as well.
                    uploadPicture.setImageResource(R.mipmap.imageview_deltet_gray);
                    iv_add.setVisibility(View.GONE);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    iv_add.setVisibility(View.VISIBLE);
                    // Returning false lets Glide place the loaded drawable into uploadPicture as
                    // usual.
                    return  false;
                }
            }).into(uploadPicture);
        }
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requested in both modes; the reply fills channerList for the type picker and sets the
        // default type only in add mode.
        mPresenter.getPayList();

    }

    @Override
    protected AddBankPresenter getPresenter() {
        return new AddBankPresenter();
    }

    @OnClick({R.id.choose_bank, R.id.choose_type, R.id.subit_info, R.id.upload_picture, R.id.get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_type:
                switchPayType();
                break;
            case R.id.choose_bank:
                switchBankType();
                break;
            case R.id.subit_info:
                dataList.clear();
                if (!check()) {
                    return;
                }
                // By this point check() has already written the form values into this model and
                // into the save model.
                dataList.add(mCustomerAccountModel);
                mCustomerAccountSaveModel.setAccounts(dataList);
                mPresenter.saveMyBankList(getMyUserId(), mCustomerAccountSaveModel);
                break;
            case R.id.upload_picture:
                // With no file number yet, a tap picks an image; once a number exists, it opens
                // the full view of that file, and replacing the image goes through iv_add.
                if (TextUtils.isEmpty(mFileNo)) {
                    requestCodeQRCodePermissions(PHOTO_REQUEST);
                } else {
                    ImageActivity.go(mFileNo);
                }
                break;
            case R.id.get_code:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // The countdown starts before the request is sent and runs regardless of the
                // request's result.
                timer();
                mPresenter.getVerifCode(etPhone.getText().toString().trim());
                break;
        }
    }

    @OnClick(R.id.iv_add)
    public void onAdd() {
        // Always picks a new image, even when a file number already exists.
        requestCodeQRCodePermissions(PHOTO_REQUEST);
    }

    private void timer() {
        // 开启倒计时
        countDownTimer = new CountDownTimer(60000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                reginGetCode.setClickable(false);
                reginGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reginGetCode.setClickable(true);
                reginGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the label after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one with a toast. Values that passed
     * are already written into the models, so a failed check leaves them partly updated. The save
     * model is created on the first call.
     */
    private boolean check() {
        if (mCustomerAccountSaveModel == null) {
            mCustomerAccountSaveModel = new CustomerAccountSaveModel();
        }
        String accountNo = etInfo.getText().toString().trim();
        if (TextUtils.isEmpty(accountNo)) {
            ToastUtils.showShort("请输入账号");
            return false;
        }
        mCustomerAccountModel.setAccountNo(accountNo);
        String accountName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(accountName)) {
            ToastUtils.showShort("请输入收款人姓名");
            return false;
        }
        mCustomerAccountModel.setAccountName(accountName);
        // Visibility decides which section is required, so the QR image and the bank fields are
        // never both demanded.
        if (codeView.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mFileNo)) {
                ToastUtils.showShort("请上传收款二维码图片");
                return false;
            }
            mCustomerAccountModel.setFileNo(mFileNo);
        }
        if (bankView.getVisibility() == View.VISIBLE) {
            String bankName = bankType.getText().toString().trim();
            if (TextUtils.isEmpty(bankName)) {
                ToastUtils.showShort("请选择开户行");
                return false;
            }
            mCustomerAccountModel.setBankName(bankName);
            String branchBankName = bankMore.getText().toString().trim();
            if (TextUtils.isEmpty(branchBankName)) {
                ToastUtils.showShort("请输入支行名称");
                return false;
            }
            mCustomerAccountModel.setBranchBankName(branchBankName);
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        mCustomerAccountSaveModel.setPhone(phone);
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return false;
        }
        mCustomerAccountSaveModel.setTradePassword(password);
        String codeName = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(codeName)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        mCustomerAccountSaveModel.setVerificationCode(codeName);
        return true;
    }

    public void switchPayType() {
        // Options come from channerList, which stays empty until getPayListSuccess runs.
        OptionsPickerView<String> mOptionsPickerView = new OptionsPickerView(AddBankActivity.this);
        mOptionsPickerView.setPicker(channerList);
        mOptionsPickerView.setCancelTextColor(getResources().getColor(R.color.color282828));
        mOptionsPickerView.setSubmitTextColor(getResources().getColor(R.color.color282828));
        mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                // option1 indexes mModleList and channerList alike, since channerList was built
                // from mModleList in order.
                mCustomerAccountModel.setAccountTypeText(mModleList.get(option1).getText());
                mCustomerAccountModel.setAccountType(mModleList.get(option1).getName());
                // The sections follow fixed positions: 0 and 1 show the QR section and 2 shows the
                // bank section. The labels here are fixed strings, while the stored type text and
                // name come from the server entry.
                switch (option1) {
                    case 0:
                        codeView.setVisibility(View.VISIBLE);
                        bankView.setVisibility(View.GONE);
                        payType.setText("支付宝");
                        payTypeHeader.setText("支付宝账号");
                        break;
                    case 1:
                        codeView.setVisibility(View.VISIBLE);
                        bankView.setVisibility(View.GONE);
                        payType.setText("微信");
                        payTypeHeader.setText("微信账号");
                        break;
                    case 2:
                        codeView.setVisibility(View.GONE);
                        bankView.setVisibility(View.VISIBLE);
                        payType.setText("银行卡");
                        payTypeHeader.setText("银行卡账号");
                        break;
                }
                LogUtil.e("option1:" + option1 + ",option2:" + option2 + ",option3:" + option3);
            }
        });
        mOptionsPickerView.show();
    }

    public void switchBankType() {
        // A local list that shadows the field, so the pay type options stay untouched; the chosen
        // display name is what check() later saves as the bank name.
        ArrayList<String> channerList = new ArrayList<>();
        channerList.add("中国银行");
        channerList.add("中国建设银行");
        channerList.add("中国工商银行");
        channerList.add("中国农业银行");
        channerList.add("中国邮政储蓄银行");
        channerList.add("招商银行");
        channerList.add("交通银行");
        channerList.add("中国光大银行");
        channerList.add("中国民生银行");
        channerList.add("中国平安银行");
        channerList.add("中国浦发银行");
        channerList.add("中信银行");
        channerList.add("兴业银行");
        channerList.add("华夏银行");
        channerList.add("广发银行");
        channerList.add("农商银行");
        OptionsPickerView<String> mOptionsPickerView = new OptionsPickerView(AddBankActivity.this);
        mOptionsPickerView.setPicker(channerList);
        mOptionsPickerView.setCancelTextColor(getResources().getColor(R.color.color282828));
        mOptionsPickerView.setSubmitTextColor(getResources().getColor(R.color.color282828));
        mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                bankType.setText(channerList.get(option1));
            }
        });
        mOptionsPickerView.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PHOTO_REQUEST) {
            Uri uri = data.getData();
            // The picked content uri is turned into a file path for the upload.
            String filePath = URIUtil.uriToPath(AddBankActivity.this, uri);
            // The local uri is shown at once as a preview. The file number needed for saving comes
            // later through handUpload; the old one goes, as the preview no longer shows it.
            mFileNo = null;
            handPictureUpload(filePath, 1);
            Glide.with(this).load(uri).into(uploadPicture);
            iv_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handUpload(String ornalPath, String fileNo, int requestCode) {
        // Arrives after the upload started in onActivityResult; until then check() rejects a
        // visible QR section.
        mFileNo = fileNo;
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions(int requestCode) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需读取权限", requestCode, perms);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void saveMyBankListSuccess() {
        // type picks the toast wording, and the screen closes in both cases.
        ToastUtils.showShort(type == 0 ? "添加成功" : "修改成功");
        finish();
    }

    @Override
    public void getVerifCodeSuccess() {
        ToastUtils.showShort("验证码已经发送");
    }


    @Override
    public void getPayListSuccess(List<PayModle> modle) {
        if (modle != null) {
            this.mModleList = modle;
            for (PayModle oneData : modle) {
                channerList.add(oneData.getText());
            }
            // In add mode the model defaults to the second server entry (index 1), while the
            // visible sections keep their layout state until the user picks a type.
            if (type == 0) {
                mCustomerAccountModel.setAccountTypeText(modle.get(1).getText());
                mCustomerAccountModel.setAccountType(modle.get(1).getName());
            }
        }
    }
}
