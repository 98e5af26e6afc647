/*
 * Routes marker taps by the marker's title, using the marker's extra-info Bundle as the data for
 * the next screen. Store and shop markers open the shop detail screen with a front or back flip
 * state, and friend markers open the map chat screen. Bus markers do nothing. Activity markers
 * build a pick request for a logged-in user and pass it to toPickActivityGoodsToReporty together
 * with the marker.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.selterel.seefood.modle.present.input.PickMapGoodsInfoParam;
import com.selterel.seefood.modle.present.output.MapActivityGoodsInfo;
import com.selterel.seefood.ui.activity.map.MapChatToFriendActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView;
import com.umeng.analytics.MobclickAgent;

class FruitMapFragment$26 implements BaiduMap.OnMarkerClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    FruitMapFragment$26(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public boolean onMarkerClick(Marker marker) {
        String mapType = marker.getTitle();
        Bundle extraInfo = marker.getExtraInfo();
        // A null or empty title returns true, marking the tap as handled; every other path returns
        // false.
        if (TextUtils.isEmpty(mapType)) {
            return true;
        }
        if (mapType.equals("store")) {
            MobclickAgent.onEvent(this.this$0.getActivity(), "home_page_store_click");
            Bundle bundle = marker.getExtraInfo();
            // FRONT_SIDE tells the detail screen this is a store; the shop branch sends BACK_SIDE
            // under the same key.
            bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.FRONT_SIDE);
            UiUtils.openActivity(this.this$0.getContext(), VideoShopListDetailActiviy.class, bundle);
        } else if (mapType.equals("shop")) {
            Bundle bundle = marker.getExtraInfo();
            bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.BACK_SIDE);
            UiUtils.openActivity(this.this$0.getActivity(), VideoShopListDetailActiviy.class, bundle);
        } else if (!mapType.equals("bus")) {
            if (mapType.equals("friend")) {
                Bundle bundle = marker.getExtraInfo();
                UiUtils.openActivity(this.this$0.getContext(), MapChatToFriendActivity.class, bundle);
            } else if (mapType.equals("activity") && !UiUtils.reLogin(FruitMapFragment.user, this.this$0.getContext())) {
                // The progress dialog shown here is dismissed in FruitMapFragment$27's onNext and
                // onError.
                this.this$0.progressAlertDialog.show();
                MapActivityGoodsInfo mapActivityGoodsInfo = (MapActivityGoodsInfo) marker.getExtraInfo().getSerializable("mapActivityGoodsInfo");
                // activityMapId is kept on the fragment as well as put into the request, so later
                // steps can read it.
                this.this$0.activityMapId = mapActivityGoodsInfo.getActivityMapId();
                String detailGoodsId = mapActivityGoodsInfo.getDetailGoodsId();
                String mapGoodsId = mapActivityGoodsInfo.getMapGoodsId();
                String userId = FruitMapFragment.user.getUserId();
                PickMapGoodsInfoParam pickMapGoodsInfoParam = new PickMapGoodsInfoParam();
                pickMapGoodsInfoParam.setActivityMapId(this.this$0.activityMapId);
                pickMapGoodsInfoParam.setDetailGoodsId(detailGoodsId);
                pickMapGoodsInfoParam.setGetUser(userId);
                pickMapGoodsInfoParam.setMapGoodsId(mapGoodsId);
                this.this$0.toPickActivityGoodsToReporty(pickMapGoodsInfoParam, marker);
            }
        }
        // Handled titles fall through to false, which leaves the map free to run its default
        // marker handling too.
        return false;
    }
}
