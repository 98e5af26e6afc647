/*
 * Fills a RecyclerView with game reward rows and lets the user claim each reward from its row.
 * onCreateViewHolder inflates the row layout and binds its views through ButterKnife.
 * onBindViewHolder reads one GameRewardParam and, from the reward type's display tag, shows the
 * fruit gift panel, the coupon panel or neither, then styles the claim button from the reward
 * status. Clicking an enabled claim button calls reciverReward, which sends the claim request and,
 * on success, restyles the button as claimed through btnstatusChange. Callers share the list
 * through its getter and setter.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.CouponType;
import com.selterel.seefood.modle.present.output.CouponInfoResult;
import com.selterel.seefood.modle.present.output.GameRewardParam;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.net.api.GameCenter.GameCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.DensityUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Binds game reward rows. Fruit gift and coupon rewards each show their own panel and claim
 * button; fixed and random coin rewards hide both panels.
 */
public class GameRewardAdapter extends RecyclerView.Adapter<GameRewardAdapter.gameViewholder> {
    /**
     * Backs every row; it may be null, and then the adapter reports no rows.
     */
    private List<GameRewardParam> gameParamList;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Default-locale formatter for coupon amounts; it drops trailing zeros, so 10.0 shows as 10
     * and 12.5 as 12.5.
     */
    private NumberFormat nf = NumberFormat.getInstance();
    /**
     * Used to inflate rows, load images, resolve colors and dp sizes, and as the toast and
     * progress context of claim requests.
     */
    Context context;


    public GameRewardAdapter(Context context, List<GameRewardParam> gameParamList) {
        this.context = context;
        this.gameParamList = gameParamList;
    }

