/*
 * Lets the signed-in user switch location sharing on or off and sends each change to the server.
 * initView reads the stored user and sets the toggle from its saved state. The listener added in
 * initData turns each toggle change into a FixPermissionParam request through toFixNetPermission.
 * A failed request flips the toggle back under the isReverting guard so that the revert is not
 * sent. A success writes the returned user back to the local database.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.InformationSharingType;
import com.selterel.seefood.modle.present.input.FixPermissionParam;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

/**
 * 隐私设置
 */

public class SecretSettingActivity extends MyBaseAppCompatActivity {

    /**
     * Holds the location-sharing toggle, whose checked state is the value sent to the server.
     */
    @BindView(R.id.tb_secret_location)
    ToggleButton etSecretLocation;

    /**
     * The locally stored user, or null when none is saved; null disables every request from the
     * listener.
     */
    UserInfoBean user;

    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;

    /**
     * Taken from BaseApplication in initView and used again to store the server's updated user
     * after a successful change.
     */
    UserSqliteDao userSqliteDao;

    private boolean isCheck=false;

    /**
     * True only while onError restores the toggle. setChecked calls the listener synchronously, so
     * this keeps that restore from being sent as a new change.
     */
    private boolean isReverting=false;

    @Override
    protected void initData(Intent intent) {


        // Every change of the toggle, from the user or from setChecked, sends the new state to the
        // server, except the revert after a failed request. Nothing is sent when no local user is
        // stored.
        etSecretLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The user id comes from the user loaded in initView, so a change made before
                // initView has run sends nothing.
                if (user!=null && !isReverting){
                    FixPermissionParam fixPermissionParam=new FixPermissionParam();
                    fixPermissionParam.setUserId(user.getUserId());
                    // Checked maps to InformationSharingType.open and unchecked to close, each
                    // sent as its string form.
                    if (isChecked){
                    fixPermissionParam.setLocationSharing(InformationSharingType.open.toString());
                    toFixNetPermission(fixPermissionParam);
                    }else {
                        fixPermissionParam.setLocationSharing(InformationSharingType.close.toString());
                        toFixNetPermission(fixPermissionParam);
                    }
                }

            }
        });

    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {
           tvTitle.setText("隐私设置");
    }

    @Override
    protected void initView() {
           userSqliteDao= BaseApplication.userSqliteDao;
           // The user is read once per screen and kept; later server updates go to the database
           // but do not replace this field.
           user=userSqliteDao.getUser();

             // If the listener is already attached when these setChecked calls run, each call that
             // changes the state fires it and sends a request.
             if (user!=null){
                 String userId=user.getUserId();
                 String inStatus=user.getLocationSharing();
                 if (!TextUtils.isEmpty(inStatus)){
                    // Only the exact strings of close and open move the toggle. Any other
                    // non-empty value, an empty value or a null value leaves the toggle in its
                    // layout default.
                    if (inStatus.equals(InformationSharingType.close.toString())){
                        etSecretLocation.setChecked(false);
                            isCheck=false;
                    } else if (inStatus.equals(InformationSharingType.open.toString())){
                        etSecretLocation.setChecked(true);
                         isCheck=true;
                 }else {
                        isCheck=false;
                    }
                 }

             }

    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_secret_setting;
    }


    @OnClick(R.id.tb_secret_location)
    public void onClick() {
    }

    /**
     * 修改隐私设置
     * @param fixPermissionParam
     */
    final void toFixNetPermission(FixPermissionParam fixPermissionParam) {
        // The dialog is dismissed on every path that returns: error, success, or a non-zero code.
        final ProgressAlertDialog progressAlertDialog = new ProgressAlertDialog(SecretSettingActivity.this);
        progressAlertDialog.show();
        // The state being sent is recorded here, so onError reverts to its opposite even if the
        // toggle has changed again since the request began.
        final boolean sentChecked = etSecretLocation.isChecked();
        UserCenterHttpUtils.getInstance();
        UserCenterHttpUtils.toFixPermission(fixPermissionParam, new Observer<UserInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
                UiUtils.showLog(e.toString());
                isReverting = true;
                // For example, if the user turned sharing on and the request fails, this sets the
                // toggle back to off without sending a request.
                etSecretLocation.setChecked(!sentChecked);
                isReverting = false;
                UiUtils.showToast("设置失败，请重试", SecretSettingActivity.this);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                int code = userInfoBean.getCode();
                UiUtils.showLog(userInfoBean.toString());
                // Code 0 means the change was accepted, and the returned user replaces the stored
                // one. Any other code shows the server's message and leaves the toggle in the
                // state the user chose.
                if (code == 0) {
                    userSqliteDao.updateAppUser(userInfoBean);
                    progressAlertDialog.dismiss();
                } else {
                    progressAlertDialog.dismiss();
                    UiUtils.showToast(userInfoBean.getMessage(), SecretSettingActivity.this);
                }
            }
        });
    }

}
