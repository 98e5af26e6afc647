/*
 * Form for adding a delivery address. The user enters a name and a mobile number, picks a location
 * on a map screen, types a detail line, chooses a sex and chooses whether the address becomes the
 * default. Tapping the address field or the address row opens the map screen for a result;
 * onActivityResult stores the coordinates and street text in fields and fills in the address
 * field. On submit the inputs are checked in a fixed order, and the first problem found shows a
 * toast and stops there. If every check passes, the request is sent through HttpUtils behind a
 * progress dialog, and a success code returns RESULT_OK with the coordinates.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.AddAddressRcievBean;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.SexType;
import com.selterel.seefood.modle.modlerequest.AddAddressBean;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.BaseActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

public class AddAddressActivity extends BaseActivity {


    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_addaddress_recievename)
    EditText etAddaddressRecievename;
    @BindView(R.id.rl_addaddress_recievename)
    RelativeLayout relativeLayout;

    @BindView(R.id.rbWomen)
    RadioButton rgWomen;
    @BindView(R.id.rbMan)
    RadioButton rgMan;
    @BindView(R.id.etReceiverMobile)
    EditText etAddaddressReceiverMobile;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.et_addaddress_receiver_address)
    EditText etAddaddressReceiverAddress;
    @BindView(R.id.rgDebugAddress)
    RadioButton rgDebugAddress;
    @BindView(R.id.bt_addaddress_submit)
    Button btAddaddressSubmit;

    @BindView(R.id.et_receiver_detail_address)
    EditText etReceiverDetailAddress;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rg_debug)
    RadioGroup rgDebug;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;

    /**
     * Holds the chosen sex as SexType text. It stays null until a radio button is checked, and it
     * keeps its value between submit taps.
     */
    String sex = null;
    /**
     * Starts as "no", but every submit that gets as far as the request replaces it with
     * "todefault" or "undefault".
     */
    String defualt = "no";

    /**
     * Passed as the request code when the map screen opens, and compared with resultCode when it
     * returns. Its value is 0.
     */
    public int ADD_FROM_MAP = 0;
    private String cityaddress;
    /**
     * The logged-in user, read from BaseApplication in onCreate; its id goes into each request.
     */
    UserInfoBean user;
    ProgressAlertDialog progressAlertDialog;

    private void initTitle() {
        tvTitle.setText("新增地址");
        ivTitleRight.setVisibility(View.INVISIBLE);
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The field is not focusable, so a tap opens the map picker instead of the keyboard.
        etAddaddressReceiverAddress.setFocusable(false);
        etAddaddressReceiverAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivityForResult(AddAddressActivity.this, GetMapAddressActivity.class, null, ADD_FROM_MAP);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when resultCode equals ADD_FROM_MAP (0), whatever the requestCode is, and only
        // when the reply carries data.
        if (resultCode == ADD_FROM_MAP){
            if (data!=null){
                Bundle bundle =data.getExtras();
                // Coordinates are kept as strings, and a missing key falls back to 0, so latitude
                // becomes "0.0".
                addressX=bundle.getDouble("latitude",0)+"";
                addressY=bundle.getDouble("longitude",0)+"";
                streetAddress=bundle.getString("address","");
                cityaddress = bundle.getString("cityaddress", "");
                // Removes the province part before showing the text: "XX省YY市" splits on 省, and
                // index 1 gives "YY市". The full cityaddress is kept only in its field.
                if (cityaddress.contains("省")){
                    String cityaddressn=cityaddress.split("省")[1];
                    etAddaddressReceiverAddress.setText(cityaddressn);
                }else {
                    etAddaddressReceiverAddress.setText(cityaddress);
                }
            }
        }
    }

    /**
     * These three are set only by the map result, so they stay null until a location has been
     * picked.
     */
    String addressX;
    String addressY;
    String streetAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // The user is read before bind and is used only at submit time.
        user=BaseApplication.user;
        ButterKnife.bind(this);
        progressAlertDialog = new ProgressAlertDialog(this);
        initTitle();
        // 直接提交
        btAddaddressSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etAddaddressRecievename.getText().toString().trim();
                String mobile = etAddaddressReceiverMobile.getText().toString().trim();
                String address = etAddaddressReceiverAddress.getText().toString().trim();
                String detailAddress = etReceiverDetailAddress.getText().toString().trim();
                // The checks run in this order and stop at the first failure, so each tap shows at
                // most one toast. Every empty field gives the same message.
                if (TextUtils.isEmpty(name)) {
                    UiUtils.showToast("请完善信息",AddAddressActivity.this);
                } else if (TextUtils.isEmpty(mobile)) {
                    UiUtils.showToast("请完善信息",AddAddressActivity.this);
                } else if (TextUtils.isEmpty(address)) {
                    UiUtils.showToast("请完善信息",AddAddressActivity.this);
                } else if (TextUtils.isEmpty(detailAddress)) {
                    UiUtils.showToast("请完善信息",AddAddressActivity.this);
                } else { // 判断手机合法性
                    // The number's format is checked by UiUtils.isChinaPhoneLegal, so a non-empty
                    // invalid number blocks the submit.
                    if (!UiUtils.isChinaPhoneLegal(mobile)) {
                        UiUtils.showToast("请输入正确的手机号码", AddAddressActivity.this);
                    } else { // 判断性别选择
                        // Maps the checked button id to SexType text. With neither button checked
                        // no case matches, and sex keeps whatever value it had before.
                        switch (rgSex.getCheckedRadioButtonId()) {
                            case R.id.rbMan:
                                sex = SexType.man.toString();
                                break;
                            case R.id.rbWomen:
                                sex= SexType.women.toString();
                                break;
                        }
                        // This check reads the buttons directly, so a request is never sent unless
                        // one sex is checked.
                        if (!rgMan.isChecked() && !rgWomen.isChecked()) {
                            UiUtils.showToast("请选择性别",AddAddressActivity.this);
                        } else { // 判断是否设置为默认地址

                            defualt = rgDebugAddress.isChecked() ? "todefault" : "undefault";

                            AddAddressBean addAddressBean=new AddAddressBean();
                            addAddressBean.setAddressX(addressX);
                            addAddressBean.setAddressY(addressY);
                            addAddressBean.setDeliveryAddress(address);
                            addAddressBean.setDeliveryDetail(detailAddress);
                            addAddressBean.setDeliveryMobile(mobile);
                            addAddressBean.setDeliveryName(name);
                            addAddressBean.setDeliverySex(sex);
                            addAddressBean.setIsDefault(defualt);
                            // user must be non-null here, since getUserId is called on it.
                            addAddressBean.setUserId(user.getUserId());
                            addAddressBean.setStreetDetail(streetAddress);

                            // The dialog is shown before the call and is dismissed in onCompleted
                            // or in onError.
                            progressAlertDialog.show();
                            HttpUtils.getInstance();
                            HttpUtils.toAddress(addAddressBean,
                                    new Observer<AddAddressRcievBean>() {
                                        @Override
                                        public void onCompleted() {
                                            Log.i("MYTAG", "onCompleted");
                                            progressAlertDialog.dismiss();
                                            // The result and finish are handled in onNext, only
                                            // when the server accepted the address.
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.i("MYTAG", "Throwable:"+e.toString());
                                            UiUtils.showToast(e.getMessage(), AddAddressActivity.this);
                                            progressAlertDialog.dismiss();
                                        }

                                        @Override
                                        public void onNext(AddAddressRcievBean addAddressRcievBean) {
                                            Log.i("MYTAG", "onNext:"+addAddressRcievBean.toString());
                                            String code=addAddressRcievBean.getCode();
                                            // Only "0" counts as success: it shows a toast,
                                            // returns the coordinates to the caller with RESULT_OK
                                            // and finishes. "-1" shows the server's message and
                                            // keeps the form open. Any other code only writes to
                                            // the log.
                                            if(code.equals("0")){
                                                UiUtils.showToast("添加成功", AddAddressActivity.this);
                                                Intent intent= new Intent();
                                                intent.putExtra("addressX",addressX);
                                                intent.putExtra("addressY",addressY);
                                                setResult(RESULT_OK,intent);
                                                finish();
                                            }else if(code.equals("-1")){
                                                UiUtils.showToast(addAddressRcievBean.getMessage(), AddAddressActivity.this);
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        });
        // The whole address row opens the same map picker as the address field, with the same
        // request code.
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivityForResult(AddAddressActivity.this, GetMapAddressActivity.class, null, ADD_FROM_MAP);
            }
        });
    }
}
