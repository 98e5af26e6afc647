/*
 * Toggles the fresh-fruit-coin payment option when its row is tapped: it swaps the checkbox image,
 * flips the activity's isSelected flag and rewrites the remaining-amount text.
 */
package com.selterel.seefood.ui.activity.friend;

import android.text.Html;
import android.view.View;

import com.selterel.seefood.R;
import com.selterel.seefood.utils.CommonUtils;

class VideoCallActivity$4$1 implements View.OnClickListener {
    final VideoCallActivity$4 listener;

    VideoCallActivity$4$1(VideoCallActivity$4 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Deselecting shows the full order total, which is the payable amount plus the delivery
        // fee; for example, 1200 and 300 become 1500, shown as ￥15.0.
        if (this.listener.activity.isSelected) {
            this.listener.activity.iv_dota_xianguobi.setImageResource(R.mipmap.xianguobi_no_select_selected);
            this.listener.activity.isSelected = false;
            String nPayableAmount = this.listener.activity.myNormalOrderResult.getnPayableAmount();
            String nDeliveryFee = this.listener.activity.myNormalOrderResult.getnDeliveryFee();
            double y_cash = CommonUtils.strToDoble(nPayableAmount);
            double deliveryfee_n = CommonUtils.strToDoble(nDeliveryFee);
            double l_pay = y_cash + deliveryfee_n;
            // amounts are kept in cents
            double pay = l_pay / 100.0d;
            this.listener.activity.tvRemainMoney.setText(Html.fromHtml("(剩余<font color='#ea5728'>￥" + pay + "</font>)"));
            return;
        }
        // Selecting shows mRemainMoney instead, which the listener in VideoCallActivity$4 sets to
        // the shortfall when the coin balance is below the total.
        this.listener.activity.isSelected = true;
        this.listener.activity.iv_dota_xianguobi.setImageResource(R.mipmap.xianguobi_select_selected);
        double pay2 = this.listener.activity.mRemainMoney / 100.0d;
        this.listener.activity.tvRemainMoney.setText(Html.fromHtml("(剩余<font color='#ea5728'>￥" + pay2 + "</font>)"));
    }
}
