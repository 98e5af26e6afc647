/*
 * Lists the user's coupons fetched with the state "using", with a placeholder image when the list
 * is empty or the server answers with a non-zero code. Views are bound in onCreateView, and
 * initData shows a blocking progress dialog and sends the request. The observer dismisses the
 * dialog on completion or error, fills the list on success, and logs each callback under TAG.
 * onDestroyView unbinds the views. A static helper, isVisBottom, reports whether a RecyclerView is
 * idle with its last item on screen.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class AlreadyFavrableFragment extends MeBaseFragment {
    private static final String TAG = "AlreadyFavrableFragment";

    @BindView(R.id.rl_use_favrable)
    RecyclerView rlUseFavrable;

    private Unbinder unbinder;
    @BindView(R.id.iv_already_favrable_null)
    ImageView ivAlreadyFavrableNull;
    /**
     * Replaced by a new non-cancelable dialog on each request; the observer dismisses whichever
     * instance this field holds when the request finishes.
     */
    ProgressAlertDialog progressAlertDialog;

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initData() {

        String userId = BaseApplication.userSqliteDao.getUser().getUserId();

        // No user id means no request and no dialog, so there is no dialog left waiting to be
        // dismissed.
        if (userId != null) {
            showProgressdialog();
            getUnUseFavrable(userId,"using");
        }

    }

    @Override
    protected void initTitliView() {

    }

    @Override
    protected void initView() {
        rlUseFavrable.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_already_use_favrable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the superclass has inflated the layout; onDestroyView undoes it.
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
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
                Log.e(TAG, "onError: ",e );
            }

            @Override
            public void onNext(UserCouponsResult userCouponsResult) {
                Log.d(TAG, "onNext: "+userCouponsResult.toString());

                // The views are unbound once onDestroyView has run.
                if (ivAlreadyFavrableNull == null || rlUseFavrable == null) {
                    return;
                }
                // Code 0 with items builds a fresh adapter. Code 0 with no items, or any other
                // code, shows the placeholder, and the server message is only logged, not shown to
                // the user.
                if (userCouponsResult.getCode() == 0) {
                    List<UserCouponResult> list = userCouponsResult.getList();
                    if(list.size()==0) {
                        ivAlreadyFavrableNull.setVisibility(View.VISIBLE);
                    }else{
                        ivAlreadyFavrableNull.setVisibility(View.GONE);
                        ConmonUseFavrableAdapter conmonUseFavrableAdapter = new ConmonUseFavrableAdapter(list,"already_use_favrable");
                        rlUseFavrable.setAdapter(conmonUseFavrableAdapter);

                    }
                }else{
                    ivAlreadyFavrableNull.setVisibility(View.VISIBLE);
                    Log.d(TAG, "onNext: "+userCouponsResult.getMessage());
                }

            }
        });
    }
    private void showProgressdialog(){
        progressAlertDialog = new ProgressAlertDialog(getActivity());
        progressAlertDialog.setCancelable(false);
        progressAlertDialog.show();
    }
    /**
     * True only when at least one child is laid out, the last visible position equals the last
     * adapter position, and scrolling has stopped. For example, with 10 items and item 9 on screen
     * it returns true when idle, but false while dragging or settling. An empty list has 0
     * children and returns false. The layout manager must be a LinearLayoutManager or the cast
     * throws.
     */
    public static boolean isVisBottom(RecyclerView recyclerView){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        if(visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == recyclerView.SCROLL_STATE_IDLE){
            return true;
        }else {
            return false;
        }
    }
}
