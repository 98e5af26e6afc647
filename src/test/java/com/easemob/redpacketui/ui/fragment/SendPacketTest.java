/*
 * Drives the send pages of RPRedPacketActivity under Robolectric. Each test opens the activity
 * with the extras a chat passes, takes the fragment it shows, types into its fields and checks the
 * error texts, labels and send button. A group chat shows SendRedPacketFragment and a single chat
 * SendPacketFragment2. Before each test the shared servers are started and the saved settings set
 * the limit of 200 that the over-limit checks rely on.
 */
package com.easemob.redpacketui.ui.fragment;

import static com.selterel.seefood.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.selterel.seefood.AppHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The amount and count checks of the send pages in their host RPRedPacketActivity, against the
 * red-packet stand-in (RedPacketJobsTest sends and opens the packets).
 */
@RunWith(RobolectricTestRunner.class)
public class SendPacketTest {

    /**
     * Keeps a reference to the activity of the latest open for the rest of the test.
     */
    private RPRedPacketActivity host;

    @Before
    public void start() throws Exception {
        // Starts the shared servers once and sets the system properties the clients read for their
        // URLs.
        AppHost.server();
        // A limit of 200 makes 300.5 and 301 exceed it below.
        RPPreferenceManager.getInstance().saveSettings(new JSONObject("{\"limit\":\"200\"}"));
    }

    /**
     * The host opened as a chat opens it, with the page it shows for the packet.
     */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F open(RedPacketInfo info) {
        // Token data with the same IM and app user ids lets the activity start as from a signed-in
        // chat.
        TokenData tokenData = new TokenData();
        tokenData.imUserId = "im-1";
        tokenData.appUserId = "im-1";
        tokenData.imToken = "im-token";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RPRedPacketActivity.class)
                .putExtra("red_packet_info", info).putExtra("token_data", tokenData);
        host = Robolectric.buildActivity(RPRedPacketActivity.class, intent).setup().get();
        // The cast is unchecked, so a wrong fragment type fails only where the caller assigns the
        // result.
        return (F) host.getSupportFragmentManager().findFragmentById(R.id.rp_red_packet_content);
    }

    private static RedPacketInfo group() {
        RedPacketInfo info = new RedPacketInfo();
        // chatType 2 is a group chat, which opens SendRedPacketFragment.
        info.chatType = 2;
        info.toGroupId = "group-1";
        info.groupMemberCount = 8;
        info.fromNickName = "Ann";
        return info;
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
        // Idles the main looper after setText, so the work the page posts in response has run
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendingWithoutACountAsksForOne() throws Exception {
        View page = this.<SendRedPacketFragment>open(group()).getView();
        type(page, R.id.et_amount, "5");
        // Waits out the click throttle; a click within 600 ms of the last one let through would be
        // dropped and the error never shown.
        AppHost.clickGuardPassed();
        page.findViewById(R.id.btn_send).performClick();

        assertEquals("请至少发1个红包", text(page, R.id.error_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_panel).getVisibility());
    }

    @Test
    public void aLoneDotForTheAmountIsAskedForAnAmount() throws Exception {
        View page = this.<SendRedPacketFragment>open(group()).getView();
        // A lone dot counts as no amount, even with a valid count.
        type(page, R.id.et_amount, ".");
        type(page, R.id.et_count, "3");
        AppHost.clickGuardPassed();
        page.findViewById(R.id.btn_send).performClick();

        assertEquals("请输入红包金额", text(page, R.id.error_text));
    }

    @Test
    public void switchingToAverageModeAsksForTheAmountOfEachPacket() {
        View page = this.<SendRedPacketFragment>open(group()).getView();
        // Tapping the mode title switches to average mode; the amount label and the title then
        // change.
        page.findViewById(R.id.tvModeTitle).performClick();

        assertEquals("单个金额", text(page, R.id.tv_amount_label));
        assertEquals("改为拼手气红包", text(page, R.id.tvModeTitle));
    }

    @Test
    public void averageModeLimitsEachPacketAndTheCount() {
        View page = this.<SendRedPacketFragment>open(group()).getView();
        View send = page.findViewById(R.id.btn_send);
        page.findViewById(R.id.tvModeTitle).performClick();

        // 300.5 per packet is over the limit of 200, so the error shows and send stays disabled.
        type(page, R.id.et_amount, "300.5");
        type(page, R.id.et_count, "2");
        assertEquals("单个红包金额不可超过200元", text(page, R.id.error_text));
        assertFalse(send.isEnabled());

        type(page, R.id.et_amount, "2.5");
        // A typed count of 123 ends up as 12. With a valid amount and count, the error panel is
        // gone and send is enabled.
        type(page, R.id.et_count, "123");
        assertEquals("12", text(page, R.id.et_count));
        assertEquals(View.GONE, page.findViewById(R.id.error_panel).getVisibility());
        assertTrue(send.isEnabled());
    }

    @Test
    public void singleAmountIsTrimmedToTwoDecimalsAndCheckedAgainstTheLimits() {
        RedPacketInfo single = new RedPacketInfo();
        // chatType 1 is a single chat, which opens SendPacketFragment2.
        single.chatType = 1;
        SendPacketFragment2 fragment = open(single);
        View page = fragment.getView();
        View send = page.findViewById(R.id.btn_send);

        // Over the limit, the error shows in a popup attached to the window, not in the page's
        // error panel.
        type(page, R.id.rp_edit_money, "301");
        assertEquals("单个红包金额不可超过200元", fragment.popupTitle.getText().toString());
        assertTrue(fragment.popupTitle.isAttachedToWindow());
        assertFalse(send.isEnabled());

        // Zero is refused even when written with decimals.
        type(page, R.id.rp_edit_money, "0.00");
        assertEquals("请输入大于0的金额", fragment.popupTitle.getText().toString());
        assertFalse(send.isEnabled());

        // A third decimal is dropped, leaving 1.23, which the amount hint repeats after a currency
        // sign. A valid amount detaches the popup and enables send.
        type(page, R.id.rp_edit_money, "1.234");
        assertEquals("1.23", text(page, R.id.rp_edit_money));
        assertEquals("\uffe51.23", text(page, R.id.amount_hint));
        assertFalse(fragment.popupTitle.isAttachedToWindow());
        assertTrue(send.isEnabled());

        // Six integer digits keep only the first five.
        type(page, R.id.rp_edit_money, "123456");
        assertEquals("12345", text(page, R.id.rp_edit_money));
    }

}
