/*
 * Lists the favorite sales contacts returned for the intent's user under the title 喜欢的鲜果师, and
 * lets each row send a video request. initData creates the progress dialog first, reads the "user"
 * extra and, when present, fetches the list with HttpUtils.toGetSalesMessage. On code 0 the
 * result's list and its response-wide propertyId go to a FruitDivisionFavoriteAdapter; otherwise a
 * toast shows the server message or a network error. The adapter reads user and
 * progressAlertDialog from this activity on each tap, and it needs propertyId to be non-empty
 * before it sends anything.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.List;

import rx.Observer;

public class FruitDivisionFavoriteActivity extends MyBaseAppCompatActivity {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rv_favorite_division)
    RecyclerView rvFavoriteDivision;
    /**
     * Built at the very start of initData whether or not a user exists, so this field is set
     * before any adapter can use it.
     */
    ProgressAlertDialog progressAlertDialog;
    UserInfoBean user;
    /**
     * Set only from a successful response and shared by every row's request.
     */
    String propertyId;

    @Override
    protected void initData(Intent savedInstanceState) {

        progressAlertDialog = new ProgressAlertDialog(this);
        Intent intent = getIntent();
        user = (UserInfoBean) intent.getSerializableExtra("user");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFavoriteDivision.setLayoutManager(linearLayoutManager);

        // With a missing user no request is made, and the list is left without an adapter.
        if (user != null) {

            String userId = user.getUserId();
            progressAlertDialog.show();
            HttpUtils.getInstance().toGetSalesMessage(userId, new Observer<SalesMessageListResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    progressAlertDialog.dismiss();
                    // Reached on network or parsing failures; the dialog is closed before the
                    // toast so it does not stay on screen.
                    UiUtils.showToast("加载失败，请检查网络", FruitDivisionFavoriteActivity.this);
                }

                @Override
                public void onNext(SalesMessageListResult salesMessageListResult) {


                    if (salesMessageListResult.getCode()==0) {
                        progressAlertDialog.dismiss();
                        List<SalesMessageResult> list = salesMessageListResult.getList();
                        // propertyId belongs to the whole response, not to one row. When it comes
                        // back empty, every row's tap shows a toast instead of sending a request.
                        propertyId = salesMessageListResult.getPropertyId();
                        FruitDivisionFavoriteAdapter adapter = new FruitDivisionFavoriteAdapter(FruitDivisionFavoriteActivity.this, list, propertyId);
                        rvFavoriteDivision.setAdapter(adapter);


                    }else{
                        progressAlertDialog.dismiss();
                        // A non-zero code shows the message text supplied by the server.
                        UiUtils.showToast(salesMessageListResult.getMessage(),FruitDivisionFavoriteActivity.this);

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

    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("喜欢的鲜果师");

        // Back handling is wired here because initOnclick has no body; tapping rlLeftBack finishes
        // the activity.
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FruitDivisionFavoriteActivity.this.finish();
            }

        });

    }
}
