/*
 * Shows the current user's red packet records in one container, switching between a received list
 * and a sent list with two text tabs. initViews sets up the title bar and its owner line, wires
 * both tabs and the back button to one RecordClickListener and picks the first tab to show.
 * showRecords swaps the fragment and recolours the tabs. The fragments drive the shared progress
 * bar through the public showLoading/stopRefresh and resetRecords/hideProgress calls, and
 * showingReceived keeps a tap on the tab already shown from reloading it.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.ui.fragment.RPRecordFragment;
import com.easemob.redpacketui.ui.fragment.RecordListFragment;
import com.easemob.redpacketui.widget.RPTitleBar;

/**
 * The user's red packet records, opened with "user_name" and "user_to_avatar". Two tabs switch
 * between the packets received (RecordListFragment, shown first) and the packets sent
 * (RPRecordFragment). The progress bar under the title shows while a list loads again.
 */
public class RPRecordActivity extends RPBaseActivity {

    private String userName;
    private String userAvatar;
    private ProgressBar progressBar;
    private TextView receivedTab;
    private TextView sentTab;
    /**
     * True while the received records are on screen.
     */
    private boolean showingReceived;

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_record;
    }

    @Override
    protected void parseIntent(Bundle savedInstanceState) {
        userName = getIntent().getStringExtra("user_name");
        userAvatar = getIntent().getStringExtra("user_to_avatar");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.rp_title_bar);
        titleBar.setBackAction(new RecordClickListener());
        // The owner name comes from stored preferences; when none is stored, the owner line is
        // hidden rather than filled with an empty name.
        String owner = RPPreferenceManager.getInstance().getOwnerName();
        if (TextUtils.isEmpty(owner)) {
            titleBar.setOwnerVisibility(View.GONE);
        } else {
            titleBar.setOwnerText(String.format(getString(StringRes.owner_name_format), owner));
        }
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        receivedTab = (TextView) findViewById(R.id.rp_record_received_tab);
        sentTab = (TextView) findViewById(R.id.rp_record_sent_tab);
        RecordClickListener listener = new RecordClickListener();
        receivedTab.setOnClickListener(listener);
        sentTab.setOnClickListener(listener);
        // On a recreated screen the fragment manager's tags tell which tab was open: a surviving
        // "records_sent" fragment means the sent tab, otherwise, and on a first start, the
        // received tab. Either way the page is then replaced with a new fragment.
        showRecords(savedInstanceState == null || getSupportFragmentManager().findFragmentByTag("records_sent") == null);
    }

    /**
     * received true shows the received records, false the sent ones. The list is loaded afresh
     * each time its tab is chosen.
     */
    void showRecords(boolean received) {
        showingReceived = received;
        // The chosen tab takes the error colour as its highlight, and the other takes the normal
        // text colour.
        receivedTab.setTextColor(ContextCompat.getColor(this, received ? R.color.rp_color_error : R.color.rp_text_normal));
        sentTab.setTextColor(ContextCompat.getColor(this, received ? R.color.rp_text_normal : R.color.rp_color_error));
        // A bar left showing by the list being replaced is cleared before the new list starts
        // loading.
        hideProgress();
        if (received) {
            // commitAllowingStateLoss lets the swap go through even after the state was saved;
            // such a late swap is then not kept if the screen is recreated.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, RecordListFragment.newInstance(userName, userAvatar), "records_received")
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, RPRecordFragment.newInstance(userName, userAvatar), "records_sent")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean useDefaultTitle() {
        return false;
    }

    /**
     * The sent records are being loaded again.
     */
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The sent records have arrived or failed.
     */
    public void stopRefresh() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The received records are being loaded again from the first page.
     */
    public void resetRecords() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The received records have arrived or failed.
     */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The two tabs, and the title bar's back button.
     */
    private class RecordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // One listener serves three views, told apart by identity; any view that is neither
            // tab is the title bar's back action.
            if (v == receivedTab) {
                if (!showingReceived) {
                    showRecords(true);
                }
            } else if (v == sentTab) {
                if (showingReceived) {
                    showRecords(false);
                }
            } else {
                onBackPressed();
            }
        }
    }
}
