/*
 * Lets the user pick how to pay for a red packet. onCreate reads the red-packet and pay info from
 * arguments and binds the target fragment as PayCallback and AddBankCardCallback. setupList then
 * builds payTypes in order (change, then the gateways and cards from buildPayTypes, then an
 * add-card row) and shows them. A tapped item writes its choice into the shared payInfo and
 * reports it through onPayReady, while the confirm button reports the current payInfo through
 * onPayConfirmed. Choosing add-card starts RPBankCardActivity for a result, and onActivityResult
 * records the new card, notifies addCardCallback and closes the dialog.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.PayTypeInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.adapter.PayTypeAdapter;
import com.easemob.redpacketui.callback.AddBankCardCallback;
import com.easemob.redpacketui.callback.ItemClickListener;
import com.easemob.redpacketui.callback.RecyclerItemClickListener;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.base.BaseDialogFragment;

import java.util.ArrayList;

/**
 * 支付方式
 */

public class PayChooseDialog extends BaseDialogFragment implements View.OnClickListener, ItemClickListener {
    /**
     * payInfo.balance as text, put on the change entry.
     */
    private String balance;
    /**
     * Copied from payInfo.isBindCard; it gates card entries only when payModeList is absent or
     * empty.
     */
    private boolean hasBankCard;
    /**
     * Copied from payInfo.isChangeAvailable; used for the change entry and again when a change
     * item is tapped.
     */
    private boolean changeAvailable;
    private AddBankCardCallback addCardCallback;
    private PayCallback chooseCallback;

    /**
     * Rows in display order; onItemClick indexes this list by adapter position, so it must match
     * what the adapter was given.
     */
    ArrayList<PayTypeInfo> payTypes = new ArrayList<>();

    private RedPacketInfo redPacketInfo;
    private PayInfo payInfo;

    public static PayChooseDialog newInstance(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        PayChooseDialog payChoose = new PayChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", redPacketInfo);
        bundle.putParcelable("pay_info", payInfo);
        payChoose.setArguments(bundle);
        return payChoose;
    }

    /**
     * With a non-empty payModeList, entries follow its order and unknown names are skipped. A name
     * listed twice is added twice, and "JdPay" adds every bank card without checking hasBankCard.
     * With no list, the order is Alipay, WeChat, then cards only if hasBankCard. Example: list
     * [WxPay, JdPay] with both supported and two cards gives a payType 4 entry, then both cards.
     */
    private void buildPayTypes() {
        ArrayList<String> payModeList = payInfo.payModeList;
        if (payModeList != null && payModeList.size() > 0) {
            for (int i = 0; i < payModeList.size(); i++) {
                if (payModeList.get(i).equals("AliPay") && payInfo.isAliPaySupported) {
                    PayTypeInfo aliPay = new PayTypeInfo();
                    aliPay.payType = 3;
                    aliPay.singleLimit = payInfo.aliPayTotal;
                    aliPay.singleDayLimit = payInfo.aliPayRemain;
                    aliPay.aliPayAvailable = payInfo.isAliPayAvailable;
                    payTypes.add(aliPay);
                } else if (payModeList.get(i).equals("WxPay") && payInfo.isWxPaySupported) {
                    PayTypeInfo wxPay = new PayTypeInfo();
                    wxPay.payType = 4;
                    wxPay.singleLimit = payInfo.wxPayTotal;
                    wxPay.singleDayLimit = payInfo.wxPayRemain;
                    wxPay.wxPayAvailable = payInfo.isWxPayAvailable;
                    payTypes.add(wxPay);
                } else if (payModeList.get(i).equals("JdPay") && payInfo.isJdPaySupported) {
                    payTypes.addAll(payInfo.bankInfoList);
                }
            }
        } else {
            if (payInfo.isAliPaySupported) {
                PayTypeInfo aliPay = new PayTypeInfo();
                aliPay.payType = 3;
                aliPay.singleLimit = payInfo.aliPayTotal;
                aliPay.singleDayLimit = payInfo.aliPayRemain;
                aliPay.aliPayAvailable = payInfo.isAliPayAvailable;
                payTypes.add(aliPay);
            }
            if (payInfo.isWxPaySupported) {
                PayTypeInfo wxPay = new PayTypeInfo();
                wxPay.payType = 4;
                wxPay.singleLimit = payInfo.wxPayTotal;
                wxPay.singleDayLimit = payInfo.wxPayRemain;
                wxPay.wxPayAvailable = payInfo.isWxPayAvailable;
                payTypes.add(wxPay);
            }
            if (hasBankCard) {
                if (payInfo.bankInfoList.size() > 0) {
                    payTypes.addAll(payInfo.bankInfoList);
                }
            }
        }
    }

