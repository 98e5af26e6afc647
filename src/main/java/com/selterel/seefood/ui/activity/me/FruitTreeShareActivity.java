/*
 * Lets the user share the fruit tree and, once a share is reported, registers the tree with the
 * server and hands the new growth record back to the caller. initData reads the passed-in record
 * and the stored user, then registers a WXReturnReceiver for a local broadcast action; a tap on
 * rl_share starts the share through CommonShareUtils. When the receiver fires, it sets
 * isShareRegistSuccess and calls registFruitTree. onResume calls registFruitTree as well, so a
 * broadcast that arrives while the screen is paused is acted on after it resumes. Leaving by
 * either back path returns result code 1 with the record only if registration produced a different
 * id.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.UserFruiterGrowthRecord;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonShareUtils;

/**
 * 水果树分享界面
 */
public class FruitTreeShareActivity extends MyBaseAppCompatActivity {
    public static final String USERFRUITERGROWTHRECORD="userfruitergrowthrecord";
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    UserFruiterGrowthRecord userFruiterGrowthRecord;
    private WXReturnReceiver wxReturnReceiver;
    /**
     * True between onResume and onPause; registFruitTree does nothing while it is false.
     */
    private boolean isFront;
    boolean isShareRegistSuccess;
    String userId;
    /**
     * Set by the registration response: true when there was no record before or when the server
     * returned a different id.
     */
    boolean idChange;
    private UserInfoBean user;


    @Override
    protected int returnRelayout() {
        return R.layout.activity_fruit_tree_share;
    }

    @Override
    protected void initOnclick() {
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonShareUtils.getShareContent("shareFruite",FruitTreeShareActivity.this,userId);
            }
        });
    }
    private void initRegisterReciver() {
        wxReturnReceiver = new WXReturnReceiver(this);

        // Only broadcasts sent with this exact action through LocalBroadcastManager reach the
        // receiver, and it is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.selterel.seefood.ui.activity.me.FruitTreeShareActivity.register_fruit_tree.broadcast");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxReturnReceiver, intentFilter);
    }
    @Override
    protected void initData(Intent intent) {
        userFruiterGrowthRecord = (UserFruiterGrowthRecord) intent.getSerializableExtra(USERFRUITERGROWTHRECORD);
        user = BaseApplication.userSqliteDao.getUser();
        if (user!=null){
            userId = user.getUserId();
        }
        initRegisterReciver();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("分享");
    }

    @Override
    public void initCommonMethod() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShareRegistSuccess&&idChange){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("UserFruiterGrowthRecord",userFruiterGrowthRecord);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(1,intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxReturnReceiver);

    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        registFruitTree();
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0)
        {
           if (isShareRegistSuccess&&idChange){
               Bundle bundle = new Bundle();
               bundle.putSerializable("UserFruiterGrowthRecord",userFruiterGrowthRecord);
               Intent intent = new Intent();
               intent.putExtras(bundle);
               setResult(1,intent);
           }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    final void registFruitTree() {
        // Runs only when a user is loaded, the screen is in front, a share has been reported, and
        // no record with a non-zero id is held yet. Example: a record with id 0 is passed in and
        // the server answers with id 57. idChange is 0 != 57, so the record is replaced, and later
        // calls stop at this check because the id is no longer 0. If the server answers with id 0,
        // the old record is kept and the next onResume tries again.
        if (user != null && isFront &&isShareRegistSuccess && (userFruiterGrowthRecord == null || userFruiterGrowthRecord.getId() == 0)) {

            userId = user.getUserId();

            HttpUtils.getInstance();

            HttpUtils.registTree(userId, new ProgressSubscriber<UserFruiterGrowthRecord>(new SubscriberOnNextListener<UserFruiterGrowthRecord>() {
                @Override
                public void onNext(UserFruiterGrowthRecord userFruiterGrowthRecord1) {

                    idChange = userFruiterGrowthRecord == null || userFruiterGrowthRecord.getId() != userFruiterGrowthRecord1.getId();
                    if (idChange){
                        userFruiterGrowthRecord = userFruiterGrowthRecord1;
                    }
                }
            }, this));
        }
    }


}
