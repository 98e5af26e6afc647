/*
 * Handles the coin-balance reply for the order payment dialog. On code 0 it saves the returned
 * balance to the user and the local database, computes the order total from payable amount plus
 * delivery fee, and chooses which remaining-sum row to show. It also installs the coin toggle
 * listener, whose text relies on the totals and on mRemainMoney set here. Any other code only
 * shows the server message.
 */
package com.selterel.seefood.ui.activity.friend;

import android.text.Html;
import android.view.View;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

class VideoCallActivity$4 implements SubscriberOnNextListener<CountResult> {
    final VideoCallActivity activity;

    VideoCallActivity$4(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CountResult s) {
        UiUtils.showLog(s.toString());
        if (s.getCode() == 0) {
            // The toggle is attached only after a successful reply, so its clicks read fields that
            // this method has already filled.
            this.activity.llXianguobiZhifu.setOnClickListener(new VideoCallActivity$4$1(this));
            String count = s.getCount();
            this.activity.user.setUserCurrency(count);
            this.activity.userSqliteDao.updateAppUser(this.activity.user);
            this.activity.userCash = CommonUtils.strToDoble(count);
            String nPayableAmount = this.activity.myNormalOrderResult.getnPayableAmount();
            String nDeliveryFee = this.activity.myNormalOrderResult.getnDeliveryFee();
            double y_cash = CommonUtils.strToDoble(nPayableAmount);
            double deliveryfee_n = CommonUtils.strToDoble(nDeliveryFee);
            this.activity.totoalCash = y_cash + deliveryfee_n;
            this.activity.tv_should_order_cash.setText("¥" + (this.activity.totoalCash / 100.0d));
            this.activity.tv_fresh_fruit_goldens.setText("鲜果币支付(¥" + (this.activity.userCash / 100.0d) + ")");
            // Values are in cents: a balance of 1000 against a total of 1500 gives remain -500,
            // which takes the insufficient branch.
            double remain = this.activity.userCash - this.activity.totoalCash;
            // A zero balance is handled like a sufficient one: tem_pay is set to 0 and the
            // shortfall row is hidden.
            if (this.activity.userCash == 0.0d) {
                this.activity.tem_pay = 0;
                this.activity.insufficient = false;
                this.activity.llRemainingSum.setVisibility(View.GONE);
                this.activity.llRemainingSumNoraml.setVisibility(View.VISIBLE);
            } else if (remain < 0.0d) {
                this.activity.tem_pay = 2;
                this.activity.insufficient = true;
                // The shortfall is stored as a positive amount (500 in the example above) and is
                // formatted by toCalculateYuan.
                this.activity.mRemainMoney = Math.abs(remain);
                this.activity.llRemainingSum.setVisibility(View.VISIBLE);
                this.activity.llRemainingSumNoraml.setVisibility(View.GONE);
                this.activity.tvRemainMoney.setText(Html.fromHtml("(剩余<font color='#ea5728'>￥" + CommonUtils.toCalculateYuan(this.activity.mRemainMoney + "") + "</font>)"));
            } else {
                this.activity.tem_pay = 0;
                this.activity.insufficient = false;
                this.activity.llRemainingSum.setVisibility(View.GONE);
                this.activity.llRemainingSumNoraml.setVisibility(View.VISIBLE);
            }
            // Once the labels are filled, the dialog content is swapped to the payment detail
            // view.
            this.activity.shopCartdialogWindow.setContentView(this.activity.inflateShopPayDetail);
            return;
        }
        UiUtils.showToast(s.getMessage());
    }
}
