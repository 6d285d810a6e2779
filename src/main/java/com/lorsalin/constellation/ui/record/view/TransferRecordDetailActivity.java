/*
 * Shows one transfer order, fetched by the product id the screen was launched with, and lets the
 * user confirm that order by submitting the text typed into etInfo. initView reads the two launch
 * extras and requests the detail. getTransDetailSuccess then fills in the order text, loads the
 * voucher image and rewires the image's tap. Confirming sends the order number and the trimmed
 * input to the presenter, and confirmOrderSuccess closes the screen.
 */
package com.lorsalin.constellation.ui.record.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.TransferRecordDetailModle;
import com.lorsalin.constellation.ui.image.ImageActivity;
import com.lorsalin.constellation.ui.record.contract.TransferRecordDetailContract;
import com.lorsalin.constellation.ui.record.presenter.TransferRecordDetailPresenter;

public class TransferRecordDetailActivity extends BaseActivity<TransferRecordDetailPresenter, TransferRecordDetailContract.View> implements TransferRecordDetailContract.View {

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
    @BindView(R.id.accountType)
    ImageView accountType;
    @BindView(R.id.accountName)
    TextView accountName;
    @BindView(R.id.accountNo)
    TextView accountNo;
    @BindView(R.id.accountTypeText)
    TextView accountTypeText;
    @BindView(R.id.account_code)
    ImageView accountCode;
    @BindView(R.id.et_info)
    EditText etInfo;
    /**
     * Read from the launch intent in initView, so each screen, also one the system restores, keeps
     * the values that go() gave it.
     */
    int customerProductId;
    String orderNo;
    TransferRecordDetailModle mTransferRecordDetailModle;
    /**
     * Packs both values under the same keys that initView reads back, and starts the screen with
     * no transition animation.
     */
    public static void go(int mcustomerProductId, String morderNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("customerProductId", mcustomerProductId);
        bundle.putString("orderNo", morderNo);
        ActivityUtils.startActivity(bundle, TransferRecordDetailActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_detail;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.transfer_record_detail_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing product id falls back to 0 and a missing order number to null. The detail
        // request uses only the product id, while orderNo is kept for the confirmation.
        customerProductId = getIntent().getIntExtra("customerProductId", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getTransDetail(getMyUserId(), customerProductId);
    }

    @Override
    protected TransferRecordDetailPresenter getPresenter() {
        return new TransferRecordDetailPresenter();
    }

    @Override
    public void getTransDetailSuccess(TransferRecordDetailModle modle) {
        // A null model leaves the screen as laid out. Below, a null order skips the text fields
        // and a null voucher skips the image load.
        if (null == modle) {
            return;
        }
        mTransferRecordDetailModle = modle;
        TransferRecordDetailModle.OrderBean mOrderBean = modle.getOrder();
        if (null != mOrderBean) {
            orderTime.setText(mOrderBean.getCreatedTime());
            sellerName.setText("转让方:" + mOrderBean.getSellerName());
            sellerPhone.setText("转让方联系电话:" + mOrderBean.getSellerPhone());
            buyerName.setText("聘用方:" + mOrderBean.getBuyerName());
            buyerPhone.setText("聘用方联系电话:" + mOrderBean.getBuyerPhone());
            amount.setText("金额:" + mOrderBean.getAmount());
        }

        TransferRecordDetailModle.VoucherBean item = modle.getVoucher();

        if (null != item) {
            // Glide loads whatever getImageUrl returns for the voucher's file number into
            // accountCode.
            Glide.with(this).load(getImageUrl(item.getFileNo())).into(accountCode);
        }
        // This listener replaces the one the view binding attached, so once a detail arrives a tap
        // opens the voucher file instead of calling sacalImage. The captured item is checked again
        // inside the listener because it may be null.
        accountCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != item && !TextUtils.isEmpty(item.getFileNo())) {
                    ImageActivity.go(item.getFileNo());
                }
            }
        });
    }

    @Override
    public void confirmOrderSuccess() {
        ToastUtils.showShort("确认成功");
        finish();
    }

    /**
     * Opens the pay account's file only when the model, the pay account and the file number are
     * all present. It runs only for taps made before a detail response has replaced this listener.
     */
    @OnClick(R.id.account_code)
    public void sacalImage() {
        if (null != mTransferRecordDetailModle && null != mTransferRecordDetailModle.getPayAccount() && !TextUtils.isEmpty(mTransferRecordDetailModle.getPayAccount().getFileNo())) {
            ImageActivity.go(mTransferRecordDetailModle.getPayAccount().getFileNo());
        }
    }

    @OnClick(R.id.subit_info)
    public void onViewClicked() {
        // When the trimmed input is empty, check shows a toast and the method stops here, so no
        // request is sent. For an input of "  12 " the presenter receives "12".
        if (!check()) {
            return;
        }
        mPresenter.confirmOrder(orderNo, etInfo.getText().toString().trim());
    }

    private boolean check() {
        if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
            ToastUtils.showShort("请输入资金密码");
            return false;
        }
        return true;
    }
}
