/*
 * Screen where the user writes an award message or sets up a lucky bag, picks fruit amounts from
 * their warehouse, and submits them as a present order. initData reads the intent and switches
 * between award mode and lucky-bag mode. onResume reloads the warehouse list into listWareHouse
 * and a new adapter each time the screen shows. The next button builds the order from that list
 * and hands it to sendOrder, which opens FruitAwardsDetailGiftActivity on a successful reply. The
 * bundle it passes holds the message, the list, the share count and the returned present id.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.PickUpGoodsPresentAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.PresentType;
import com.selterel.seefood.modle.present.input.PickUpOrderGoodsListParam;
import com.selterel.seefood.modle.present.input.SendFriendOrderGoodsListParam;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.modle.present.output.WareHouseListResult;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.TextChangeUntil;
import com.selterel.seefood.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 颁奖词
 */
public class FruitAwardsDetailActivity extends MyBaseAppCompatActivity {
    /**
     * Candidate award messages from the intent extra "words"; changeRandom reads indexes 0 to 2,
     * so it needs at least three entries.
     */
    private String[] words;
    /**
     * How many times changeRandom has run, used to pick the next message from words; after each
     * call it lies between 1 and 3.
     */
    private int clickNubers = 0;

    @BindView(R.id.et_view)
    EditText etView;
    @BindView(R.id.et_share_number)
    EditText etShareNumber;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.rv_send_fruit)
    RecyclerView rvSendFruit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_send_content)
    LinearLayout llSendContent;
    @BindView(R.id.fl_bangjiang)
    FrameLayout flBangjiang;
    @BindView(R.id.ll_chat_people)
    LinearLayout llChatPeople;
    @BindView(R.id.tv_them)
    TextView tvThem;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    PickUpGoodsPresentAdapter pickUpGoodsAdapter;
    /**
     * Warehouse goods from the latest load, replaced on every onResume and given to the adapter as
     * the same list object; the next button reads each item's getNum from it.
     */
    List<WareHouseGoodsResult> listWareHouse;
    UserInfoBean user;
    /**
     * Index as a string; "0" to "5" pick the title and icon in initData, and in award mode it is
     * also passed on in the result bundle.
     */
    String position;
    /**
     * From the "jump_type" extra; "lucky_bag_type" selects lucky-bag mode, and the value is also
     * handed to sendOrder, which compares it with "award_send_type".
     */
    String activityType;
    @Override
    protected int returnRelayout() {
        return R.layout.activity_fruit_changwu;
    }

    @Override
    protected void initData(Intent intent) {
        // Read once here; the next button takes the source user id from this copy, while onResume
        // reads the user again.
        user = BaseApplication.userSqliteDao.getUser();
        words = intent.getStringArrayExtra("words");
        position = intent.getStringExtra("position");
        activityType = intent.getStringExtra("jump_type");
        // Lucky-bag mode hides the award card, shows the share-count row and doesn't prefill
        // etView from words.
        if (!TextUtils.isEmpty(activityType) && activityType.equals("lucky_bag_type")) {
            flBangjiang.setVisibility(View.GONE);
            llChatPeople.setVisibility(View.VISIBLE);
            tvNext.setText("生成福袋");
            tvTitle.setText("视食福袋");
        } else {
            // Award mode prefills the first message from words before setting up the card.
            changeRandom();
            flBangjiang.setVisibility(View.VISIBLE);
            llChatPeople.setVisibility(View.GONE);
            tvNext.setText("生成礼包");
            tvTitle.setText("赠送");
            tvName.setText(BaseApplication.userSqliteDao.getUser().getUserNickname());
            // Only "0" to "5" set a head view; any other string leaves tvThem and ivLogo as the
            // layout defines them, and whatever tvThem then shows becomes the title part of the
            // present message.
            switch (position) {
                case "0":
                    setHeadView("小公举", R.mipmap.xgjl);

                    break;
                case "1":
                    setHeadView("资深吃货", R.mipmap.zschh);

                    break;
                case "2":
                    setHeadView("尬聊天尊", R.mipmap.gglt);

                    break;
                case "3":
                    setHeadView("吃土少女", R.mipmap.ctsn);

                    break;
                case "4":
                    setHeadView("奥斯卡戏精", R.mipmap.oskjj);

                    break;
                case "5":
                    setHeadView("背锅侠", R.mipmap.bgx);

                    break;
            }
        }
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initView() {
        // The anonymous manager returns false from canScrollVertically, so the list doesn't scroll
        // by itself and its rows are laid out in one vertical run.
        rvSendFruit.setLayoutManager(new LinearLayoutManager(FruitAwardsDetailActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void initOnclick() {
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeRandom();
            }
        });

        etView.addTextChangedListener(new TextChangeUntil(etView, this, 36));

        etShareNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text is ignored, which also covers the call made when the checks below
                // clear the field with setText(""), so clearing doesn't trigger another toast.
                if (!TextUtils.isEmpty(charSequence)) {
                    if (!UiUtils.isInteger(charSequence.toString())) {
                        UiUtils.showToast("请输入数字", FruitAwardsDetailActivity.this);
                        etShareNumber.setText("");
                    } else {
                        // Only counts above 10 are rejected: "10" stays, while typing "12" clears
                        // the field with a toast.
                        int shareNumber = Integer.valueOf(charSequence.toString());
                        if (shareNumber > 10) {
                            UiUtils.showToast("最多只能撩10人哦", FruitAwardsDetailActivity.this);
                            etShareNumber.setText("");
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: message, then an empty warehouse list, then at least
                // one item with a nonzero count, then, for lucky bags only, the share count.
                String mContent = etView.getText().toString();
                String mThem = tvThem.getText().toString();
                String shareNumber = etShareNumber.getText().toString();
                if (TextUtils.isEmpty(mContent)) {
                    UiUtils.showToast("颁奖词不能为空", FruitAwardsDetailActivity.this);
                } else {
                    // The bundle is started here and finished in sendOrder once the server
                    // replies; it carries the message, the whole list including zero-count items,
                    // and the raw share-count text.
                    final Bundle mBundle = new Bundle();
                    mBundle.putString("mContent", mContent);
                    mBundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
                    mBundle.putString("shareNumber", shareNumber);
                    final SendFriendOrderGoodsListParam mSendFriend = new SendFriendOrderGoodsListParam();

                    List<PickUpOrderGoodsListParam> list_param = new ArrayList<>();
                    if (CommonUtils.isListEmpty(listWareHouse)) {
                        UiUtils.showToast("水果为空", FruitAwardsDetailActivity.this);
                        return;
                    } else {
                        for (WareHouseGoodsResult mWareHouseGoodsResult : listWareHouse) {
                            // Zero-count items are left out of the order. The amount is count
                            // times the item's minimum present unit, sent as text: count 3 with
                            // unit "0.5" gives "1.5", and count 3 with unit "2" gives "6.0"
                            // because a double is concatenated.
                            if (mWareHouseGoodsResult.getNum() != 0) {
                                PickUpOrderGoodsListParam param = new PickUpOrderGoodsListParam();
                                double num_d = CommonUtils.intToDoble(mWareHouseGoodsResult.getNum());
                                String goodsId = mWareHouseGoodsResult.getGoodsId();
                                param.setAmount(num_d * CommonUtils.strToDoble(mWareHouseGoodsResult.getPresentMinUnit()) + "");
                                param.setGoodsId(goodsId + "");
                                list_param.add(param);
                            }
                        }
                    }
                    if (CommonUtils.isListEmpty(list_param)) {
                        UiUtils.showToast("请至少选择一种水果", FruitAwardsDetailActivity.this);
                    } else {
                        // Lucky bags need a whole-number share count and go out with an empty
                        // message and an empty target user id.
                        if (!TextUtils.isEmpty(activityType) && activityType.equals("lucky_bag_type")) {
                            //视食福袋
                            if (TextUtils.isEmpty(shareNumber)) {
                                UiUtils.showToast("想撩人数不能为空", FruitAwardsDetailActivity.this);
                            } else if (UiUtils.isInteger(shareNumber)) {
                                mSendFriend.setGoodsList(list_param);
                                mSendFriend.setPresentType(PresentType.luckyBag);
                                mSendFriend.setShareNum(shareNumber);
                                mSendFriend.setSourceUserId(user.getUserId());
                                mSendFriend.setPresentMessage("");
                                mSendFriend.setTargetUserId("");
                                sendOrder(mSendFriend, mBundle, activityType, shareNumber);
                            } else {
                                UiUtils.showToast("请输入数字", FruitAwardsDetailActivity.this);
                            }
                        } else {
                            mSendFriend.setGoodsList(list_param);
                            // The award title and text are joined with the "@BODY" marker, so
                            // title 背锅侠 and text abc give "背锅侠@BODYabc"; no share count or target
                            // user is set in this mode.
                            mSendFriend.setPresentMessage(mThem + "@BODY" + mContent);
                            mSendFriend.setPresentType(PresentType.oscarAwards);
                            mSendFriend.setSourceUserId(user.getUserId());
                            // Award mode passes an empty share count to sendOrder.
                            sendOrder(mSendFriend, mBundle, activityType, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * 改变颁奖词
     */
    final void changeRandom() {
        // Cycles through words[0], words[1], words[2] and back: the fourth call sees 3, shows
        // words[0] and resets to 0, and the increment below makes the next call show words[1].
        if (clickNubers == 0) {
            etView.setText(words[0]);
        } else if (clickNubers == 1) {
            etView.setText(words[1]);
        } else if (clickNubers == 2) {
            etView.setText(words[2]);
        } else if (clickNubers == 3) {
            etView.setText(words[0]);
            clickNubers = 0;
        }
        clickNubers++;
    }

    private void getWarseFruitList(String mUserId) {
        // Nothing is requested for an empty user id, leaving the list and views as they were.
        if (!TextUtils.isEmpty(mUserId)) {
            UserCenterHttpUtils.getInstance().toGetWareHouseListResult(mUserId, new ProgressSubscriber<>(new SubscriberOnNextListener<WareHouseListResult>() {
                @Override
                public void onNext(WareHouseListResult mWareHouseListResult) {
                    // Code 0 replaces listWareHouse and toggles between the empty view and the
                    // list; because the adapter is rebuilt on each load, the counts the next
                    // button reads come from the newly loaded items.
                    if (mWareHouseListResult.getCode() == 0) {
                        listWareHouse = mWareHouseListResult.getListWareHouse();
                        if (CommonUtils.isListEmpty(listWareHouse)) {
                            llNull.setVisibility(View.VISIBLE);
                            rvSendFruit.setVisibility(View.GONE);
                        } else {
                            llNull.setVisibility(View.GONE);
                            rvSendFruit.setVisibility(View.VISIBLE);
                            pickUpGoodsAdapter = new PickUpGoodsPresentAdapter(listWareHouse, FruitAwardsDetailActivity.this);
                            rvSendFruit.setAdapter(pickUpGoodsAdapter);
                        }
                    } else {
                        UiUtils.showToast(mWareHouseListResult.getMessage(), FruitAwardsDetailActivity.this);
                    }
                }
            }, FruitAwardsDetailActivity.this));
        }
    }

    /**
     * Sends the order. On code 0 it adds jump_type and the reply's count as presentId to the
     * bundle and opens FruitAwardsDetailGiftActivity; award mode also adds position, and any other
     * mode adds the share count under "mShareNumber". Code -1 shows the server message, and other
     * codes do nothing.
     */
    final void sendOrder(SendFriendOrderGoodsListParam mSendFriend, final Bundle mBundle, final String jump_type, final String shareNumber) {
        OrderCenterHttpUtils.getInstance().toSendFruitToFriend(mSendFriend, new ProgressSubscriber<>(new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult countResult) {
                // The server's count field is used as the present id for the next screen.
                String presentId = countResult.getCount();
                if (countResult.getCode() == 0) {
                    if (jump_type.equals("award_send_type")) {
                        mBundle.putString("jump_type", jump_type);
                        mBundle.putString("position", position);
                        mBundle.putString("presentId", presentId);
                        UiUtils.openActivity(FruitAwardsDetailActivity.this, FruitAwardsDetailGiftActivity.class, mBundle);
                        UiUtils.showToast("生成礼包成功", FruitAwardsDetailActivity.this);
                    } else {
                        mBundle.putString("jump_type", jump_type);
                        mBundle.putString("mShareNumber", shareNumber);
                        mBundle.putString("presentId", presentId);
                        UiUtils.showToast("福袋生成成功", FruitAwardsDetailActivity.this);
                        UiUtils.openActivity(FruitAwardsDetailActivity.this, FruitAwardsDetailGiftActivity.class, mBundle);
                    }
                } else if (countResult.getCode() == -1) {
                    UiUtils.showToast(countResult.getMessage(), FruitAwardsDetailActivity.this);
                }
            }
        }, this));
    }

    /**
     * Sets the award title, which later becomes part of the present message, and its matching
     * icon.
     */
    private void setHeadView(String th, int resid) {
        tvThem.setText(th);
        ivLogo.setImageResource(resid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the warehouse list is reloaded after the user
        // comes back from the gift screen or elsewhere.
        getWarseFruitList(BaseApplication.userSqliteDao.getUser().getUserId());
    }
}
