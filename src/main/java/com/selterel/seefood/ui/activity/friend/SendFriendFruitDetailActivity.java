/*
 * Shows one fruit gift order passed in by intent extras: its status line and, unless the order has
 * expired, the giver's name and icon, the gift date, the message and a horizontal list of the
 * gift's goods. initData reads the order, a user and a chat message from the launching intent and
 * fills the bound views. initView gives the goods list its horizontal layout manager, initOnclick
 * wires the back area, and initTitleView sets the title. The chat message's direction decides
 * whether the status line is written from the sender's or the receiver's side.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMMessage;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.SendFriendFruitDetailAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.PresentStatusType;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.widget.EasyFlipView;

import java.util.List;

public class SendFriendFruitDetailActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month_year)
    TextView tvMonthYear;
    @BindView(R.id.iv_flip)
    ImageView ivFlip;
    @BindView(R.id.tv_flip)
    TextView tvFlip;
    @BindView(R.id.tv_content_bottom)
    TextView tvContentBottom;
    @BindView(R.id.tv_red_status)
    TextView tvRedStatus;
    @BindView(R.id.easyFlipView)
    EasyFlipView easyFlipView;
    @BindView(R.id.ll_red_packet_due)
    LinearLayout llRedPacketDue;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.tv_flip_bottom)
    TextView tvFlipBottom;
    @BindView(R.id.iv_flip_bottom)
    ImageView ivFlipBottom;
    @BindView(R.id.ll_root_view_bottom)
    LinearLayout llRootViewBottom;
    @BindView(R.id.ll_root_view_top)
    LinearLayout llRootViewTop;
    @BindView(R.id.rv_inside)
    RecyclerView rvInside;
    @BindView(R.id.ll_red_packet_detail)
    LinearLayout llRedPacketDetail;

    /**
     * Order read from the MYPRESENTORDERRESULT extra; when it is null, initData leaves every view
     * as the layout defines it.
     */
    private MyPresentOrderResult myPresentOrderResult;
    /**
     * Intent extra key that initData reads to get the serialized order.
     */
    public static final String MYPRESENTORDERRESULT = "MyPresentOrderResult";
    private UserInfoBean user;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_send_fruit_redpacket;
    }

    @Override
    protected void initData(Intent intent) {
        // Extras are read through getIntent() rather than through the intent parameter.
        myPresentOrderResult = (MyPresentOrderResult) getIntent().getSerializableExtra(MYPRESENTORDERRESULT);
        user = (UserInfoBean) getIntent().getSerializableExtra("user");
        EMMessage message = getIntent().getParcelableExtra("EMMessage");
        if (myPresentOrderResult != null) {
            String displayTag = myPresentOrderResult.getPresentStatus().getDisplayTag();
            // Sent messages show the order's own status tag, except that one fixed tag is replaced
            // by a fixed message. Received messages always show a fixed message. Any other
            // direction leaves the status text untouched.
            if (EMMessage.Direct.SEND == message.direct()) {
                if(displayTag.equals("已查收")){
                    tvRedStatus.setText("水果礼包已被领取");
                }else {
                    tvRedStatus.setText(displayTag);
                }
            } else if (EMMessage.Direct.RECEIVE == message.direct()) {
                tvRedStatus.setText("水果已存入仓库");

            }

            // An expired order shows only the due layout and skips every step below, so the name,
            // icon, date, message and goods stay unfilled.
            if (myPresentOrderResult.getPresentStatus().equals(PresentStatusType.expired)) {
                llRedPacketDetail.setVisibility(View.GONE);
                llRedPacketDue.setVisibility(View.VISIBLE);
            } else {
                llRedPacketDetail.setVisibility(View.VISIBLE);
                llRedPacketDue.setVisibility(View.GONE);

                List<PresentGoodsInfoResult> presentGoodsInfos = myPresentOrderResult.getPresentGoodsInfo();

                // The adapter is handed the goods list as returned; the list scrolls horizontally
                // because of the layout manager set in initView.
                SendFriendFruitDetailAdapter adapter = new SendFriendFruitDetailAdapter(this, presentGoodsInfos);
                rvInside.setAdapter(adapter);
                tvUsername.setText(myPresentOrderResult.getBuyUserNick() + "的礼包");
                ImageLoaderUtils.loadRoundImage(this, myPresentOrderResult.getBuyUserIcon(), 4, ivUser);
                // The same timestamp feeds two DateUtils formatters: the result of transferLongD
                // goes to the day view, and the result of transferLongToDateYM goes to the
                // month-year view.
                Long presentTime = Long.valueOf(myPresentOrderResult.getPresentTime());
                String transferLongToDateYM = DateUtils.transferLongToDateYM(presentTime);
                String transferLongToDateY = DateUtils.transferLongD(presentTime);
                tvDay.setText(transferLongToDateY);
                tvMonthYear.setText(transferLongToDateYM);
                String presentMessage = myPresentOrderResult.getPresentMessage();
                tvContentBottom.setText(presentMessage);
            }
        }


    }

    @Override
    protected void initView() {
        // RecyclerView lays out no items without a layout manager; this one arranges the gift's
        // goods side by side.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInside.setLayoutManager(layoutManager);

    }

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the activity and returns to the previous screen without setting a result.
                finish();
            }
        });
    }

    @Override
    protected void initTitleView() {
        // tvTitle comes from the base activity, not from the fields declared in this class.
        tvTitle.setText("水果礼包");
    }

}
