/*
 * Lets the user choose an address from a map. When the activity resumes, a location client starts.
 * The first new fix is converted, marked and centred on the map. A reverse geocode, run on a
 * worker thread with its own looper, then fills the result list with nearby points of interest.
 * Tapping search with a keyword requests suggestions for one city, and the filtered list becomes
 * the list's adapter. One progress dialog is shown before location and keyword work, and the
 * geocode, search and suggestion callbacks dismiss it. The static lastLocation caches the latest
 * fix, is cleared on pause so the next resume refreshes it, and keyword search refuses to run
 * while it is null.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.MyGetAddressAdapter;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the geocoder listener itself, so reverse-geocode results for the current fix arrive
 * in onGetReverseGeoCodeResult.
 */
public class GetMapAddressActivity extends MyBaseAppCompatActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_nearby)
    ImageView tvSearchNearby;
    @BindView(R.id.rl_fragment_map)
    LinearLayout rlFragmentMap;
    @BindView(R.id.mv_address)
    MapView mvAddress;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rl_leftBack)
    RelativeLayout rlleftBack;

    private LocationClient mLocClient;
    /**
     * Created at field initialisation so it already exists when showMapWithLocationClient
     * registers it with the location client. It reaches the map, dialog and geocoder through the
     * activity reference it holds.
     */
    public MyLocationListenner myListener = new MyLocationListenner(this);
    BaiduMap mBaiduMap;
    //定位到的经纬度
    LatLng convertLatLng;
    GeoCoder geoCoder;            //逆地址解析
    private String addressName;
    /**
     * Built in initView and configured in showMapWithLocationClient, so initView must run first.
     * One instance is reused for locating and for keyword searches.
     */
    ProgressDialog progressDialog;
    private BaiduSDKReceiver mBaiduReceiver;
    private SuggestionSearch suggestionSearch;

    @Override
    protected int returnRelayout() {
        // The map SDK is initialised here because this method supplies the layout that holds the
        // MapView, and the SDK must be ready before that view is inflated.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_get_map_address;
    }

    /**
     * 禁用地图长按
     */
    private void initMapView() {
        mvAddress.setLongClickable(false);
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initData(Intent intent) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSearchResult.setLayoutManager(linearLayoutManager);
        // 对地图的一些使用
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = mvAddress.getMap();
        // 隐藏缩放按钮
        View child = mvAddress.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Starting zoom before any fix arrives; a successful fix later animates to zoom 17 around
        // the marker.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
        mBaiduMap.setMapStatus(msu);
        initMapView();
        // NORMAL mode with the direction flag set and a null custom icon.
        mBaiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(mCurrentMode, true, null));

        // 初始化定位
        showMapWithLocationClient();
        //注册广播
        IntentFilter iFilter = new IntentFilter();
        // These two action strings are the broadcasts BaiduSDKReceiver compares against in
        // onReceive.
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        mBaiduReceiver = new BaiduSDKReceiver(this);
        // Registered here and unregistered in onDestroy, so each creation pairs with exactly one
        // unregister.
        registerReceiver(mBaiduReceiver, iFilter);
    }

    @Override
    protected void initOnclick() {
        tvSearchNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that input made only of spaces counts as empty and triggers the
                // prompt instead of a search.
                String toString = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(toString)) {
                    UiUtils.showToast("请输入您要搜索的地址", GetMapAddressActivity.this);
                } else {
                    // Shown before the search starts. It is closed either by an early exit in
                    // searchNeayStringBy or by the suggestion callback.
                    progressDialog.show();
                    CommonUtils.hideSoftInput(GetMapAddressActivity.this, etSearch);
                    searchNeayStringBy(toString);
                }
            }
        });
        rlleftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        progressDialog = new ProgressDialog(this);
        // Keeps the soft keyboard hidden when the screen opens, so the map is not covered before
        // the user taps the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The geocoder, POI search and suggestion search are created once here and released in
        // onDestroy.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        option = new PoiNearbySearchOption();
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(listener);
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // 销毁逆地址解析
        geoCoder.destroy();
        // 取消广播注册
        unregisterReceiver(mBaiduReceiver);
        mvAddress.onDestroy();
        super.onDestroy();
        if (null != mPoiSearch) {
            mPoiSearch.destroy();
        }
        suggestionSearch.destroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // The reverse geocode is issued from a worker thread that called Looper.prepare and
        // Looper.loop. If this callback runs on such a non-main looper, quitting it lets loop()
        // return so that thread ends. On the main thread nothing is quit.
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            looper.quit();
        }
        // A null result and an error code both end in the same toast and dialog dismissal.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            UiUtils.showToast("抱歉，未能找到结果", this);
            progressDialog.dismiss();
        } else {
            List<PoiInfo> poiList = result.getPoiList();
            // The adapter takes a POI list and a suggestion list; passing null as the second makes
            // it show the POIs found near the converted fix.
            rvSearchResult.setAdapter(new MyGetAddressAdapter(this, poiList, null));
            progressDialog.dismiss();
        }
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        // 获取POI搜索结果，包括searchInCity，searchNearby，searchInBound返回的搜索结果
        public void onGetPoiResult(PoiResult result) {
            // Kept in a field so the Runnable posted below can read the same list when it runs on
            // the UI thread.
            allPoi = result.getAllPoi();
            if (allPoi == null) {
                UiUtils.showToast("没有搜到地址信息", GetMapAddressActivity.this);
                progressDialog.dismiss();
            } else if (allPoi.size() == 0) {
                UiUtils.showToast("没有搜到地址信息", GetMapAddressActivity.this);
                progressDialog.dismiss();
            } else {
                // The adapter swap is posted to the UI thread because RecyclerView may only be
                // changed there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvSearchResult.setAdapter(new MyGetAddressAdapter(GetMapAddressActivity.this, allPoi, null));
                        progressDialog.dismiss();
                    }
                });
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // 获取Place详情页检索结果
            Log.i("MYTAG", "result:" + result.toString());
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {
            Log.i("MYTAG", "result:" + result.toString());
        }
    };
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // Dismissed before the null check, so the dialog also closes when there is nothing to
            // show.
            progressDialog.dismiss();
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
            List<SuggestionResult.SuggestionInfo> result = new ArrayList<>();
            // Keeps only suggestions whose city field equals "长沙市". For example, 5 suggestions
            // with 2 from that city give the adapter 2 rows, and zero matches give an empty list.
            for (int i = 0; i < allSuggestions.size(); ++i) {
                if (allSuggestions.get(i).city.equals("长沙市")) {
                    result.add(allSuggestions.get(i));
                }
            }
            // A null POI list with the filtered suggestions makes the adapter show suggestion
            // rows; it replaces any POI results shown earlier.
            MyGetAddressAdapter adapter = new MyGetAddressAdapter(GetMapAddressActivity.this, null, result);
            rvSearchResult.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    };
    List<PoiInfo> allPoi;
    private PoiNearbySearchOption option;
    private PoiSearch mPoiSearch;
    /**
     * 在给定范围搜索
     */
    final void searchNeayStringBy(String keyString) {
        // The checks run in order: search objects created, then a cached fix present. Each failure
        // closes the dialog the click handler opened, so it never stays on screen.
        if (mPoiSearch == null) {
            UiUtils.showToast("请开启定位权限，以获取周边地址", this);
            UiUtils.showLog("");
            progressDialog.dismiss();
        } else if (lastLocation == null) {
            UiUtils.showToast("定位未成功！", this);
            progressDialog.dismiss();
        } else {
            // The request is limited to the city "长沙". The answer arrives asynchronously in
            // listener, which filters and shows it.
            suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .keyword(keyString)
                    .city("长沙"));
        }
    }

    /**
     * 使用百度地图定位到当前位置
     */
    private void showMapWithLocationClient() {
        // The dialog cannot be closed by touching outside it, but cancelling it with back leaves
        // the screen, because the cancel listener calls finish.
        String str = getResources().getString(R.string.location_tips);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(str);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d("map", "cancel retrieve location");
                finish();
            }
        });
        progressDialog.show();
        // The client is only created and configured here. onResume starts it each time and
        // onDestroy stops it.
        mLocClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Fixes arrive in gcj02 coordinates and are converted in onReceiveLocation before being
        // drawn.
        option.setCoorType("gcj02"); // 设置坐标类型
        // Requests the full address, so getAddrStr in the listener can return text and not just
        // coordinates.
        option.setAddrType("all");
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(myListener);
    }

    /**
     * 定位SDK监听函数
     */
    static class MyLocationListenner implements BDLocationListener {

        final GetMapAddressActivity activity;

        MyLocationListenner(GetMapAddressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location == null) return;
            final double latitude = location.getLatitude();
            final double longitude = location.getLongitude();
            // A fix whose latitude and longitude are both Double.MIN_VALUE is treated as failed,
            // so the toast shows and the dialog closes without drawing anything.
            if (latitude == Double.MIN_VALUE && longitude == Double.MIN_VALUE) {
                UiUtils.showToast("定位失败，请检查是否开启定位权限!", activity);
                activity.progressDialog.dismiss();
            } else {
                Log.d("map", "On location change received:" + location);
                Log.d("map", "addr:" + location.getAddrStr());
                // A fix with the same latitude and longitude as the cached one returns early, so
                // there is no new marker, animation or geocode. Clearing lastLocation in onPause
                // turns this check off for the first fix after a resume.
                if (lastLocation != null) {
                    if (lastLocation.getLatitude() == location.getLatitude() && lastLocation.getLongitude() == location.getLongitude()) {
                        Log.d("map", "same location, skip refresh");
                        return;
                    }
                }
                // Stored in a static field so that searchNeayStringBy can tell whether a fix
                // exists.
                lastLocation = location;
                Log.i("location", "维度" + lastLocation.getLatitude() + "  精度 " + lastLocation.getLongitude());
                LatLng sourceLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                // Converts the fix from COMMON coordinates. The result is stored in convertLatLng
                // and written back into lastLocation, so later comparisons and searches use the
                // converted values.
                CoordinateConverter converter = new CoordinateConverter();
                converter.coord(sourceLatLng);
                converter.from(CoordinateConverter.CoordType.COMMON);
                activity.convertLatLng = converter.convert();
                lastLocation.setLatitude(activity.convertLatLng.latitude);
                lastLocation.setLongitude(activity.convertLatLng.longitude);
                //构造Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.marker);
                //构造MarkerOption，用于在地图上添加Marker
                //插入一个图片Marker
                MarkerOptions marker = new MarkerOptions().position(activity.convertLatLng)
                        .icon(bitmap).zIndex(4)
                        .draggable(true);
                //设置Marker动效
                marker.animateType(MarkerOptions.MarkerAnimateType.drop);
                //在地图上添加Marker，并显示
                activity.mBaiduMap.addOverlay(marker);
                // The value returned by addOverlay is cast to Marker so dragging can be turned off
                // after the options requested draggable(true).
                Marker temp = (Marker) activity.mBaiduMap.addOverlay(marker);
                temp.setDraggable(false);
                // Centres the map on the converted point at zoom 17, closer than the starting zoom
                // of 15.
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(activity.convertLatLng, 17.0f);
                activity.mBaiduMap.animateMapStatus(u);

                if (activity.convertLatLng != null) {
                    // The geocode request runs on a new thread with its own looper. Looper.loop
                    // keeps the thread alive until onGetReverseGeoCodeResult quits that looper.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Looper.prepare();
                            activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                    .location(activity.convertLatLng));//根据地理坐标获取地址
                            Looper.loop();
                        }
                    }).start();
                }
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public static class BaiduSDKReceiver extends BroadcastReceiver {

        final GetMapAddressActivity activity;

        public BaiduSDKReceiver(GetMapAddressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is read and compared with the two strings registered in initData.
            String s = intent.getAction();
            String st1 = activity.getResources().getString(R.string.error_msg);
            if (s.equals("permission check error")) {
                activity.getResources().getString(R.string.error_key_check_tip);
            } else if (s.equals("network error")) {
            }
        }
    }

    @Override
    public void onPause() {
        mvAddress.onPause();
        super.onPause();
        lastLocation = null;//暂停后重置lastLocation，以进行下次定位
    }

    @Override
    public void onResume() {
        mvAddress.onResume();
        // 开启定位
        if (mLocClient != null) {
            // Starting on every resume, together with the reset in onPause, makes each return to
            // the screen produce a fresh fix.
            mLocClient.start();
        }
        super.onResume();
    }

    //缓存上一次获取的定位
    static BDLocation lastLocation = null;

}
