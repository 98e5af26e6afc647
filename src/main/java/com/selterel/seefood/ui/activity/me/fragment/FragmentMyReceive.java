/*
 * Shows the gifts the current user has received. It reads the "user" extra from the host
 * activity's intent, fetches that user's received present orders through OrderCenterHttpUtils, and
 * hands the list to FragmentMyReceiveAdapter. The progressDialog and user fields are shared with
 * the adapters, which show and dismiss the same dialog for their own requests and read the user ID
 * for the return-gift flow.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.app.ProgressDialog;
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
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyEmptyRecyclView;

import java.util.List;

import rx.Observer;

public class FragmentMyReceive extends MeBaseFragment {
    @BindView(R.id.rv_inflate_my_order)
    MyEmptyRecyclView rvInflateMyOrder;
    @BindView(R.id.iv_no_recode)
    ImageView ivNoRecode;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Set in initData from the intent; it stays null when the extra is missing, and then no
     * request is made.
     */
    UserInfoBean user;
    ProgressDialog progressDialog;

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_me_receive;
    }

    @Override
    protected void initData() {
        // Created before getNetData runs, because getNetData shows it at once.
        progressDialog = new ProgressDialog(getContext());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        rvInflateMyOrder.setLayoutManager(linearLayoutManager);
        rvInflateMyOrder.setEmptyView(rlEmpty);
        user = (UserInfoBean) getActivity().getIntent().getSerializableExtra("user");
        if(user!=null){
            getNetData(user.getUserId());
        }
    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitliView() {

    }

    @Override
    protected void initView() {
        ivNoRecode.setBackgroundResource(R.mipmap.icon_msg_none);
        tvEmpty.setText("再可爱一点点，是不是礼物就到了?");
    }


    private void getNetData(String userid) {
        progressDialog.show();
        // The dialog is closed in onError and in both onNext branches; onCompleted only logs, so
        // it does not close the dialog.
        OrderCenterHttpUtils.getInstance().toGetMyReceivedPresentOrderList(userid, new Observer<MyPresentOrderList>() {
            @Override
            public void onCompleted() {
                Log.i("MYTAG", "onCompleted:");
            }

            @Override
            public void onError(Throwable e) {
                Log.i("MYTAG", "Throwable:" + e.toString());
                progressDialog.dismiss();
            }

            @Override
            public void onNext(MyPresentOrderList userInfo) {
                // Code 0 means success, and the adapter is replaced with one over the returned
                // list. Any other code shows the server message as a toast and leaves the current
                // adapter in place.
                if(userInfo.getCode()==0){
                Log.i("MYTAG", "Throwable:" + userInfo.toString());
                List<MyPresentOrderResult> result = userInfo.getList();
                rvInflateMyOrder.setAdapter(new FragmentMyReceiveAdapter(FragmentMyReceive.this,result, getContext()));
                }else {
                    UiUtils.showToast(userInfo.getMessage(), getContext());
                }
                progressDialog.dismiss();
            }
        });
    }
}
