/*
 * Lets a newly registered user enter a nickname and sex and pick an address on a map screen, saves
 * them to the server, then moves on to ContactFriendActivity. initData takes the current user id
 * from the local user store and copies the incoming "Regist" extra into bundle_regsit, which every
 * exit path passes on. Confirm checks the nickname, shows a blocking progress dialog and sends a
 * UserInfoParam. On result code 0 it updates the locally stored user and leaves. The back icon,
 * the skip text and the hardware Back key all leave without saving. Two card headers switch
 * between the profile and address panels by animating their scale and resizing their heights.
 */
package com.selterel.seefood.ui.beforelogin;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.UserInfoParam;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.GetMapAddressActivity;
import com.selterel.seefood.utils.TextChangeUntil;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.sina.weibo.sdk.utils.UIUtils;

import rx.Observer;

public class PerfectInfoActivity extends MyBaseAppCompatActivity {
    private static final String TAG = "PerfectInfoActivity";
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private boolean isSetAddress = true;
    @BindView(R.id.activity_perfect_info)
    FrameLayout activityPerfectInfo;

    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rg1)
    LinearLayout rg1;
    @BindView(R.id.rg2)
    LinearLayout rg2;
    @BindView(R.id.cv_seting_oneself)
    FrameLayout cvSetingOneself;
    @BindView(R.id.ll_onself_layout)
    LinearLayout llOnselfLayout;
    @BindView(R.id.cv_seting_address)
    FrameLayout cvSetingAddress;
    @BindView(R.id.ll_address_layout)
    LinearLayout llAddressLayout;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_nice)
    EditText etNice;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /**
     * Request code 0, passed when opening GetMapAddressActivity from either address view.
     */
    int ADD_FROM_MAP = 0;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    private String address;
    private double latitude;
    private double longitude;
    private String cityaddress;
    /**
     * Defaults to "man", so confirming without tapping either circle sends "man". iv1 and iv2
     * switch it between "man" and "women".
     */
    String mSex = "man";
    /**
     * Built in initData and passed to ContactFriendActivity on every way out of this screen, so
     * the "Regist" value reaches the next step.
     */
    Bundle bundle_regsit;


    @Override
    protected void initTitleView() {
        rlLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("完善信息");
        tvTitleRight.setText("跳过");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(Color.parseColor("#666666"));
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon skips saving, just like the skip text below.
                UiUtils.openActivity(PerfectInfoActivity.this, ContactFriendActivity.class, bundle_regsit);
                PerfectInfoActivity.this.finish();
            }
        });


        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.openActivity(PerfectInfoActivity.this, ContactFriendActivity.class, bundle_regsit);
                PerfectInfoActivity.this.finish();
            }
        });

    }


    @Override
    protected void initData(Intent intent) {
        // A stored user must already exist, because getUser() is dereferenced directly. The id is
        // read once here and reused for every save request.
        userId = BaseApplication.userSqliteDao.getUser().getUserId();
        String value = getIntent().getStringExtra("Regist");

        bundle_regsit = new Bundle();
        // If the caller sent no "Regist" extra, the bundle carries null under that key.
        bundle_regsit.putString("Regist", value);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initOnclick() {
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivityForResult(PerfectInfoActivity.this, GetMapAddressActivity.class, null, ADD_FROM_MAP);
            }
        });


        // Not focusable, so a tap opens the map picker instead of the keyboard; the text only
        // changes through onActivityResult.
        etAddress.setFocusable(false);
        etAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.openActivityForResult(PerfectInfoActivity.this, GetMapAddressActivity.class, null, ADD_FROM_MAP);
            }
        });

        etNice.addTextChangedListener(new TextChangeUntil(etNice, this, 10));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras are read only when the returned code equals ADD_FROM_MAP and an intent came
        // back.
        if (resultCode == ADD_FROM_MAP && data != null) {
            Bundle bundle = data.getExtras();
            address = (String) bundle.get("address");
            latitude = bundle.getDouble("latitude");
            longitude = bundle.getDouble("longitude");
            cityaddress = (String) bundle.get("cityaddress");
            // Shows the city part followed directly by the address part, with no separator.
            // Latitude and longitude are kept only in fields.
            etAddress.setText(cityaddress + address);

        }
    }

    ProgressAlertDialog pd;

    /**
     * Cannot be cancelled by touch or Back, so it stays until one of the request callbacks below
     * dismisses it. Each call replaces pd with a new dialog.
     */
    private void getShowDialog(String message) {
        pd = new ProgressAlertDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.setMessage(message);
        pd.show();
    }


    private String userId;

    /**
     * Every callback path dismisses pd. onError and onCompleted do it directly. onNext does it
     * itself only on success, and otherwise leaves it to onCompleted.
     */
    private void getPerfectOneselfInfo(UserInfoParam param) {
        UserCenterHttpUtils.getInstance().toGetPerfectCountResult(param, new Observer<CountResultObject>() {
            @Override
            public void onCompleted() {
                pd.dismiss();
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ", e);
                pd.dismiss();

            }

            @Override
            public void onNext(CountResultObject countResultObject) {
                Log.d(TAG, "onNext: ");
                // Code 0 counts as success. The local user record is then updated from the current
                // field text and mSex, and addAppUser writes it back before this screen closes.
                if (countResultObject.getCode() == 0) {
                    pd.dismiss();
                    UIUtils.showToast(PerfectInfoActivity.this, "保存成功", 500);
                    UiUtils.openActivity(PerfectInfoActivity.this, ContactFriendActivity.class, bundle_regsit);
                    //更新本地数据
                    UserInfoBean userInfoBean = BaseApplication.userSqliteDao.getUser();
                    userInfoBean.setUserSex(mSex);
                    userInfoBean.setUserNickname(etNice.getText().toString());
                    userInfoBean.setUserRealname(etName.getText().toString());
                    BaseApplication.userSqliteDao.addAppUser(userInfoBean);
                    finish();

                } else {
                    // Any non-zero code shows the server's message and stays on this screen, so
                    // the user can try again.
                    UIUtils.showToast(PerfectInfoActivity.this, countResultObject.getMessage(), 1000);
                }
            }
        });
    }


    @Override
    protected int returnRelayout() {
        return R.layout.activity_perfect_info;
    }


    @OnClick({R.id.btn_confirm, R.id.iv1, R.id.iv2, R.id.cv_seting_address, R.id.cv_seting_oneself})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:

                // Only the nickname is checked. The request carries the nickname, the sex and the
                // user id.
                if (etNice.getText().toString().isEmpty()) {
                    Toast.makeText(PerfectInfoActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                getShowDialog("加载中...");

                UserInfoParam.AddressParamBean addressParamBean = new UserInfoParam.AddressParamBean();
                UserInfoParam param = new UserInfoParam();
                param.setUserNickname(etNice.getText().toString());
                param.setUserSex(mSex);

                param.setUserId(userId);
                Log.d(TAG, "onClick: " + mSex + userId);
                getPerfectOneselfInfo(param);
                break;
            case R.id.iv1:
                mSex = "man";
                iv1.setImageResource(R.drawable.shape_circle_yes);
                iv2.setImageResource(R.drawable.shape_circle_gray);
                break;
            case R.id.iv2:
                mSex = "women";
                iv1.setImageResource(R.drawable.shape_circle_gray);
                iv2.setImageResource(R.drawable.shape_circle_yes);
                break;
            case R.id.cv_seting_address:

                // Switching to the address panel scales the profile panel from 1 to 0 and the
                // address panel from 0 to 1 over 500 ms.
                ObjectAnimator hiddenOnself = ObjectAnimator.ofFloat(llOnselfLayout, "scaleY", 1, 0);
                ObjectAnimator showAddress = ObjectAnimator.ofFloat(llAddressLayout, "scaleY", 0, 1);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(hiddenOnself, showAddress);
                set.setDuration(500);
                set.start();

                // The heights are set right away, not when the animation ends: profile 0 and
                // address 1020, in pixels, because LayoutParams.height is measured in pixels.
                ViewGroup.LayoutParams onselfLp = llOnselfLayout.getLayoutParams();
                onselfLp.height = 0;
                onselfLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                llOnselfLayout.setLayoutParams(onselfLp);

                ViewGroup.LayoutParams addressLp = llAddressLayout.getLayoutParams();
                addressLp.height = 1020;
                addressLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                llAddressLayout.setLayoutParams(addressLp);


                break;
            case R.id.cv_seting_oneself:

                // The reverse switch: the profile panel scales from 0 back to 1 and the address
                // panel from 1 to 0, also over 500 ms.
                ObjectAnimator hiddenAddress = ObjectAnimator.ofFloat(llOnselfLayout, "scaleY", 0, 1);
                ObjectAnimator showOnself = ObjectAnimator.ofFloat(llAddressLayout, "scaleY", 1, 0);

                AnimatorSet s = new AnimatorSet();
                s.playTogether(hiddenAddress, showOnself);
                s.setDuration(500);
                s.start();

                // Restores the profile panel to 650 pixels high and collapses the address panel to
                // 0.
                ViewGroup.LayoutParams addressRl = llOnselfLayout.getLayoutParams();
                addressRl.height = 650;
                addressRl.width = LinearLayout.LayoutParams.MATCH_PARENT;
                llOnselfLayout.setLayoutParams(addressRl);

                ViewGroup.LayoutParams onselfRl = llAddressLayout.getLayoutParams();
                onselfRl.height = 0;
                onselfRl.width = LinearLayout.LayoutParams.MATCH_PARENT;
                llAddressLayout.setLayoutParams(onselfRl);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first event of a held key, so the next screen opens once. Returning
        // true consumes Back, so the default handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            UiUtils.openActivity(PerfectInfoActivity.this, ContactFriendActivity.class, bundle_regsit);
            PerfectInfoActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
