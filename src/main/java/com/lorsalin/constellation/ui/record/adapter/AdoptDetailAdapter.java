/*
 * Binds each seller payment account to a row showing the account name, number and type text, an
 * icon chosen from the type text, and a code image that Glide loads from the server. getImageUrl
 * builds the authorized image request that convert loads. Tapping the image opens ImageActivity
 * for the same file.
 */
package com.lorsalin.constellation.ui.record.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.AdoptDetalModel;
import com.lorsalin.constellation.http.HttpConfig;
import com.lorsalin.constellation.ui.image.ImageActivity;

/**
 * 收款账户列表
 */
public class AdoptDetailAdapter extends BaseQuickAdapter<AdoptDetalModel.SellerAccountsBean, BaseViewHolder> {

    public AdoptDetailAdapter() {
        super(R.layout.item_adopt_detal);
    }


    /**
     * The icon is chosen by matching the account type text exactly. Empty or unmatched text shows
     * no icon, because the icon a recycled row left there is cleared first.
     */
    @Override
    protected void convert(BaseViewHolder helper, AdoptDetalModel.SellerAccountsBean item) {
        String typeText = item.getAccountTypeText();
        helper.setImageResource(R.id.accountType, 0);
        if (!TextUtils.isEmpty(typeText)) {
            switch (typeText) {
                case "支付宝":
                    helper.setImageResource(R.id.accountType, R.mipmap.zhifubaozhifu);
                    break;
                case "微信支付":
                    helper.setImageResource(R.id.accountType, R.mipmap.weixin);
                    break;
                case "银行卡":
                    helper.setImageResource(R.id.accountType, R.mipmap.icon_wallet);
                    break;

            }
        }


        // Each field is concatenated after its label, so a null value appears as the text "null".
        helper.setText(R.id.accountName, "账户名称:" + item.getAccountName());
        helper.setText(R.id.accountNo, "账户号:" + item.getAccountNo());
        helper.setText(R.id.accountTypeText, "账户类型:" + typeText);
        GlideUrl imageUrl = getImageUrl(item.getFileNo());
        // Loading into the view also replaces any request a recycled row had started, including
        // when the URL is null.
        Glide.with(mContext).load(imageUrl).into((ImageView) helper.getView(R.id.account_code));
        // The listener is set on every bind, so a recycled row opens the current item's file, and
        // it does so only when that file number is non-empty.
        helper.getView(R.id.account_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getFileNo())) {
                    ImageActivity.go(item.getFileNo());
                }
            }
        });
    }

    /**
     * Returns null for a null or empty file number. Otherwise, for fileNo "42" it returns
     * HttpConfig.APP_DEFAULT_URL + "api/Files/42" with an Authorization header holding the token
     * saved in the "UserDataInfoDb" preferences. The token is read again each time a URL is built.
     */
    public GlideUrl getImageUrl(String fileNo) {

        if (TextUtils.isEmpty(fileNo)) {
            return null;
        }
        String imageHeatd = HttpConfig.APP_DEFAULT_URL + "api/Files/";
        return new GlideUrl(imageHeatd + fileNo, new LazyHeaders.Builder().addHeader("Authorization", SPUtils.getInstance("UserDataInfoDb").getString("token")).build());
    }
}
