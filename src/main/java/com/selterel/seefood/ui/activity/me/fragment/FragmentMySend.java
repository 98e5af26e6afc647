/*
 * Shows the present orders sent by one user. initData sets up a progress dialog the user cannot
 * cancel, gives the list a vertical layout manager, and makes rlEmpty the list's empty view. It
 * then reads the UserInfoBean passed as the "user" extra of the host activity's intent and
 * requests that user's present orders. When the order list arrives, a new FragmentMySendAdapter is
 * built over it. Whether data, an error or completion comes back, the dialog is dismissed. With no
 * "user" extra, nothing is requested.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.MyPresentOrderList;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.widget.MyEmptyRecyclView;

import java.util.List;

import rx.Observer;

public class FragmentMySend extends MeBaseFragment {
    @BindView(R.id.rv_inflate_my_order)
    MyEmptyRecyclView rvInflateMyOrder;
    @BindView(R.id.iv_no_recode)
    ImageView ivNoRecode;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Created in initData and shared by all three observer callbacks, so getNetData only works
     * after initData has built it.
     */
    ProgressDialog progressDialog;

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_receive;
    }

    @Override
    protected void initView() {
        // Sets the empty-view picture and prompt text that belong to the sent-present list.
        ivNoRecode.setBackgroundResource(R.mipmap.present_no_content);
        tvEmpty.setText("想TA了吗，给TA赠送一份礼物吧！");
    }

    @Override
    protected void initData() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("加载中...");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvInflateMyOrder.setLayoutManager(layoutManager);
        rvInflateMyOrder.setEmptyView(rlEmpty);
        // The user is read from the host activity's intent, not from fragment arguments, so every
        // fragment in that activity sees the same user.
        Intent intent = getActivity().getIntent();
        UserInfoBean user = (UserInfoBean) intent.getSerializableExtra("user");
        if (user != null) {
            getNetData(user.getUserId());
        }
    }

    private void getNetData(String userId) {
        // Shown before the request starts. onNext, onError and onCompleted each dismiss it, so it
        // closes on an error even though onCompleted then never runs.
        progressDialog.show();
        OrderCenterHttpUtils.getInstance().toGetMyPresentOrderList(userId, new Observer<MyPresentOrderList>() {
            @Override
            public void onCompleted() {
                Log.i("MYTAG", "onCompleted:");
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("MYTAG", "Throwable:" + e.toString());
                progressDialog.dismiss();
            }

            @Override
            public void onNext(MyPresentOrderList myPresentOrderList) {
                Log.i("MYTAG", "Throwable:" + myPresentOrderList.toString());
                List<MyPresentOrderResult> list = myPresentOrderList.getList();
                // Each response replaces the adapter instead of updating the current one. A null
                // list from the response gives zero rows.
                rvInflateMyOrder.setAdapter(new FragmentMySendAdapter(FragmentMySend.this, list));
                progressDialog.dismiss();
            }
        });
    }


    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitliView() {

    }

}
