/*
 * Observer for the pick-goods request. It logs the result, stores its message, closes the progress
 * dialog and picks the next dialog by result code. Code 1 shows the next round for the marker, 2
 * the no-chance notice, 3 the slow notice, and any other non-zero code a toast. On code 0 the
 * message acts as a sub-status: "5" saves the amount, name, unit and price and shows the
 * hint-chance notice. Any other message shows a gift card or the report dialog, depending on
 * isGift.
 */
package com.selterel.seefood.ui.mianfragment;

import com.baidu.mapapi.map.Marker;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class FruitMapFragment$27 implements Observer<PickMapGoodsInfoResult> {
    final /* synthetic */ FruitMapFragment this$0;
    final /* synthetic */ Marker val$marker;

    FruitMapFragment$27(FruitMapFragment this$0, Marker marker) {
        this.this$0 = this$0;
        this.val$marker = marker;
    }

    public void onNext(PickMapGoodsInfoResult pickMapGoodsInfoResult) {
        UiUtils.showLog("pickMapGoodsInfoResult:", pickMapGoodsInfoResult.toString());
        int code = pickMapGoodsInfoResult.getCode();
        // The message is stored before branching because on code 0 it is compared with "5" and "4"
        // as a status, not shown as text.
        this.this$0.pickUpFruitMessage = pickMapGoodsInfoResult.getMessage();
        this.this$0.progressAlertDialog.dismiss();
        boolean isGift;
        if (code != 0) {
            if (code == 1) {
                this.this$0.showNextRound(this.val$marker);
            } else if (code == 2) {
                this.this$0.showSprapTomorrow("noChance");
            } else if (code == 3) {
                this.this$0.showSprapSlow(this.val$marker);
            } else {
                UiUtils.showToast(pickMapGoodsInfoResult.getMessage(), this.this$0.getContext());
            }
        } else {
            isGift = pickMapGoodsInfoResult.isGift();
            if (this.this$0.pickUpFruitMessage.equals("5")) {
                this.this$0.pickAmount = pickMapGoodsInfoResult.getPickAmount();
                this.this$0.pickUpgoodsName = pickMapGoodsInfoResult.getGoodsName();
                this.this$0.pickUpbaseUnit = pickMapGoodsInfoResult.getBaseUnit();
                this.this$0.goodsPrice = pickMapGoodsInfoResult.getGoodsPrice();
                this.this$0.showSprapTomorrow("hintchance");
            } else if (this.this$0.pickUpFruitMessage.equals("4")) {
                this.this$0.lastHint = "4";
                if (isGift) {
                    this.this$0.SendGiftCard(pickMapGoodsInfoResult, this.val$marker);
                } else {
                    this.this$0.showSprapToReportry(pickMapGoodsInfoResult, this.val$marker);
                }
            } else if (isGift) {
                this.this$0.SendGiftCard(pickMapGoodsInfoResult, this.val$marker);
            } else {
                this.this$0.showSprapToReportry(pickMapGoodsInfoResult, this.val$marker);
            }
        }
    }

    public void onCompleted() {
    }

    /**
     * On failure the error is logged, a network message is shown and the progress dialog closes;
     * the marker stays on the map.
     */
    public void onError(Throwable e) {
        UiUtils.showLog("pickMapGoodsInfoResult onError:", e.toString());
        UiUtils.showErrorNetMessageToast(e, this.this$0.getContext());
        this.this$0.progressAlertDialog.dismiss();
    }
}
