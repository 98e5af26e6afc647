/*
 * Shows the user's coupons fetched with the state "expiring" in a list, or a placeholder image
 * when the list is empty or the server returns a non-zero code. onCreateView binds the annotated
 * views to the layout the superclass inflates. initData opens a non-cancelable progress dialog and
 * starts the request, and the observer fills the list when the response arrives. onDestroyView
 * unbinds the views and sets them to null, which the response handler checks before using them.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.UserCouponResult;
import com.selterel.seefood.modle.present.output.UserCouponsResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.activity.me.adapter.ConmonUseFavrableAdapter;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.List;

import rx.Observer;

public class AlreadyDueFavrableFragment extends MeBaseFragment {


    @BindView(R.id.rl_over_favrable)
    RecyclerView rlOverFavrable;

    /**
     * Holds the binding made in onCreateView; unbinding in onDestroyView sets the view fields to
     * null.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_already_due_favrable_null)
    ImageView ivAlreadyDueFavrableNull;
    /**
     * Created by showProgressdialog just before the request, and dismissed by the observer on
     * completion or error.
     */
    ProgressAlertDialog progressAlertDialog;

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initData() {

        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        // With no user id, neither the dialog nor the request starts, and the placeholder keeps
        // the visibility set in the layout.
        if (userId != null) {
            showProgressdialog();
            getUnUseFavrable(userId,"expiring");
        }
    }

    @Override
    protected void initTitliView() {
    }

    @Override
    protected void initView() {
        rlOverFavrable.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_already_due_favrable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, because the views exist only in the layout it
        // returns.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void getUnUseFavrable(String userId,String state){
        HttpUtils.getInstance().toGetMyCouponResult(userId, state, new Observer<UserCouponsResult>() {
            @Override
            public void onCompleted() {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onNext(UserCouponsResult  userCouponsResult) {
                // The response can arrive after onDestroyView has unbound the views; returning
                // here keeps the handler away from the null fields.
                if (ivAlreadyDueFavrableNull == null || rlOverFavrable == null) {
                    return;
                }


                if (userCouponsResult.getCode() == 0) {
                    List<UserCouponResult> list = userCouponsResult.getList();
                    if(list.size()==0) {
                        ivAlreadyDueFavrableNull.setVisibility(View.VISIBLE);
                    }else{
                        ivAlreadyDueFavrableNull.setVisibility(View.GONE);
                        // A new adapter is built for each successful non-empty response. The
                        // second argument is a fixed tag passed to the shared adapter, and it
                        // differs from the "already_use_favrable" tag used for the in-use coupons.
                        ConmonUseFavrableAdapter conmonUseFavrableAdapter = new ConmonUseFavrableAdapter(list,"already_use_due_favrable");
                        rlOverFavrable.setAdapter(conmonUseFavrableAdapter);

                    }
                }else{
                    ivAlreadyDueFavrableNull.setVisibility(View.VISIBLE);
                }

            }
        });
    }
    private void showProgressdialog(){
        progressAlertDialog = new ProgressAlertDialog(getActivity());
        progressAlertDialog.setCancelable(false);
        progressAlertDialog.show();
    }

}
