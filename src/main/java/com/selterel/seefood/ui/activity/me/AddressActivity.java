/*
 * Shows a user's delivery addresses in a list and lets them add, edit or mark one as default.
 * initData reads the user and a paydefault flag from the launching Intent and loads the list
 * through getNetData. AddressActivityAdapter fills the rows, calls back into toSettingDefualt, and
 * reads paydefault, user, addressX and addressY directly from this activity. Adding and editing
 * happen in other screens started for a result with the request codes ADD and EDIT, and
 * onActivityResult reloads the list for either code. One ProgressAlertDialog is shown before each
 * network call and dismissed on completion or error.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.EditAddressBean;
import com.selterel.seefood.modle.GetUserAddressBean;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.modlerequest.AddAddressBean;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.List;

import rx.Observer;

public class AddressActivity extends MyBaseAppCompatActivity {


    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.bt_add_address)
    Button btAddAddress;
    @BindView(R.id.iv_address_null)
    ImageView ivAddressNull;
    @BindView(R.id.tv_address_null)
    TextView tvAddressNull;
    /**
     * Request codes passed to openActivityForResult. onActivityResult tells an edit from an add by
     * comparing against them, so the two values must stay distinct.
     */
    public final int EDIT = 0;
    public final int ADD = 1;
    ProgressAlertDialog progressAlertDialog;
    /**
     * True when the screen is opened to pick an address for payment. The adapter then returns the
     * tapped row as the result; otherwise a row tap does nothing.
     */
    boolean paydefault;
    UserInfoBean user;
    /**
     * Each AddressActivityHolder sets this as it is constructed, so it refers to the checkbox of
     * the most recently created row.
     */
    CheckBox cb_address;
    /**
     * Coordinates returned by the add screen in its result extras. The adapter forwards them when
     * a row is picked for payment, and they stay null until an add returns data.
     */
    String addressX;
    String addressY;
    String userId;

    @Override
    protected void initData(Intent data) {
        progressAlertDialog = new ProgressAlertDialog(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAddress.setLayoutManager(layoutManager);
        user = (UserInfoBean) data.getSerializableExtra("user");
        paydefault = data.getBooleanExtra("paydefault", false);
        if (user != null) {
            userId = user.getUserId();
            getNetData(userId);
        }

    }

    /**
     * Copies every field of the tapped address into an AddAddressBean and submits it as an edit
     * with isDefault set to todefault. Any value other than undefault returns before the request,
     * so tapping the current default sends nothing. After the server answers, the list is fetched
     * again so the checkboxes show the server's state. Example: an address flagged undefault is
     * sent as todefault, while one already flagged todefault makes no request.
     */
    final void toSettingDefualt(final AddressResult addressResult) {
        String isDefault = addressResult.getIsDefault();
        AddAddressBean editAddressBean = new AddAddressBean();
        editAddressBean.setAddressX(addressResult.getAddressX());
        editAddressBean.setAddressY(addressResult.getAddressY());
        editAddressBean.setDeliveryAddress(addressResult.getDeliveryAddress());
        editAddressBean.setDeliveryDetail(addressResult.getDeliveryDetail());
        editAddressBean.setDeliveryMobile(addressResult.getDeliveryMobile());
        editAddressBean.setDeliveryName(addressResult.getDeliveryName());
        editAddressBean.setDeliverySex(addressResult.getDeliverySex());
        editAddressBean.setUserId(user.getUserId());
        // Copies the current flag first; the switch below overwrites it only for undefault.
        editAddressBean.setIsDefault(addressResult.getIsDefault());
        // only a non-default address can be made the default one
        switch (isDefault) {
            case "undefault":
                editAddressBean.setIsDefault("todefault");
                break;
            default:
                return;
        }

        progressAlertDialog.show();
        HttpUtils.getInstance().toEditAddressBean(addressResult.getAddressId(), editAddressBean, new Observer<EditAddressBean>() {
            @Override
            public void onCompleted() {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
                UiUtils.showLog(e.getMessage());
            }

            @Override
            public void onNext(EditAddressBean editAddressBean) {
                // A toast appears only when the response code is undefault. Every response, with
                // or without a toast, triggers a reload.
                if (!editAddressBean.getCode().equals("todefault")) {
                    if (editAddressBean.getCode().equals("undefault")) {
                        UiUtils.showToast(editAddressBean.getMessage(), AddressActivity.this);
                    }
                }
                getNetData(userId);
            }
        });
    }

    /**
     * Fetches the user's addresses and switches between the list and the empty-state image and
     * text. A response code other than 0 is handled like an empty list. Before the adapter is
     * built, empty flags are replaced with undefault, because the adapter and toSettingDefualt
     * recognise only undefault and todefault. Each call sets a new adapter instead of updating the
     * old one.
     */
    public void getNetData(String userId) {
        progressAlertDialog.show();
        HttpUtils.getInstance().toGetUserAddress(userId, new Observer<GetUserAddressBean>() {
            @Override
            public void onCompleted() {
                Log.i("MYTAG", "onCompleted");
                progressAlertDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("MYTAG", "Throwable:" + e.toString());
                progressAlertDialog.dismiss();
            }

            @Override
            public void onNext(GetUserAddressBean getUserAddressBean) {
                if (getUserAddressBean.getCode().equals("0")) {
                    Log.i("MYTAG", "地址更新:" + getUserAddressBean.toString());
                    List<AddressResult> listResult = getUserAddressBean.getListResult();
                    if (listResult.size() == 0) {
                        rvAddress.setVisibility(View.GONE);
                        ivAddressNull.setVisibility(View.VISIBLE);
                        tvAddressNull.setVisibility(View.VISIBLE);
                    } else {
                        ivAddressNull.setVisibility(View.GONE);
                        tvAddressNull.setVisibility(View.GONE);
                        rvAddress.setVisibility(View.VISIBLE);
                        // addresses without a default flag count as non-default
                        for (AddressResult addressResult : listResult) {
                            String isDefault = addressResult.getIsDefault();
                            if (TextUtils.isEmpty(isDefault)) {
                                addressResult.setIsDefault("undefault");
                            }
                        }
                        rvAddress.setAdapter(new AddressActivityAdapter(AddressActivity.this, listResult));
                    }
                } else {
                    rvAddress.setVisibility(View.GONE);
                    ivAddressNull.setVisibility(View.VISIBLE);
                    tvAddressNull.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initOnclick() {
        btAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes ADD as the request code, so onActivityResult reads the coordinates from
                // the result.
                UiUtils.openActivityForResult(AddressActivity.this, AddAddressActivity.class, null, ADD);
            }
        });

    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("地址管理");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("MYTAG", "requestCode:" + requestCode + "   resultCode：" + resultCode);
        // Both branches reload whatever the resultCode is, so a cancelled add or edit still
        // refreshes the list.
        if (requestCode == EDIT) {
            if (!TextUtils.isEmpty(userId)) {
                getNetData(userId);
            }
        } else if (requestCode == ADD) {
            if (!TextUtils.isEmpty(userId)) {
                getNetData(userId);
                // The coordinates are overwritten only when the add screen returns data; a null
                // Intent keeps the previous values.
                if (data != null) {
                    addressX = data.getStringExtra("addressX");
                    addressY = data.getStringExtra("addressY");
                }
            }
        }
    }

}
