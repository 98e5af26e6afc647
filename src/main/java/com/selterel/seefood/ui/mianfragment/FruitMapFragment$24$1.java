/*
 * Item-click handler for the game list. Unless reLogin reports that the user must log in again, it
 * takes the game at the tapped position and attaches the whole list to it. It then opens
 * GameCenterDetailActivity with that game in a Bundle.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;

import com.selterel.seefood.adapter.MyExpandViewAdapter;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.ui.activity.me.GameCenterDetailActivity;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$24$1 implements MyExpandViewAdapter.OnItemClickListner {
    final /* synthetic */ FruitMapFragment$24 this$1;

    FruitMapFragment$24$1(FruitMapFragment$24 this$1) {
        this.this$1 = this$1;
    }

    public void onItemClickListner(int potion) {
        if (!UiUtils.reLogin(FruitMapFragment.user, this.this$1.this$0.getContext())) {
            // The position indexes gameParamsList as it is at tap time; the adapter was given the
            // same list, so both agree until the field is replaced.
            GameParam game = (GameParam) this.this$1.this$0.gameParamsList.get(potion);
            game.setDatas(this.this$1.this$0.gameParamsList);
            Bundle bundle = new Bundle();
            bundle.putSerializable("gameParam", game);
            UiUtils.openActivity(this.this$1.this$0.getContext(), GameCenterDetailActivity.class, bundle);
        }
    }
}
