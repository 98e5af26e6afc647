/*
 * Shows the signed-in user's stored goods as a total amount and as images laid out fifteen per
 * ViewPager page. initData reads the user from the local database, then initNetData fetches the
 * warehouse list. On success, onNext keeps listWareHouse and totalFee, and initReprotView builds
 * the pages before a new adapter binds images into them. The fields list_view and inflateImage are
 * shared with the inner adapter, which reads them through its activity reference. Tapping an image
 * opens a detail popup, and the two buttons pass the fetched list on to other screens.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.WareHouseConvertResult;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.modle.present.output.WareHouseListResult;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.StatusBarUtil;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 我的水果仓库
 */

public class MyFruitRepertoryActivity extends MyBaseAppCompatActivity {
    private static final String TAG = "MyFruitRepertoryActivit";
    /**
     * One inflated layout per ViewPager page; the adapter's count and the views it adds come from
     * here.
     */
    List<View> list_view;
    /**
     * Page count worked out in initReprotView.
     */
    private int sumSize;
    private int[] image_str = {};
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.bt_withdraw_cash)
    Button btWithdrawCash;
    @BindView(R.id.bt_fruit_repertory)
    Button btFruitRepertory;
    @BindView(R.id.vp_my_repertory)
    ViewPager vpMyRepertory;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.rl_headBackground)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_imgRight)
    TextView tvImgRight;
    @BindView(R.id.hintDoat)
    View hintDoat;
    private UserSqliteDao userSqliteDao;
    private UserInfoBean user;
    private List<WareHouseConvertResult> wareList;
    static int listSize=0;
    /**
     * Every image slot of every page in page order, fifteen per page, so index i is slot i % 15 on
     * page i / 15.
     */
    List<ImageView> inflateImage;
    /**
     * After initReprotView this holds only the last page inflated.
     */
    private View inflate;
    /**
     * Goods from the last successful response; null until then, which both button handlers treat
     * like an empty list.
     */
    List<WareHouseGoodsResult> listWareHouse;
    String totalFee;
    /**
     * Most recently shown detail popup; each showPhotoDialog call replaces it, and the popup's
     * click handler dismisses whatever this field holds at that moment.
     */
    PopupWindow mWindow;
    ProgressAlertDialog progressAlertDialog;

    @Override
    protected int returnRelayout() {
        // The status bar is set up here, before the layout id is returned.
        StatusBarUtil.translucentStatusBar(this, false);
        return R.layout.my_fruit_repertory_activity;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("水果仓库");
        tvTitle.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the icon's space in the title layout while hiding it.
        ivTitleRight.setVisibility(View.INVISIBLE);
        //返回
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 从网络获取数据
     *
     * @param s
     */
    private void initNetData(String s) {
        // The dialog is dismissed in onError, on a non-zero code, or at the end of initReprotView
        // on success; onCompleted does not touch it.
        progressAlertDialog.show();
        UserCenterHttpUtils.getInstance().toGetWareHouseListResult(s, new Observer<WareHouseListResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
                UiUtils.showLog("Throwable:" + e.toString());
            }

            @Override
            public void onNext(WareHouseListResult result) {

                // Code 0 is the only success case; any other code shows the server's message
                // instead.
                if (result.getCode() == 0) {
                    listWareHouse = result.getListWareHouse();
                    totalFee = result.getTotalFee();
                    if (!TextUtils.isEmpty(totalFee)) {
                        // The string is divided by 100 before formatting, so "1250" becomes 12.5
                        // and is shown after the ¥ sign; a null or empty total leaves tvCash
                        // unchanged.
                        double v = Double.valueOf(totalFee) / 100;
                        String v1 = CommonUtils.tocalculateYuanDoble(v);
                        tvCash.setText("\u00A5" + v1);

                    }
                    // Runs even for a null list, which still yields one page.
                    initReprotView(listWareHouse);
                    int size = listWareHouse == null ? 0 : listWareHouse.size();
                    UiUtils.showLog("onNext:" + result.toString() + "listWareHouse.size:" + size);
                    UiUtils.showLog("listWareHouse.size:" + size);
                } else if (result.getCode() != 0) {
                    progressAlertDialog.dismiss();
                    UiUtils.showToast(result.getMessage(), MyFruitRepertoryActivity.this);
                }
            }
        });

    }


    /**
     * Inflates sumSize pages, gathers their fifteen ImageViews into inflateImage, then sets a new
     * adapter and dismisses the progress dialog. sumSize = num / 15 + 1, so 20 goods give 2 pages
     * and 30 slots, while a null or empty list gives 1 page. inflateImage therefore holds 15 *
     * sumSize entries, always more than num, so the adapter can index it by goods position without
     * going past its end. A second call replaces both lists and the adapter.
     */
    final void initReprotView(final List<WareHouseGoodsResult> listWareHouse) {
        /**
         * 每页构造15个imageView
         */
        list_view = new ArrayList<>();
        int num = listWareHouse == null ? 0 : listWareHouse.size();
        sumSize = num / 15 + 1;

        inflateImage = new ArrayList<>();
        for (int i = 0; i < sumSize; i++) {

            inflate = LayoutInflater.from(this).inflate(R.layout.fruit_detail_item, null);
            ImageView image1 = (ImageView) inflate.findViewById(R.id.iv_report_1);
            ImageView image2 = (ImageView) inflate.findViewById(R.id.iv_report_2);
            ImageView image3 = (ImageView) inflate.findViewById(R.id.iv_report_3);
            ImageView image4 = (ImageView) inflate.findViewById(R.id.iv_report_4);
            ImageView image5 = (ImageView) inflate.findViewById(R.id.iv_report_5);
            ImageView image6 = (ImageView) inflate.findViewById(R.id.iv_report_6);
            ImageView image7 = (ImageView) inflate.findViewById(R.id.iv_report_7);
            ImageView image8 = (ImageView) inflate.findViewById(R.id.iv_report_8);
            ImageView image9 = (ImageView) inflate.findViewById(R.id.iv_report_9);
            ImageView image10 = (ImageView) inflate.findViewById(R.id.iv_report_10);
            ImageView image11 = (ImageView) inflate.findViewById(R.id.iv_report_11);
            ImageView image12 = (ImageView) inflate.findViewById(R.id.iv_report_12);
            ImageView image13 = (ImageView) inflate.findViewById(R.id.iv_report_13);
            ImageView image14 = (ImageView) inflate.findViewById(R.id.iv_report_14);
            ImageView image15 = (ImageView) inflate.findViewById(R.id.iv_report_15);
            inflateImage.add(image1);
            inflateImage.add(image2);
            inflateImage.add(image3);
            inflateImage.add(image4);
            inflateImage.add(image5);
            inflateImage.add(image6);
            inflateImage.add(image7);
            inflateImage.add(image8);
            inflateImage.add(image9);
            inflateImage.add(image10);
            inflateImage.add(image11);
            inflateImage.add(image12);
            inflateImage.add(image13);
            inflateImage.add(image14);
            inflateImage.add(image15);
            // The page is added after its fifteen slots, so page k owns inflateImage entries 15k
            // to 15k + 14.
            list_view.add(inflate);
        }

        // The adapter reads list_view and inflateImage from the activity, so it must be set only
        // after both are filled.
        vpMyRepertory.setAdapter(new MyViewPaggeAdapter(this, listWareHouse));
        progressAlertDialog.dismiss();
    }


    @Override
    protected void initData(Intent intent) {
        // Created before initNetData, which calls show() on it.
        progressAlertDialog = new ProgressAlertDialog(this);
        progressAlertDialog.setCancelable(false);
        this.userSqliteDao = BaseApplication.userSqliteDao;
        user = userSqliteDao.getUser();
        // With no stored user, no request is sent and the hint dot keeps its layout state.
        if (user != null) {
            initNetData(user.getUserId());
            initHintDoat();
        }

    }

    /**
     * 根据 hintStatus 显示或隐藏提示点
     */
    private void initHintDoat() {
        // "statusChange" shows the dot, any other non-empty value hides it, and a null or empty
        // value leaves the layout's own visibility.
        String hintStatus = getIntent().getExtras().getString("hintStatus");
        if (!TextUtils.isEmpty(hintStatus)) {
            if (hintStatus.equals("statusChange")) {
                hintDoat.setVisibility(View.VISIBLE);
            } else {
                hintDoat.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initOnclick() {
        btWithdrawCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the request succeeds the list is null, so this shows a toast; otherwise
                // the list is passed to the next screen under the key "listWareHouse".
                if (listWareHouse == null || listWareHouse.isEmpty()) {
                    UiUtils.showToast("没有水果", MyFruitRepertoryActivity.this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
                    UiUtils.openActivity(MyFruitRepertoryActivity.this, PickUpGoodsActivity.class, bundle);

                    
                }

            }
        });
        btFruitRepertory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard and bundle key as the withdraw button, but opens SendFruitActivity.
                if (listWareHouse == null || listWareHouse.isEmpty()) {
                    UiUtils.showToast("没有水果", MyFruitRepertoryActivity.this);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
                    UiUtils.openActivity(MyFruitRepertoryActivity.this, SendFruitActivity.class, bundle);

                }

            }
        });


        tvImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dot is hidden on tap, and the detail screen opens with no bundle.
                hintDoat.setVisibility(View.GONE);
                UiUtils.openActivity(MyFruitRepertoryActivity.this, FruitWareHouseDetailActivity.class, null);
            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * viewpage
     */
    class MyViewPaggeAdapter extends PagerAdapter {
        /**
         * Source of list_view and inflateImage; the list passed in only decides which slots get
         * images.
         */
        private final MyFruitRepertoryActivity activity;
        private List<WareHouseGoodsResult> listWareHouse;

        public MyViewPaggeAdapter(MyFruitRepertoryActivity activity, List listWareHouse) {
            this.activity = activity;
            this.listWareHouse = listWareHouse;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page objects are the views themselves, so the view at position is removed
            // directly.
            container.removeView(activity.list_view.get(position));
        }

        @Override
        public int getCount() {
            // Zero until initReprotView has filled list_view.
            return activity.list_view != null ? activity.list_view.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // The default keeps existing pages in place when the adapter is notified of a change.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "viewpage";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page instantiation walks the whole goods list: goods i loads into
            // inflateImage.get(i), slot i % 15 of page i / 15, which is made visible and wired to
            // the popup. With 20 goods, instantiating either page binds all 20 slots across both
            // pages.
            if (this.listWareHouse != null) {
                for (int i = 0; i < this.listWareHouse.size(); i++) {
                    final WareHouseGoodsResult result = listWareHouse.get(i);

                    int i1 = i % 15;
                    final ImageView imageView = activity.inflateImage.get(i);
                    String smartImage = result.getSmartImage();
                    // Glide loads the image URL asynchronously into the slot.
                    Glide.with(activity).load(smartImage).into(imageView);
                    imageView.setVisibility(View.VISIBLE);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The captured result and imageView make the popup show this goods
                            // entry, anchored on this slot.
                            activity.showPhotoDialog(result, imageView);
                        }
                    });

                }

            }

            // Returning the same view that was added lets isViewFromObject match by identity.
            container.addView(activity.list_view.get(position));
            return activity.list_view.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }

    /**
     * 点击弹出的详情dialog
     *
     * @param listWareHouse
     * @param imageView
     */
    final void showPhotoDialog(WareHouseGoodsResult listWareHouse, ImageView imageView) {
        // Builds a detail popup for one goods entry and anchors it under the tapped image.
        View view = getLayoutInflater().inflate(R.layout.fruit_detail_doat, null);
        String goodsName = listWareHouse.getGoodsName();
        String count = listWareHouse.getCount();
        String price = listWareHouse.getPrice();
        final String goodsId = listWareHouse.getGoodsId();
        String baseUnit = listWareHouse.getBaseUnit();

        TextView tvFruitName = (TextView) view.findViewById(R.id.tv_fruitName);
        TextView tvFruitCount = (TextView) view.findViewById(R.id.tv_fruitCount);
        TextView tvFruitPrice = (TextView) view.findViewById(R.id.tv_fruitPrice);
        TextView rlAnimimage = (TextView) view.findViewById(R.id.rl_animimage);

        tvFruitName.setText(goodsName);
        // Count and unit are joined with no space, so "3" and "kg" give 我有3kg.
        tvFruitCount.setText("我有" + count + baseUnit);
        if (!TextUtils.isEmpty(price)) {
            // Scaled by 100 like the total; with an empty price the layout's own text stays.
            double v = Double.valueOf(price) / 100;
            String v1 = CommonUtils.tocalculateYuanDoble(v);

            tvFruitPrice.setText(Html.fromHtml("<font color='#333333'>价值 </font>" + "<font color='#ff613e'>\u00A5" + v1 + "</font>"));

        }
        // mWindow is assigned further down, before the popup is shown, so it is set by the time
        // this can be clicked.
        rlAnimimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                UiUtils.openActivity(MyFruitRepertoryActivity.this, RepertoryDetailMeActivity.class, bundle);
                mWindow.dismiss();
            }
        });

        mWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, with focusable and outside-touchable set, lets a tap outside
        // or the back key close the popup.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.AnimationPreviewPopupWindow);
        mWindow.setOutsideTouchable(true);
        // The popup is placed below the image and shifted 50 pixels to the left.
        mWindow.showAsDropDown(imageView, -50, 0);


    }


}
