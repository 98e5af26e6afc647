/*
 * Shows the favorite shopping guides for the user passed in the launching intent under the key
 * "user", using the title 喜欢的导购. initData reads that user, creates and shows a progress dialog and
 * asks HttpUtils.toGuideBuyGetSalesMessage for the user's list. A result with code 0 fills the
 * list through a FavoriteGuideAdapter. Any other code, or an error, dismisses the dialog and shows
 * a toast. The adapter reaches back into this activity for user and progressAlertDialog when a
 * row's video button is tapped, and the adapter is only attached on the success path, after both
 * fields are set.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.SalesMessageListResult;
import com.selterel.seefood.modle.present.output.SalesMessageResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyEmptyRecyclView;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.List;

import rx.Observer;

/*
导购列表
 */
public class FavoriteGuideActivity extends MyBaseAppCompatActivity {


    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.rv_favorite_division)
    MyEmptyRecyclView rvFavoriteDivision;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.iv_no_recode)
    ImageView ivNoRecode;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Created only inside the user check, so it stays null when no user was passed; the adapter
     * shows and dismisses this same instance for its own requests.
     */
    ProgressAlertDialog progressAlertDialog;
    /**
     * Comes from the "user" intent extra and is null when the extra is missing; the adapter reads
     * it again on every tap.
     */
    UserInfoBean user;


    @Override
    protected void initData(Intent savedInstanceState) {

        // The layout manager is set before any adapter arrives, because RecyclerView lays out no
        // rows without one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFavoriteDivision.setLayoutManager(linearLayoutManager);
        Intent intent = getIntent();
        user = (UserInfoBean) intent.getSerializableExtra("user");
        // With no user there is no request and no dialog, and the list never gets an adapter.
        if (user != null) {

            String userId = user.getUserId();

            progressAlertDialog = new ProgressAlertDialog(this);
            progressAlertDialog.show();
            // The callbacks below touch views and the dialog directly, so they must be delivered
            // on the main thread.
            HttpUtils.getInstance().toGuideBuyGetSalesMessage(userId, new Observer<SalesMessageListResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showLog(e.toString());
                    progressAlertDialog.dismiss();
                    UiUtils.showToast("加载失败", FavoriteGuideActivity.this);
                }

                @Override
                public void onNext(SalesMessageListResult salesMessageListResult) {

                    // Code 0 marks success; the returned list may be null, which the adapter turns
                    // into zero rows.
                    if (salesMessageListResult.getCode() == 0) {

                        progressAlertDialog.dismiss();
                        List<SalesMessageResult> list = salesMessageListResult.getList();
                        FavoriteGuideAdapter guideAdapter = new FavoriteGuideAdapter(FavoriteGuideActivity.this,list);
                        rvFavoriteDivision.setAdapter(guideAdapter);

                    } else {

                        progressAlertDialog.dismiss();
                        // On a non-zero code the server's own message is shown as the toast text.
                        UiUtils.showToast(salesMessageListResult.getMessage(), FavoriteGuideActivity.this);

                    }

                }
            });

        }

    }


    @Override
    protected int returnRelayout() {
        return R.layout.act_favorite_division;
    }

    @Override
    protected void initView() {
        // Hands rlEmpty to the list as its empty view before any data is loaded.
        rvFavoriteDivision.setEmptyView(rlEmpty);
    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {
        // tvTitle is not declared in this class, so it is the field inherited from
        // MyBaseAppCompatActivity.
        tvTitle.setText("喜欢的导购");
    }
}
