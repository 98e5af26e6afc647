/*
 * Lets the user change or delete one saved delivery address. initData loads the AddressResult
 * passed under the "address" extra into the form and its radio buttons. initOnclick wires up three
 * actions: a map picker (GetMapAddressActivity), a delete request on ivTitleRight, and a validated
 * edit request on the submit button. onActivityResult replaces the coordinates and address text
 * with what the picker returns, and those fields are what submit sends. Both requests show
 * progressAlertDialog while they run, and on server code "0" they set result 0 and finish.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.DeleteAddressBean;
import com.selterel.seefood.modle.EditAddressBean;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.SexType;
import com.selterel.seefood.modle.modlerequest.AddAddressBean;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

/**
 * <p>描述:地址修改类</p>
 * 完成功能: 1，显示相关信息 <br>
 */
public class EditAddressActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.rl_titlebar)
    RelativeLayout relativeLayout;
    @BindView(R.id.et_addaddress_recievename)
    EditText etAddaddressRecievename;
    @BindView(R.id.et_addaddress_receiver_mobile)
    EditText etAddaddressReceiverMobile;
    @BindView(R.id.et_addaddress_receiver_address)
    EditText etAddaddressReceiverAddress;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rg_man)
    RadioButton rgMan;
    @BindView(R.id.rg_women)
    RadioButton rgWomen;
    @BindView(R.id.rg_debug)
    RadioGroup rgDebug;
    @BindView(R.id.rg_debug_address)
    RadioButton rgDebugAddress;

    private AddressResult address;
    @BindView(R.id.bt_addaddress_submit)
    Button btAddaddressSubmit;
    UserInfoBean user;
    /**
     * Set by the sex radio listener and set again on submit; it stays null until either of these
     * happens.
     */
    String sex;
    @BindView(R.id.et_receiver_detail_address)
    EditText etReceiverDetailAddress;
    String isDefault;
    /**
     * Sent as isDefault. It is overwritten with "todefault" or "undefault" on every submit that
     * gets past the sex check.
     */
    String defualt = "no";
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    ProgressAlertDialog progressAlertDialog;
    /**
     * Only onActivityResult assigns this, so streetDetail is sent as null until the map picker has
     * returned at least once.
     */
    String cityaddress;
    /**
     * Value 0. It serves both as the request code for the picker and as the result code that
     * onActivityResult accepts.
     */
    public int ADD_FROM_MAP = 0;
    private String strGetMap = "";

    String addressX;
    String addressY;
    String addressId;

    @Override
    protected void initData(Intent intent) {
        user = BaseApplication.user;
        // The extra must be a Serializable AddressResult. If it is absent, address is null and the
        // log call below throws NullPointerException.
        address = (AddressResult) intent.getSerializableExtra("address");

        UiUtils.showLog("EditAddressActivity_initData:", address.toString());

        addressId = address.getAddressId();
        addressX = address.getAddressX();
        addressY = address.getAddressY();


        etAddaddressRecievename.setText(address.getDeliveryName());
        etAddaddressReceiverMobile.setText(address.getDeliveryMobile());
        etAddaddressReceiverAddress.setText(address.getDeliveryAddress());
        etReceiverDetailAddress.setText(address.getDeliveryDetail());
        String deliverySex = address.getDeliverySex();
        // "todefault" checks rgDebugAddress and any other value unchecks it. A null value leaves
        // the button in the state the layout gave it.
        isDefault = address.getIsDefault();
        if (isDefault != null) {
            switch (isDefault) {
                case "todefault":
                    rgDebugAddress.setChecked(true);
                    break;
                case "undefault":
                    rgDebugAddress.setChecked(false);
                    break;
                default:
                    rgDebugAddress.setChecked(false);
                    break;
            }
        }

        // Only "man" or "women" checks a button. Any other value leaves both unchecked, and submit
        // then refuses to send until the user picks one.
        if (!TextUtils.isEmpty(deliverySex)) {
            switch (deliverySex) {
                case "man":
                    rgMan.setChecked(true);
                    break;
                case "women":
                    rgWomen.setChecked(true);
                    break;
            }
        }

        // The listener is attached after the buttons are pre-checked, so the pre-check does not
        // set sex. Submit reads the group again, so sex ends up correct either way.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rg_man:
                        sex = SexType.man.toString();
                        break;
                    case R.id.rg_women:
                        sex = SexType.women.toString();
                        break;
                }
            }
        });
    }

    @Override
    protected int returnRelayout() {
        return 2130968605;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("地址管理");


        // The title icon is made visible because initOnclick uses it as the trigger for deleting
        // this address.
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setBackgroundResource(2130837747);

    }

    @Override
    protected void initView() {
        progressAlertDialog = new ProgressAlertDialog(this);

    }

    @Override
    protected void initOnclick() {
        // Both the row and the address field start GetMapAddressActivity with request code
        // ADD_FROM_MAP.
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivityForResult(EditAddressActivity.this, GetMapAddressActivity.class, null, ADD_FROM_MAP);

            }
        });
        // The address text is not focusable, so a tap opens the map picker instead of the
        // keyboard. Apart from the initial value, the text is only filled from the picker's
        // result.
        etAddaddressReceiverAddress.setClickable(false);
        etAddaddressReceiverAddress.setFocusable(false);
        etAddaddressReceiverAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.openActivityForResult(EditAddressActivity.this, GetMapAddressActivity.class, null, ADD_FROM_MAP);

            }
        });


        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until onCompleted or onError dismisses it.
                progressAlertDialog.show();
                HttpUtils.getInstance();
                HttpUtils.toDeleteAddress(addressId, new Observer<DeleteAddressBean>() {
                    @Override
                    public void onCompleted() {
                        progressAlertDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.showLog(e.toString());
                        progressAlertDialog.dismiss();

                    }

                    @Override
                    public void onNext(DeleteAddressBean bean) {
                        // On code "0" the screen shows a toast, sets result 0 with an empty intent
                        // and finishes. On "-1" it shows the server message and stays open. Any
                        // other code shows nothing.
                        if (bean.getCode().equals("0")) {
                            //返回成功
                            UiUtils.showToast("删除成功", EditAddressActivity.this);
                            Intent intent = new Intent();

                            setResult(0, intent);

                            finish();

                        } else if (bean.getCode().equals("-1")) {
                            UiUtils.showToast(bean.getMessage(), EditAddressActivity.this);
                        }
                    }
                });

            }
        });

        btAddaddressSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four inputs are trimmed, so text made only of spaces counts as empty.
                String receiverName = etAddaddressRecievename.getText().toString().trim();
                String receiverMobile = etAddaddressReceiverMobile.getText().toString().trim();
                String receiverAddress = etAddaddressReceiverAddress.getText().toString().trim();
                String receiverDetail = etReceiverDetailAddress.getText().toString().trim();

                // The first empty field stops submission with the same fill-in prompt, and nothing
                // is sent.
                if (TextUtils.isEmpty(receiverName)) {
                    UiUtils.showToast("请完善信息", EditAddressActivity.this);
                    return;
                } else if (TextUtils.isEmpty(receiverMobile)) {
                    UiUtils.showToast("请完善信息", EditAddressActivity.this);
                    return;

                } else if (TextUtils.isEmpty(receiverAddress)) {
                    UiUtils.showToast("请完善信息", EditAddressActivity.this);
                    return;

                } else if (TextUtils.isEmpty(receiverDetail)) {
                    UiUtils.showToast("请完善信息", EditAddressActivity.this);
                    return;

                } else {
                    // sex is read from the group again here because the change listener fires only
                    // on a change, not for the pre-checked button.
                    switch (rgSex.getCheckedRadioButtonId()) {
                        case R.id.rg_man:
                            sex = SexType.man.toString();
                            break;
                        case R.id.rg_women:
                            sex = SexType.women.toString();
                            break;

                    }
                }
                // This check is separate from the switch above. With neither button checked, sex
                // keeps its old value and the request is refused.
                if (!rgMan.isChecked() && !rgWomen.isChecked()) {
                    UiUtils.showToast("请选择性别", EditAddressActivity.this);
                } else {
                    //选择是否默认
                    if (rgDebugAddress.isChecked()) {
                        defualt = "todefault";

                    } else {
                        defualt = "undefault";
                    }

                    // user was copied from BaseApplication.user once in initData, so a login that
                    // happens after this screen opened is not seen here.
                    if (user == null) {
                        UiUtils.showToast("请登录", EditAddressActivity.this);
                    } else {

                        // The request is built from the form, the current coordinates (stored or
                        // from a map pick), the default flag and cityaddress; addressId selects
                        // which record is changed.
                        AddAddressBean bean = new AddAddressBean();
                        bean.setAddressX(addressX);
                        bean.setAddressY(addressY);
                        bean.setDeliveryAddress(receiverAddress);
                        bean.setDeliveryDetail(receiverDetail);
                        bean.setDeliveryMobile(receiverMobile);
                        bean.setDeliveryName(receiverName);
                        bean.setDeliverySex(sex);
                        bean.setIsDefault(defualt);
                        bean.setUserId(user.getUserId());
                        bean.setStreetDetail(cityaddress);

                        progressAlertDialog.show();
                        HttpUtils.getInstance();
                        HttpUtils.toEditAddressBean(addressId, bean, new Observer<EditAddressBean>() {
                            @Override
                            public void onCompleted() {
                                progressAlertDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.showLog(e.toString());
                                progressAlertDialog.dismiss();
                            }

                            @Override
                            public void onNext(EditAddressBean bean) {
                                // Code handling matches the delete request: "0" returns result 0
                                // and finishes, "-1" shows the server message, and other codes are
                                // ignored.
                                if (bean.getCode().equals("0")) {
                                    //返回成功
                                    UiUtils.showToast("修改成功", EditAddressActivity.this);
                                    Intent intent = new Intent();

                                    setResult(0, intent);
                                    progressAlertDialog.dismiss();
                                    finish();

                                } else if (bean.getCode().equals("-1")) {
                                    UiUtils.showToast(bean.getMessage(), EditAddressActivity.this);
                                }


                            }
                        });

                    }
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches on resultCode, not requestCode, so any child result with code 0 and a
        // non-null intent is taken as a map pick.
        if (resultCode == ADD_FROM_MAP) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // A missing coordinate defaults to 0 and becomes "0.0". A latitude of 28.2 becomes
                // addressX "28.2", and longitude goes to addressY the same way.
                addressX = "" + bundle.getDouble("latitude", 0);
                addressY = "" + bundle.getDouble("longitude", 0);


                strGetMap = bundle.getString("address", "");

                // When cityaddress is missing, a fixed default city text is used. The shown
                // address is the city text directly followed by the picked address with no
                // separator, so "CityA" and "Road 1" give "CityARoad 1".
                cityaddress = bundle.getString("cityaddress", "长沙市雨花区");
                etAddaddressReceiverAddress.setText(cityaddress + strGetMap);
            }
        }

    }
}
