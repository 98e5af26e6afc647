/*
 * The intent extras become a RedPacketInfo in parseIntent. initViews then sets up the title bar
 * and attaches a PacketDetailPresenter, and asks for the first 12 records unless a restored
 * fragment is already in the container. The presenter answers through this View contract. Each
 * success hides the progress bar and the error view, then replaces the container's fragment. A
 * failure shows a toast and the error view, whose retry hides the error and loads again. onDestroy
 * detaches the presenter, so no answer reaches a destroyed activity.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RPDetailContract;
import com.easemob.redpacketsdk.presenter.impl.PacketDetailPresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.ui.fragment.MoneyDetailFragment;
import com.easemob.redpacketui.ui.fragment.PacketDetailFragment;
import com.easemob.redpacketui.widget.RPTitleBar;

import java.util.HashMap;

/**
 * Detail of one red packet, opened from the open-packet dialogs with the packet's extras: "ID",
 * "chat_type", "message_direct", "to_user_id" (the other side's nickname), "user_to_avatar" and
 * "group_red_packet_type". It loads the detail; a one-to-one packet is shown by
 * MoneyDetailFragment, a group packet with its takers by PacketDetailFragment.
 */
public class RPDetailActivity extends RPBaseActivity implements RPDetailContract.View {

    /**
     * The first detail request asks for 12 records from offset 0.
     */
    private static final int PAGE_LENGTH = 12;

    private RedPacketInfo packetInfo;
    private RPDetailContract.Presenter<RPDetailContract.View> presenter;
    private RPTitleBar titleBar;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_detail;
    }

    @Override
    protected void parseIntent(Bundle savedInstanceState) {
        packetInfo = new RedPacketInfo();
        packetInfo.redPacketId = getIntent().getStringExtra("ID");
        // A missing "chat_type" is read as 1.
        packetInfo.chatType = getIntent().getIntExtra("chat_type", 1);
        packetInfo.moneyMsgDirect = getIntent().getStringExtra("message_direct");
        packetInfo.toNickName = getIntent().getStringExtra("to_user_id");
        packetInfo.toAvatarUrl = getIntent().getStringExtra("user_to_avatar");
        packetInfo.groupMoneyType = getIntent().getStringExtra("group_red_packet_type");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = (RPTitleBar) findViewById(R.id.rp_title_bar);
        titleBar.setBackAction(new DetailBackListener());
        String owner = RPPreferenceManager.getInstance().getOwnerName();
        if (TextUtils.isEmpty(owner)) {
            titleBar.setOwnerVisibility(View.GONE);
        } else {
            // The owner line shows only when a stored owner name exists; otherwise it is hidden.
            titleBar.setOwnerText(String.format(getString(StringRes.owner_name_format), owner));
        }
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);

        presenter = new PacketDetailPresenter();
        // Attached before loadDetail, so the presenter has a view to answer to.
        presenter.attach(this);
        // A restored activity may already have its detail fragment back.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            loadDetail();
        }
    }

    /**
     * Used both on first start and by the retry button; the progress bar stays until an answer
     * arrives.
     */
    void loadDetail() {
        progressBar.setVisibility(View.VISIBLE);
        presenter.getPacketDetail(packetInfo, 0, PAGE_LENGTH);
    }

    @Override
    protected View getContentView() {
        // The fragment container is the content view of this activity, the part the error view
        // works on.
        return findViewById(R.id.fragment_container);
    }

    @Override
    protected boolean useDefaultTitle() {
        // The activity's own RPTitleBar is used, not the base class's default title.
        return false;
    }

    @Override
    public void showGroupPacketDetail(HashMap<String, Object> map, String em_owner, String totalAmount, String remainAmount) {
        progressBar.setVisibility(View.GONE);
        // A successful reload hides any error view left by an earlier failure.
        toggleNetworkError(false, "", null);
        // commitAllowingStateLoss lets a result that arrives after the state was saved still be
        // shown, at the cost of that fragment not being saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, PacketDetailFragment.newInstance(map,
                        packetInfo.moneyMsgDirect, packetInfo.toNickName, packetInfo.toAvatarUrl), "packet_detail")
                .commitAllowingStateLoss();
    }

    @Override
    public void showSinglePacketDetail(RedPacketInfo redPacketInfo) {
        progressBar.setVisibility(View.GONE);
        toggleNetworkError(false, "", null);
        // Empty names and avatars in the answer are filled from the intent, so the other side's
        // nickname and avatar still show.
        if (TextUtils.isEmpty(redPacketInfo.toNickName)) {
            redPacketInfo.toNickName = packetInfo.toNickName;
        }
        if (TextUtils.isEmpty(redPacketInfo.toAvatarUrl)) {
            redPacketInfo.toAvatarUrl = packetInfo.toAvatarUrl;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, MoneyDetailFragment.newInstance(redPacketInfo), "money_detail")
                .commitAllowingStateLoss();
    }

    /**
     * The error view offers to load the detail again.
     */
    @Override
    public void showDetailError(String code, String errorMsg) {
        // The progress bar is hidden before the error view appears; an empty message shows no
        // toast.
        progressBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
        toggleNetworkError(true, errorMsg, new DetailRetryListener());
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // detach(true) runs only when initViews got as far as creating the presenter.
            presenter.detach(true);
        }
        super.onDestroy();
    }

    private class DetailBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    private class DetailRetryListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The error view is hidden before the reload, so the progress bar is not shown under
            // it.
            toggleNetworkError(false, "", null);
            loadDetail();
        }
    }
}
