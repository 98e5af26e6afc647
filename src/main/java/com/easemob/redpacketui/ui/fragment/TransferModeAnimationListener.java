/*
 * Finishes a switch between random and fixed modes in SendRedPacketFragment once the animation
 * ends, reading isRandomMode as the mode being entered. It rewrites the amount for its new
 * meaning, which triggers the amount field's watchers, then swaps the amount label, the mode text
 * and the toggle icon.
 */
package com.easemob.redpacketui.ui.fragment;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketui.StringRes;

class TransferModeAnimationListener implements Animator.AnimatorListener {
    final SendRedPacketFragment owner;

    TransferModeAnimationListener(SendRedPacketFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        String tempText = owner.etAmount.getText().toString();
        String tempCount = owner.etCount.getText().toString();

        if (!TextUtils.isEmpty(tempText) && !TextUtils.isEmpty(tempCount)) {
            double tempAmount = Double.valueOf(tempText);
            int count = Integer.valueOf(tempCount);
            // A zero count is read as 1, so the amount stays the same rather than being divided by
            // zero.
            if (count == 0) {
                count = 1;
            }
            // converts between total and per-packet amount for the new mode
            if (owner.isRandomMode) {
                // Entering random mode turns a per-packet 2 with 5 packets into a total of 10;
                // leaving it turns 10 back into 2.
                tempText = owner.formatMoney(tempAmount * count);
            } else {
                tempText = owner.formatMoney(tempAmount / count);
            }

            owner.etAmount.setText(tempText);
        }

        // Random mode shows the total-amount label and the toggle icon, while fixed mode shows the
        // per-packet label and hides the icon.
        if (owner.isRandomMode) {
            owner.tvAmountLabel.setText(owner.context.getString(StringRes.total_amount_label));
            owner.ivModeToggle.setVisibility(View.VISIBLE);
            owner.tvModeDesc.setText(owner.context.getString(StringRes.random_mode_desc));
            owner.tvModeTitle.setText(owner.context.getString(StringRes.random_mode_switch));
        } else {
            owner.tvAmountLabel.setText(owner.context.getString(StringRes.single_amount_label));
            owner.ivModeToggle.setVisibility(View.GONE);
            owner.tvModeDesc.setText(owner.context.getString(StringRes.fixed_mode_desc));
            owner.tvModeTitle.setText(owner.context.getString(StringRes.fixed_mode_switch));
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
