/*
 * Stops the upper video and opens ShoppingCartActivity, passing the activity's goods list as a
 * serializable extra.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class ShoppingCartClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    ShoppingCartClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stopVideo();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ShoppingCartListBean", (Serializable) activity.goodsResultListList);
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        intent.putExtras(bundle);
        // Request code 1 tags the result that comes back to the activity's onActivityResult when
        // the cart screen closes.
        activity.startActivityForResult(intent, 1);
    }
}
