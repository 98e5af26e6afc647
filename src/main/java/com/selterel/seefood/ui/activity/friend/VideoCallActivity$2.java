/*
 * Turns a custom order reply into the normal-order types that showShopCart takes. On code 0 it
 * copies order-level fields into a new NormalOrderResult and converts each Goodslist entry of the
 * first combo into an OrderGoods. It passes both to showShopCart and also stores the raw result,
 * ordCustomId and cneedpayFee on the activity. progressDialog closes on code 0, on -1 and on
 * error.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.modle.present.output.Combolist;
import com.selterel.seefood.modle.present.output.ConstomOrderResult;
import com.selterel.seefood.modle.present.output.Goodslist;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.OrderGoods;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

class VideoCallActivity$2 implements Observer<ConstomOrderResult> {
    final VideoCallActivity activity;

    VideoCallActivity$2(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        UiUtils.showLog(throwable.toString());
        activity.progressDialog.dismiss();
    }

    public void onNext(ConstomOrderResult constomOrderResult) {
        int code = constomOrderResult.getCode();
        List<OrderGoods> orderGoods;
        if (code == 0) {
            UiUtils.showLog("constomOrderResult:" + constomOrderResult.toString());
            activity.m_constomOrderResult = constomOrderResult;
            List<Combolist> comboList = constomOrderResult.getComboList();
            // Only the first combo's goods are read, so the reply must hold at least one combo;
            // later combos are ignored.
            List<Goodslist> goodslist = comboList.get(0).getGoodslist();
            comboList.get(0).getComboAmount();

            activity.ordCustomId = constomOrderResult.getOrdCustomId();
            // This NormalOrderResult is never stored on the activity, unlike VideoCallActivity$12,
            // which sets myNormalOrderResult. Only showShopCart receives it.
            NormalOrderResult normalOrderResult = new NormalOrderResult();
            String buyUserId = constomOrderResult.getBuyUserId();
            String cdeliveryAddress = constomOrderResult.getCdeliveryAddress();
            constomOrderResult.getCdeliveryDay();
            String cdeliveryTime = constomOrderResult.getCdeliveryTime();
            // cneedpayFee fills three places: the activity field, ntotalFee and npayableAmount.
            // For example, a fee of "30" makes both the shown total and the payable amount "30".
            String cneedpayFee = constomOrderResult.getCneedpayFee();
            activity.cneedpayFee = cneedpayFee;
            constomOrderResult.getcPayTime();
            constomOrderResult.getCreceiveTime();
            String creceivingWay = constomOrderResult.getCreceivingWay();
            constomOrderResult.getCtotalFee();
            String storeName = constomOrderResult.getStoreName();
            normalOrderResult.setBuyUserId(buyUserId);
            normalOrderResult.setNreceivingWay(creceivingWay);
            normalOrderResult.setNtotalFee(cneedpayFee);
            normalOrderResult.setNdeliveryTime(cdeliveryTime);
            normalOrderResult.setNdeliveryAddress(cdeliveryAddress);
            normalOrderResult.setStoreName(storeName);
            normalOrderResult.setNpayableAmount(cneedpayFee);

            orderGoods = new ArrayList();
            // Each Goodslist entry maps to exactly one OrderGoods, in list order; three goods in
            // the combo give a three-item list.
            for (int i = 0; i < goodslist.size(); i++) {
                OrderGoods order = new OrderGoods();
                Goodslist good = goodslist.get(i);
                String amount = good.getAmount();
                String barcodeId = good.getBarcodeId();
                String baseUnit = good.getBaseUnit();
                String comboGoodsId = good.getComboGoodsId();
                String goodsCount = good.getGoodsCount();
                String goodsName = good.getGoodsName();
                String goodsPrice = good.getGoodsPrice();
                String goodsUnit = good.getGoodsUnit();
                order.setAmount(amount);
                order.setBarcodeId(barcodeId);
                order.setBaseUnit(baseUnit);
                // comboGoodsId fills the goodsId slot, so the cart sees the combo goods id as the
                // goods id.
                order.setGoodsId(comboGoodsId);
                order.setGoodsCount(goodsCount);
                order.setGoodsName(goodsName);
                order.setGoodsPrice(goodsPrice);
                order.setGoodsUnit(goodsUnit);
                orderGoods.add(order);
            }
            activity.showShopCart(orderGoods, normalOrderResult);
            activity.progressDialog.dismiss();
            UiUtils.showLog("goodslist:" + goodslist.toString());
        } else if (code == -1) {
            activity.progressDialog.dismiss();
            UiUtils.showLog(constomOrderResult.getMessage());
        }
    }
}
