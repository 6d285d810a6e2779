/*
 * Shows the details of one appeal record. The record arrives through the launch intent. Static go
 * packs the record as the serializable "modle" extra. initView reads it back, fills each text view
 * with a fixed label prefix plus the record's value, and loads two pictures with Glide. The view
 * fields are filled by the generated MyAppealActivity_ViewBinding. Tapping either picture goes
 * through onViewClicked, which opens ImageActivity for that picture's file number.
 */
package com.lorsalin.constellation.ui.server_center.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.MyQuestionModle;
import com.lorsalin.constellation.ui.image.ImageActivity;
import com.lorsalin.constellation.ui.server_center.contract.MyAppealContract;
import com.lorsalin.constellation.ui.server_center.presenter.MyAppealPresenter;
import com.lorsalin.constellation.utils.ToolUtils;

public class MyAppealActivity extends BaseActivity<MyAppealPresenter, MyAppealContract.View> implements MyAppealContract.View {
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.customerPhone)
    TextView customerPhone;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.createdTime)
    TextView createdTime;
    @BindView(R.id.upload_picture)
    ImageView uploadPicture;
    @BindView(R.id.comments)
    TextView comments;
    @BindView(R.id.modifier)
    TextView modifier;
    @BindView(R.id.modifiedTime)
    TextView modifiedTime;
    @BindView(R.id.loacl_picture)
    ImageView loaclPicture;
    /**
     * Read from the launch intent's "modle" extra in initView.
     */
    MyQuestionModle item;

    public static void go(MyQuestionModle modle) {
        // The item travels as the "modle" extra, which initView reads, so a screen the system
        // restores still shows it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("modle", modle);
        // The two trailing zeros are passed as the enter and exit animation arguments of
        // ActivityUtils.startActivity.
        ActivityUtils.startActivity(bundle, MyAppealActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        // Adds a top margin equal to the status bar height, so the header is laid out below the
        // status bar rather than under it.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appeal;

    }

    @Override
    protected void initView() {
        setTitleView(R.string.my_appeal_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The item comes as the "modle" extra that go sets.
        if (getIntent().getExtras() != null)
            item = (MyQuestionModle) getIntent().getExtras().getSerializable("modle");
        // With no extra, or a null record, item stays null. Every view then keeps its layout
        // default, and both picture taps do nothing.
        if (item != null) {
            type.setText("申诉类型:" + item.getType());
            statusText.setText("申诉状态:" + item.getStatusText());
            customerPhone.setText("客户电话:" + item.getCustomerPhone());
            description.setText("问题描述:" + item.getDescription());
            createdTime.setText("创建时间:" + item.getCreatedTime());
            // getImageUrl turns the record's file number into what Glide loads. The same is done
            // below for the comment picture with getCommentFileNo.
            Glide.with(this).load(getImageUrl(item.getFileNo())).into(uploadPicture);
            comments.setText("处理意见:" + item.getComments());
            modifier.setText("处理人:" + item.getModifier());
            // Only the modified time goes through ToolUtils.getNullString. The other values are
            // concatenated exactly as their getters return them.
            modifiedTime.setText("处理时间:" + ToolUtils.getNullString(item.getModifiedTime()));
            Glide.with(this).load(getImageUrl(item.getCommentFileNo())).into(loaclPicture);
        }


    }

    @Override
    protected MyAppealPresenter getPresenter() {
        return new MyAppealPresenter();
    }


    /**
     * Both picture views share this handler, and the switch on the clicked view's id picks which
     * file number to open.
     */
    @OnClick({R.id.upload_picture, R.id.loacl_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_picture:
                // Opens the viewer only when a record exists and its file number is non-empty, so
                // an absent picture is never opened.
                if (item != null && !TextUtils.isEmpty(item.getFileNo()))
                    ImageActivity.go(item.getFileNo());
                break;
            case R.id.loacl_picture:
                if (item != null && !TextUtils.isEmpty(item.getCommentFileNo()))
                    ImageActivity.go(item.getCommentFileNo());
                break;
        }
    }
}
