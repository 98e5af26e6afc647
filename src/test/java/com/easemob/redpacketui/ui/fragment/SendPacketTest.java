package com.easemob.redpacketui.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.redpacketsdk.RpServer;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.common.RedPacketHelper;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.selterel.seefood.ui.activity.friend.ChatActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * The amount and count checks of the send pages in their host RPRedPacketActivity, a group packet
 * sent with the pay password against a server on 127.0.0.1, and the chat's red-packet entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SendPacketTest {

    private RpServer server;
    private RPRedPacketActivity host;

    @Before
    public void start() throws Exception {
        server = new RpServer();
        server.answer("/token/main", "{\"code\":\"0000\",\"data\":{\"token\":\"rp-token-3\"}}");
        RPPreferenceManager.getInstance().saveSettings(new JSONObject("{\"limit\":\"300\"}"));
    }

    @After
    public void stop() {
        server.close();
        EMClient.getInstance().logout(true, null);
    }

    /**
     * The host opened as a chat opens it, with the page it shows for the packet.
     */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F open(RedPacketInfo info) {
        TokenData tokenData = new TokenData();
        tokenData.imUserId = "im-1";
        tokenData.appUserId = "im-1";
        tokenData.imToken = "im-token";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RPRedPacketActivity.class)
                .putExtra("red_packet_info", info).putExtra("token_data", tokenData);
        host = Robolectric.buildActivity(RPRedPacketActivity.class, intent).setup().get();
        return (F) host.getSupportFragmentManager().findFragmentById(R.id.rp_red_packet_content);
    }

    private static RedPacketInfo group() {
        RedPacketInfo info = new RedPacketInfo();
        info.chatType = 2;
        info.toGroupId = "group-1";
        info.groupMemberCount = 8;
        info.fromNickName = "Ann";
        return info;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
        RpServer.idle();
    }

    @Test
    public void groupAmountMustLieBetweenTheLimits() {
        View page = this.<SendRedPacketFragment>open(group()).getView();
        View send = page.findViewById(R.id.btn_send);
        View error = page.findViewById(R.id.error_panel);
        type(page, R.id.et_count, "1");

        type(page, R.id.et_amount, "301");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("单个红包金额不可超过300元", text(page, R.id.error_text));
        assertFalse(send.isEnabled());

        type(page, R.id.et_amount, "0.001");
        assertEquals("单个红包金额不可低于0.01元", text(page, R.id.error_text));
        assertFalse(send.isEnabled());

        type(page, R.id.et_amount, "300");
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(send.isEnabled());
    }

    @Test
    public void sendingWithoutACountAsksForOne() {
        View page = this.<SendRedPacketFragment>open(group()).getView();
        type(page, R.id.et_amount, "5");
        page.findViewById(R.id.btn_send).performClick();

        assertEquals("请至少发1个红包", text(page, R.id.error_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_panel).getVisibility());
        assertFalse(server.paths.contains("/api/hongbao/wallet"));
    }

    @Test
    public void averageModeNeedsAtLeastOnePacketOfAtMostTheLimit() {
        View page = this.<SendRedPacketFragment>open(group()).getView();
        View send = page.findViewById(R.id.btn_send);
        page.findViewById(R.id.tvModeTitle).performClick();

        type(page, R.id.et_count, "0");
        assertEquals("请至少发1个红包", text(page, R.id.error_text));
        assertFalse(send.isEnabled());

        type(page, R.id.et_amount, "300.5");
        type(page, R.id.et_count, "2");
        assertEquals("单个红包金额不可超过300元", text(page, R.id.error_text));
        assertFalse(send.isEnabled());

        type(page, R.id.et_amount, "2.5");
        type(page, R.id.et_count, "123");
        assertEquals("12", text(page, R.id.et_count));
        assertEquals(View.GONE, page.findViewById(R.id.error_panel).getVisibility());
        assertTrue(send.isEnabled());
    }

    @Test
    public void averagePacketIsPaidWithTheHashedPasswordAndReturnedToTheChat() throws Exception {
        RPPreferenceManager.getInstance().setSHA256(true);
        server.answer("/api/hongbao/wallet", "{\"code\":\"0000\",\"data\":{\"balance\":100,\"singleRemain\":300,"
                        + "\"remain\":500,\"hasPwd\":true,\"isBindCard\":false,\"bankInfoList\":[]}}")
                .answer("/api/hongbao/generate-id", "{\"code\":\"0000\",\"data\":{\"ID\":\"rp-7\"}}")
                .answer("/api/hongbao/send", "{\"code\":\"0000\",\"data\":{\"ID\":\"rp-7\"}}");
        View page = this.<SendRedPacketFragment>open(group()).getView();
        page.findViewById(R.id.tvModeTitle).performClick();
        type(page, R.id.et_count, "4");
        type(page, R.id.et_amount, "2.5");
        type(page, R.id.et_greeting, "新年快乐");
        page.findViewById(R.id.btn_send).performClick();

        assertEquals("rp-token-3", server.take("/api/hongbao/wallet").headers.getFirst("x-auth-token"));
        RpServer.await(() -> host.getSupportFragmentManager().findFragmentByTag("pwdPayDialog") != null);
        PwdPayDialog dialog = (PwdPayDialog) host.getSupportFragmentManager().findFragmentByTag("pwdPayDialog");
        EditText input = (EditText) dialog.passwordView.findViewById(R.id.passwordInput);
        for (char digit : "123456".toCharArray()) {
            input.onCreateInputConnection(new EditorInfo()).commitText(String.valueOf(digit), 1);
        }

        RpServer.Call sent = server.take("/api/hongbao/send");
        assertEquals("rp-7", sent.form.get("ID"));
        assertEquals("10.00", sent.form.get("Amount"));
        assertEquals("4", sent.form.get("Count"));
        assertEquals("avg", sent.form.get("Type"));
        assertEquals("group-1", sent.form.get("GroupId"));
        assertEquals("新年快乐", sent.form.get("Message"));
        assertEquals("Ann", sent.form.get("Nickname"));
        assertEquals("8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92", sent.form.get("PayPwd"));
        RpServer.await(host::isFinishing);
        Intent result = shadowOf(host).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("rp-7", result.getStringExtra("ID"));
        assertEquals("avg", result.getStringExtra("red_packet_type"));
        assertEquals("新年快乐", result.getStringExtra("money_greeting"));
    }

    @Test
    public void singleAmountIsTrimmedToTwoDecimalsAndCheckedAgainstTheLimits() {
        RedPacketInfo single = new RedPacketInfo();
        single.chatType = 1;
        SendPacketFragment2 fragment = open(single);
        View page = fragment.getView();
        View send = page.findViewById(R.id.btn_send);

        type(page, R.id.rp_edit_money, "301");
        assertEquals("单个红包金额不可超过300元", fragment.popupTitle.getText().toString());
        assertTrue(fragment.popupTitle.isAttachedToWindow());
        assertFalse(send.isEnabled());

        type(page, R.id.rp_edit_money, "0.00");
        assertEquals("请输入大于0的金额", fragment.popupTitle.getText().toString());
        assertFalse(send.isEnabled());

        type(page, R.id.rp_edit_money, "1.234");
        assertEquals("1.23", text(page, R.id.rp_edit_money));
        assertEquals("\uffe51.23", text(page, R.id.amount_hint));
        assertFalse(fragment.popupTitle.isAttachedToWindow());
        assertTrue(send.isEnabled());

        type(page, R.id.rp_edit_money, "123456");
        assertEquals("12345", text(page, R.id.rp_edit_money));
    }

    @Test
    public void chatEntryOpensTheSendPageAndPutsThePaidPacketIntoTheChat() {
        EMClient.getInstance().logout(true, null);
        EMClient.getInstance().login("ann", "secret", RpServer.recorder(EMCallBack.class, new ArrayList<>()));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", "bob");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        chat.findViewById(com.selterel.seefood.R.id.tv_chat_red_packet).performClick();

        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(RPRedPacketActivity.class.getName(), started.intent.getComponent().getClassName());
        RedPacketInfo info = started.intent.getParcelableExtra("red_packet_info");
        assertEquals("bob", info.toUserId);
        assertEquals("ann", info.fromNickName);
        assertEquals("ann", ((TokenData) started.intent.getParcelableExtra("token_data")).imUserId);
        host = Robolectric.buildActivity(RPRedPacketActivity.class, started.intent).setup().get();
        SendPacketFragment2 page = (SendPacketFragment2) host.getSupportFragmentManager()
                .findFragmentById(R.id.rp_red_packet_content);
        assertTrue(page.isVisible());

        // The presenter reports the paid packet's ID; the page hands the packet back to the chat.
        page.redPacketInfo.redPacketGreeting = "大吉大利";
        page.sendPacketToChat("rp-9");
        assertTrue(host.isFinishing());
        shadowOf(chat).receiveResult(started.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());

        EMMessage sent = EMClient.getInstance().chatManager().getConversation("bob").getLastMessage();
        assertTrue(sent.getBooleanAttribute("is_money_msg", false));
        assertEquals("rp-9", sent.getStringAttribute("ID", ""));
        assertEquals("大吉大利", sent.getStringAttribute("money_greeting", ""));
        assertEquals("ann", sent.getStringAttribute("money_sender", ""));
        assertEquals("bob", sent.getStringAttribute("money_receiver_id", ""));
        assertFalse(RedPacketHelper.isConstPacket(sent));
        assertEquals(1, ((ListView) chat.findViewById(com.selterel.seefood.R.id.lv_chat_message)).getCount());
    }
}
