/*
 * Lists the user's expired items. initView gives the list a vertical layout, and initData requests
 * the convert list for the stored user. The reply either fills the list through
 * FruitDueNoticeAdapter or shows the empty image. The title bar gets a fixed title, a hidden right
 * icon and a back button that finishes the activity.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.WareHouseConvertListResult;
import com.selterel.seefood.modle.present.output.WareHouseConvertResult;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.FruitDueNoticeAdapter;
import com.sina.weibo.sdk.utils.UIUtils;

import java.util.List;

import rx.Observer;

public class FruitDueNoticeActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.rv_fruit_due_notice)
    RecyclerView rvFruitDueNotice;
    @BindView(R.id.iv_due_list_null)
    ImageView ivDueListNull;

    private static final String TAG = "FruitDueNoticeActivity";

    @Override
    protected int returnRelayout() {
        return R.layout.activity_fruit_due_notice;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated views to this activity after the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Intent intent) {
        // Expects a stored user; its id selects whose list is requested.
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        UserCenterHttpUtils userCenterHttpUtils = UserCenterHttpUtils.getInstance();
        // Errors are only logged, leaving the list and the empty image as they were.
        userCenterHttpUtils.toGetWareHouseConvertListResult(userId, new Observer<WareHouseConvertListResult>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: ", e);
            }

            @Override
            public void onNext(WareHouseConvertListResult wareHouseConvertListResult) {

                       Log.d(TAG, "onNext: ");
                // The code is compared as the string "0". An empty list shows the empty image, and
                // any other code also shows it after a toast with the server message.
                if (wareHouseConvertListResult.getCode().equals("0")) {
                    List<WareHouseConvertResult> convertList = wareHouseConvertListResult.getList();
                    if (convertList.size() == 0) {
                        ivDueListNull.setVisibility(View.VISIBLE);
                    } else {
                        ivDueListNull.setVisibility(View.GONE);
                        FruitDueNoticeAdapter noticeAdapter = new FruitDueNoticeAdapter(convertList, FruitDueNoticeActivity.this);
                        rvFruitDueNotice.setAdapter(noticeAdapter);
                    }

                } else {
                    UIUtils.showToast(FruitDueNoticeActivity.this, wareHouseConvertListResult.getMessage(), 500);
                    ivDueListNull.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("已到期列表");
        // INVISIBLE hides the icon but keeps its space in the title bar.
        ivTitleRight.setVisibility(View.INVISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        // The default LinearLayoutManager scrolls vertically, one item per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFruitDueNotice.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initOnclick() {
    }
}
