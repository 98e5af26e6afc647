/*
 * Offers three ways to pick a delivery point: the device's current fix from the Baidu location
 * client, the user's saved addresses from the server, or Baidu place suggestions for a typed
 * keyword. Saved addresses and search results share one list container, and each redraw empties it
 * first. The header text names which source the list shows. Every path that picks a point goes
 * through sendResult, which returns the coordinates as text and finishes.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.GetUserAddressBean;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

import rx.Observer;

/**
 * Chooses where the map is centred and delivers to (FruitMapFragment, request 3): the current
 * position, one of the user's delivery addresses, or a searched place. The "address" extra is the
 * map's present address. The choice goes back as "LocationX" (latitude) and "LocationY"
 * (longitude) as text, "address" and "streetDetail".
 */
public class DistributionAddressActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_search_address)
    TextView tvSearchAddress;
    @BindView(R.id.tv_again_location)
    TextView tvAgainLocation;
    @BindView(R.id.ll_address_list)
    LinearLayout llAddressList;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.tv_hint_address)
    TextView tvHintAddress;
    @BindView(R.id.tv_hint_current_address)
    TextView tvHintCurrentAddress;
    @BindView(R.id.ll_again_location)
    RelativeLayout llAgainLocation;
    @BindView(R.id.iv_address_null)
    ImageView ivAddressNull;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    @BindView(R.id.bottom_line)
    View bottomLine;

    /**
     * Started in initData and by the re-locate tap, and stopped after each fix and in onDestroy.
     */
    LocationClient mLocClient;
    /**
     * The last fix received; null until the first one arrives.
     */
    BDLocation currentLocation;
    /**
     * Its results come back asynchronously to showSuggestions.
     */
    SuggestionSearch suggestionSearch;
    /**
     * The user's saved addresses from the server. Null until loaded, and it stays null when there
     * is no user or the request fails.
     */
    List<AddressResult> userAddresses;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_distribution_address;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("选择收货地址");
        tvTitleRight.setVisibility(View.GONE);
        hintDoat.setVisibility(View.GONE);
        tvImgRight.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        suggestionSearch = SuggestionSearch.newInstance();
        // Suggestions arrive on this listener after requestSuggestion in the search click handler.
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                showSuggestions(suggestionResult);
            }
        });
        mLocClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // GPS is allowed as a source for the fix.
        option.setOpenGps(true);
        // Coordinates come in the gcj02 system, so returned latitudes and longitudes are in that
        // system.
        option.setCoorType("gcj02");
        // Address lookup is requested so that getAddrStr and getStreet carry text rather than only
        // coordinates.
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null location is ignored and the client keeps running.
                if (location == null) {
                    return;
                }
                currentLocation = location;
                // Stopped after one fix, so each later fix needs another start, as the re-locate
                // tap does.
                mLocClient.stop();
                // The label changes from the passed address to the located one.
                tvHintCurrentAddress.setText("当前定位");
                tvCurrentLocation.setText(location.getAddrStr());
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        String address = intent.getStringExtra("address");
        // The map's current address is shown until the first fix replaces it.
        tvHintCurrentAddress.setText("当前地址");
        tvCurrentLocation.setText(address);
        // Location and the address request run at the same time; whichever finishes first updates
        // its own views.
        mLocClient.start();
        loadUserAddresses();
    }

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed, so input made only of spaces counts as empty.
                String keyword = etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    UiUtils.showToast("请输入地址", DistributionAddressActivity.this);
                } else {
                    // The search is limited to the fixed city string given here, whatever the
                    // current position is.
                    suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(keyword).city("长沙"));
                }
            }
        });
        llAgainLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any fix has arrived there is nothing to send, so only a toast is shown.
                if (currentLocation == null) {
                    UiUtils.showToast("定位未成功！", DistributionAddressActivity.this);
                } else {
                    // The full address string is sent as "address" and the street as
                    // "streetDetail".
                    sendResult(currentLocation.getLatitude(), currentLocation.getLongitude(),
                            currentLocation.getAddrStr(), currentLocation.getStreet());
                }
            }
        });
    }

    /**
     * tv_again_location locates again; iv_close clears the search and shows the user's
     * addresses.
     */
    @OnClick({R.id.tv_again_location, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again_location:
                // The old text is replaced until the next fix arrives; if none arrives, the
                // placeholder stays.
                tvCurrentLocation.setText("定位中...");
                mLocClient.start();
                break;
            case R.id.iv_close:
                // Clearing the keyword also switches the list back from search results to the
                // saved addresses.
                etKeyword.setText("");
                showUserAddresses();
                break;
            default:
                break;
        }
    }

    private void loadUserAddresses() {
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        // With no user no request is sent, and the empty-list image is shown.
        if (user == null) {
            showUserAddresses();
            return;
        }
        HttpUtils.getInstance().toGetUserAddress(user.getUserId(), new Observer<GetUserAddressBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // After a failure the list is still redrawn, showing whatever userAddresses
                // already holds, or the empty state.
                UiUtils.showErrorNetMessageToast(e, DistributionAddressActivity.this);
                showUserAddresses();
            }

            @Override
            public void onNext(GetUserAddressBean getUserAddressBean) {
                // A null list is allowed; showUserAddresses treats it as empty.
                userAddresses = getUserAddressBean.getListResult();
                showUserAddresses();
            }
        });
    }

    final void showUserAddresses() {
        tvHintAddress.setText("我的收货地址");
        // Old rows are removed each time, so switching between saved addresses and results never
        // stacks rows.
        llAddressList.removeAllViews();
        if (userAddresses == null || userAddresses.isEmpty()) {
            ivAddressNull.setVisibility(View.VISIBLE);
            return;
        }
        ivAddressNull.setVisibility(View.GONE);
        for (final AddressResult addressResult : userAddresses) {
            addRow(addressResult.getDeliveryAddress(), addressResult.getStreetDetail(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // AddressX is read as latitude and AddressY as longitude. A missing value
                        // (NullPointerException) or non-numeric text (NumberFormatException) shows
                        // a toast instead of returning.
                        sendResult(Double.parseDouble(addressResult.getAddressX()), Double.parseDouble(addressResult.getAddressY()),
                                addressResult.getDeliveryAddress(), addressResult.getStreetDetail());
                    } catch (NumberFormatException | NullPointerException e) {
                        UiUtils.showToast("该地址没有位置信息", DistributionAddressActivity.this);
                    }
                }
            });
        }
    }

    final void showSuggestions(SuggestionResult suggestionResult) {
        tvHintAddress.setText("搜索结果");
        llAddressList.removeAllViews();
        // A null result, a null list or an empty list all show the empty-list image.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null || suggestionResult.getAllSuggestions().isEmpty()) {
            ivAddressNull.setVisibility(View.VISIBLE);
            return;
        }
        ivAddressNull.setVisibility(View.GONE);
        for (final SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
            // Suggestions without a point are skipped. If every one lacks a point, the list is
            // empty while the empty image stays hidden.
            if (info.pt == null) {
                continue;
            }
            addRow(info.key, info.city, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The suggestion's key is sent as both address and street detail.
                    sendResult(info.pt.latitude, info.pt.longitude, info.key, info.key);
                }
            });
        }
    }

    private void addRow(String address, String detail, View.OnClickListener listener) {
        // Inflated with the list as parent but not attached, so the row gets the list's layout
        // params before addView.
        View row = LayoutInflater.from(this).inflate(R.layout.item_distribution_address, llAddressList, false);
        ((TextView) row.findViewById(R.id.tv_item_address)).setText(address);
        ((TextView) row.findViewById(R.id.tv_item_address_detail)).setText(detail);
        row.setOnClickListener(listener);
        llAddressList.addView(row);
    }

    final void sendResult(double latitude, double longitude, String address, String streetDetail) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The coordinates go as text, for example a latitude of 28.2 becomes "28.2"; the caller
        // must parse them back.
        bundle.putString("LocationX", "" + latitude);
        bundle.putString("LocationY", "" + longitude);
        bundle.putString("address", address);
        bundle.putString("streetDetail", streetDetail);
        data.putExtras(bundle);
        // Only this path sets a result. Leaving by the back button gives the caller
        // RESULT_CANCELED.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover an exit before initView created these objects.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        super.onDestroy();
    }
}
