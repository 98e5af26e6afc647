package com.selterel.seefood;

import static com.selterel.seefood.AppHost.click;
import static com.selterel.seefood.AppHost.follow;
import static com.selterel.seefood.AppHost.logIn;
import static com.selterel.seefood.AppHost.text;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketui.ui.activity.RPBankCardActivity;
import com.easemob.redpacketui.ui.activity.RPChangeActivity;
import com.easemob.redpacketui.ui.activity.RPRecordActivity;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.easemob.redpacketui.ui.activity.RPTransferActivity;
import com.easemob.redpacketui.ui.activity.RPTransferDetailActivity;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.standin.RedPacketServer;
import com.selterel.seefood.receiver.MessageReceiver;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.ui.activity.friend.VideoCallActivity;
import com.selterel.seefood.ui.activity.map.PayFinishActivity;
import com.selterel.seefood.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/**
 * Red packets, transfers and the red-packet wallet from a chat, against the app's server and the
 * red-packet server stand-ins; the friend who opens a packet is played through the Hyphenate
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {

    private AppServer server;
    private RedPacketServer rp;

    @Before
    public void reset() throws Exception {
        server = AppHost.reset();
        rp = AppHost.redPackets();
    }

    // J29: Ann sends Bob a packet from their chat, setting her pay password on the way as the pay
    // dialog leads (bind a card, SMS code, password twice); with a second card bound, she pays with
    // it, which the bank does not pay, then from her change; Bob opens it and gets the amount, and
    // Ann sees who took it.
    @Test
    public void packetSentInAChatIsOpenedByTheFriend() throws Exception {
        String ann = server.addUser("13907000101", "secret1", "Ann");
        String bob = server.addUser("13907000102", "secret1", "Bob");
        server.befriend(ann, bob);
        rp.setBalance("u" + ann, "50.00");
        signInAs("u" + bob, "13907000102");
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("Hi Ann", "u" + ann));
        EMClient.getInstance().logout(true, null);

        ChatActivity chat = openConversation(logIn("13907000101", "secret1"));
        click(chat, R.id.tv_chat_red_packet);
        RPRedPacketActivity send = follow(RPRedPacketActivity.class);
        AppHost.type(send, R.id.rp_edit_money, "8.88");
        AppHost.type(send, R.id.rp_edit_comment, "Lunch");
        tap(send.getWindow().getDecorView(), R.id.btn_send);
        DialogFragment pay = dialog(send, "noPwdPayDialog");
        tap(pay.getView(), R.id.btn_confirm_pay);
        DialogFragment tip = dialog(send, "tipsDialog");
        assertEquals("免密支付额度已用完，请设置支付密码", text(tip.getView(), R.id.tv_content));
        tap(tip.getView(), R.id.tv_manage);
        RPBankCardActivity bank = follow(RPBankCardActivity.class);
        setPayPassword(bank, "6222021234567890123", "13907000101", "123456");
        returnResult(send, bank);
        rp.bindCard("u" + ann, "6222020000000002847", "17707004396");

        tap(send.getWindow().getDecorView(), R.id.btn_send);
        tap(dialog(send, "pwdPayDialog").getView(), R.id.pwd_pay_content);
        View choose = dialog(send, "choosePayDialog").getView();
        assertTrue(AppHost.texts(choose).toString().contains("零钱（剩余￥50.0）, 微信支付, 单笔限额20000.00元，单日限额20000.00元, "
                + "银联借记卡（0123）, 单笔限额20000.00元，单日限额20000.00元, 银联借记卡（2847）"));
        payWithLastCard(send, "2847", "17707004396");
        typePassword(dialog(send, "pwdPayDialog").getView().findViewById(R.id.gpv_pwd), "123456");
        returnResult(chat, send);
        assertEquals("[红包]Lunch", lastMessage(chat));
        assertEquals("41.12", rp.balance("u" + ann));

        signInAs("u" + bob, "13907000102");
        ChatActivity bobChat = AppHost.chat("u" + ann, 1).get();
        DialogFragment packet = openMessage(bobChat, "[红包]Lunch", "openDialog");
        assertTrue(AppHost.texts(packet.getView()).contains("Lunch"));
        tap(packet.getView(), R.id.un_packet_unpack);
        RPDetailActivity detail = follow(RPDetailActivity.class);
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("money_detail") != null);
        assertEquals("8.88元", text(detail, R.id.tv_received_amount));
        assertEquals("8.88", rp.balance("u" + bob));

        signInAs("u" + ann, "13907000101");
        waitUntil(() -> "13907000102领取了你的红包".equals(lastMessage(chat)));
        List<String> seen = AppHost.texts(openMessage(chat, "[红包]Lunch", "randomDetailDialog").getView());
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("发给13907000102的红包", "8.88元", "对方已领取")));
    }

    // J29: a lucky packet of two in a group of three: Bob and Cy each open it and get a random
    // share of its amount; the detail lists who took what, and Ann then finds it gone.
    @Test
    public void luckyPacketInAGroupIsSharedByTwo() throws Exception {
        String ann = "u" + server.addUser("13907000201", "secret1", "Ann");
        String bob = "u" + server.addUser("13907000202", "secret1", "Bob");
        String cy = "u" + server.addUser("13907000203", "secret1", "Cy");
        String group = "group-" + ann;
        rp.setBalance(ann, "30.00");
        rp.setPayPassword(ann, "246810");
        for (String im : new String[]{ann, bob, cy}) {
            signInAs(im, im);
            EMMessage hello = EMMessage.createTxtSendMessage("Hello", group);
            hello.setChatType(EMMessage.ChatType.GroupChat);
            EMClient.getInstance().chatManager().sendMessage(hello);
        }
        EMClient.getInstance().logout(true, null);

        ChatActivity chat = openConversation(logIn("13907000201", "secret1"));
        click(chat, R.id.tv_chat_red_packet);
        RPRedPacketActivity send = follow(RPRedPacketActivity.class);
        AppHost.type(send, R.id.et_count, "2");
        assertTrue(send.findViewById(R.id.et_amount).requestFocus());
        AppHost.type(send, R.id.et_amount, "9.99");
        assertTrue(send.findViewById(R.id.et_greeting).requestFocus()); // the amount's cents are counted on leaving it
        AppHost.type(send, R.id.et_greeting, "Good luck");
        tap(send.getWindow().getDecorView(), R.id.btn_send);
        typePassword(dialog(send, "pwdPayDialog").getView().findViewById(R.id.gpv_pwd), "246810");
        returnResult(chat, send);
        assertEquals("20.01", rp.balance(ann));

        List<String> seen = null;
        for (String taker : new String[]{bob, cy}) {
            signInAs(taker, taker);
            ChatActivity groupChat = AppHost.chat(group, 2).get();
            tap(openMessage(groupChat, "[红包]Good luck", "openDialog").getView(), R.id.un_packet_unpack);
            RPDetailActivity detail = follow(RPDetailActivity.class);
            waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("packet_detail") != null);
            seen = AppHost.texts(detail.getWindow().getDecorView());
        }
        String bobShare = rp.balance(bob);
        String cyShare = rp.balance(cy);
        assertEquals(new BigDecimal("9.99"), new BigDecimal(bobShare).add(new BigDecimal(cyShare)));
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Good luck", bob, "￥" + bobShare, cy,
                "￥" + cyShare, "手气最佳")));

        signInAs(ann, "13907000201");
        DialogFragment gone = openMessage(chat, "[红包]Good luck", "openDialog");
        assertEquals("手慢了，红包派完了", text(gone.getView(), R.id.un_packet_message));
    }

    // J29 rules: a change too small for the group's even packets offers WeChat Pay, which is not on
    // the phone, so nothing is paid or sent.
    @Test
    public void tooLittleChangeForTheGroupsPacketsPaysNothing() throws Exception {
        String ann = "u" + server.addUser("13907000501", "secret1", "Ann");
        rp.setBalance(ann, "5.00");
        rp.setPayPassword(ann, "121212");
        signInAs(ann, "13907000501");
        ChatActivity chat = AppHost.chat("group-" + ann, 2).get();
        click(chat, R.id.tv_chat_red_packet);
        RPRedPacketActivity send = follow(RPRedPacketActivity.class);
        View page = send.getWindow().getDecorView();
        click(send, R.id.tvModeTitle);
        AppHost.type(send, R.id.et_amount, "4");
        AppHost.type(send, R.id.et_count, "2");
        tap(page, R.id.btn_send);
        DialogFragment pay = dialog(send, "noPwdPayDialog");
        assertEquals("微信支付", text(pay.getView(), R.id.tv_pay_type));
        ShadowToast.reset();
        tap(pay.getView(), R.id.btn_confirm_pay);
        waitUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5.00", rp.balance(ann));
        assertFalse(send.isFinishing());
    }

    // J29: Ann transfers 12.50 to Bob from their chat, first with the second of her two cards, which
    // the bank does not pay, then from her change; the money moves from her change to his, and each
    // sees the transfer's detail.
    @Test
    public void transferInAChatMovesTheMoney() throws Exception {
        String ann = server.addUser("13907000301", "secret1", "Ann");
        String bob = server.addUser("13907000302", "secret1", "Bob");
        server.befriend(ann, bob);
        rp.setBalance("u" + ann, "20.00");
        rp.setPayPassword("u" + ann, "135790");
        rp.bindCard("u" + ann, "6222020000000003718", "15807003916");
        rp.bindCard("u" + ann, "6222020000000002847", "17707004396");
        signInAs("u" + bob, "13907000302");
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("Hi Ann", "u" + ann));
        EMClient.getInstance().logout(true, null);

        ChatActivity chat = openConversation(logIn("13907000301", "secret1"));
        click(chat, R.id.tv_chat_transfer);
        Activity transfer = follow(RPTransferActivity.class);
        AppHost.type(transfer, R.id.et_transfer_amount, "12.50");
        tap(transfer.findViewById(android.R.id.content), R.id.btn_transfer);
        tap(dialog((FragmentActivity) transfer, "pwdPayDialog").getView(), R.id.pwd_pay_content);
        payWithLastCard((FragmentActivity) transfer, "2847", "17707004396");
        typePassword(dialog((FragmentActivity) transfer, "pwdPayDialog").getView().findViewById(R.id.gpv_pwd), "135790");
        returnResult(chat, transfer);
        assertEquals("[转账]12.50元", lastMessage(chat));
        assertEquals("7.50", rp.balance("u" + ann));
        assertEquals("12.50", rp.balance("u" + bob));
        RPTransferDetailActivity sent = openTransfer(chat);
        assertEquals("-", text(sent, R.id.tv_transfer_direct));
        assertEquals("12.50", text(sent, R.id.tv_transfer_amount));
        String time = text(sent, R.id.tv_transfer_time);

        signInAs("u" + bob, "13907000302");
        ChatActivity bobChat = AppHost.chat("u" + ann, 1).get();
        View received = openTransfer(bobChat).getWindow().getDecorView();
        assertEquals("+", text(received, R.id.tv_transfer_direct));
        assertEquals("12.50", text(received, R.id.tv_transfer_amount));
        assertEquals(time, text(received, R.id.tv_transfer_time));
        assertEquals(View.VISIBLE, received.findViewById(R.id.ll_transfer_to).getVisibility());
    }

    // J30: from a received transfer's detail Ann opens her change: the balance, the records of the
    // packet she took, her pay password set and then changed through the same card, which stays one
    // card, and a recharge from it, its code sent at once, and a withdrawal that the bank does not
    // pay.
    @Test
    public void walletShowsTheChangeRecordsAndCards() throws Exception {
        String ann = "u" + server.addUser("13907000401", "secret1", "Ann");
        String bob = "u" + server.addUser("13907000402", "secret1", "Bob");
        rp.givePacket(bob, "Bob", ann, "Ann", "6.66", "Tea");
        String time = rp.transfer(bob, "Bob", ann, "Ann", "30.00");
        signInAs(bob, "13907000402");
        EMMessage transfer = EMMessage.createTxtSendMessage("[转账]30.00元", ann);
        transfer.setAttribute("money_is_transfer_message", true);
        transfer.setAttribute("money_transfer_amount", "30.00");
        transfer.setAttribute("money_transfer_time", time);
        EMClient.getInstance().chatManager().sendMessage(transfer);
        EMClient.getInstance().logout(true, null);

        ChatActivity chat = openConversation(logIn("13907000401", "secret1"));
        RPTransferDetailActivity detail = openTransfer(chat);
        tap(detail.getWindow().getDecorView(), R.id.tv_transfer_to);
        RPChangeActivity wallet = follow(RPChangeActivity.class);
        View root = wallet.getWindow().getDecorView();
        waitUntil(() -> root.findViewById(R.id.tv_balance) != null && text(root, R.id.tv_balance).contains("36.66"));
        assertEquals("零钱余额 ￥36.66", text(root, R.id.tv_balance));
        tap(root, R.id.layout_change_record);
        RPRecordActivity records = follow(RPRecordActivity.class);
        waitUntil(() -> AppHost.texts(records.getWindow().getDecorView()).contains("6.66元"));
        assertTrue(AppHost.texts(records.getWindow().getDecorView()).containsAll(Arrays.asList("￥6.66", "Tea")));

        tap(root, R.id.layout_pay_password);
        setPayPassword(follow(RPBankCardActivity.class), "6222021234567890123", "13907000401", "112233");
        tap(root, R.id.layout_pay_password);
        setPayPassword(follow(RPBankCardActivity.class), "6222021234567890123", "13907000401", "445566");
        tap(root, R.id.layout_my_cards);
        waitUntil(() -> AppHost.texts(root).contains("**** **** **** 0123"));
        assertEquals(1, Collections.frequency(AppHost.texts(root), "**** **** **** 0123"));
        wallet.onBackPressed();
        tap(root, R.id.btn_recharge);
        AppHost.type(wallet, R.id.recharge_amount, "20");
        ShadowToast.reset();
        tap(root, R.id.btn_confirm);
        View pay = dialog(wallet, "pwdPayDialog").getView();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        typePassword(pay.findViewById(R.id.gpv_pwd), rp.lastCode("13907000401"));
        DialogFragment unpaid = dialog(wallet, "tipsDialog");
        assertEquals("银行卡扣款未成功，充值未到账", text(unpaid.getView(), R.id.tv_content));
        unpaid.dismiss();
        wallet.onBackPressed();

        tap(root, R.id.btn_withdraw);
        waitUntil(() -> root.findViewById(R.id.tv_wallet_balance) != null);
        AppHost.type(wallet, R.id.et_amount, "10");
        tap(root, R.id.btn_next);
        typePassword(dialog(wallet, "WithdrawPwdDialog").getView().findViewById(R.id.pwd_rst), "445566");
        assertEquals("银行暂未受理，提现未成功", text(dialog(wallet, "tipsDialog").getView(), R.id.tv_content));
        assertEquals("36.66", rp.balance(ann));
    }

    // J30 rules: recharging from a new card: the card number left empty is refused with the
    // message, and once the card is given and its SMS code typed, the bank does not pay, so the
    // change stays as it was.
    @Test
    public void rechargeRefusesAnEmptyCardAndIsNotPaid() throws Exception {
        String ann = "u" + server.addUser("13907000601", "secret1", "Ann");
        rp.setBalance(ann, "10.00");
        signInAs(ann, "13907000601");
        TokenData token = new TokenData();
        token.imUserId = ann;
        token.appUserId = ann;
        token.imToken = EMClient.getInstance().getOptions().getAccessToken();
        RedPacketInfo me = new RedPacketInfo();
        me.fromNickName = "13907000601";
        RPChangeActivity wallet = Robolectric.buildActivity(RPChangeActivity.class, new Intent(AppHost.app(),
                RPChangeActivity.class).putExtra("red_packet_info", me).putExtra("token_data", token)).setup().get();
        View root = wallet.getWindow().getDecorView();
        waitUntil(() -> root.findViewById(R.id.tv_balance) != null && text(root, R.id.tv_balance).contains("10.00"));
        tap(root, R.id.btn_recharge);
        AppHost.type(wallet, R.id.recharge_amount, "50");
        tap(root, R.id.btn_confirm);
        tap(dialog(wallet, "addCardDialog").getView(), R.id.layout_bank_card);
        RPBankCardActivity bank = follow(RPBankCardActivity.class);
        submitCard(bank, "", "13907000601");
        DialogFragment refused = dialog(bank, "tipsDialog");
        assertEquals("请输入正确的银行卡号", text(refused.getView(), R.id.tv_content));
        tap(refused.getView(), R.id.tv_manage);

        AppHost.type(bank, R.id.card_number_input, "6222021234567890123");
        tap(bank.findViewById(android.R.id.content), R.id.submit_button);
        returnResult(wallet, bank);
        typePassword(dialog(wallet, "pwdPayDialog").getView().findViewById(R.id.gpv_pwd), rp.lastCode("13907000601"));
        dialog(wallet, "tipsDialog");
        assertEquals("10.00", rp.balance(ann));
    }

    // J30 rules: a recharge of a lone "." is asked for an amount.
    @Test
    public void rechargeOfALoneDotAsksForAnAmount() throws Exception {
        String ann = "u" + server.addUser("13907000611", "secret1", "Ann");
        signInAs(ann, "13907000611");
        TokenData token = new TokenData();
        token.imUserId = ann;
        token.appUserId = ann;
        token.imToken = EMClient.getInstance().getOptions().getAccessToken();
        RPChangeActivity wallet = Robolectric.buildActivity(RPChangeActivity.class, new Intent(AppHost.app(),
                RPChangeActivity.class).putExtra("red_packet_info", new RedPacketInfo()).putExtra("token_data", token)).setup().get();
        View root = wallet.getWindow().getDecorView();
        waitUntil(() -> root.findViewById(R.id.btn_recharge) != null);
        tap(root, R.id.btn_recharge);
        AppHost.type(wallet, R.id.recharge_amount, ".");
        ShadowToast.reset();
        tap(root, R.id.btn_confirm);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }

    // J15: a shopping guide calls Ann by video; she answers, the guide puts in an order of two goods
    // for her and pushes it, she pays it with her coins behind her pay password, adds the guide as a
    // friend, and hangs up.
    @Test
    public void guidesVideoCallOrderIsPaidWithCoins() throws Exception {
        String ann = server.addUser("13907000701", "secret1", "Ann");
        server.shop.setCoins(ann, 5000);
        server.shop.setPayPassword(ann, "654321");
        String guide = server.addUser("13907000702", "secret1", "Guide Gao");
        VideoCallActivity call = answerGuidesCall("13907000701", "s" + guide);
        String order = pushGuidesOrder();
        Dialog cart = AppHost.dialogWith(R.id.rl_pay);
        assertTrue(AppHost.texts(cart.getWindow().getDecorView()).containsAll(Arrays.asList("苹果礼盒", "雪梨", "¥24.6")));
        cart.findViewById(R.id.rl_pay).performClick();
        waitUntil(() -> cart.findViewById(R.id.bt_comfirm) != null);
        cart.findViewById(R.id.bt_comfirm).performClick();
        waitUntil(() -> cart.findViewById(R.id.gpv_recharge) != null);
        ViewGroup grid = cart.findViewById(R.id.gpv_recharge);
        ((EditText) grid.getChildAt(grid.getChildCount() - 1)).setText("654321");
        cart.findViewById(R.id.bt_comfirm_password).performClick();
        waitUntil(() -> cart.findViewById(R.id.bt_confirm_add_friend) != null);
        assertEquals(5000 - 2460, server.shop.coins(ann));
        assertEquals("waitSendOut", server.shop.orderStatus(order));
        cart.findViewById(R.id.cb_add_friend).performClick();
        cart.findViewById(R.id.bt_confirm_add_friend).performClick();
        waitUntil(() -> !cart.isShowing());
        assertTrue(AppHost.fetch("social-center/social/friend?userId=" + ann).contains("Guide Gao"));
        click(call, R.id.btn_hangup_call);
        waitUntil(() -> EMClient.getInstance().callManager().getCallState()
                == EMCallStateChangeListener.CallState.DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(call.isFinishing());
    }

    // J15 rules: with too few coins for the guide's order the rest goes to WeChat Pay, which the phone
    // lacks, then has (its result screen shows that rest, unpaid), or to Alipay, which does not pay: the
    // call shows the failure, the order stays unpaid and the coins stay.
    @Test
    public void videoCallOrderBeyondTheCoinsIsLeftUnpaid() throws Exception {
        String ann = server.addUser("13907000801", "secret1", "Ann");
        server.shop.setCoins(ann, 1000);
        answerGuidesCall("13907000801", "guide-1");
        String order = pushGuidesOrder();
        Dialog cart = AppHost.dialogWith(R.id.rl_pay);
        cart.findViewById(R.id.rl_pay).performClick();
        // the balance's answer shows what the coins leave to pay
        waitUntil(() -> cart.findViewById(R.id.ll_payment_time) != null
                && cart.findViewById(R.id.ll_payment_time).getVisibility() == View.VISIBLE);
        assertEquals("¥24.6", text(cart, R.id.tv_should_order_cash));
        assertEquals("请安装微信", AppHost.toastAfterClick(cart.findViewById(R.id.bt_comfirm)));
        System.setProperty("seefood.wechat", "Ann");
        try {
            cart.findViewById(R.id.bt_comfirm).performClick();
            // WeChat's result screen shows what the coins leave to pay, as the call set it
            assertEquals("¥14.6", text(follow(WXPayEntryActivity.class), R.id.tv_pay_num));
        } finally {
            System.clearProperty("seefood.wechat");
        }
        cart.findViewById(R.id.ll_zhifubao_paydetail).performClick();
        cart.findViewById(R.id.bt_comfirm).performClick();
        assertEquals("支付失败", text(follow(PayFinishActivity.class), R.id.tv_pay_success));
        assertFalse(cart.isShowing());
        assertEquals("waitPayment", server.shop.orderStatus(order));
        assertEquals(1000, server.shop.coins(ann));
    }

    /** Logs in, and a shopping guide's video call (from the guide's IM account) rings and is answered. */
    private static VideoCallActivity answerGuidesCall(String phone, String guide) throws Exception {
        logIn(phone, "secret1");
        // the phone's ringtone, which the incoming call plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHost.app(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        EMClient.getInstance().callManager().ring(guide, true);
        VideoCallActivity call = follow(VideoCallActivity.class);
        click(call, R.id.btn_answer_call);
        waitUntil(() -> EMClient.getInstance().callManager().getCallState()
                == EMCallStateChangeListener.CallState.ACCEPTED);
        return call;
    }

    /** The guide puts in an order for the user and pushes it, as the guide's side does: through XG to MessageReceiver. */
    private String pushGuidesOrder() throws Exception {
        String order = guideOrder(server.map.addGoods("1", "苹果礼盒", "2", 1280, 9),
                server.map.addGoods("1", "雪梨", "2", 590, 9));
        AppHost.app().sendBroadcast(new Intent(AppHost.app(), MessageReceiver.class)
                .putExtra("content", "{\"ordId\":\"" + order + "\",\"ordType\":\"nomalOrder\"}"));
        return order;
    }

    /** The order the guide puts in for the signed-in user: one of the first goods, two of the second, picked up at the store. */
    private static String guideOrder(String first, String second) throws Exception {
        return AppHost.order("{\"nreceivingWay\":\"toTheStore\",\"storeId\":\"1\",\"deliveryTime\":\"2026-12-15 1\","
                + "\"orderGoods\":[{\"barcodeId\":\"" + first + "\",\"number\":\"1\"},{\"barcodeId\":\""
                + second + "\",\"number\":\"2\"}]}");
    }

    /** Taps the chat's last transfer and returns its detail screen. */
    private static RPTransferDetailActivity openTransfer(ChatActivity chat) throws Exception {
        ListView messages = chat.findViewById(R.id.lv_chat_message);
        int position = messages.getCount() - 1;
        while (!message(messages, position).startsWith("[转账]")) {
            position--;
        }
        messages.performItemClick(null, position, 0);
        return follow(RPTransferDetailActivity.class);
    }

    /** The main screen's chats tab, and the first chat in it. */
    private static ChatActivity openConversation(MainActivity main) throws Exception {
        click(main, R.id.rl_main_bottom_friend);
        ListView conversations = main.findViewById(R.id.list);
        waitUntil(() -> conversations.getCount() > 4);
        conversations.performItemClick(null, 4, 0);
        return follow(ChatActivity.class);
    }

    private static String lastMessage(ChatActivity chat) {
        ListView messages = chat.findViewById(R.id.lv_chat_message);
        return message(messages, messages.getCount() - 1);
    }

    private static String message(ListView messages, int position) {
        return text(messages.getAdapter().getView(position, null, messages), R.id.tv_chat_item_message);
    }

    /** Taps the last message of the chat with this text and returns the dialog it opens. */
    private static DialogFragment openMessage(ChatActivity chat, String text, String tag) throws Exception {
        ListView messages = chat.findViewById(R.id.lv_chat_message);
        int position = messages.getCount() - 1;
        while (!text.equals(message(messages, position))) {
            position--;
        }
        messages.performItemClick(null, position, 0);
        return dialog(chat, tag);
    }

    /**
     * Pays from the last bound card, after which the open pay-choice dialog's choices end with the add-card row:
     * its SMS code is sent at once to its phone, and once it is typed the bank does not pay. Then picks the change.
     */
    private void payWithLastCard(FragmentActivity host, String suffix, String phone) throws Exception {
        ViewGroup rows = dialog(host, "choosePayDialog").getView().findViewById(R.id.pay_type_list);
        rows.scrollBy(0, 1000);
        waitUntil(() -> true);
        List<String> seen = AppHost.texts(rows);
        assertEquals(Arrays.asList("银联借记卡（" + suffix + "）", "单笔限额20000.00元，单日限额20000.00元", "添加新银行卡"),
                seen.subList(seen.size() - 3, seen.size()));
        String before = rp.lastCode(phone);
        tapRow(rows, rows.getChildCount() - 2);
        View pay = dialog(host, "pwdPayDialog").getView();
        assertTrue(AppHost.texts(pay).contains("请输入手机" + phone.replaceAll("(\\d{3})\\d{4}", "$1****") + "收到的验证码"));
        // The code is typed once the dialog has the bill it was sent for: the send button comes back.
        waitUntil(() -> rp.lastCode(phone) != null && !rp.lastCode(phone).equals(before)
                && pay.findViewById(R.id.btn_confirm).isClickable());
        typePassword(pay.findViewById(R.id.gpv_pwd), rp.lastCode(phone));
        DialogFragment unpaid = dialog(host, "tipsDialog");
        assertEquals("银行卡扣款未成功，充值未到账", text(unpaid.getView(), R.id.tv_content));
        unpaid.dismiss();
        tap(pay, R.id.pwd_pay_content);
        tapRow(dialog(host, "choosePayDialog").getView().findViewById(R.id.pay_type_list), 0);
    }

    /** A tap on the row at this index of a red-packet list, as its item-click listener reads touches. */
    private static void tapRow(ViewGroup rows, int index) throws Exception {
        View row = rows.getChildAt(index);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.getLeft() + 5, row.getTop() + 5, 0));
        }
        waitUntil(() -> true);
    }

    /** Binds a card on the bank-card screen, confirms it with the SMS code and sets the pay password. */
    private void setPayPassword(RPBankCardActivity bank, String card, String phone, String password)
            throws Exception {
        submitCard(bank, card, phone);
        waitUntil(() -> bank.findViewById(R.id.et_captcha_code) != null);
        AppHost.type(bank, R.id.et_captcha_code, rp.lastCode(phone));
        tap(bank.findViewById(android.R.id.content), R.id.btn_captcha);
        waitUntil(() -> bank.findViewById(R.id.gridPasswordView) != null);
        typePassword(bank.findViewById(R.id.gridPasswordView), password);
        typePassword(bank.findViewById(R.id.gridPasswordView), password);
        waitUntil(bank::isFinishing);
    }

    /** Fills the bank-card screen's form with this card number and phone, and submits it. */
    private static void submitCard(RPBankCardActivity bank, String card, String phone) throws Exception {
        waitUntil(() -> bank.findViewById(R.id.card_number_input) != null);
        AppHost.type(bank, R.id.card_number_input, card);
        AppHost.type(bank, R.id.real_name_input, "Ann Lee");
        AppHost.type(bank, R.id.id_number_input, "11010519491231002X");
        AppHost.type(bank, R.id.phone_input, phone);
        tap(bank.findViewById(android.R.id.content), R.id.submit_button);
    }

    /** The screen that finished hands its result to the one that started it, as Android does. */
    private static void returnResult(Activity parent, Activity child) throws Exception {
        waitUntil(child::isFinishing);
        ShadowActivity.IntentForResult request = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitUntil(() -> true);
    }

    private static void typePassword(View grid, String digits) throws Exception {
        EditText input = grid.findViewById(R.id.passwordInput);
        for (char digit : digits.toCharArray()) {
            input.onCreateInputConnection(new EditorInfo()).commitText(String.valueOf(digit), 1);
        }
        waitUntil(() -> true);
    }

    private static DialogFragment dialog(FragmentActivity host, String tag) throws Exception {
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A click on a view of the red-packet screens, once their click guard lets it through. */
    private static void tap(View root, int id) throws Exception {
        AppHost.clickGuardPassed();
        assertTrue(root.findViewById(id).performClick());
        waitUntil(() -> true);
    }

    /** The other person's phone: chat signed in as them, named by their phone as the log-in names them. */
    private static void signInAs(String imId, String phone) {
        EMClient.getInstance().logout(true, null);
        EMClient.getInstance().login(imId, "x", AppHost.CHAT_DONE);
        BaseHelper.getInstance().getUserProfileManager().setCurrentUserNick(phone);
    }
}
