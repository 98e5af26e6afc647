/*
 * Shows the signed-in user's received invite reward records in a list, with a placeholder image
 * and text when there are none or the server reports a failure. initView registers a local
 * broadcast receiver and attaches an adapter that starts empty. initData reads the user id from
 * the local user store into a field and starts the first request. The receiver reuses that stored
 * id to request the records again each time the matching broadcast arrives, and onDestroy
 * unregisters it. Each response replaces the adapter's contents in place rather than creating a
 * new adapter.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.AcceptAwardAdapter;
import com.selterel.seefood.modle.present.output.InviteReceiveRecord;
import com.selterel.seefood.modle.present.output.InviteReceiveRecordList;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.BaseFragment;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class AcceptAwardFragment extends BaseFragment {


    @BindView(R.id.rv_main_push)
    RecyclerView rvMainPush;
    @BindView(R.id.iv_accpect_reward_null)
    ImageView ivAccpectRewardNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * Created once in initView with an empty list; responses swap its contents through setList, so
     * the RecyclerView keeps the same adapter instance.
     */
    AcceptAwardAdapter acceptAwardAdapter;
    /**
     * Set by initData and read by the broadcast receiver; while it is still null or empty, the
     * receiver shows a toast instead of loading.
     */
    String userId;
    private LocalBroadcastManager instance;
    private awardReceiverRecordReciver reciver;

    @Override
    protected void initOnclick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so later broadcasts no longer reach this
        // destroyed fragment.
        instance.unregisterReceiver(reciver);
    }

    @Override
    protected void initData() {
        userId = BaseApplication.userSqliteDao.getUser().getUserId();
        getInviteRecode(userId);
    }


    public static AcceptAwardFragment newInstance(int index) {
        AcceptAwardFragment f = new AcceptAwardFragment();
        return f;
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initCommonMethod() {

    }

    @Override
    protected void initView() {
        //注册广播
        instance = LocalBroadcastManager.getInstance(getActivity());
        initRegisterReciver();
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        rvMainPush.setLayoutManager(layout);
        ArrayList<InviteReceiveRecord> data = new ArrayList<>();
        acceptAwardAdapter = new AcceptAwardAdapter(data, getActivity());
        rvMainPush.setAdapter(acceptAwardAdapter);
    }

    @Override
    protected int returnRelayout() {
        return R.layout.accept_award;
    }

    /**
     * The observer's onError and onCompleted do nothing, so a failed request leaves the list and
     * placeholders as they were.
     */
    final void getInviteRecode(String userId){
        HttpUtils.getInstance().toInviteReceiveRecordList(userId, new Observer<InviteReceiveRecordList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(InviteReceiveRecordList inviteReceiveRecordList) {

                // Code 0 is success: an empty list shows the placeholder image and text, while a
                // non-empty list hides them and refreshes the adapter. Any other code toasts the
                // server message and shows the placeholders.
                if (inviteReceiveRecordList.getCode() == 0) {

                    List<InviteReceiveRecord> list = inviteReceiveRecordList.getInviteReceiveRecordList();
                    if(list.size()==0){
                        rvMainPush.setVisibility(View.GONE);
                        ivAccpectRewardNull.setVisibility(View.VISIBLE);
                        tvNull.setVisibility(View.VISIBLE);

                    }else{
                        rvMainPush.setVisibility(View.VISIBLE);
                        ivAccpectRewardNull.setVisibility(View.GONE);
                        tvNull.setVisibility(View.GONE);
                        acceptAwardAdapter.setList(list);
                        acceptAwardAdapter.notifyDataSetChanged();
                    }

                }else{
                    UiUtils.showToast(inviteReceiveRecordList.getMessage(), getContext());
                    rvMainPush.setVisibility(View.GONE);
                    ivAccpectRewardNull.setVisibility(View.VISIBLE);
                    tvNull.setVisibility(View.VISIBLE);
                }

            }
        });
    }
    private List<String> initListData() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            data.add(i + "");
        }
        return data;
    }

    private void initRegisterReciver(){
        reciver = new awardReceiverRecordReciver();
        // Only broadcasts sent through the local broadcast manager with exactly this action
        // trigger a reload.
        IntentFilter intentFilter = new IntentFilter("com.selterel.seefood.ui.activity.me.fragment.accecptAward.broadcast");
        instance.registerReceiver(reciver,intentFilter);

    }

    // Reloads the invite records when an award broadcast arrives
    public class awardReceiverRecordReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // TextUtils.isEmpty treats both null and an empty string as missing.
            if (!TextUtils.isEmpty(userId)) {
                getInviteRecode(userId);
            }else{
                UiUtils.showToast("userId null",getContext());
            }
        }
    }
}
