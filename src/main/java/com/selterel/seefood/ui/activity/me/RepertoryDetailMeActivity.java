/*
 * Shows, as a list, the warehouse items of one goods id for the stored user: each row has the
 * name, count and unit, price in yuan, purchase time and days left of a seven-day period. initView
 * opens a blocking progress dialog, reads the user from the application's database helper and the
 * goodsId intent extra, then requests the list. The request callbacks, or the branches where no
 * request is made, close the dialog. On a successful reply the activity sets a new
 * RepertoryDetailMeAdapter over the returned list on the RecyclerView configured in initData. Two
 * buttons open the send and pick-up screens.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.modle.present.output.WareHouseListResult;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import rx.Observer;

/**
 * 仓库详情
 */

public class RepertoryDetailMeActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rv_me_shop_detail)
    RecyclerView rvMeShopDetail;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.rl_get_goods)
    RelativeLayout rlGetGoods;
    private UserSqliteDao userSqliteDao;
    /**
     * Created by showProgressdialog() at the start of initView and dismissed by the request
     * callbacks there, or there when no request runs.
     */
    ProgressAlertDialog progressAlertDialog;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_me_shop;
    }

    @Override
    protected void initOnclick() {
        // Both buttons pass null as the last argument of openActivity, so this screen's goods id
        // is not handed on by these calls.
        rlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.openActivity(RepertoryDetailMeActivity.this, SendFruitActivity.class, null);
            }
        });
        rlGetGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.openActivity(RepertoryDetailMeActivity.this, PickUpGoodsActivity.class, null);
            }
        });
    }

    /**
     * 显示进度条
     */
    private void showProgressdialog() {
        progressAlertDialog = new ProgressAlertDialog(this);
        // Not cancelable, so the dialog stays up until the request ends in onCompleted or onError,
        // or until initView finds that no request runs.
        progressAlertDialog.setCancelable(false);
        progressAlertDialog.show();
    }


    @Override
    protected void initTitleView() {
        tvTitle.setText("水果详情");
    }

    @Override
    protected void initData(Intent intent) {
        // With both flags set, position 0 sits at the bottom and rows fill from the top, so the
        // last element shows first: for [A, B, C] the screen reads C, B, A.
        LinearLayoutManager manager = new LinearLayoutManager(RepertoryDetailMeActivity.this);
        manager.setStackFromEnd(true);//列表再底部开始展示，反转后由上面开始展示
        manager.setReverseLayout(true);//列表翻转
        rvMeShopDetail.setLayoutManager(manager);
    }

    @Override
    protected void initView() {
        // The dialog is shown before any request, because the callbacks below dismiss it without
        // a null check; initView runs before initData.
        showProgressdialog();
        userSqliteDao = BaseApplication.userSqliteDao;
        UserInfoBean user = userSqliteDao.getUser();
        if (user != null) {
            // A missing or empty goodsId skips the request; the dialog is closed in the else
            // branch and no adapter is set, so the list stays blank.
            String goodsId = getIntent().getStringExtra("goodsId");
            if (!TextUtils.isEmpty(goodsId)) {
                // The request is keyed by goodsId and the user's id; onNext fills the list, and
                // onCompleted or onError closes the dialog.
                UserCenterHttpUtils.getInstance().toGetWareHouseListResultDetail(goodsId, user.getUserId(), new Observer<WareHouseListResult>() {
                    @Override
                    public void onCompleted() {
                        progressAlertDialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressAlertDialog.dismiss();
                        // The error's message is shown unchanged, and no adapter is set.
                        UiUtils.showToast(e.getMessage(), RepertoryDetailMeActivity.this);
                    }

                    @Override
                    public void onNext(WareHouseListResult wareHouseListResult) {
                        // Code 0 replaces any adapter with a new one over the returned list, and a
                        // null list yields zero rows through getItemCount. Code -1 shows the
                        // server message; any other code changes nothing on screen.
                        if (wareHouseListResult.getCode() == 0) {
                            UiUtils.showLog("onNext:" + wareHouseListResult.toString());
                            List<WareHouseGoodsResult> listWareHouse = wareHouseListResult.getListWareHouse();
                            rvMeShopDetail.setAdapter(new RepertoryDetailMeAdapter(RepertoryDetailMeActivity.this, listWareHouse));

                        } else if (wareHouseListResult.getCode() == -1) {
                            UiUtils.showToast(wareHouseListResult.getMessage(), RepertoryDetailMeActivity.this);
                        }
                    }
                });
            } else {
                progressAlertDialog.dismiss();
            }
        } else {
            progressAlertDialog.dismiss();
        }
    }

    /**
     * Keeps the list it receives and binds one WareHouseGoodsResult per row; the activity is used
     * to inflate rows and load images. sdf is shared by every bind call and keeps whole seconds
     * only.
     */
    static class RepertoryDetailMeAdapter extends RecyclerView.Adapter<RepertoryDetailMeAdapter.RepertoryDetailMeViewHolder> {

        List<WareHouseGoodsResult> listWareHouse;
        final RepertoryDetailMeActivity activity;
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        public RepertoryDetailMeAdapter(RepertoryDetailMeActivity activity, List listWareHouse) {
            this.activity = activity;
            this.listWareHouse = listWareHouse;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so onBindViewHolder is never asked for a position
            // in it.
            return listWareHouse != null ? listWareHouse.size() : 0;
        }

        @Override
        public void onBindViewHolder(RepertoryDetailMeViewHolder holder, int position) {
            WareHouseGoodsResult wareHouseGoodsResult = listWareHouse.get(position);
            holder.tvGoodName.setText(listWareHouse.get(position).getGoodsName());
            // Count and unit are joined with no space, for example count 3 and unit kg give 3kg.
            holder.tvWeight.setText(listWareHouse.get(position).getCount() + wareHouseGoodsResult.getBaseUnit());
            //商品价格单位分转换为元
            String cash = CommonUtils.tocalculateYuanDoble(Double.valueOf(wareHouseGoodsResult.getPrice()) / 100);
            // A price of 1250 fen becomes 12.5 after the division; tocalculateYuanDoble formats
            // that before the ¥ sign is put in front.
            holder.tvCash.setText("¥" + cash);
            // 1.将服务器返回的购买时间转换为long类型的时间,再转换为时间格式
            long buyTime = Long.valueOf(wareHouseGoodsResult.getBuyTime());
            String time = CommonUtils.transferLongToDate(buyTime);
            holder.tvTime.setText(time);
            //将购买时间格式化后再解析为Date
            String format = sdf.format(new Date(buyTime));
            Date purchaseDate = null;
            try {
                // Formatting to whole seconds and parsing back drops the milliseconds, so a
                // buyTime ending in 999 ms becomes the same second with 0 ms. The deadline is
                // therefore counted from the start of the purchase second.
                purchaseDate = sdf.parse(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //将时间转换为日历的时间
            Calendar nowCalendar1 = new GregorianCalendar();
            //3.将时间格式初始化为日历时间,得到Calendar格式时间
            nowCalendar1.setTime(purchaseDate);//将日历时间设定为购买时间
            //到期时间为7天
            int deadline = 7;
            // 4.计算到期时间
            nowCalendar1.add(Calendar.DATE, deadline);//在购买时间之上加上7天

            Date deadLineTime = nowCalendar1.getTime();//获取到期的时间

            // 5.得到当前Date格式的时间
            Date date = new Date(System.currentTimeMillis());//当前时间
            long deadtime = deadLineTime.getTime();//long格式到期时间
            long nowTime = date.getTime();
            // Long division truncates toward zero: 4 days 19 hours left shows 4, anything under
            // one day left or under one day past the deadline shows 0, and 1.5 days past shows -1.
            long days = (deadtime - nowTime) / (1000 * 3600 * 24);//毫秒差除以一天的毫秒数，变成天
            holder.tvTimeLeft.setText("剩余" + days + "天");
            ImageLoaderUtils.loadImage(activity, wareHouseGoodsResult.getGoodsImage(), holder.ivGood);
        }

        @Override
        public RepertoryDetailMeViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // The second parameter is RecyclerView's view type despite its name; one row layout
            // serves every item, and rows are inflated with the parent but not attached to it.
            RepertoryDetailMeViewHolder viewHolder = new RepertoryDetailMeViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_me_repertory, parent, false));
            return viewHolder;
        }

        static class RepertoryDetailMeViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_good)
            ImageView ivGood;
            @BindView(R.id.tv_good_name)
            TextView tvGoodName;
            @BindView(R.id.tv_weight)
            TextView tvWeight;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_cash)
            TextView tvCash;
            @BindView(R.id.tv_time_left)
            TextView tvTimeLeft;

            final RepertoryDetailMeAdapter adapter;

            public RepertoryDetailMeViewHolder(RepertoryDetailMeAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                // ButterKnife.bind fills the six @BindView fields through the generated row
                // binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