    private void setupList(View v) {
        RecyclerView recyclerView = (RecyclerView) v.findViewById(IdRes3.pay_type_list);
        recyclerView.setHasFixedSize(true);
        com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager layoutManager = new com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        PayTypeAdapter payTypeAdapter = new PayTypeAdapter(context);
        // The change entry (payType 0) goes first, before buildPayTypes appends the rest.
        if (payInfo.isChangeSupported) {
            PayTypeInfo changeCard = new PayTypeInfo();
            changeCard.changeAvailable = changeAvailable;
            changeCard.changeBalance = balance;
            changeCard.payType = 0;
            payTypes.add(changeCard);
        }
        buildPayTypes();
        // An add-card row (payType 2) is appended when there are no cards, or when the last card's
        // phoneNo contains an asterisk. If the last card's number has no asterisk, no add row
        // appears.
        int last = payInfo.bankInfoList.size() - 1;
        if (last >= 0) {
            if (payInfo.bankInfoList.get(last).phoneNo.contains("*")) {
                PayTypeInfo addCard = new PayTypeInfo();
                addCard.payType = 2;
                payTypes.add(addCard);
            }
        } else {
            PayTypeInfo addCard = new PayTypeInfo();
            addCard.payType = 2;
            payTypes.add(addCard);
        }
        payTypeAdapter.addPayTypes(payTypes);
        recyclerView.setAdapter(payTypeAdapter);
        // Taps reach onItemClick with the adapter position through RecyclerItemClickListener.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, this));
        v.findViewById(IdRes3.pay_choose_button).setOnClickListener(this);
    }

    /**
     * Choosing add-card (payType 2) keeps the dialog open so the bank-card activity result can
     * return to it; every other type dismisses first. The callback is null when no target fragment
     * was set.
     */
    private void submitPayment(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        // 点击添加银行卡，不关闭当前界面
        if (payInfo.payType != 2) {
            dismiss();
        }
        if (chooseCallback != null) {
            chooseCallback.onPayReady(redPacketInfo, payInfo);
        }
    }

