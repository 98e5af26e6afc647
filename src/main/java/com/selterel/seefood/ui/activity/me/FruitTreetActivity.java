/*
 * Loads the signed-in user's fruit tree from the server once and draws one of three panels from
 * the answer: an empty state, a seedling, or a grown tree. initData fetches the record, showTree
 * picks the panel and fills in its growth numbers, and setProgress sizes the progress bar after
 * layout. The record last shown is kept in a field and handed to the share and growth-path
 * screens. When either screen returns result code 1 with a record, showTree redraws from that
 * record, so the screen never fetches again.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bakerj.infinitecards.InfiniteCardView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.UserFruiterGrowthRecord;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;

/**
 * My fruit tree (from MeFragment with "user"). Without a tree (id 0) the user is offered to plant
 * one by sharing (FruitTreeShareActivity). A tree that has not given fruit yet (growth value 0)
 * shows as a seedling, one that has as a grown tree; both show their growth against the total,
 * lead to the share that waters them and to the growth path (GrowingPathActivity). Both of those
 * screens hand back a changed tree with result code 1.
 */
public class FruitTreetActivity extends MyBaseAppCompatActivity {
    /**
     * One request code serves both child screens, so onActivityResult handles a result from either
     * of them in the same way.
     */
    private static final int REQUEST_TREE = 1;

    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.test_infinite_CardView)
    InfiniteCardView mCardView;
    @BindView(R.id.tv_tree_title)
    TextView tvTreeTitle;
    @BindView(R.id.iv_tree_null)
    ImageView ivTreeNull;
    @BindView(R.id.bt_activate_tree)
    Button btActivateTree;
    @BindView(R.id.iv_get_bottom)
    ImageView ivGetBottom;
    @BindView(R.id.iv_get)
    ImageView ivGet;
    @BindView(R.id.rl_seedling_wrap)
    RelativeLayout rlSeedlingWrap;
    @BindView(R.id.rl_seedling)
    RelativeLayout rlSeedling;
    @BindView(R.id.tv_seedling_share)
    TextView tvSeedlingShare;
    @BindView(R.id.iv_get_bottom_state)
    ImageView ivGetBottomState;
    @BindView(R.id.iv_get_state)
    ImageView ivGetState;
    @BindView(R.id.rl_tree_state_wrap)
    RelativeLayout rlTreeStateWrap;
    @BindView(R.id.rl_tree_state_in)
    RelativeLayout rlTreeStateIn;
    @BindView(R.id.rl_progress_seedling)
    RelativeLayout rlProgressSeedling;
    @BindView(R.id.iv_tree_progress_state)
    ImageView ivTreeProgressState;
    @BindView(R.id.bt_pick)
    Button bt_pick;
    @BindView(R.id.tv_tree_state_share)
    TextView tv_tree_state_share;
    @BindView(R.id.ll_tree_state_num)
    LinearLayout ll_tree_state_num;
    @BindView(R.id.tv_desc_share)
    TextView tv_desc_share;
    @BindView(R.id.rl_progress_tree_state)
    RelativeLayout rlProgressTreeState;
    @BindView(R.id.ll_tree_null)
    LinearLayout llTreeNull;
    @BindView(R.id.ll_seedling)
    LinearLayout llSeedling;
    @BindView(R.id.ll_tree_state)
    LinearLayout llTreeState;
    @BindView(R.id.tv_growth_seedling)
    TextView tvGrowthSeedling;
    @BindView(R.id.tv_total_growth_seedling)
    TextView tvTotalGrowthSeedling;
    @BindView(R.id.tv_growth_tree_state_in)
    TextView tvGrowthTreeStateIn;
    @BindView(R.id.tv_total_growth_tree_state_in)
    TextView tvTotalGrowthTreeStateIn;

    /**
     * The user whose tree is shown: taken from the "user" extra, or else from the locally stored
     * user.
     */
    UserInfoBean user;
    /**
     * The record last passed to showTree, which may be null or have id 0; this is what the child
     * screens receive.
     */
    UserFruiterGrowthRecord userFruiterGrowthRecord;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_fruit_tree;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("我的果树");
        hintDoat.setVisibility(View.GONE);
        tvImgRight.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // All panels start hidden, so nothing shows until the server answers.
        llTreeNull.setVisibility(View.GONE);
        llSeedling.setVisibility(View.GONE);
        llTreeState.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Intent intent) {
        user = (UserInfoBean) intent.getSerializableExtra("user");
        // When the screen is opened without a "user" extra, it falls back to the user stored in
        // the local database.
        if (user == null) {
            user = BaseApplication.userSqliteDao.getUser();
        }
        // When UiUtils.reLogin answers true, the screen closes and returns before user.getUserId()
        // is reached.
        if (UiUtils.reLogin(user, this)) {
            finish();
            return;
        }
        // The ProgressSubscriber is given this activity, and the answer reaches showTree through
        // onNext.
        HttpUtils.getInstance().getFruiter(user.getUserId(), new ProgressSubscriber<UserFruiterGrowthRecord>(new SubscriberOnNextListener<UserFruiterGrowthRecord>() {
            @Override
            public void onNext(UserFruiterGrowthRecord record) {
                showTree(record);
            }
        }, this));
    }

    /**
     * Hides all three panels first, so that a redraw after a child screen leaves exactly one
     * visible, whichever state was shown before.
     */
    final void showTree(UserFruiterGrowthRecord record) {
        userFruiterGrowthRecord = record;
        llTreeNull.setVisibility(View.GONE);
        llSeedling.setVisibility(View.GONE);
        llTreeState.setVisibility(View.GONE);
        // A null record and an id of 0 both mean there is no tree, so only the title and the empty
        // panel show.
        if (record == null || record.getId() == 0) {
            tvTreeTitle.setText("您还没有果树");
            llTreeNull.setVisibility(View.VISIBLE);
            return;
        }
        // Both panels show the remaining growth value over the total; for example, 30.0 and 120.0
        // give "30" and "/120".
        String growth = formatValue(record.getRemainGrowthValue());
        String total = formatValue(record.getTotalGrowthValue());
        // The panel is chosen on the growth value, not the remaining value: a record with growth
        // value 0 is a seedling whatever its remaining value.
        if (record.getGrowthValue() == 0) {
            tvTreeTitle.setText("果树还是树苗，分享给好友帮它成长吧");
            llSeedling.setVisibility(View.VISIBLE);
            tvGrowthSeedling.setText(growth);
            tvTotalGrowthSeedling.setText("/" + total);
            setProgress(rlProgressSeedling, rlSeedling, record);
        } else {
            tvTreeTitle.setText("果树结果啦");
            llTreeState.setVisibility(View.VISIBLE);
            tvGrowthTreeStateIn.setText(growth);
            tvTotalGrowthTreeStateIn.setText("/" + total);
            setProgress(rlProgressTreeState, rlTreeStateIn, record);
        }
    }

    /**
     * Drops the fraction from whole numbers, so 12.0 gives "12" while 12.5 stays "12.5". A value
     * far beyond the long range fails the comparison, because the cast saturates, and prints in
     * double notation such as "1.0E20". NaN also fails the comparison and prints "NaN".
     */
    private String formatValue(double value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * The inner bar takes the share of the outer one that the growth has of the total.
     */
    private void setProgress(final View outer, final View inner, final UserFruiterGrowthRecord record) {
        // Posted so it runs after the layout pass; before that, outer.getWidth() would be 0 and
        // the bar would stay empty.
        outer.post(new Runnable() {
            @Override
            public void run() {
                double total = record.getTotalGrowthValue();
                // Example: remaining 30 of total 120 gives a ratio of 0.25, so an outer width of
                // 600 px makes the inner bar 150 px. A total of 0 or less gives width 0, and a
                // remaining value above the total is capped at the full width.
                double ratio = total > 0 ? Math.min(1, record.getRemainGrowthValue() / total) : 0;
                ViewGroup.LayoutParams params = inner.getLayoutParams();
                params.width = (int) (outer.getWidth() * ratio);
                inner.setLayoutParams(params);
            }
        });
    }

    /**
     * Passes the record currently shown, with REQUEST_TREE, so that the result comes back to
     * onActivityResult.
     */
    private void openWithRecord(Class<?> clazz) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FruitTreeShareActivity.USERFRUITERGROWTHRECORD, userFruiterGrowthRecord);
        UiUtils.openActivityForResult(this, clazz, bundle, REQUEST_TREE);
    }

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One listener serves the share buttons of all three panels, since only one panel is
        // visible at a time.
        View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWithRecord(FruitTreeShareActivity.class);
            }
        };
        btActivateTree.setOnClickListener(share);
        tvSeedlingShare.setOnClickListener(share);
        tv_tree_state_share.setOnClickListener(share);
        // bt_pick sits in the grown-tree panel and opens the growth path with the same record.
        bt_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWithRecord(GrowingPathActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data counts; a cancelled screen or any other code leaves the
        // shown tree unchanged.
        if (requestCode == REQUEST_TREE && resultCode == 1 && data != null) {
            UserFruiterGrowthRecord record = (UserFruiterGrowthRecord) data.getSerializableExtra("UserFruiterGrowthRecord");
            // A result without a record is ignored rather than drawn as the empty state.
            if (record != null) {
                showTree(record);
            }
        }
    }
}
