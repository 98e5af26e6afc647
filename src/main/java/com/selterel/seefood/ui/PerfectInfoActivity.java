/*
 * Collects a nickname, real name and sex after registration and sends the nickname, sex and stored
 * user id to the server. On success it copies the edits into the local user record and moves to
 * ContactFriendActivity. Two cards share the screen, and clicks on them swap which panel is
 * expanded by animating scaleY and setting layout heights. The address field opens a map picker
 * whose reply fills the address fields in onActivityResult. Skip, the back key and a successful
 * save each forward the incoming Regist extra to ContactFriendActivity and finish this screen.
 */
package com.selterel.seefood.ui;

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
import com.selterel.seefood.modle.present.input.UserInfoParam.AddressParamBean;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.net.HttpUtils;
import com.selterel.seefood.ui.activity.me.GetMapAddressActivity;
import com.selterel.seefood.utils.TextChangeUntil;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.sina.weibo.sdk.utils.UIUtils;

import rx.Observer;

public class PerfectInfoActivity extends MyBaseAppCompatActivity {


    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_nice)
    EditText etNice;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rg1)
    LinearLayout rg1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rg2)
    LinearLayout rg2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.ll_onself_layout)
    LinearLayout llOnselfLayout;
    @BindView(R.id.ll_address_layout)
    LinearLayout llAddressLayout;
    @BindView(R.id.cv_seting_address)
    FrameLayout cvSetingAddress;
    @BindView(R.id.cv_seting_oneself)
    FrameLayout cvSetingOneself;
    @BindView(R.id.activity_perfect_info)
    FrameLayout activityPerfectInfo;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    private static final String TAG = "PerfectInfoActivity";
    private boolean isSetAddress = true;//默认设置地址栏
    /**
     * Used both as the request code for the map picker and as the result code that
     * onActivityResult accepts.
     */
    int ADD_FROM_MAP = 0;  //地图选择返回的状态码
    private String userId;

    /**
     * Sent to the server and saved locally as it stands; the two sex icons switch it between "man"
     * and "women".
     */
    String mSex = "man";//默认为男性
    /**
     * Carries the Regist extra unchanged to ContactFriendActivity on skip, back and success.
     */
    Bundle bundle_regsit;

    @Override
    protected void initData() {
        // The id comes from the locally stored user, so a saved user must exist before this screen
        // opens.
        userId = BaseApplication.userSqliteDao.getUser().getUserId();
        String regist = getIntent().getStringExtra("Regist");
        // Built once here so every forward to ContactFriendActivity passes the same extra, with a
        // null value when Regist was absent.
        bundle_regsit = new Bundle();
        bundle_regsit.putString("Regist", regist);
    }

    /**
     * Filled from the map picker's reply in onActivityResult; they keep their default values until
     * a location is chosen.
     */
    private String address;
    private double latitude;
    private double longitude;
    private String cityaddress;

    /**
     * 地址跳转
     */
    @Override
    protected void initOnclick() {
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivityForResult(PerfectInfoActivity.this, GetMapAddressActivity.class, null, ADD_FROM_MAP);
            }
        });
        // Not focusable, so a tap opens the map picker instead of the keyboard, and the text is
        // only set from the picker's reply.
        etAddress.setFocusable(false);
        etAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivityForResult(PerfectInfoActivity.this, GetMapAddressActivity.class, null, ADD_FROM_MAP);
            }
        });
        etNice.addTextChangedListener(new TextChangeUntil(etNice, this));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitleView() {
        // With the back arrow hidden, the skip text and the hardware back key are what lead on to
        // ContactFriendActivity.
        rlLeftBack.setVisibility(View.GONE);
        tvTitle.setText("完善信息");
        tvTitleRight.setText("跳过");
        tvTitleRight.setTextColor(Color.parseColor("#666666"));
        ivTitleRight.setVisibility(View.INVISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UiUtils.openActivity(PerfectInfoActivity.this, ContactFriendActivity.class, bundle_regsit);
                finish();
            }
        });
    }


    @Override
    protected int returnRelayout() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地图选址会调完善信息activity并传回地址信息
        if (resultCode == ADD_FROM_MAP && data != null) {
            Bundle bundle = data.getExtras();
            address = (String) bundle.get("address");
            latitude = bundle.getDouble("latitude");
            longitude = bundle.getDouble("longitude");
            cityaddress = (String) bundle.get("cityaddress");
            // City and street are joined with no separator; for example, "CityA" and "Road 1" show
            // as "CityARoad 1".
            etAddress.setText(cityaddress + address);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.iv1, R.id.iv2, R.id.cv_seting_address,
            R.id.cv_seting_oneself})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm://确定
                // Only the nickname is required; an empty one shows a toast and sends nothing.
                if (!etNice.getText().toString().isEmpty()) {
                    // Shown before the request and not cancellable, so the user waits until the
                    // observer dismisses it.
                    getShowDialog("加载中...");
                    AddressParamBean addressParamBean = new AddressParamBean();

                    UserInfoParam data = new UserInfoParam();
                    data.setUserNickname(etNice.getText().toString());
                    data.setUserSex(mSex);
                    data.setUserId(userId);

                    Log.d(TAG, "onClick: " + mSex + userId);
                    getPerfectOneselfInfo(data);
                } else {
                    Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv1:
                mSex = "man";
                iv1.setImageResource(R.drawable.selected);
                iv2.setImageResource(R.drawable.unselected);
                break;
            case R.id.iv2:
                mSex = "women";
                iv1.setImageResource(R.drawable.unselected);
                iv2.setImageResource(R.drawable.selected);
                break;
            case R.id.cv_seting_address://设置地址
                // Address mode: the self panel scales from 1 to 0 while the address panel scales
                // from 0 to 1, together over 500 ms.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(llOnselfLayout, "scaleY", 1.0f, 0f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(llAddressLayout, "scaleY", 0f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animator1, animator2);
                set.setDuration(500);
                set.start();
                // Heights change immediately rather than when the animation ends, so the collapsed
                // panel stops taking space at once; the values are pixels, 0 for the self panel
                // and 1020 for the address panel.
                ViewGroup.LayoutParams lParams1 = llOnselfLayout.getLayoutParams();
                lParams1.height = 0;
                lParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llOnselfLayout.setLayoutParams(lParams1);
                ViewGroup.LayoutParams lParams2 = llAddressLayout.getLayoutParams();
                lParams2.height = 1020;
                lParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llAddressLayout.setLayoutParams(lParams2);
                break;
            case R.id.cv_seting_oneself://设置自己
                // Self mode reverses the animation and sets the heights to 650 px for the self
                // panel and 0 for the address panel.
                animator1 = ObjectAnimator.ofFloat(llOnselfLayout, "scaleY", 0f, 1.0f);
                animator2 = ObjectAnimator.ofFloat(llAddressLayout, "scaleY", 1.0f, 0f);
                set = new AnimatorSet();
                set.playTogether(animator1, animator2);
                set.setDuration(500);
                set.start();
                ViewGroup.LayoutParams lParams3 = llOnselfLayout.getLayoutParams();
                lParams3.height = 650;
                lParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llOnselfLayout.setLayoutParams(lParams3);
                ViewGroup.LayoutParams lParams4 = llAddressLayout.getLayoutParams();
                lParams4.height = 0;
                lParams4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llAddressLayout.setLayoutParams(lParams4);
                break;
        }
    }

    /**
     * 完善个人信息接口
     */
    private void getPerfectOneselfInfo(UserInfoParam data) {
        // The result arrives on this observer. Dismissing pd here relies on getShowDialog having
        // run first, as the confirm branch does.
        HttpUtils.getInstance().toGetPerfectCountResult(data, new Observer<CountResultObject>() {
            @Override
            public void onCompleted() {
                // Also closes the dialog after a non-zero code, since onNext leaves it open in
                // that case.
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
                // Code 0 means the save succeeded; any other code keeps the user on this screen
                // and shows the server's message.
                if (countResultObject.getCode() == 0) {
                    pd.dismiss();
                    UIUtils.showToast(PerfectInfoActivity.this, "保存成功", 500);
                    // The next screen is opened first; the local record is then updated and this
                    // screen finished.
                    UiUtils.openActivity(PerfectInfoActivity.this, ContactFriendActivity.class, bundle_regsit);
                    UserInfoBean userInfoBean = BaseApplication.userSqliteDao.getUser();
                    //吧更改的进行数据库改变
                    userInfoBean.setUserSex(mSex);
                    userInfoBean.setUserNickname(etNice.getText().toString());
                    // The real name goes only into the local record; the request carries just the
                    // nickname, sex and id.
                    userInfoBean.setUserRealname(etName.getText().toString());
                    // Writes the updated bean back through the same DAO that supplied userId in
                    // initData.
                    BaseApplication.userSqliteDao.addAppUser(userInfoBean);
                    finish();
                } else {
                    UIUtils.showToast(PerfectInfoActivity.this, countResultObject.getMessage(), 1000);
                }
            }
        });

    }

    ProgressAlertDialog pd;

    /**
     * 消息进度条
     */
    private void getShowDialog(String msg) {
        // Each call builds a new dialog and overwrites pd, so only the latest one can be dismissed
        // by the observer.
        pd = new ProgressAlertDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.setMessage(msg);
        pd.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first down event, so holding back cannot open
        // ContactFriendActivity several times. Returning true consumes the key so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            UiUtils.openActivity(PerfectInfoActivity.this, ContactFriendActivity.class, bundle_regsit);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