    /**
     * Uses the same dismiss rule but reports through onPayConfirmed, with whatever payType payInfo
     * currently holds.
     */
    private void submitPaymentOther(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        // 点击添加银行卡，不关闭当前界面
        if (payInfo.payType != 2) {
            dismiss();
        }
        if (chooseCallback != null) {
            chooseCallback.onPayConfirmed(redPacketInfo, payInfo);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // If change, Alipay or WeChat is supported, items are dispatched by their payType;
        // otherwise the list holds only cards and the add row, so any other row is treated as a
        // card.
        if (payInfo.isChangeSupported || payInfo.isAliPaySupported || payInfo.isWxPaySupported) {
            // 大于一种支付方式支持
            PayTypeInfo payTypeInfo = payTypes.get(position);
            // The add row is recognized only as the last item with payType 2.
            if (position == payTypes.size() - 1 && payTypes.get(position).payType == 2) {
                // 添加银行卡
                payInfo.payType = 2;
                submitPayment(redPacketInfo, payInfo);
                Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
                intent.putExtra("bind_from_tag", 1);
                intent.putExtra("extra_charge_amount", redPacketInfo.redPacketAmount);
                // Request code 1 is what onActivityResult checks for; the red-packet amount is
                // passed along.
                startActivityForResult(intent, 1);
            } else {
                // An entry whose availability flag is false does nothing, and the dialog stays
                // open.
                if (payTypeInfo.payType == 1) {
                    // 银行卡支付
                    if (payTypeInfo.jdAvailable) {
                        payInfo.payType = 1;
                        payInfo.bankName = payTypeInfo.bankName;
                        payInfo.cardSuffix = payTypeInfo.cardSuffix;
                        payInfo.phoneNo = payTypeInfo.phoneNo;
                        payInfo.bankCardId = payTypeInfo.bankCardId;
                        submitPayment(redPacketInfo, payInfo);
                    }
                } else if (payTypeInfo.payType == 0) {
                    // 零钱支付
                    if (changeAvailable) {
                        payInfo.payType = 0;
                        submitPayment(redPacketInfo, payInfo);
                    }
                } else if (payTypeInfo.payType == 3) {
                    // 支付宝支付
                    if (payTypeInfo.aliPayAvailable) {
                        payInfo.payType = payTypeInfo.payType;
                        submitPayment(redPacketInfo, payInfo);
                    }
                } else if (payTypeInfo.payType == 4) {
                    // 微信支付
                    if (payTypeInfo.wxPayAvailable) {
                        payInfo.payType = payTypeInfo.payType;
                        submitPayment(redPacketInfo, payInfo);
                    }
                }
            }
        } else {
            // 只有银行卡支付
            if (position == payTypes.size() - 1 && payTypes.get(position).payType == 2) {
                // 添加银行卡
                payInfo.payType = 2;
                submitPayment(redPacketInfo, payInfo);
                Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
                intent.putExtra("bind_from_tag", 1);
                intent.putExtra("extra_charge_amount", redPacketInfo.redPacketAmount);
                startActivityForResult(intent, 1);
            } else {
                PayTypeInfo payTypeInfo = payTypes.get(position);
                if (payTypeInfo.jdAvailable) {
                    payInfo.payType = 1;
                    payInfo.bankName = payTypeInfo.bankName;
                    payInfo.cardSuffix = payTypeInfo.cardSuffix;
                    payInfo.phoneNo = payTypeInfo.phoneNo;
                    payInfo.bankCardId = payTypeInfo.bankCardId;
                    submitPayment(redPacketInfo, payInfo);
                }
            }
        }
    }

    @Override
    public IBasePresenter getPresenter() {
        // Supplies no presenter.
        return null;
    }

    /**
     * 添加完银行卡信息后会回传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled, and data is expected to carry
        // extra_bank_info.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            BankInfo bankInfo = data.getParcelableExtra("extra_bank_info");
            payInfo.billRef = bankInfo.billRef;
            payInfo.cardNo = bankInfo.cardNo;
            payInfo.bankName = bankInfo.bankName;
            payInfo.cardSuffix = bankInfo.cardSuffix;
            payInfo.IDNo = bankInfo.IDNo;
            payInfo.realName = bankInfo.realName;
            payInfo.phoneNo = bankInfo.phoneNo;
            payInfo.isBindCard = true;
            // payInfo switches to bank-card payment using the new card's details.
            payInfo.payType = 1;
            // Appends a matching card entry to bankInfoList, so a list later built from this
            // payInfo includes the new card.
            PayTypeInfo payTypeInfo = new PayTypeInfo();
            payTypeInfo.cardSuffix = bankInfo.cardSuffix;
            payTypeInfo.bankName = bankInfo.bankName;
            payTypeInfo.phoneNo = bankInfo.phoneNo;
            payTypeInfo.singleLimit = "200";
            payTypeInfo.singleDayLimit = "10000";
            payTypeInfo.jdAvailable = true;
            payTypeInfo.payType = 1;
            payInfo.bankInfoList.add(payTypeInfo);
            if (addCardCallback != null) {
                addCardCallback.onCardAdded(redPacketInfo, payInfo);
            }
            // Closes whether or not a callback is registered.
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes3.pay_choose_button) {
            submitPaymentOther(redPacketInfo, payInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A target fragment of the wrong type fails here with a message. A missing target casts as
        // null and leaves both callbacks null, which the submit and result paths tolerate.
        try {
            chooseCallback = (PayCallback) getTargetFragment();
        } catch (final ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement PayChooseDialogCallback");
        }

        try {
            addCardCallback = (AddBankCardCallback) getTargetFragment();
        } catch (final ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement AddBankCardCallback");
        }
        if (getArguments() != null) {
            redPacketInfo = getArguments().getParcelable("money_info");
            payInfo = getArguments().getParcelable("pay_info");
            // These derived fields are copied once here; later changes to payInfo do not update
            // them.
            hasBankCard = payInfo.isBindCard;
            changeAvailable = payInfo.isChangeAvailable;
            balance = String.valueOf(payInfo.balance);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.dialog_pay_choose,
                container, false);

    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Builds and binds the list each time a view is created.
        setupList(v);
    }
}
