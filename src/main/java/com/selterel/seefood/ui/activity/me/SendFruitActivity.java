/*
 * Lets the user give warehouse goods to a friend. The goods list arrives in the launching intent,
 * and the adapter reports quantity changes, which recompute the shown total. The recipient is
 * either a chat contact named in the intent or a friend picked through FriendListActivity and
 * returned in onActivityResult. A default gift text is fetched at start; it fills the remark field
 * and serves as the message when the remark is left empty. The pay button checks the recipient,
 * goods and user, then posts the order. On success it broadcasts a warehouse refresh and finishes.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.PickUpGoodsPresentAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.PresentType;
import com.selterel.seefood.modle.present.input.PickUpOrderGoodsListParam;
import com.selterel.seefood.modle.present.input.SendFriendOrderGoodsListParam;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.DefaultDocumentResult;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 赠送水果
 */

public class SendFruitActivity extends MyBaseAppCompatActivity {

    public static final String EASEUSER = "easeUser";

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;

    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    @BindView(R.id.rv_send_fruit)
    RecyclerView rvSendFruit;

    @BindView(R.id.iv_friend_add)
    ImageView ivFriendAdd;

    @BindView(R.id.tv_friend_name)
    TextView tvFriendName;

    /**
     * Taken from the intent. The same list object is handed to the adapter, and both the total and
     * the order read each item's num from it as the chosen quantity.
     */
    List<WareHouseGoodsResult> listWareHouse;

    private PickUpGoodsPresentAdapter pickUpGoodsAdapter;

    /**
     * 好友头像
     */
    @BindView(R.id.iv_friend_head)
    ImageView ivFriendHead;

    /**
     * 购物车数目
     */
    @BindView(R.id.tv_num_cart)
    TextView tvNumCart;

    private List<PickUpOrderGoodsListParam> listGoodsListParam;
    /**
     * 金额计算
     */
    @BindView(R.id.tv_cash_total)
    TextView tvCashTotal;

    @BindView(R.id.tv_friend_nickname)
    TextView tvFriendNickname;


    /**
     * 订单备注
     */
    @BindView(R.id.et_remarks)
    EditText etRemarks;

    @BindView(R.id.ll_add_friend)
    LinearLayout llAddFriend;

    @BindView(R.id.rl_shop_detail)
    RelativeLayout rlShopDetail;

    @BindView(R.id.ll_map_shop_video_bottom)
    LinearLayout llMapShopVideoBottom;
    /**
     * 结账
     */
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;

    UserInfoBean user;

    /**
     * Request code for FriendListActivity, matched again in onActivityResult.
     */
    private final int FRIEND = 0;


    /**
     * 是否有聊天好友
     */
    boolean isChat;

    /**
     * 聊天username
     */
    String toChatUsername;

    /**
     * The friend picked in FriendListActivity; it stays null until one is returned, and while it
     * is null paying outside chat mode is refused.
     */
    FriendMessageResult friendMessageResult;

    String cashTotalText="";

    /**
     * Title of the default gift document; it is null until that request returns.
     */
    String sendFriendContent;




    @Override
    protected void initData(Intent intent) {
        // The request is asynchronous, so the remark may be filled in after the rest of the screen
        // is shown.
        getDefaultDocument();

        user = BaseApplication.userSqliteDao.getUser();
        listWareHouse = (List<WareHouseGoodsResult>) intent.getSerializableExtra("listWareHouse");
        isChat = intent.getBooleanExtra("isChat", false);
        toChatUsername = intent.getStringExtra("toChatUsername");

        // In chat mode the recipient is fixed. The contact is looked up by its chat username, and
        // its nickname and round 48-size avatar replace the add icon.
        if (isChat) {
            EaseUser easeUser = BaseHelper.getInstance().getContact(toChatUsername);
            llAddFriend.setVisibility(View.VISIBLE);
            tvFriendName.setText(easeUser.getNick());
            tvFriendName.setVisibility(View.VISIBLE);
            ivFriendHead.setVisibility(View.VISIBLE);
            ivFriendAdd.setVisibility(View.GONE);
            ImageLoaderUtils.loadRoundImage(SendFruitActivity.this,easeUser.getAvatar(),48,ivFriendHead);
        } else {
            // Outside chat mode only the row is shown, and the add icon stays visible until a
            // friend is picked.
            llAddFriend.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rvSendFruit.setLayoutManager(linearLayoutManager);
        pickUpGoodsAdapter=new PickUpGoodsPresentAdapter(listWareHouse,this);
        rvSendFruit.setAdapter(pickUpGoodsAdapter);
        pickUpGoodsAdapter.setRefreshListener(new PickUpGoodsPresentAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(int position, String price,int cart) {

               UiUtils.showLog(""+listWareHouse.get(position).toString());
                double countAmont=0;
                     for (WareHouseGoodsResult goodsResult:listWareHouse){
                         int goodsNum=goodsResult.getNum();//购物车数量
                         String presentMinUnit = goodsResult.getPresentMinUnit();
                         String goodsPrice = goodsResult.getPrice();
                         String goodsCount = goodsResult.getCount();

                         double goodsMinAmount =CommonUtils.strToDoble(presentMinUnit);
                         double cashDoble = CommonUtils.strToDoble(goodsPrice);
                         double goodsCountDoble = CommonUtils.strToDoble(goodsCount);

                         // This gives price per unit of count. A count of "0" yields Infinity, or
                         // NaN when the price is also zero, because this is double division and
                         // does not throw.
                         double goodsAmout = cashDoble / goodsCountDoble;

                         // Worked example: price "1000", count "5", presentMinUnit "2" and num 3
                         // give 1000/5 = 200 per unit, then 3 × 2 × 200 = 1200. A sum of 1200
                         // becomes 12.0 after the division by 100 below.
                         double amout = CommonUtils.intToDoble(goodsNum)*goodsMinAmount * goodsAmout;
                         countAmont+=amout;
                     }
                cashTotalText = CommonUtils.tocalculateYuanDoble(countAmont / 100);

                tvCashTotal.setText("¥" + cashTotalText);
            }
        });
    }

