/*
 * Collects three payout accounts plus a phone number, trade password and verification code, and
 * submits them in one save request. The three account models are created in initView;
 * getPayListSuccess sets their account types, and check() fills in the rest. Choosing a picture
 * goes through a storage permission check, then an image picker, then onActivityResult, which
 * starts an upload; handUpload stores the returned file number under the request code. On submit,
 * check() stops at the first empty field, and only if every field is filled are the three models
 * sent. The get-code button starts a 60 second countdown on its label.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.CustomerAccountModel;
import com.lorsalin.constellation.bean.CustomerAccountSaveModel;
import com.lorsalin.constellation.bean.PayModle;
import com.lorsalin.constellation.ui.wallet.contract.AddAcountContract;
import com.lorsalin.constellation.ui.wallet.presenter.AddAcountPresenter;
import com.lorsalin.constellation.utils.LogUtil;
import com.lorsalin.constellation.utils.URIUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddAcountActivity
        extends BaseActivity<AddAcountPresenter, AddAcountContract.View>
        implements AddAcountContract.View, EasyPermissions.PermissionCallbacks {
    public static void go() {
        ActivityUtils.startActivity(AddAcountActivity.class, 0, 0);
    }
    /**
     * The two photo request codes go through the permission request, the image picker and the
     * upload, and handUpload uses them to decide which file number field to fill.
     */
    private static final int PHOTO_AILPAY_REQUEST = 10002;
    private static final int PHOTO_WECHAT_REQUEST = 10003;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1004;
    @BindView(R.id.ail_pay_info)
    EditText ailPayInfo;
    @BindView(R.id.ail_pay_name)
    EditText ailPayName;
    @BindView(R.id.upload_picture)
    ImageView uploadPicture;
    @BindView(R.id.wechat_info)
    EditText wechatInfo;
    @BindView(R.id.wechat_name)
    EditText wechatName;
    @BindView(R.id.wechat_upload_picture)
    ImageView wechatUploadPicture;
    @BindView(R.id.bank_info)
    EditText bankInfo;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_type)
    TextView bankType;
    @BindView(R.id.bank_more)
    EditText bankMore;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ali_pay_flag)
    ImageView aliPayFlag;
    @BindView(R.id.ali_pay_layout)
    LinearLayout aliPayLayout;
    @BindView(R.id.wechat_flag)
    ImageView wechatFlag;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.bank_flag)
    ImageView bankFlag;
    @BindView(R.id.bank_layout)
    LinearLayout bankLayout;
    @BindView(R.id.bank_header)
    LinearLayout bankHeader;
    @BindView(R.id.bank_view)
    LinearLayout bankView;

    /**
     * Reused on every submit; it is cleared before check() so that repeated taps never add the
     * models twice.
     */
    private List<CustomerAccountModel> dataList = new ArrayList<>();
    /**
     * Expanded state of each section, flipped by the toggle methods. Because ail starts true and
     * the others start false, the first tap on the ail header hides that section and the first tap
     * on the other headers shows theirs.
     */
    private boolean isAilLayoutShow = true;
    private boolean isWeChatShwo = false;
    private boolean isShowBank = false;
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_acount;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.add_bank_title);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter.getPayList();
        // These three objects are the ones getPayListSuccess gives a type and check() fills with
        // field values; the same instances are sent on every submit.
        mAilPayModel = new CustomerAccountModel();
        mWechataModle = new CustomerAccountModel();
        mBankModle = new CustomerAccountModel();
    }

    @Override
    protected AddAcountPresenter getPresenter() {
        return new AddAcountPresenter();
    }

    @Override
    public void saveMyBankListSuccess() {
        ToastUtils.showShort("添加成功");
        finish();
    }

    @Override
    public void getVerifCodeSuccess() {
        ToastUtils.showShort("验证码已经发送");
    }

    private CustomerAccountModel mAilPayModel;
    private CustomerAccountModel mWechataModle;
    private CustomerAccountModel mBankModle;
    @Override
    public void getPayListSuccess(List<PayModle> modle) {
        // A null list is ignored. Each entry is matched by its display text, and its name becomes
        // the model's account type. For example, an entry with name X and text 银行卡 gives
        // mBankModle type X. An entry that matches no text leaves that model's type unset.
        if(null != modle){
            for(PayModle oneData: modle){
                if(oneData.getText().equals("支付宝")){
                    mAilPayModel.setAccountType(oneData.getName());
                    mAilPayModel.setAccountTypeText(oneData.getText());
                } else if(oneData.getText().equals("微信支付")){
                    mWechataModle.setAccountType(oneData.getName());
                    mWechataModle.setAccountTypeText(oneData.getText());
                }

                if(oneData.getText().equals("银行卡")){
                    mBankModle.setAccountType(oneData.getName());
                    mBankModle.setAccountTypeText(oneData.getText());
                }
            }
        }
    }

    private CountDownTimer countDownTimer;
    private void timer() {
        // Runs for 60,000 ms with a tick every 1,000 ms; the label uses integer division, so
        // 59,400 ms remaining shows as "59s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the button unclickable during the countdown so a new code cannot be
                // requested; onFinish makes it clickable again and restores the label.
                reginGetCode.setClickable(false);
                reginGetCode.setText((millisUntilFinished / 1000) + "s");//设置倒计时时间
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
        // Cancels the timer so no tick or finish callback touches the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    @BindView(R.id.bank_state)
    TextView bankState;
    @BindView(R.id.wechat_state)
    TextView wechatState;
    @BindView(R.id.ali_pay_state)
    TextView aliPayState;
    @BindView(R.id.get_code)
    TextView reginGetCode;
    public void switchBankType() {
        // The list is rebuilt on every call. The picker returns option1 as an index into this
        // list, so the list's order is the picker's order.
        final ArrayList<String> channerList = new ArrayList<>();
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


        OptionsPickerView<String> mOptionsPickerView = new OptionsPickerView<>(this);
        mOptionsPickerView.setPicker(channerList);
        mOptionsPickerView.setCancelTextColor(getResources().getColor(R.color.color282828));
        mOptionsPickerView.setSubmitTextColor(getResources().getColor(R.color.color282828));
        mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                // Only the first column is used; the chosen bank name is later read back from
                // bankType by check().
                bankType.setText(channerList.get(option1));
            }
        });
        mOptionsPickerView.show();
    }
    /**
     * Null until an upload for that picture returns a file number; check() blocks submission while
     * the value is empty.
     */
    private String mAilPayFileNo;
    private String mWechatFileNo;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored and data is not
        // read.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_AILPAY_REQUEST) {
                Uri uri = data.getData();
                String filePath = URIUtil.uriToPath(this, uri);
                LogUtil.e("filePath:" + filePath);
                // The request code goes with the upload so handUpload can route the returned file
                // number. The preview loads from the URI whether or not the upload succeeds, so the
                // old file number goes until the new one arrives.
                mAilPayFileNo = null;
                handPictureUpload(filePath, requestCode);
                Glide.with(this).load(uri).into(uploadPicture);//加载图片;
            } else if (requestCode == PHOTO_WECHAT_REQUEST) {
                Uri uri = data.getData();
                String filePath = URIUtil.uriToPath(this, uri);
                LogUtil.e("filePath:" + filePath);
                // Same flow as the ail branch: clear the old number, upload, and preview from the
                // URI.
                mWechatFileNo = null;
                handPictureUpload(filePath, requestCode);
                Glide.with(this).load(uri).into(wechatUploadPicture);//加载图片;
            }
        }
    }

    @Override
    public void handUpload(String ornalPath, String fileNo, int requestCode) {
        // A request code other than the two photo codes leaves both file numbers unchanged.
        if (requestCode == PHOTO_AILPAY_REQUEST) {
            mAilPayFileNo = fileNo;
        }else if (requestCode == PHOTO_WECHAT_REQUEST) {
            mWechatFileNo = fileNo;
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions(int requestCode) {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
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
        // The permission request code is the photo code passed to requestCodeQRCodePermissions, so
        // the picker result is routed to the right image.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Denial does nothing, so the picker simply does not open.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @OnClick({R.id.upload_picture, R.id.wechat_upload_picture, R.id.get_code,
            R.id.choose_bank, R.id.subit_info, R.id.ali_pay_header, R.id.wechat_header, R.id.bank_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_picture:
                requestCodeQRCodePermissions(PHOTO_AILPAY_REQUEST);
                break;
            case R.id.wechat_upload_picture:
                requestCodeQRCodePermissions(PHOTO_WECHAT_REQUEST);
                break;
            case R.id.get_code:
                // With an empty phone field, neither the countdown nor the code request starts.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // The countdown starts before the request is sent and runs whatever the request's
                // outcome is.
                timer();
                mPresenter.getVerifCode(etPhone.getText().toString().trim());
                break;
            case R.id.choose_bank:
                switchBankType();
                break;
            case R.id.subit_info:
                // Cleared first, so when check() fails the list stays empty instead of keeping
                // models from an earlier attempt.
                dataList.clear();
                if (!check()) {
                    return;
                }
                // The accounts are always sent in this order: ail, wechat, bank.
                dataList.add(mAilPayModel);
                dataList.add(mWechataModle);
                dataList.add(mBankModle);
                mCustomerAccountSaveModel.setAccounts(dataList);
                mPresenter.saveMyBankList(getMyUserId(), mCustomerAccountSaveModel);
                break;
            case R.id.ali_pay_header:
                toglleAllpaylayout();
                break;
            case R.id.wechat_header:
                toggleWechatLayout();
                break;
            case R.id.bank_header:
                toggleBankLayout();
                break;
        }
    }

    private CustomerAccountSaveModel mCustomerAccountSaveModel;

    private boolean check() {
        // Created on the first submit and reused, so values from an earlier attempt stay until
        // they are overwritten.
        if(mCustomerAccountSaveModel == null){
            mCustomerAccountSaveModel = new CustomerAccountSaveModel();
        }

        // Fields are checked top to bottom and only the first empty one is reported. Values
        // already copied before a failure stay on the models. For example, if the wechat name is
        // empty, the ail values are already set and are written again on the next attempt.
        String accountNo = ailPayInfo.getText().toString().trim();
        if (TextUtils.isEmpty(accountNo)) {
            ToastUtils.showShort("请输入支付宝账号");
            return false;
        } else {
            mAilPayModel.setAccountNo(accountNo);
        }
        String accountName = ailPayName.getText().toString().trim();
        if (TextUtils.isEmpty(accountName)) {
            ToastUtils.showShort("请输入支付宝收款人姓名");
            return false;
        } else {
            mAilPayModel.setAccountName(accountName);
        }

        // Needs handUpload to have delivered a number; picking a new picture sets this back to
        // null until the new upload returns.
        if(TextUtils.isEmpty(mAilPayFileNo)){
            ToastUtils.showShort("请上传支付宝收款二维码图片");
            return false;
        }else {
            mAilPayModel.setFileNo(mAilPayFileNo);
        }


        String wechatNameaccountNo = wechatInfo.getText().toString().trim();
        if (TextUtils.isEmpty(wechatNameaccountNo)) {
            ToastUtils.showShort("请输入微信账号");
            return false;
        } else {
            mWechataModle.setAccountNo(wechatNameaccountNo);
        }
        String wechatNameaccountName = wechatName.getText().toString().trim();
        if (TextUtils.isEmpty(wechatNameaccountName)) {
            ToastUtils.showShort("请输入微信收款人姓名");
            return false;
        } else {
            mWechataModle.setAccountName(wechatNameaccountName);
        }

        if(TextUtils.isEmpty(mWechatFileNo)){
            ToastUtils.showShort("请上传微信收款二维码图片");
            return false;
        }else {
            mWechataModle.setFileNo(mWechatFileNo);
        }

        String bankInfoaccountNo = bankInfo.getText().toString().trim();
        if (TextUtils.isEmpty(bankInfoaccountNo)) {
            ToastUtils.showShort("请输入银行卡账号");
            return false;
        } else {
            mBankModle.setAccountNo(bankInfoaccountNo);
        }
        String bankNameaccountName = bankName.getText().toString().trim();
        if (TextUtils.isEmpty(bankNameaccountName)) {
            ToastUtils.showShort("请输入银行卡收款人姓名");
            return false;
        } else {
            mBankModle.setAccountName(bankNameaccountName);
        }
        // From here on, the local bankName string hides the bankName EditText field. The value
        // comes only from the picker, because bankType is set only in switchBankType.
        String bankName = bankType.getText().toString().trim();
        if(TextUtils.isEmpty(bankName)){
            ToastUtils.showShort("请选择开户行");
            return false;
        }else {
            mBankModle.setBankName(bankName);
        }

        String branchBankName = bankMore.getText().toString().trim();
        if(TextUtils.isEmpty(branchBankName)){
            ToastUtils.showShort("请输入支行名称");
            return false;
        }else {
            mBankModle.setBranchBankName(branchBankName);
        }


        // The phone is read again here, so it can differ from the number that was used to request
        // the code.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        } else {
            mCustomerAccountSaveModel.setPhone(phone);
        }
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return false;
        } else {
            mCustomerAccountSaveModel.setTradePassword(password);
        }
        String codeName = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(codeName)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        } else {
            mCustomerAccountSaveModel.setVerificationCode(codeName);
        }
        return true;
    }


    /**
     * Each call flips visibility between VISIBLE and GONE and swaps the arrow icon to match; the
     * two methods that follow use the same pattern for their sections.
     */
    private void toglleAllpaylayout() {
        if (!isAilLayoutShow) {
            aliPayLayout.setVisibility(View.VISIBLE);
            aliPayFlag.setImageResource(R.mipmap.icon_top_black);
            isAilLayoutShow = true;
        } else {
            aliPayLayout.setVisibility(View.GONE);
            aliPayFlag.setImageResource(R.mipmap.icon_behand_black);
            isAilLayoutShow = false;
        }
    }
    private void toggleWechatLayout() {
        if (!isWeChatShwo) {
            wechatLayout.setVisibility(View.VISIBLE);
            wechatFlag.setImageResource(R.mipmap.icon_top_black);
            isWeChatShwo = true;
        } else {
            wechatLayout.setVisibility(View.GONE);
            wechatFlag.setImageResource(R.mipmap.icon_behand_black);
            isWeChatShwo = false;
        }
    }
    private void toggleBankLayout() {
        if (!isShowBank) {
            bankLayout.setVisibility(View.VISIBLE);
            bankFlag.setImageResource(R.mipmap.icon_top_black);
            isShowBank = true;
        } else {
            bankLayout.setVisibility(View.GONE);
            bankFlag.setImageResource(R.mipmap.icon_behand_black);
            isShowBank = false;
        }
    }


}
