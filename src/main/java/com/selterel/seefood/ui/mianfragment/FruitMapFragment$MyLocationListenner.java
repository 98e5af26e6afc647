/*
 * Handles a location fix from the Baidu location client and turns it into the fragment's current
 * position. Once a fix has been handled, isLocated makes every later call return right after the
 * UI cleanup. A valid fix is converted to Baidu map coordinates and stored in the static
 * lastLocation and in duoYULocation. It is then reverse-geocoded, marked on the map and saved to
 * preferences, and it is uploaded when a user is logged in and a location marker exists. A missing
 * or failed fix saves "0" coordinates instead.
 */
package com.selterel.seefood.ui.mianfragment;

import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter$CoordType;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.modle.present.input.SendMyLoctionParam;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.Iterator;

class FruitMapFragment$MyLocationListenner implements BDLocationListener {
     final FruitMapFragment fragment;

     FruitMapFragment$MyLocationListenner(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The locating row and location prompt are closed on every callback, before the isLocated
        // check, so they also close for repeated fixes.
        this.fragment.rlLocation.setVisibility(View.GONE);

        if (this.fragment.alertDialog_popu_location != null) {
            this.fragment.alertDialog_popu_location.dismiss();
        }

        if (this.fragment.isLocated) {
            return;
        }
        // The flag is set before the fix is validated, so a null or failed fix also blocks later
        // fixes from being handled.
        this.fragment.isLocated = true;
        // Store markers from an earlier location come off the map and out of the list together;
        // the iterator's remove makes deleting during traversal allowed.
        if (!CommonUtils.isListEmpty(this.fragment.list_markers_store)) {
            Iterator it = this.fragment.list_markers_store.iterator();
            while (it.hasNext()) {
                ((Marker) it.next()).remove();
                it.remove();
            }
        }

        // With no location at all, "0" is saved for both coordinates; unlike the branches below,
        // no settings prompt is shown and the progress dialog is left open.
        if (location == null) {
            PrefUtils.putString("latitude", "0", this.fragment.getContext());
            PrefUtils.putString("longitude", "0", this.fragment.getContext());
            return;
        }

        double radians = location.getLatitude();
        double longitude = location.getLongitude();

        // Both coordinates equal to Double.MIN_VALUE, the smallest positive double (about
        // 4.9e-324) and not a negative bound, are treated as a failed fix: zero coordinates are
        // saved, toActionSettings is called and progress is closed.
        if (radians == Double.MIN_VALUE && longitude == Double.MIN_VALUE) {
            PrefUtils.putString("latitude", "0", this.fragment.getContext());
            PrefUtils.putString("longitude", "0", this.fragment.getContext());
            this.fragment.toActionSettings();
            if (this.fragment.progressAlertDialog != null) {
                this.fragment.progressAlertDialog.dismiss();
            }
            return;
        }
        // An exact 0,0 fix gets the same handling as the failure above, with the steps in a
        // different order.
        if (radians == 0.0 && longitude == 0.0) {
            this.fragment.toActionSettings();
            if (this.fragment.progressAlertDialog != null) {
                this.fragment.progressAlertDialog.dismiss();
            }
            PrefUtils.putString("latitude", "0", this.fragment.getContext());
            PrefUtils.putString("longitude", "0", this.fragment.getContext());
            return;
        }
        // lastLocation is static, so every fragment instance shares it, and it holds the passed-in
        // fix object itself, which is overwritten below with the converted coordinates.
        FruitMapFragment.lastLocation = location;
        // duoYULocation is a separate object, set first to the raw coordinates and then to the
        // converted ones, so it never aliases lastLocation.
        this.fragment.duoYULocation = new BDLocation();
        this.fragment.duoYULocation.setLatitude(FruitMapFragment.lastLocation.getLatitude());
        this.fragment.duoYULocation.setLongitude(FruitMapFragment.lastLocation.getLongitude());
        if (this.fragment.progressAlertDialog != null) {
            this.fragment.progressAlertDialog.dismiss();
        }

        // The old marker is removed here; this method adds marks only through
        // angainLocationAddMark.
        if (this.fragment.marker_douyu != null) {
            this.fragment.marker_douyu.remove();
        }

        LatLng ll_douyu = new LatLng(FruitMapFragment.lastLocation.getLatitude(), FruitMapFragment.lastLocation.getLongitude());
        Log.i("locationMap", "维度" + FruitMapFragment.lastLocation.getLatitude() + "  精度 " + FruitMapFragment.lastLocation.getLongitude());
        // The raw fix is converted from COMMON coordinates; everything after this point uses the
        // converted point, including the geocode, the marks, the preferences and the upload.
        CoordinateConverter convertor = new CoordinateConverter();
        convertor.coord(ll_douyu);
        convertor.from(CoordinateConverter$CoordType.COMMON);
        ll_douyu = convertor.convert();
        FruitMapFragment.lastLocation.setLatitude(ll_douyu.latitude);
        FruitMapFragment.lastLocation.setLongitude(ll_douyu.longitude);

        this.fragment.duoYULocation.setLatitude(ll_douyu.latitude);
        this.fragment.duoYULocation.setLongitude(ll_douyu.longitude);

        // The reverse-geocode result is not read in this method.
        this.fragment.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll_douyu));

        Log.i("locationMap", "维度" + FruitMapFragment.lastLocation.getLatitude() + "  精度 " + FruitMapFragment.lastLocation.getLongitude());

        // Only the first successful fix selects tab 0; clearing isFirstSelect stops later fixes
        // from resetting the tab.
        if (this.fragment.isFirstSelect) {
            this.fragment.setSelect(0);
            this.fragment.isFirstSelect = false;
        }

        // On a relocation the mark type follows the tab: 3 for "duoyu", 0 for "store", and no
        // extra mark for any other tab.
        if (this.fragment.againLocation && this.fragment.TabType.equals("duoyu")) {
            //重新定位时添加多鱼位置
            this.fragment.angainLocationAddMark(ll_douyu, 3);
        } else if (this.fragment.againLocation && this.fragment.TabType.equals("store")) {
            this.fragment.angainLocationAddMark(ll_douyu, 0);
        }

        Log.d("FruitMapFragment", "onReceiveLocation: " + this.fragment.marker_location);
        // The location mark is added only when none exists, so an existing marker is neither
        // duplicated nor moved here.
        if (this.fragment.marker_location == null) {
            this.fragment.angainLocationAddMark(ll_douyu, FruitMapFragment.LOCATION_MARK);
        }

        // Re-read from lastLocation so the preferences hold the converted point rather than the
        // raw fix.
        radians = FruitMapFragment.lastLocation.getLatitude();
        longitude = FruitMapFragment.lastLocation.getLongitude();

        PrefUtils.putString("latitude", "" + radians, this.fragment.getContext());
        PrefUtils.putString("longitude", "" + longitude, this.fragment.getContext());
        // The upload check comes after the mark is added, so a marker created just above counts.
        if (!(this.fragment.marker_location == null || this.fragment.marker_location.getPosition() == null || FruitMapFragment.lastLocation == null)) {
            SendMyLoctionParam mylocation = new SendMyLoctionParam();
            // Without a logged-in user, a login toast is shown and nothing is sent.
            if (BaseApplication.user == null) {
                UiUtils.showToast("请登录", this.fragment.getContext());
            } else {
                mylocation.setUserId(BaseApplication.user.getUserId());
                mylocation.setClientType("android");
                // LocationX carries the converted latitude and LocationY the longitude, both as
                // decimal strings.
                mylocation.setLocationX(ll_douyu.latitude + "");
                mylocation.setLocationY(ll_douyu.longitude + "");

                // The observer closes the dialogs when the request completes or fails.
                UserCenterHttpUtils.getInstance().toSendMyLocation(mylocation, new FruitMapFragment$MyLocationListenner$1(this));
            }
        }
    }
}
