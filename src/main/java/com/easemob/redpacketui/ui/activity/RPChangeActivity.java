/*
 * Hosts one of two fragments in the content container. It shows VerifyIDFragment when the intent's
 * extra_from_type is from_send_packet; otherwise it shows ChangeFragment, built from the intent's
 * RedPacketInfo and TokenData. Fragments change the title bar and the progress bar through the
 * public setters, and onSettingSuccess refreshes the owner-name subtitle. Back handling depends on
 * back-stack depth. At depth 1 it restores the colorful bar and passes a successful identity check
 * to ChangeFragment through two static flags. At depth 2 it pops back to the bind-card title, and
 * at depth 0 it finishes.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.netstatus.NetworkStatus.NetStatusListener;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.ui.fragment.ChangeFragment;
import com.easemob.redpacketui.ui.fragment.SettingCallback;
import com.easemob.redpacketui.ui.fragment.VerifyIDFragment;
import com.easemob.redpacketui.widget.RPTitleBar;

public class RPChangeActivity extends RPBaseActivity implements SettingCallback {

    private RPTitleBar titleBar;
    private TokenData tokenData;
    private RedPacketInfo redPacketInfo;
    private ProgressBar progressBar;
    @Override
    protected void parseIntent(Bundle savedInstanceState) {
        // Either value may be null when the extra is absent; both are handed to ChangeFragment as
        // they are.
        redPacketInfo = getIntent().getParcelableExtra("red_packet_info");
        tokenData = getIntent().getParcelableExtra("token_data");
    }

    @Override
    protected void onNetStatusChanged(NetStatusListener observable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_change;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        titleBar = (RPTitleBar) findViewById(R.id.rp_title_bar_layout);

        updateTitle();

        // The right button starts hidden and only setTitleBarVisible shows it again.
        titleBar.setRightLayoutVisibility(View.GONE);
        titleBar.setLeftLayoutClickListener(new TitleBarLeftListener(this));
        titleBar.setRightLayoutClickListener(new TitleBarRightListener(this));
        // hasExtra is checked first so that equals is not called on a missing string; the
        // verification screen then uses the plain style.
        if(getIntent().hasExtra("extra_from_type") && getIntent().getStringExtra("extra_from_type").equals("from_send_packet")) {
            setTitle(context.getString(R.string.user_identity_verification));
            setTitleBarStyle(false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, VerifyIDFragment.newInstance(0, ""), "tag_verify_identity").commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, ChangeFragment.newInstance(redPacketInfo, tokenData), "tag_change").commit();
        }

    }

    /**
     * Sets the subtitle to VISIBLE explicitly, so an owner name that arrives later, through
     * onSettingSuccess, becomes visible after having been hidden.
     */
    private void updateTitle() {
        if(TextUtils.isEmpty(RPPreferenceManager.getInstance().getOwnerName())) {
            titleBar.setSubTitleVisibility(View.GONE);
        } else {
            titleBar.setSubTitleVisibility(View.VISIBLE);
            String title = String.format(getString(R.string.name_bank_card), RPPreferenceManager.getInstance().getOwnerName());
            titleBar.setSubTitle(title);
        }
    }

    public void setTitle(String title) {
        if(!TextUtils.isEmpty(title))
            titleBar.setTitle(title);
    }

    @Override
    protected View getContentView() {
        return null;
    }

    public void setTitleBarVisible(boolean visible) {
        if(visible)
            titleBar.setRightLayoutVisibility(View.VISIBLE);
        else
            titleBar.setRightLayoutVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * true gives the colorful back icon and dark background; false gives the plain icon and the
     * backgroundColor1 background.
     */
    public void setTitleBarStyle(boolean colorful) {
        if(colorful) {
            titleBar.setLeftImageResource(R.drawable.rp_ic_back_colorful);
            titleBar.setTitleColor(ContextCompat.getColor(context, R.color.text_title_bar2));
            titleBar.setSubTitleColor(ContextCompat.getColor(context, R.color.text_sub_title_bar2));
            titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.rp_title_bar_bg_color_dark));
        } else {
            titleBar.setLeftImageResource(R.drawable.rp_ic_back_plain);
            titleBar.setTitleColor(ContextCompat.getColor(context, R.color.textColor2));
            titleBar.setSubTitleColor(ContextCompat.getColor(context, R.color.white));
            titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor1));
        }
    }

    @Override
    protected boolean useDefaultTitle() {
        return false;
    }

    /**
     * Only a visible bar is hidden. showProgress in turn only reveals a GONE bar, so an INVISIBLE
     * bar is left alone by both methods.
     */
    public void hideProgress() {
        if(progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSettingSuccess() {
        // Guards calls that arrive before initViews has assigned titleBar.
        if(titleBar != null)
            updateTitle();
    }

    public void showProgress() {
        if(progressBar.getVisibility() == View.GONE)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if(getSupportFragmentManager().getBackStackEntryCount() == 1) {
                setTitleBarVisible(false);
                setTitleBarStyle(true);
                setTitle(getString(R.string.rp_change_title));
                // The immediate pop runs now, so the tag_change fragment is already back in the
                // manager when it is looked up below.
                getSupportFragmentManager().popBackStackImmediate();

                // Both static flags are cleared once read, so they do not carry over into a later
                // visit. markCertified runs only when verifying and verifySuccess were both set.
                if(ChangeFragment.verifying) {
                    ChangeFragment.verifying = false;
                    if(VerifyIDFragment.verifySuccess) {
                        VerifyIDFragment.verifySuccess = false;
                        ChangeFragment fragment = (ChangeFragment) getSupportFragmentManager().findFragmentByTag("tag_change");
                        if(fragment != null)
                            fragment.markCertified();
                    }
                }


            } else if(getSupportFragmentManager().getBackStackEntryCount() == 2) {
                // Depth 2 returns to the bind-card screen title. Depths greater than 2 match
                // neither branch, so back does nothing there.
                setTitle(getString(R.string.rp_bind_bank_card));
                getSupportFragmentManager().popBackStackImmediate();
            }
        } else {
            finish();
        }

    }
}
