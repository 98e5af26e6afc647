/*
 * Shows a preview of either a store or a goods item passed in through the intent, and lets the
 * user post a text moment that links to it. initData reads the extras and uses the FlipState extra
 * to choose a branch: it fills the preview views and serialises the chosen object to JSON with
 * Gson. When the send button is clicked, it builds a CreateMomentParam from the trimmed text, the
 * userId and that JSON. It sends the param through SocialCenterHttpUtils and closes the screen
 * when the result arrives. The click handler relies on fields that initData sets, so initData has
 * to run first.
 */
package com.selterel.seefood.ui.activity.discover;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CreateMomentParam;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.widget.EasyFlipView;

public class ShareToFriendCircleActivity extends MyBaseAppCompatActivity {
    @Override
    protected void initTitleView() {
        tvTitle.setText("分享至果友圈");
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_share_to_friend_circle;
    }

    @Override
    protected void initView() {

    }

    /**
     * Compared only against the FRONT_SIDE name: that value means a store, and any other non-null
     * value means goods. The FlipState extra must be present, because equals is called on it
     * directly.
     */
    String flipState;
    String userId;
    private GoodsResult goodsResult;
    private StoreInfoResult storeInfoResult;
    /**
     * Each JSON string stays null unless its object extra was present, and a null string is then
     * sent as the moment link.
     */
    String storeInfoResultJson;
    String goodsResultJson;

    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_send_message)
    Button btSendMessage;

    @BindView(R.id.line_bottom)
    View bottomLine;

    @BindView(R.id.ll_rootview)
    LinearLayout llRootView;


    @BindView(R.id.rl_left_y)
    RelativeLayout rlLeftBack;

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed, and sent as-is with no length check, so blank input posts an empty
                // string.
                String content = etContent.getText().toString().trim();
                SubscriberOnNextListener<CountResult> subscriberOnNextListener = new SubscriberOnNextListener<CountResult>() {
                    // Only a successful result closes the screen; the ProgressSubscriber below
                    // wraps this listener together with the activity.
                    @Override
                    public void onNext(CountResult countResult) {
                        finish();
                    }
                };
                CreateMomentParam param = new CreateMomentParam();
                param.setMomentsContent(content);
                param.setUserId(userId);
                // The same FlipState test as in initData, so the link always matches the object
                // shown in the preview.
                if (flipState.equals(EasyFlipView.FlipState.FRONT_SIDE.toString())) {//标识分享视食还是分享商品
                    param.setMomentsLink(storeInfoResultJson);
                } else {
                    param.setMomentsLink(goodsResultJson);
                }
                SocialCenterHttpUtils.toCreatMoment(param, new ProgressSubscriber<>(subscriberOnNextListener, ShareToFriendCircleActivity.this));
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        // The extras are read from getIntent() rather than from the intent parameter.
        flipState = getIntent().getStringExtra("FlipState");
        userId = getIntent().getStringExtra("userId");
        goodsResult = (GoodsResult) getIntent().getSerializableExtra("goodsResult");
        storeInfoResult = (StoreInfoResult) getIntent().getSerializableExtra("storeInfoResult");
        if (flipState.equals(EasyFlipView.FlipState.FRONT_SIDE.toString())) {//标识分享视食还是分享商品
            if (storeInfoResult != null) {
                // The store branch has no store image, so the app launcher icon is loaded from
                // resources instead.
                ImageLoaderUtils.loadImageIntResource(this, R.mipmap.ic_launcher, ivGood);
                tvGoodName.setText("视食  " + storeInfoResult.getStoreName() + "为你服务");

                // A store has no price or unit, so both views are hidden instead of being left
                // with layout text.
                tvCash.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
                tvDetail.setText
                        ("门店位置:" + storeInfoResult.getStoreAddress());
                storeInfoResultJson = new Gson().toJson(storeInfoResult);
            }
        } else {//标识分享商品
            if (goodsResult != null) {
                ImageLoaderUtils.loadImage(this, goodsResult.getGoodsImage(), ivGood);
                tvGoodName.setText(goodsResult.getGoodsName());
                // The price is converted by CommonUtils.toCalculateYuan and shown with a ¥ prefix.
                String toCalculateYuan = CommonUtils.toCalculateYuan(goodsResult.getGoodsPrice());
                tvCash.setText("¥" + toCalculateYuan);
                // Count and base unit are joined after a slash, so a count of 500 with unit "g"
                // shows "/500g".
                tvUnit.setText("/" + goodsResult.getGoodsCount() + goodsResult.getBaseUnit());
                // A null or empty description sets an explicit empty string, so the view never
                // shows text from a previous state.
                if (TextUtils.isEmpty(goodsResult.getGoodsDesc())) {
                    tvDetail.setText("");
                } else {
                    tvDetail.setText(goodsResult.getGoodsDesc());
                }
                // Serialised here so the send handler can attach it as the moment link without
                // serialising again.
                goodsResultJson = new Gson().toJson(goodsResult);
            }
        }


    }
}