    /**
     * 获取赠送默认内容
     */
    private void getDefaultDocument() {
        HttpUtils.getInstance();
        // Asks for the document keyed "fruitGiftBag" through a ProgressSubscriber bound to this
        // activity.
        HttpUtils.getDefaultDocumentResult("fruitGiftBag",new ProgressSubscriber<DefaultDocumentResult>((new SubscriberOnNextListener<DefaultDocumentResult>() {
            @Override
            public void onNext(DefaultDocumentResult defaultDocumentResult) {

                // The title is stored even when empty, because the pay button falls back to it
                // when the remark field is blank.
                sendFriendContent = defaultDocumentResult.getTitle();
                if (!TextUtils.isEmpty(sendFriendContent)) {
                    etRemarks.setText(sendFriendContent);
                }
            }
        }),this));
    }


    @Override
    protected void initOnclick() {

        llAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In chat mode the recipient cannot be changed, so the click does nothing.
                if (!isChat) {
                    Intent intent = new Intent(SendFruitActivity.this, FriendListActivity.class);
                    Bundle bundle = new Bundle();
                    // The user and the "warseSend" type go to FriendListActivity, whose chosen
                    // friend comes back under request code FRIEND.
                    bundle.putSerializable("user", user);
                    bundle.putString("warseSendType", "warseSend");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, FRIEND);
                }
            }
        });

        rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SendFriendOrderGoodsListParam sendFriendOrderGoodsListParam=new SendFriendOrderGoodsListParam();
                // The checks run in order: recipient, goods list, signed-in user, and at least one
                // item with a nonzero quantity. Each failure shows a prompt and sends nothing.
                if (isChat) {
                    if (!TextUtils.isEmpty(toChatUsername)) {
                        // Every "u" in the chat username is removed to form the target id; for
                        // example, "u123" becomes "123". If the username is empty, neither the
                        // target nor the present type is set, and the order still continues.
                        sendFriendOrderGoodsListParam.setTargetUserId(toChatUsername.replace("u", ""));
                        sendFriendOrderGoodsListParam.setPresentType(PresentType.chatPresented);
                    }
                }else {
                     if (friendMessageResult==null){
                         UiUtils.showToast("请选择好友",SendFruitActivity.this);
                         return;
                     }
                    sendFriendOrderGoodsListParam.setTargetUserId(friendMessageResult.getFriendId());
                    sendFriendOrderGoodsListParam.setPresentType(PresentType.warehousePresented);
                }



                if (listWareHouse==null){
                    UiUtils.showToast("请选择商品",SendFruitActivity.this);
                }else {

                    if (user==null){
                        UiUtils.showToast("请登录",SendFruitActivity.this);
                    }else {
                        double goodsMinUnit;
                        List<PickUpOrderGoodsListParam> listofGoodsListParam = new ArrayList<>();

                        for (WareHouseGoodsResult platWareHouseGoodsBean : listWareHouse) {
                                // Only items with a nonzero quantity go into the order. The amount
                                // is num × presentMinUnit as text; for example, num 3 and unit "2"
                                // give "6.0".
                                if (platWareHouseGoodsBean.getNum() != 0) {
                                    PickUpOrderGoodsListParam pickUpOrderGoodsListParam = new PickUpOrderGoodsListParam();

                                    double effectCount = CommonUtils.intToDoble(platWareHouseGoodsBean.getNum());
                                    String goodsId = platWareHouseGoodsBean.getGoodsId();
                                    goodsMinUnit = effectCount * CommonUtils.strToDoble(platWareHouseGoodsBean.getPresentMinUnit());

                                    pickUpOrderGoodsListParam.setAmount(goodsMinUnit+"");
                                    pickUpOrderGoodsListParam.setGoodsId(""+goodsId);

                                    listofGoodsListParam.add(pickUpOrderGoodsListParam);
                            }
                        }


                        // When no item has a nonzero quantity, the list is empty and the user is
                        // asked to pick goods.
                        if (listofGoodsListParam == null) {
                            UiUtils.showToast("请选择商品", SendFruitActivity.this);
                        } else if (listofGoodsListParam.size() == 0) {
                            UiUtils.showToast("请选择商品", SendFruitActivity.this);

                        } else {

                            String remarksString = etRemarks.getText().toString().trim();

                            // A blank remark sends the default document title instead, which is
                            // still null if that request has not returned.
                            if (TextUtils.isEmpty(remarksString)){
                                sendFriendOrderGoodsListParam.setPresentMessage(sendFriendContent);
                            }else {
                                sendFriendOrderGoodsListParam.setPresentMessage(remarksString);
                            }

                              sendFriendOrderGoodsListParam.setSourceUserId(user.getUserId());

                                sendFriendOrderGoodsListParam.setGoodsList(listofGoodsListParam);




                                // The dialog is dismissed in both onError and onNext.
                                final ProgressAlertDialog progressAlertDialog = new ProgressAlertDialog(SendFruitActivity.this);
                                progressAlertDialog.show();
                                OrderCenterHttpUtils.getInstance();
                                OrderCenterHttpUtils.toSendFruitToFriend(sendFriendOrderGoodsListParam, new Observer<CountResult>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        UiUtils.showToast(e.getMessage(), SendFruitActivity.this);
                                        progressAlertDialog.dismiss();

                                    }

                                    @Override
                                    public void onNext(CountResult countResult) {
                                        progressAlertDialog.dismiss();
                                        UiUtils.showLog("onNext:" + countResult.toString());
                                        // Code 0 means the gift was created. In chat mode, a
                                        // "[水果红包]" text message is sent to the contact, with type
                                        // "redpacket" and the returned count as orderId. Otherwise
                                        // MainActivity is opened.
                                        if (countResult.getCode()==0){
                                            if (isChat) {
                                                if (user!=null) {
                                                    EMMessage emMessage = EMMessage.createTxtSendMessage("[水果红包]", toChatUsername);
                                                    emMessage.setAttribute("type", "redpacket");
                                                    emMessage.setAttribute("orderId", countResult.getCount());
                                                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                                                }
                                            } else {
                                                UiUtils.openActivity(SendFruitActivity.this, MainActivity.class, null);
                                            }
                                            // Receivers listening for "action_warehouse_fresh" are
                                            // told to reload the warehouse before this screen
                                            // finishes.
                                            LocalBroadcastManager.getInstance(SendFruitActivity.this).sendBroadcast(new Intent("action_warehouse_fresh"));
                                            finish();
                                            UiUtils.showToast("赠送成功",SendFruitActivity.this);
                                        }else if (countResult.getCode()==-1){
                                            UiUtils.showToast(countResult.getMessage(),SendFruitActivity.this);
                                        }
                                    }
                                });
                            }

                        }

                    }


                }
        });
    }




    @Override
    protected void initTitleView() {
        tvTitle.setText("赠送");
        // The title's left icon closes the screen without any result.
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initView() {
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_send_fruit;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned data under FRIEND is read. A missing
        // "friendMessageResult" extra sets the field to null, and the pay button then asks for a
        // friend again.
        if (requestCode==FRIEND&&data!=null){
            Bundle bundle=data.getExtras();
            friendMessageResult = (FriendMessageResult) bundle.getSerializable("friendMessageResult");

            if (friendMessageResult!=null){
                ivFriendAdd.setVisibility(View.GONE);
                tvFriendName.setVisibility(View.VISIBLE);
                ivFriendHead.setVisibility(View.VISIBLE);
                tvFriendName.setText(friendMessageResult.getFriendNickname());
                ImageLoaderUtils.loadRoundImage(SendFruitActivity.this,friendMessageResult.getFriendIcon(),48,ivFriendHead);
            }
        }
    }
}
