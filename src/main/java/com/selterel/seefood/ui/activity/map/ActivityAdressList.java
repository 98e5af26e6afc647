/*
 * Loads the logged-in user's delivery addresses from the server into a simple list and returns the
 * tapped one to the caller. addresses keeps the result objects, and rows keeps their display text
 * in the same order. A progress dialog covers the request until it completes or fails.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.GetUserAddressBean;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Picks a delivery address for the activity order: the user's addresses, and the tapped one goes
 * back as "AddressResult".
 */
public class ActivityAdressList extends MyBaseAppCompatActivity {
    ListView lvAddress;
    /**
     * Address objects, index-aligned with rows, so a tapped position picks the object that is
     * returned.
     */
    final List<AddressResult> addresses = new ArrayList<>();
    /**
     * Display text backing the adapter. It is filled in place so the adapter sees changes after
     * notifyDataSetChanged.
     */
    final List<String> rows = new ArrayList<>();
    ArrayAdapter<String> adapter;
    ProgressAlertDialog progressAlertDialog;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_activity_address_list;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("选择收货地址");
    }

    @Override
    protected void initView() {
        lvAddress = (ListView) findViewById(R.id.lv_activity_address);
        // One text line per row, using the platform's simple list item.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lvAddress.setAdapter(adapter);
        // Created here so that initData can show it at once.
        progressAlertDialog = new ProgressAlertDialog(this);
    }

    @Override
    protected void initData(Intent intent) {
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        // When reLogin reports that no usable user exists, the screen closes before any request is
        // made.
        if (UiUtils.reLogin(user, this)) {
            finish();
            return;
        }
        // Dismissed by either onCompleted or onError, whichever ends the request.
        progressAlertDialog.show();
        HttpUtils.getInstance().toGetUserAddress(user.getUserId(), new Observer<GetUserAddressBean>() {
            @Override
            public void onCompleted() {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
                UiUtils.showErrorNetMessageToast(e, ActivityAdressList.this);
            }

            @Override
            public void onNext(GetUserAddressBean getUserAddressBean) {
                // Both lists are reset together so their indexes stay aligned across repeated
                // answers.
                addresses.clear();
                rows.clear();
                // A null list from the server is treated like an empty one.
                if (getUserAddressBean.getListResult() != null) {
                    for (AddressResult addressResult : getUserAddressBean.getListResult()) {
                        addresses.add(addressResult);
                        // Each row is the recipient's name, two spaces, the phone number, then the
                        // address on a second line.
                        rows.add(addressResult.getDeliveryName() + "  " + addressResult.getDeliveryMobile()
                                + "\n" + addressResult.getDeliveryAddress());
                    }
                }
                adapter.notifyDataSetChanged();
                // The list stays empty and a toast tells the user there is no address yet.
                if (addresses.isEmpty()) {
                    UiUtils.showToast("还没有收货地址", ActivityAdressList.this);
                }
            }
        });
    }

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                // position indexes addresses because rows was filled in the same order.
                bundle.putSerializable("AddressResult", addresses.get(position));
                data.putExtras(bundle);
                // The chosen AddressResult travels as a Serializable in the result bundle.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
