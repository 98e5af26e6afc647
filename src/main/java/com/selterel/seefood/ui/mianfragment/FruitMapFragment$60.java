/*
 * Click handler that passes the fragment's share fields, pick-up details and goodsPrice to
 * CommonShareUtils.WbShare. Every value is read at click time, so it is whatever the share
 * callbacks last stored.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

import com.selterel.seefood.utils.CommonShareUtils;

class FruitMapFragment$60 implements View.OnClickListener {
    final FruitMapFragment fragment;

    FruitMapFragment$60(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        CommonShareUtils.WbShare(this.fragment.indexShareType, this.fragment.shareUrl, this.fragment.shareTitle, this.fragment.shareContent, this.fragment.bitmap, this.fragment.inviteCode, this.fragment.pickUpAddress, this.fragment.pickAmount, this.fragment.pickUpgoodsName, this.fragment.pickUpbaseUnit, this.fragment.goodsPrice);
    }
}
