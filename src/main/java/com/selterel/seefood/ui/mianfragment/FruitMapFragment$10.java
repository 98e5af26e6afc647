/*
 * Handles the confirm tap of a send-fruit dialog. It closes the dialog, hides the picked marker
 * and stores the typed text as the pick result's gift content. When the fragment's static user is
 * set, it then opens FriendListActivity with the result, the user and a send-type tag in a Bundle.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.Marker;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;
import com.selterel.seefood.ui.activity.me.FriendListActivity;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$10 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    final /* synthetic */ AlertDialog val$sendFruitDialog;
    final /* synthetic */ Marker val$markre;
    final /* synthetic */ EditText val$etSendContent;
    final /* synthetic */ PickMapGoodsInfoResult val$pickMapGoodsInfoResult;

    FruitMapFragment$10(FruitMapFragment fruitMapFragment, AlertDialog alertDialog, Marker marker, EditText editText, PickMapGoodsInfoResult pickMapGoodsInfoResult) {
        this.this$0 = fruitMapFragment;
        this.val$sendFruitDialog = alertDialog;
        this.val$markre = marker;
        this.val$etSendContent = editText;
        this.val$pickMapGoodsInfoResult = pickMapGoodsInfoResult;
    }

    public void onClick(View v) {
        this.val$sendFruitDialog.dismiss();
        // The marker is hidden with setVisible(false), not removed, so it stays attached to the
        // map.
        this.val$markre.setVisible(false);
        String et_send_content = this.val$etSendContent.getText().toString();
        this.val$pickMapGoodsInfoResult.setGiftContent(et_send_content);
        Bundle bundle = new Bundle();
        // With no user in the fragment's static field, the tap only closes the dialog and hides
        // the marker, and no screen opens.
        if (!(this.val$pickMapGoodsInfoResult == null || FruitMapFragment.user == null)) {
            // These Bundle keys and the pickuoFruitSend value are what FriendListActivity
            // receives, so changing any of them changes what that screen reads.
            bundle.putSerializable("pickMapGoodsInfoResult", this.val$pickMapGoodsInfoResult);
            bundle.putSerializable("user", FruitMapFragment.user);
            bundle.putString("warseSendType", "pickuoFruitSend");
            UiUtils.openActivity(this.this$0.getActivity(), FriendListActivity.class, bundle);
        }
    }
}
