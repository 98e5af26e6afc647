/*
 * Handles the bonus lookup that runs after the count request succeeds, working on the activity's
 * dialog, views, stored user and progress dialog through the outer observer's activity reference.
 * On a zero code it swaps the shopping dialog's content to the add-friend layout, shows the
 * first-login overlay, fills the rebate text, and then stores the count from the earlier result as
 * the user's currency. Every path that ends (success, failure code or error) dismisses the
 * progress dialog; onCompleted does nothing.
 */
package com.selterel.seefood.ui.activity.friend;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.BonusResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class VideoCallActivity$8$1 implements Observer<BonusResult> {
    final VideoCallActivity$8 countObserver;
    final CountResult countResult;

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        UiUtils.showLog("Throwable:" + e.toString());
        this.countObserver.activity.progressDialog.dismiss();
    }

    public void onNext(BonusResult bonusResult) {
        if (bonusResult.getCode() == 0) {
            if (this.countObserver.activity.shopCartDialog != null) {
                this.countObserver.activity.shopCartdialogWindow.setContentView(this.countObserver.activity.inflateVideoAddFriend);
                RelativeLayout relativeLayout = (RelativeLayout) this.countObserver.activity.shopCartDialog.findViewById(R.id.alphalayout);
                // On first login the add-friend checkbox and the overlay are shown, and the window
                // alpha is set to 0.6 so the screen behind dims; the overlay's click listener
                // receives this observer and the overlay itself.
                if (this.countObserver.activity.isFirstLogin()) {
                    this.countObserver.activity.cbAddFriend.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    WindowManager.LayoutParams lp = this.countObserver.activity.getWindow().getAttributes();
                    lp.alpha = 0.6f;
                    this.countObserver.activity.getWindow().setAttributes(lp);
                    relativeLayout.setOnClickListener(new VideoCallActivity$8$1$1(this, relativeLayout));
                }
                if (bonusResult != null) {
                    // A null or empty bonus clears the rebate text instead of showing a sentence
                    // with no number; otherwise the amount is placed into the rebate message.
                    if (TextUtils.isEmpty(bonusResult.getBonus())) {
                        this.countObserver.activity.tvReturnXgb.setText("");
                    } else {
                        this.countObserver.activity.tvReturnXgb.setText("本次视频购物获得" + bonusResult.getBonus() + "个鲜果币的返利");
                    }
                } else {
                    this.countObserver.activity.tvReturnXgb.setText("");
                }
            }
            // The currency saved is the count from the first request, captured at construction,
            // not any value from the bonus result; the user is then written back through the DAO.
            // This runs even when the shopping dialog is null.
            this.countObserver.activity.user.setUserCurrency(this.countResult.getCount());
            this.countObserver.activity.userSqliteDao.updateAppUser(this.countObserver.activity.user);
            this.countObserver.activity.progressDialog.dismiss();
            return;
        }
        // A nonzero code shows the server message as a toast and leaves the user's currency
        // unchanged.
        UiUtils.showToast(bonusResult.getMessage());
        this.countObserver.activity.progressDialog.dismiss();
    }

    VideoCallActivity$8$1(VideoCallActivity$8 countObserver, CountResult countResult) {
        this.countObserver = countObserver;
        this.countResult = countResult;
    }
}
