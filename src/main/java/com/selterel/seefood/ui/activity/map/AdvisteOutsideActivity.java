/*
 * Reuses ExternalLinkActivity's web page and overrides only how the screen is left. Both the back
 * button and the back key go through finishActivity.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.KeyEvent;
import android.view.View;

import com.selterel.seefood.modle.enumeration.type.JumpActivityType;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.utils.UiUtils;

/**
 * The page of an ad's external link: the same screen as ExternalLinkActivity ("url" in a web
 * view). Opened from the start-up ad ("JumpActivityType" AdvertisementActivity, which has closed
 * itself), leaving it opens MainActivity.
 */
public class AdvisteOutsideActivity extends ExternalLinkActivity {

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it takes the same exit path as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void finishActivity() {
        JumpActivityType jumpActivityType = (JumpActivityType) getIntent().getSerializableExtra("JumpActivityType");
        // A missing extra gives null, and equals then returns false, so the screen simply
        // finishes.
        if (JumpActivityType.AdvertisementActivity.equals(jumpActivityType)) {
            // MainActivity is started before finishing, because the ad screen that opened this
            // page has already closed.
            UiUtils.openActivity(this, MainActivity.class, null);
        }
        finish();
    }
}
