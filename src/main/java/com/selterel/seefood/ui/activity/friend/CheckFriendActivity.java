/*
 * Shows a friend's density history and lets the user start sending fruit. initData reads the user
 * and the friend id from the intent and, only when a user is present, queries the detail list
 * behind a progress dialog. A successful non-empty reply stores the list in intimatevaDetailLists
 * before attaching the adapter that reads it. Errors, non-zero codes and empty lists show the
 * empty-state layout instead. The send button loads the current user's fruit warehouse and opens
 * SendFruitActivity with it.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.IntimatevaDetail;
import com.selterel.seefood.modle.present.output.IntimatevaDetailList;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.modle.present.output.WareHouseListResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.SendFruitActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

import rx.Observer;

public class CheckFriendActivity extends MyBaseAppCompatActivity {
    /**
     * Intent extra key under which callers pass the friend's user id; initData reads it into
     * stringExtra.
     */
    public static final String FRIENDUSERID = "friendUserId";
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.rv_friend_density)
    RecyclerView rvFriendDensity;
    @BindView(R.id.ll_no_density)
    RelativeLayout llNoDensity;
    @BindView(R.id.iv_friend_density_null)
    ImageView ivFriendDensityNull;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.bt_send_density)
    Button btSendDensity;
    private String stringExtra;
    private UserInfoBean bean;
    @BindView(R.id.hint_doat)
    View hintDoat;
    private static final String TAG = "CheckFriendActivity";
    /**
     * Shared with the adapter, which formats each entry's time as a yyyy-MM-dd date.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set only by a successful density query. The adapter reads it by position and size, so it
     * must be assigned before the adapter is created.
     */
    List<IntimatevaDetail> intimatevaDetailLists;
    List<WareHouseGoodsResult>    listWareHouse;

    final void getWarseFruit(){
        // The warehouse belongs to the user in the local user table, not to the user passed in the
        // intent.
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        UserCenterHttpUtils.getInstance();
        UserCenterHttpUtils.toGetWareHouseListResult(userId, new Observer<WareHouseListResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.showToast(e.toString(),CheckFriendActivity.this);
                    }

                    @Override
                    public void onNext(WareHouseListResult  result) {
                        // Code zero means success. The list is forwarded even when empty, after
                        // the empty-warehouse toast, so SendFruitActivity opens on every
                        // successful reply.
                        if (result.getCode() == 0) {
                           listWareHouse  =
                                   result.getListWareHouse();
                           if (CommonUtils.isListEmpty( listWareHouse)){
                               UiUtils.showToast("您的水果仓库空空的哟",CheckFriendActivity.this);
                           }
                            Bundle bundle = new Bundle();
                            // The list is cast to Serializable so it can go into the bundle under
                            // the key listWareHouse, which the next screen reads.
                            bundle.putSerializable("listWareHouse", (Serializable)  listWareHouse);
                            UiUtils.openActivity(CheckFriendActivity.this, SendFruitActivity.class,bundle);
                        }else if (result.getCode() !=0){
                            //获取水果远程接口数据错误
                            UiUtils.showToast(result.getMessage(),CheckFriendActivity.this);
                        }
                    }
                });

    }
    private void initDensityQuery() {
        ProgressAlertDialog dialog = new ProgressAlertDialog( CheckFriendActivity.this);
        dialog.show();
        SocialCenterHttpUtils.getInstance();
        // The current user's id and the friend id from the intent together select the density
        // records that come back.
        SocialCenterHttpUtils.toGetFrienDensityListDetail(bean.getUserId(), stringExtra, new Observer<IntimatevaDetailList>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: ");
                // The dialog is closed here and in onError, never in onNext, so every reply path
                // reaches one of those two calls.
                dialog.dismiss();
                }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast(e.getMessage(),CheckFriendActivity.this);
                llNoDensity.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }

            @Override
            public void onNext(IntimatevaDetailList intimatevaDetailList) {
                Log.d(TAG, "onNext: ");
                if (intimatevaDetailList.getCode() == 0) {
                    intimatevaDetailLists = intimatevaDetailList.getIntimatevaDetailList();
                    UiUtils.showLog(intimatevaDetailList.toString());
                    if (CommonUtils.isListEmpty(intimatevaDetailLists)) {
                        llNoDensity.setVisibility(View.VISIBLE);
                    } else {
                        llNoDensity.setVisibility(View.GONE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CheckFriendActivity.this);
                        rvFriendDensity.setLayoutManager(linearLayoutManager);
                        // A new adapter is set on each successful non-empty query and replaces any
                        // earlier one.
                        rvFriendDensity.setAdapter(new CheckFriendActivity$CheckFriendAdapter(CheckFriendActivity.this));
                    }
                } else {
                    // A non-zero code shows the empty-state layout together with the server's
                    // message.
                    llNoDensity.setVisibility(View.VISIBLE);
                    Toast.makeText(CheckFriendActivity.this,intimatevaDetailList.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_check_fried;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("密度查询");

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Intent intent) {
         // Either extra may be missing. Without a user, the query is skipped and the list and
         // empty-state views keep their initial state.
         bean = (UserInfoBean) intent.getSerializableExtra("user");
         stringExtra = intent.getStringExtra(FRIENDUSERID);
        if (bean!=null){
            initDensityQuery();
        }

    }

    @Override
    protected void initOnclick() {
        btSendDensity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //赠送水果
                //①先将用户本人名下的水果进行查询
                getWarseFruit();
            }
        });
    }
}
