/*
 * Shows the signed-in user's friends in a vertical list and lets a tap either return the chosen
 * friend to the calling screen or send that friend a fruit gift. initView reads the "user" and
 * "warseSendType" extras and, in "pickuoFruitSend" mode, copies amount, goods id and unit price
 * into one shared goods parameter that every later tap reuses. It then fetches the friend list by
 * user id and builds the adapter from the result. The adapter's click handler either hands the
 * friend back with setResult or builds a gift request for sendFriendOrder. On success,
 * sendFriendOrder shows a centred toast, posts a chat message tagged as a red packet and closes
 * the screen.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.PresentType;
import com.selterel.seefood.modle.present.input.PickUpOrderGoodsListParam;
import com.selterel.seefood.modle.present.input.SendFriendOrderGoodsListParam;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.FriendMessageListReuslt;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 好友列表
 */

public class FriendListActivity extends MyBaseAppCompatActivity {

    /**
     * These four views are filled by FriendListActivity_ViewBinding from activity_choose_friend
     * and set back to null on unbind.
     */
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.rv_FavoriteDivision)
    RecyclerView rvFavoriteDivision;
    /**
     * Read from the "user" extra; when it is null no friend request is made, so the list stays
     * empty.
     */
    UserInfoBean user;

    ProgressAlertDialog progressAlertDialog;
    /**
     * Set only when warseSendType is "pickuoFruitSend"; the gift branch of the click handler reads
     * its gift content, so that branch depends on this mode.
     */
    PickMapGoodsInfoResult pickUpFruitSend;
    String warseSendType;
    /**
     * Created on every initView but filled only in "pickuoFruitSend" mode; each gift request wraps
     * this same instance.
     */
    PickUpOrderGoodsListParam FruitSendParms;




    @Override
    protected int returnRelayout() {
        return R.layout.activity_choose_friend;
    }

    @Override
    protected void initData(Intent intent) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A vertical LinearLayoutManager makes the list one friend per row.
        rvFavoriteDivision.setLayoutManager(manager);
    }

    @Override
    protected void initOnclick() {

    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("选择好友");
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvFavoriteDivision.setFocusable(false);

    }

    @Override
    protected void initView() {
        FruitSendParms=new PickUpOrderGoodsListParam();
        progressAlertDialog = new ProgressAlertDialog(this);
        Intent intent = getIntent();
        user = (UserInfoBean) intent.getSerializableExtra("user");
        warseSendType = intent.getStringExtra("warseSendType");
        // equals is called on the extra directly, so the caller must always pass "warseSendType";
        // any value other than "pickuoFruitSend" leaves pickUpFruitSend and the goods fields
        // unset.
        if (warseSendType.equals("pickuoFruitSend")) {
            pickUpFruitSend = (PickMapGoodsInfoResult) intent.getSerializableExtra("pickMapGoodsInfoResult");
            FruitSendParms.setAmount(pickUpFruitSend.getPickAmount());
            FruitSendParms.setGoodsId(pickUpFruitSend.getGoodsId());
            FruitSendParms.setUnitPrice(pickUpFruitSend.getGoodsPrice());
        }
        if (user != null) {
            // The dialog is dismissed in onCompleted or onError, whichever ends the request.
            progressAlertDialog.show();
            SocialCenterHttpUtils.getInstance().toGetUserFriendList(user.getUserId(), new Observer<FriendMessageListReuslt>() {
                @Override
                public void onCompleted() {
                    progressAlertDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showErrorNetMessageToast(e,FriendListActivity.this);
                    progressAlertDialog.dismiss();
                }

                @Override
                public void onNext(FriendMessageListReuslt friendMessageListReuslt) {
                    UiUtils.showLog("onNext:" + friendMessageListReuslt.toString());
                    // Code 0 builds a fresh adapter from the returned list, and code -1 shows the
                    // server's message. Any other code changes nothing on screen.
                    if (friendMessageListReuslt.getCode() == 0) {
                        List<FriendMessageResult> friendList = friendMessageListReuslt.getFriendList();
                        FriendListAdapter friendListAdapter = new FriendListAdapter(friendList);
                        rvFavoriteDivision.setAdapter(friendListAdapter);
                    } else if (friendMessageListReuslt.getCode() == -1) {
                        UiUtils.showToast(friendMessageListReuslt.getMessage(), FriendListActivity.this);
                    }
                }
            });
        }
    }

    /**
     * 赠送水果
     **/
    final void sendFriendOrder(final SendFriendOrderGoodsListParam sendFriendOrderGoodsListParam) {

        Log.d("", "sendFriendOrder: " + sendFriendOrderGoodsListParam);
        // Shown before each request; all three callbacks dismiss it, so it closes whether the call
        // succeeds, returns an error code or fails.
        progressAlertDialog.show();

        OrderCenterHttpUtils.getInstance().toSendFruitToFriend(sendFriendOrderGoodsListParam, new Observer<CountResult>() {
            @Override
            public void onCompleted() {
                progressAlertDialog.dismiss();

            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
                UiUtils.showLog("onError:" + e.toString());
            }

            @Override
            public void onNext(CountResult countResult) {
                progressAlertDialog.dismiss();
                UiUtils.showLog("onNext:" + countResult.toString());
                // Only code 0 counts as success; on -1 the message is shown as a toast and the
                // screen stays open for another try.
                if (countResult.getCode() == 0) {
                    // The toast uses the custom R.layout.toast view with the text centred on
                    // screen instead of the default toast look.
                    View view = LayoutInflater.from(FriendListActivity.this).inflate(R.layout.toast, null);
                    TextView tv = (TextView) view.findViewById(R.id.tv_toast_search);
                    tv.setText("赠送成功");
                    Toast toast = new Toast(FriendListActivity.this);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                    //发送红包消息到环信
                    EMMessage message = EMMessage.createTxtSendMessage("[水果红包]", "u" + sendFriendOrderGoodsListParam.getTargetUserId());
                    //标记为红包消息
                    message.setAttribute("type", "redpacket");
                    //countResult.getCount() 这里返回的是订单号
                    message.setAttribute("orderId", countResult.getCount());

                    // The message is sent after the toast and before finish, so it goes out only
                    // for a successful order.
                    EMClient.getInstance().chatManager().sendMessage(message);

                    finish();
                } else if (countResult.getCode() == -1) {
                    UiUtils.showToast(countResult.getMessage(), FriendListActivity.this);
                }
            }
        });
    }


    /**
     * Binds FriendMessageResult rows to item_inputstip_lyt views; the list is held as given and
     * never changed by the adapter.
     */
    class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendListViewHolder> {

        List<FriendMessageResult> friendList;

        public FriendListAdapter(List<FriendMessageResult> friendList) {
            this.friendList = friendList;
        }

        @Override
        public FriendListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with parent and false lets the row take the RecyclerView's layout params
            // without being attached twice.
            View inflate = LayoutInflater.from(FriendListActivity.this).inflate(R.layout.item_inputstip_lyt, parent, false);
            FriendListViewHolder inputstip_viewholder = new FriendListViewHolder(inflate);
            return inputstip_viewholder;
        }

        @Override
        public void onBindViewHolder(FriendListViewHolder friendListViewHolder, int position) {

            // The friend is captured as final so the click listener below acts on this row's
            // friend.
            final FriendMessageResult friendMessageResult = friendList.get(position);
            String friendNickname = friendMessageResult.getFriendNickname();
            String friendIcon = friendMessageResult.getFriendIcon();
            String friendId = friendMessageResult.getFriendId();


            String userDesc = friendMessageResult.getUserDesc();


            ImageLoaderUtils.loadImage(FriendListActivity.this, friendIcon, friendListViewHolder.avatar);

            //好友昵称
            friendListViewHolder.name.setText(friendNickname);
            //好友签名
            friendListViewHolder.signature.setText(userDesc);

            // INVISIBLE rather than GONE keeps the row's spacing while hiding the video icon.
            friendListViewHolder.iv_video.setVisibility(View.INVISIBLE);
            friendListViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // "warseSend" returns the friend to the caller; every other mode, including
                    // "pickuoFruitSend", sends a gift directly.
                    if (warseSendType.equals("warseSend")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("friendMessageResult", friendMessageResult);
                        intent.putExtras(bundle);
                        // The friend travels in the result Intent under "friendMessageResult" with
                        // RESULT_CANCELED, so the caller must read the data for that result code.
                        FriendListActivity.this.setResult(RESULT_CANCELED, intent);
                        FriendListActivity.this.finish();
                    } else {
                        // A one-item goods list holding the shared FruitSendParms, so every gift
                        // carries the amount, goods id and price set in initView.
                        List<PickUpOrderGoodsListParam> pickUpBeans = new ArrayList<PickUpOrderGoodsListParam>();
                        pickUpBeans.add(FruitSendParms);

                        SendFriendOrderGoodsListParam sendFriendOrderGoodsListParam = new SendFriendOrderGoodsListParam();

                        // Both the sender's and the friend's ids must be non-empty; otherwise the
                        // tap does nothing.
                        if (!TextUtils.isEmpty(user.getUserId()) && !TextUtils.isEmpty(friendMessageResult.getFriendId())) {


                            sendFriendOrderGoodsListParam.setSourceUserId(user.getUserId());
                            sendFriendOrderGoodsListParam.setGoodsList(pickUpBeans);

                            // Marks the order as a mapPresented gift, the present type matching
                            // goods picked in "pickuoFruitSend" mode.
                            sendFriendOrderGoodsListParam.setPresentType(PresentType.mapPresented);

                            sendFriendOrderGoodsListParam.setTargetUserId(friendMessageResult.getFriendId());

                            sendFriendOrderGoodsListParam.setPresentMessage(pickUpFruitSend.getGiftContent());



                            //发送请求
                            sendFriendOrder(sendFriendOrderGoodsListParam);


                        }


                    }


                }
            });

        }


        @Override
        public int getItemCount() {
            // A null list from the server is shown as zero rows instead of failing.
            return friendList != null ? friendList.size() : 0;
        }


        class FriendListViewHolder extends RecyclerView.ViewHolder {
            public CircleImageView avatar;
            public TextView name;
            public ImageView iv_video;
            public TextView signature;
            public TextView unreadMsgNumber;

            public LinearLayout ll_item;

            /**
             * Looks up each row view by id once, so onBindViewHolder only sets values.
             */
            public FriendListViewHolder(View itemView) {
                super(itemView);

                name = (TextView) itemView.findViewById(R.id.name);
                signature = (TextView) itemView.findViewById(R.id.signature);

                iv_video = (ImageView) itemView.findViewById(R.id.iv_video);


                ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);


                avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
            }

        }
    }
}
