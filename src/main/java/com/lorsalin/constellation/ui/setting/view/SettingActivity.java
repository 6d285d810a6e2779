/*
 * Shows the account settings screen and routes each row to an action: editing name or emergency
 * phone in dialogs, opening password screens, checking real-name status, or logging out. go stores
 * the initial name and phone in static fields before starting the activity, and initView copies
 * them into the views. Edits go through SettingPresenter.updataCustomer, which sends both values,
 * so each dialog pairs its new value with the other one currently on screen.
 */
package com.lorsalin.constellation.ui.setting.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.RealInfo;
import com.lorsalin.constellation.ui.login.LoginActivity;
import com.lorsalin.constellation.ui.setting.contract.SettingContract;
import com.lorsalin.constellation.ui.setting.presenter.SettingPresenter;
import com.lorsalin.constellation.utils.ToolUtils;

public class SettingActivity extends BaseActivity<SettingPresenter, SettingContract.View> implements SettingContract.View {

    private MaterialDialog mNameDialog;

    /**
     * Static so go can hand values to the instance it is about to start; they hold whatever the
     * last go call passed.
     */
    static String name;
    static String emergencyPhone;

    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_requel_phone)
    TextView user_requel_phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.id_activity_ll));
    }

    public static void go(String mName, String memergencyPhone) {
        name = mName;
        emergencyPhone = memergencyPhone;
        ActivityUtils.startActivity(SettingActivity.class, 0, 0);
    }

    @Override
    protected void initView() {

        user_name.setText(ToolUtils.getNullString(name));
        user_requel_phone.setText(ToolUtils.getNullString(emergencyPhone));
        // The phone row comes from the base class, not from go's arguments.
        userPhone.setText(getUserPhone());
    }

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter();
    }

    @BindView(R.id.user_phone)
    TextView userPhone;

    @OnClick({R.id.exit_click, R.id.icon_back, R.id.switch_channer, R.id.user_name_click, R.id.user_urgent_phone_click, R.id.user_second_password_click,
            R.id.user_real_name_click, R.id.user_password_click, R.id.user_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_click:
                exitALL();
                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.switch_channer:
                switchChanner();
                break;
            case R.id.user_name_click:
                showEditName();
                break;
            case R.id.user_urgent_phone_click:
                showEditPhone();
                break;
            case R.id.user_second_password_click:
                UpdataUserSecondPasswordActivity.go();
                break;
            // The real-name row does not open a screen directly; it queries status first and
            // getRealInfoSuccess chooses where to go.
            case R.id.user_real_name_click:
                mPresenter.getRealinfo(getMyUserId());
                break;
            case R.id.user_password_click:
                UpdataUserPasswordActivity.go();
                break;

            default:
                break;
        }
    }

    private MaterialDialog mPhoneDialog;

    private void showEditPhone() {
        mPhoneDialog = new MaterialDialog.Builder(getActivityContext()).customView(R.layout.pop_member_setting_off, false)
                .canceledOnTouchOutside(true).show();
        View customeView = mPhoneDialog.getCustomView();
        TextView tv_confirm = customeView.findViewById(R.id.confrim_click);
        EditText input_info = customeView.findViewById(R.id.input_info);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input is rejected with a toast and the dialog stays
                // open.
                if (TextUtils.isEmpty(input_info.getText().toString().trim())) {
                    ToastUtils.showShort("请输入联系人");
                    return;
                }
                // The current name is read back from its text view so the update keeps it
                // unchanged; the dialog closes as soon as the request is queued, before any
                // response.
                mPresenter.updataCustomer(getMyUserId(), user_name.getText().toString().trim(), input_info.getText().toString().trim());
                mPhoneDialog.dismiss();
            }
        });
        TextView cancel_click = customeView.findViewById(R.id.cancel_click);
        cancel_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhoneDialog.dismiss();
            }
        });
    }

    private void showEditName() {
        mNameDialog = new MaterialDialog.Builder(getActivityContext()).customView(R.layout.pop_edit_name, false).canceledOnTouchOutside(true).show();
        View customeView = mNameDialog.getCustomView();
        TextView tv_confirm = customeView.findViewById(R.id.confrim_click);
        EditText input_info = customeView.findViewById(R.id.input_info);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(input_info.getText().toString().trim())) {
                    ToastUtils.showShort("请输入用户名");
                    return;
                }
                // Mirror of the phone dialog: the new name plus the emergency phone currently
                // shown.
                mPresenter.updataCustomer(getMyUserId(), input_info.getText().toString().trim(), user_requel_phone.getText().toString().trim());
                mNameDialog.dismiss();
            }
        });
        TextView cancel_click = customeView.findViewById(R.id.cancel_click);
        cancel_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNameDialog.dismiss();
            }
        });
    }

    private void exitALL() {
        // Overwrites the saved token and user id in the UserDataInfoDb preferences before the
        // login screen starts.
        SPUtils.getInstance("UserDataInfoDb").put("token", "");
        SPUtils.getInstance("UserDataInfoDb").put("user_id", "");
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so pressing back on
        // the login screen cannot return to settings.
        Intent intent = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void getRealInfoSuccess(RealInfo modle) {
        // A null result is ignored; otherwise an unverified account opens RealAuthActivity and a
        // verified one only gets a toast.
        if (modle == null) {
            return;
        }
        if (!modle.isIdentity()) {
            RealAuthActivity.go();
        } else {
            ToastUtils.showShort("已认证");
        }
    }

    @Override
    public void updataCustomerSuccess(String name, String emergencyPhone) {
        // The rows show the values just sent, passed through getNullString as in initView.
        user_name.setText(ToolUtils.getNullString(name));
        user_requel_phone.setText(ToolUtils.getNullString(emergencyPhone));
    }
}
