/*
 * Shows the contact page. On open it counts the stores near the saved location and shows that
 * number; the stores row opens the nearby-store list, and an icon button starts a customer-service
 * contact. initData reads the user from the intent and builds the bundle passed to the store list,
 * and the service request is skipped when no user was passed. The service reply decides the path:
 * code 0 opens a chat with the returned IM id, while codes 1 and 2 fetch the work-time setting and
 * open CustomerServiceActivity with it.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.CustomerServiceResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.SystemSettingResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.ProviderCenter.ProviderCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.List;

import rx.Observer;

public class ContactUsActivity extends MyBaseAppCompatActivity {

    private static final String TAG = "ContactUsActivity";
    @BindView(R.id.ll_nearby_stores)
    LinearLayout ll_nearby_stores;
    @BindView(R.id.ll_about_new_version)
    LinearLayout llAboutNewVersion;
    @BindView(R.id.ll_new_function)
    LinearLayout llNewFunction;
    @BindView(R.id.ll_about_service_pro)
    LinearLayout llAboutServicePro;
    @BindView(R.id.ll_nearby_store_numbers)
    TextView llNearbyStoreNumbers;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.bt_to_customer_service)
    ImageView btToCustomerService;
    /**
     * Holds the user under the key user and is handed to NearByStoreActivity; built in initData.
     */
    private Bundle bundle;
    /**
     * Store list from the last successful reply; its size is the number shown in the count label.
     */
    List<StoreInfoResult> list;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    /**
     * A new dialog replaces this one on each showProgressdialog call, and the request callbacks
     * dismiss whichever dialog is current.
     */
    ProgressAlertDialog progressAlertDialog;
    UserInfoBean user;


    /**
     * Reads the coordinates saved under latitude and longitude, with empty strings when none were
     * stored, and sends them unchanged to the store-list request. The dialog opened first is
     * dismissed on completion or on error.
     */
    private void getNearStoreNumbers() {
        showProgressdialog();
        String locationX = PrefUtils.getString("latitude", "", ContactUsActivity.this);
        String locationY = PrefUtils.getString("longitude", "", ContactUsActivity.this);
        Log.d(TAG, "onCompleted:locationX " + locationX + "locationY" + locationY);

        HttpUtils.getInstance().toGetStoreInfoAllList(locationX, locationY, new Observer<StoreInfoList>() {
            @Override
            public void onCompleted() {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: ", e);
                progressAlertDialog.dismiss();
            }

            @Override
            public void onNext(StoreInfoList storeInfoList) {
                Log.d(TAG, "onNext: ");
                int code = storeInfoList.getCode();
                // Code 0 is success; any other code shows the server's message as a toast and
                // leaves the count label unchanged.
                if (code == 0) {
                    list = storeInfoList.getList();
                    // A null list shows zero stores plus a toast, while an empty non-null list
                    // takes the other branch and shows its size of 0.
                    if (list == null) {
                        llNearbyStoreNumbers.setText("0家门店");
                        Toast.makeText(ContactUsActivity.this, "附近暂无门店", Toast.LENGTH_SHORT).show();
                    } else {
                        // Posted with runOnUiThread so the label is updated on the main thread
                        // whatever thread delivers onNext.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llNearbyStoreNumbers.setText(list.size() + "家门店");
                            }
                        });
                    }
                } else {
                    Toast.makeText(ContactUsActivity.this, storeInfoList.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showProgressdialog() {
        progressAlertDialog = new ProgressAlertDialog(this);
        progressAlertDialog.setCancelable(false);
        progressAlertDialog.show();
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initData(Intent intent) {
        // Reads from getIntent() rather than the intent parameter; if the launcher put no user
        // extra, user stays null and a customer-service click does nothing.
        user = (UserInfoBean) getIntent().getSerializableExtra("user");
        bundle = new Bundle();
        bundle.putSerializable("user", user);
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("联系我们");
    }

    @Override
    protected void initView() {
        getNearStoreNumbers();
    }

    @Override
    protected void initOnclick() {
        btToCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscriberOnNextListener<CustomerServiceResult> listener = new SubscriberOnNextListener<CustomerServiceResult>() {
                    @Override
                    public void onNext(CustomerServiceResult customerServiceResult) {
                        int code = customerServiceResult.getCode();
                        if (code==0){
                            String im_id = customerServiceResult.getIm_id();
                            // An empty IM id ends the code-0 path without opening anything.
                            if (!TextUtils.isEmpty(im_id)){
                                String nickname = customerServiceResult.getNickname();
                                Intent intent = new Intent(ContactUsActivity.this, ChatActivity.class);
                                intent.putExtra("userId", im_id);
                                intent.putExtra("username", nickname);
                                // Deletes the local conversation with this id, including its
                                // stored messages, before the chat opens, so the chat starts with
                                // no earlier local history.
                                EMClient.getInstance().chatManager().deleteConversation(im_id, true);
                                startActivity(intent);
                            }
                        }
                         // Checked apart from code 0; for 1 or 2 the original code is passed on
                         // under CustomerServiceCode together with the work-time setting.
                         if (code==1 ||code==2) {
                            SubscriberOnNextListener<SystemSettingResult> listener = new SubscriberOnNextListener<SystemSettingResult>() {
                                @Override
                                public void onNext(SystemSettingResult systemSettingResult) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("CustomerServiceCode",code);
                                    bundle.putSerializable("SystemSettingResult",systemSettingResult);
                                    UiUtils.openActivity(ContactUsActivity.this, CustomerServiceActivity.class, bundle);
                                }
                            };
                            HttpUtils.getInstance().getSystemsetting("workTime",new ProgressSubscriber<>(listener,ContactUsActivity.this));
                        }
                    }
                };
                if (user!=null) {
                    ProviderCenterHttpUtils.getInstance().getCustomerServcie(user.getUserId(), new ProgressSubscriber<>(listener, ContactUsActivity.this));
                }
            }
        });
    }

    /**
     * Attached only to the nearby-stores row, so the switch has that single case, and any other id
     * does nothing.
     */
    @OnClick(R.id.ll_nearby_stores)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nearby_stores:
                UiUtils.openActivity(ContactUsActivity.this, NearByStoreActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to this activity after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
