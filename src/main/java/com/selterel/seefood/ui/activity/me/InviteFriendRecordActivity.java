/*
 * Shows invite records in tabs. initView reads the invite id from the intent extras, builds a
 * pager adapter with it, and links a fixed-mode tab strip to the pager. The bound back view and
 * the title's left icon both finish the activity; initOnclick and initData do nothing here.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.InviteRecordPageAdapter;
import com.selterel.seefood.ui.mianfragment.MeFragment;

public class InviteFriendRecordActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.ll_rootView)
    LinearLayout llRootView;
    @BindView(R.id.tablayout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.activity_fruit_due_notice)
    LinearLayout activityFruitDueNotice;
    private InviteRecordPageAdapter viewPageAdapter;
    private String activityInviteid;

    @Override
    protected void initView() {
        // The intent must carry extras: getExtras() returns null otherwise and this line fails;
        // the invite id may still be null if the MeFragment.ACTIVITY_INVITEID key is absent.
        activityInviteid = getIntent().getExtras().getString(MeFragment.ACTIVITY_INVITEID);
        viewPageAdapter = new InviteRecordPageAdapter(getSupportFragmentManager(),activityInviteid);
        viewPager.setAdapter(viewPageAdapter);
        // Fixed mode lays all tabs out at once instead of letting them scroll.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // Keeps tab selection and pager position in sync, so the adapter must be set before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("邀友记录");
        // INVISIBLE hides the right icon but keeps its space in the title bar.
        ivTitleRight.setVisibility(View.INVISIBLE);

        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int returnRelayout() {
        return R.layout.fragment_invite_friend_record;
    }

}