    public List<GameRewardParam> getGameParamList() {
        return gameParamList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a row of a null
        // list.
        return gameParamList != null ? gameParamList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final gameViewholder viewholder, int position) {
        // Holders are recycled, so each known reward type below sets the visibility of both
        // panels. The coupon styles also set colors and sizes explicitly instead of relying on the
        // layout's defaults.
        final GameRewardParam param = gameParamList.get(position);
        String rewardCount = param.getRewardCount();
        String rewardStatus = param.getRewardStatus();
        String displayTag = param.getRewardType().getDisplayTag();
        UiUtils.showLog("displayTag" + displayTag);
        // The tag decides the panel. Both coin tags hide both panels, the fruit gift tag shows
        // only the gift panel, and the coupon tag shows only the coupon panel. Any other tag
        // leaves the panels as the recycled holder had them.
        switch (displayTag) {
            case "固定鲜果币":
                viewholder.rlFruitGift.setVisibility(View.GONE);
                viewholder.flFavrable.setVisibility(View.GONE);
                break;
            case "随机鲜果币":
                viewholder.rlFruitGift.setVisibility(View.GONE);
                viewholder.flFavrable.setVisibility(View.GONE);

                break;
            case "水果礼包":
                viewholder.rlFruitGift.setVisibility(View.VISIBLE);
                viewholder.flFavrable.setVisibility(View.GONE);
                GoodsResult goodsInfo = param.getGoodsInfo();
                if (goodsInfo != null) {
                    ImageLoaderUtils.loadImageRadius(context, goodsInfo.getGoodsImage(), viewholder.ivReciver, 6);
                    viewholder.tvName.setText(goodsInfo.getGoodsName());
                    // Count and unit are joined with no space, so count "2" and unit "kg" give
                    // "2kg".
                    viewholder.tvNumbers.setText(rewardCount + goodsInfo.getGoodsUnit());

                    // The status strings map as follows: unreceive enables the claim button, and
                    // receive shows it as claimed. Any other value, including unknown ones, shows
                    // it as expired, and both disabled states go through btnstatusChange.
                    if (rewardStatus.equals("unreceive")) {
                        viewholder.btnReciver.setText("领取奖励");
                        viewholder.btnReciver.setEnabled(true);
                        // A holder that showed a claimed gift gets back the layout's size, padding
                        // and background.
                        ViewGroup.LayoutParams layoutParams = viewholder.btnReciver.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = DensityUtils.dp2px((float) 48, context);
                        viewholder.btnReciver.setLayoutParams(layoutParams);
                        viewholder.btnReciver.setPadding(0, 0, 0, 0);
                        viewholder.btnReciver.setBackgroundResource(R.color.me_bar);
                    } else if (rewardStatus.equals("receive")) {
                        btnstatusChange(viewholder.btnReciver, "已领取", "fruitgoods");
                    } else {
                        btnstatusChange(viewholder.btnReciver, "已过期", "fruitgoods");
                    }

                    // The listener is set whatever the status, but a disabled button delivers no
                    // clicks, so only unclaimed rewards start a claim.
                    viewholder.btnReciver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reciverReward(viewholder.btnReciver, param.getRewardId(), "已领取", "fruitgoods");

                        }
                    });
                }

                break;
            case "优惠券":
                viewholder.rlFruitGift.setVisibility(View.GONE);
                viewholder.flFavrable.setVisibility(View.VISIBLE);
                if (rewardStatus.equals("unreceive")) {
                    viewholder.btnReciverFavrable.setText("领取奖励");
                    viewholder.btnReciverFavrable.setEnabled(true);
                    // Provisional background for an unclaimed coupon. The coupon type switch below
                    // replaces it for the three known types, so only other types keep it.
                    viewholder.btnReciverFavrable.setBackgroundResource(2130838292);
                } else if (rewardStatus.equals("receive")) {
                    btnstatusChange(viewholder.btnReciverFavrable, "已领取", "favrable");
                } else {
                    btnstatusChange(viewholder.btnReciverFavrable, "已过期", "favrable");
                }
                CouponInfoResult couponInfo = param.getCouponInfo();
                // Coupon rewards must carry coupon info here, since it is dereferenced without a
                // check.
                CouponType couponType = couponInfo.getCouponType();
                String effectiveDay = couponInfo.getEffectiveDay();
                viewholder.tvValidity.setText("有效期" + effectiveDay + "天");
                //满减
                int minFee = couponInfo.getMinBuyFee().intValue() / 100;
                viewholder.tvMinFee.setText("满" + minFee + "元可用");
                if (minFee == 0) {
                    viewholder.tvMinFee.setText("无金额限制");
                }
                //金额
                Double couponFee = couponInfo.getCouponFee() / 100.00d;
                String price = nf.format(couponFee);
                // Only the two known scope tags set tvCommon; other scopes leave the text the
                // holder already had.
                switch (couponInfo.getCouponScope().getDisplayTag()) {
                    case "全场通用":
                        viewholder.tvCommon.setText("全品类所有门店通用");
                        break;
                    case "指定门店":
                        viewholder.tvCommon.setText("限" + couponInfo.getStoreName() + "使用");
                        break;
                }

                // Each coupon type sets the left panel background, the text sizes of both amount
                // views, and the count text and color. For the full deduction and cash types,
                // tvFuhao holds the currency sign and tvMoney the amount. The discount type swaps
                // them, with tvFuhao showing the rate and tvMoney the unit character.
                switch (couponType.getDisplayTag()) {
                    case "满减券":
                        viewholder.rlManjianLeft.setBackgroundResource(R.drawable.reward_full_deduction);
                        viewholder.tvMoney.setTextColor(Color.parseColor("#f2c40f"));
                        viewholder.tvMoney.setTextSize(36);
                        viewholder.tvFuhao.setTextSize(26);
                        viewholder.tvMoney.setText(price);
                        viewholder.tvFuhao.setText("￥");
                        viewholder.tvCount.setText(rewardCount);
                        viewholder.tvCount.setTextColor(Color.parseColor("#f2c40f"));
                        // Claimed and expired coupons keep the styling from btnstatusChange; only
                        // unclaimed ones get the type's colored button.
                        if (rewardStatus.equals("unreceive")) {
                            viewholder.btnReciverFavrable.setBackgroundResource(R.drawable.re_btn_reciver_reward_blue_back);
                            viewholder.btnReciverFavrable.setText("领取奖励");
                            viewholder.btnReciverFavrable.setTextColor(Color.parseColor("#f2c40f"));
                        }
                        break;
                    case "折扣券":
                        viewholder.rlManjianLeft.setBackgroundResource(R.drawable.reward_discount);
                        // The favorable count is in tenths: 85 gives 8.5. It is shown through
                        // string concatenation, so a whole value like 80 shows as "8.0".
                        Double favorableRate = couponInfo.getFavorableCount() / 10.00d;
                        viewholder.tvFuhao.setText("" + favorableRate);
                        viewholder.tvMoney.setText("折");
                        viewholder.tvMoney.setTextSize(16);
                        viewholder.tvFuhao.setTextSize(30);
                        viewholder.tvFuhao.setTextColor(Color.parseColor("#fe633f"));
                        viewholder.tvMoney.setTextColor(Color.parseColor("#fe633f"));
                        viewholder.tvCount.setText(rewardCount);
                        viewholder.tvCount.setTextColor(Color.parseColor("#fe633f"));
                        if (rewardStatus.equals("unreceive")) {
                            viewholder.btnReciverFavrable.setBackgroundResource(R.drawable.reward_solid_discount);
                            viewholder.btnReciverFavrable.setText("领取奖励");
                            viewholder.btnReciverFavrable.setTextColor(Color.parseColor("#fe633f"));
                        }
                        break;
                    case "现金":
                        viewholder.rlManjianLeft.setBackgroundResource(R.drawable.reward_cash);
                        viewholder.tvFuhao.setText("￥");
                        viewholder.tvMoney.setText(price);
                        viewholder.tvMoney.setTextSize(36);
                        viewholder.tvFuhao.setTextSize(26);
                        viewholder.tvFuhao.setTextColor(Color.parseColor("#19bd9b"));
                        viewholder.tvMoney.setTextColor(Color.parseColor("#19bd9b"));
                        viewholder.tvCount.setText(rewardCount);
                        viewholder.tvCount.setTextColor(Color.parseColor("#19bd9b"));
                        if (rewardStatus.equals("unreceive")) {
                            viewholder.btnReciverFavrable.setBackgroundResource(R.drawable.reward_solid_cash);
                            viewholder.btnReciverFavrable.setText("领取奖励");
                            viewholder.btnReciverFavrable.setTextColor(Color.parseColor("#19bd9b"));
                        }
                        break;
                }
                // The favrable flag makes btnstatusChange use the coupon button styling after a
                // successful claim.
                viewholder.btnReciverFavrable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reciverReward(viewholder.btnReciverFavrable, param.getRewardId(), "已领取", "favrable");
                    }
                });
                break;
            default:
                break;
        }


        // The title and rank lines are rebuilt only when name, issue and rank are all non-empty;
        // otherwise those views keep their current text.
        String gameName = param.getGameName();
        String gameIssue = param.getGameIssue();
        String gameRankNum = param.getGameRankNum();
        if (!TextUtils.isEmpty(gameName) && !TextUtils.isEmpty(gameIssue) && !TextUtils.isEmpty(gameRankNum)) {
            // Game name and issue go into one bold, centered line, with the two parts in different
            // resource colors.
            RxTextUtils.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append(param.getGameName()).setForegroundColor(context.getResources().getColor(R.color.lin_color)).append(param.getGameIssue()).setForegroundColor(context.getResources().getColor(R.color.tab_text)).into(viewholder.tvGameIssnum);
            // The rank line reads 第, then the rank number, then 名, with the number colored apart
            // from the words around it.
            RxTextUtils.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append("第").setForegroundColor(context.getResources().getColor(R.color.lin_color)).append(param.getGameRankNum()).setForegroundColor(context.getResources().getColor(R.color.tab_text)).append("名").setForegroundColor(context.getResources().getColor(R.color.lin_color)).into(viewholder.tvGameRanknum);

        }
        try {
            // The failure time is turned into a timestamp and back into a date string to reformat
            // it. A ParseException is only logged, and the deadline view keeps its previous text.
            String date = param.getRewardFailureTime();
            String oldTime = UiUtils.dateToStamp(date);
            String actTime = UiUtils.stampToDate(oldTime);
            viewholder.tvReviverTime.setText("请于" + actTime + "前领取");
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the generated
     * binding class, and every id must exist in item_game_reward.
     */
    class gameViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_issnum)
        TextView tvGameIssnum;
        @BindView(R.id.tv_game_ranknum)
        TextView tvGameRanknum;
        @BindView(R.id.tv_reviver_time)
        TextView tvReviverTime;
        @BindView(R.id.iv_reciver)
        ImageView ivReciver;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_numbers)
        TextView tvNumbers;
        @BindView(R.id.btn_reciver)
        Button btnReciver;
        @BindView(R.id.rl_fruit_gift)
        RelativeLayout rlFruitGift;
        @BindView(R.id.fl_favrable)
        FrameLayout flFavrable;
        @BindView(R.id.rl_manjian_left)
        RelativeLayout rlManjianLeft;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_fuhao)
        TextView tvFuhao;
        @BindView(R.id.tv_min_fee)
        TextView tvMinFee;
        @BindView(R.id.tv_common)
        TextView tvCommon;
        @BindView(R.id.tv_validity)
        TextView tvValidity;
        @BindView(R.id.btn_reciver_favrable)
        Button btnReciverFavrable;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public gameViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public gameViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params while RecyclerView
        // attaches the row itself.
        View gameView = LayoutInflater.from(context).inflate(R.layout.item_game_reward, parent, false);
        gameViewholder gameviewholder = new gameViewholder(gameView);
        return gameviewholder;
    }

    /**
     * Only swaps the list reference; the adapter is not notified, so the caller has to trigger a
     * refresh.
     */
    public void setGameParamList(List<GameRewardParam> gameParamList) {
        this.gameParamList = gameParamList;
    }

    /**
     * Restyles a button as disabled with the given text. The favrable flag uses the coupon style.
     * Any other flag, which is fruitgoods at every call here, shrinks the button to 80 by 27 dp
     * with 2 dp of bottom padding; the unreceive branch of onBindViewHolder undoes this for
     * recycled holders.
     */
    final void btnstatusChange(Button btn, String str, String flag) {
        if (flag.equals("favrable")) {
            btn.setBackgroundResource(R.drawable.game_recenter_after_click);
            btn.setText(str);
            btn.setEnabled(false);
            btn.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ViewGroup.LayoutParams layoutParams = btn.getLayoutParams();
            int height = DensityUtils.dp2px((float) 27, context);
            int width = DensityUtils.dp2px((float) 80, context);
            int paddingbt = DensityUtils.dp2px((float) 2, context);
            layoutParams.height = height;
            layoutParams.width = width;
            btn.setLayoutParams(layoutParams);
            btn.setPadding(0, 0, 0, paddingbt);
            btn.setBackgroundResource(R.drawable.me_reward_already_received);
            btn.setText(str);
            btn.setEnabled(false);
        }
    }

    /**
     * Posts the claim for rewardId through GameCenterHttpUtils with a ProgressSubscriber bound to
     * the context. On success, onNext shows a toast and restyles the button as claimed, choosing
     * the coupon or gift styling by flag.
     */
    final void reciverReward(final Button btn, String rewardId, final String str, final String flag) {

        GameCenterHttpUtils.getInstance().toReciverGameReward(rewardId, new ProgressSubscriber<Void>(new SubscriberOnNextListener<Void>() {
            @Override
            public void onNext(Void aVoid) {
                UiUtils.showToast("领取成功", context);
                if (flag.equals("favrable"))
                    btnstatusChange(btn, "已领取", "favrable");
                else
                    btnstatusChange(btn, "已领取", "fruitgoods");
            }

        }, context));
    }
}
