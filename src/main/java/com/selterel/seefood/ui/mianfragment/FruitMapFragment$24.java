/*
 * Handles the game list response. It stores the games in the fragment and fixes the expand
 * layout's height when there are more than three. It then gives the list to the adapter and sets
 * the item-click handler.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.ViewGroup;

import com.selterel.seefood.modle.present.output.GameList;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DensityUtils;

class FruitMapFragment$24 implements SubscriberOnNextListener<GameList> {
    final /* synthetic */ FruitMapFragment this$0;

    FruitMapFragment$24(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onNext(GameList gameList) {
        this.this$0.gameParamsList = gameList.getArray();
        // More than three games: give the list a fixed height
        if (!CommonUtils.isListEmpty(this.this$0.gameParamsList) && this.this$0.gameParamsList.size() > 3) {
            ViewGroup.LayoutParams layoutParams = this.this$0.expandLayout.getLayoutParams();
            // Example: with 4 games the height becomes 200dp converted to pixels for this screen;
            // with 3 or fewer games, or an empty list, the height stays as it was.
            layoutParams.height = DensityUtils.dp2px((float) 200, this.this$0.getContext());
            this.this$0.expandLayout.setLayoutParams(layoutParams);
        }
        this.this$0.myExpandViewAdapter.setList(this.this$0.gameParamsList);
        // A new click handler is set on every response and replaces the previous one.
        this.this$0.myExpandViewAdapter.setOnItemClickListner(new FruitMapFragment$24$1(this));
    }
}
