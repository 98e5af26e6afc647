/*
 * Drives the red-packet presenters and the RedPacket token set-up against a local RpServer that
 * answers chosen paths with canned bodies and records each request. Views and callbacks are
 * recorders that log each call as its name followed by its arguments into log, so assertions read
 * what the presenter told the view. Each test checks both the requests sent (path, method, query
 * or form) and the first logged reaction.
 */
package com.easemob.redpacketsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.easemob.redpacketsdk.bean.PageInfo;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.contract.RPDetailContract;
import com.easemob.redpacketsdk.contract.RPRecordContract;
import com.easemob.redpacketsdk.contract.SendPacketContract;
import com.easemob.redpacketsdk.presenter.AuthTokenPresenter;
import com.easemob.redpacketsdk.presenter.AuthTokenView;
import com.easemob.redpacketsdk.presenter.impl.PacketDetailPresenter;
import com.easemob.redpacketsdk.presenter.impl.RPRecordPresenter;
import com.easemob.redpacketsdk.presenter.impl.SendPacketPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The red-packet requests as the presenters make them, against a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Start of a success envelope with code "0000"; tests append the data value and one more brace
     * that closes the envelope.
     */
    private static final String OK = "{\"code\":\"0000\",\"message\":\"\",\"data\":";

    /**
     * A new server per test, closed afterwards, so answers and recorded paths never carry over.
     */
    private RpServer server;
    /**
     * Shared by all recorders of a test and cleared between steps, so RpServer.first reads the
     * reaction to the latest call.
     */
    private final List<Object[]> log = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new RpServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Identity data every request needs; one test adds an auth method.
     */
    private static TokenData user() {
        TokenData user = new TokenData();
        user.appUserId = "app-1";
        user.imUserId = "im-1";
        user.imToken = "im-token";
        return user;
    }

    /**
     * A group packet: chatType 2 with a group id, four shares and an amount of "10.00" unless a
     * test changes it.
     */
    private static RedPacketInfo groupPacket() {
        RedPacketInfo info = new RedPacketInfo();
        info.redPacketAmount = "10.00";
        info.redPacketGreeting = "恭喜发财";
        info.payPwd = "pwd-hash";
        info.chatType = 2;
        info.toGroupId = "group-1";
        info.totalCount = 4;
        info.groupMoneyType = "avg";
        info.fromAvatarUrl = "";
        return info;
    }

    private SendPacketPresenter sendPresenter() {
        SendPacketPresenter presenter = new SendPacketPresenter();
        // The recorder implements SendPacketContract.View and logs each call the presenter makes
        // on it.
        presenter.attach(RpServer.recorder(SendPacketContract.View.class, log));
        return presenter;
    }

    @Test
    public void otherImUsersAskTheAltTokenAndHearItsError() throws Exception {
        server.answer("/token/alt", "{\"code\":\"1001\",\"message\":\"用户不存在\"}");
        TokenData user = user();
        // With this auth method initRPToken asks /token/alt, and the path list below shows that no
        // other token path is requested.
        user.authMethod = "AUTH_METHOD_YTX";
        RedPacket.getInstance().initRPToken(user, RpServer.recorder(RPTokenCallback.class, log));

        // take returns the recorded request; form holds its posted fields.
        assertEquals("im-1", server.take("/token/alt").form.get("ImUserId"));
        // The server's code and message reach onError unchanged.
        assertArrayEquals(new Object[]{"onError", "1001", "用户不存在"}, RpServer.first(log));
        assertEquals(Arrays.asList("/token/alt"), server.paths);
    }

    @Test
    public void unreadableAnswersReachTheViewAsErrors() throws Exception {
        AuthTokenPresenter presenter = new AuthTokenPresenter();
        presenter.setView(RpServer.recorder(AuthTokenView.class, log));

        // An answer with status 500 and an HTML body reaches the view as error "500" with a
        // generic network message.
        server.answer("/token/sign", "500 <html>busy</html>");
        presenter.requestAuthToken(user());
        assertArrayEquals(new Object[]{"onAuthTokenError", "500", "网络异常，请稍后重试"}, RpServer.first(log));

        log.clear();
        // A success envelope whose data lacks the expected fields gives error "-101" with a data
        // error message.
        server.answer("/token/sign", OK + "{\"sign\":\"no signature key\"}}");
        presenter.requestAuthToken(user());
        assertArrayEquals(new Object[]{"onAuthTokenError", "-101", "数据异常"}, RpServer.first(log));
    }

    @Test
    public void refusedPasswordAsksAgainAndTheRetryKeepsTheId() throws Exception {
        server.answer("/api/hongbao/generate-id", OK + "{\"ID\":\"rp-2\"}}")
                .answer("/api/hongbao/send", "{\"code\":\"3003\",\"message\":\"支付密码错误\"}");
        SendPacketPresenter presenter = sendPresenter();
        presenter.sendRedPacket(groupPacket());
        assertArrayEquals(new Object[]{"showPayPwdErrorDialog", 5, "支付密码错误"}, RpServer.first(log));

        log.clear();
        server.answer("/api/hongbao/send", OK + "{\"ID\":\"rp-2\"}}");
        presenter.sendRedPacket(groupPacket());
        assertArrayEquals(new Object[]{"sendPacketToChat", "rp-2"}, RpServer.first(log));
        // generate-id appears once over both sends: the retry reuses rp-2 rather than asking for a
        // new id.
        assertEquals(Arrays.asList("/api/hongbao/generate-id", "/api/hongbao/send", "/api/hongbao/send"),
                server.paths);
    }

    @Test
    public void aLostSendAnswerLooksUpThePacketAndTellsTheUser() throws Exception {
        server.answer("/api/hongbao/generate-id", OK + "{\"ID\":\"rp-3\"}}")
                .answer("/api/hongbao/send", "DROP")
                .answer("/api/hongbao/detail/rp-3/list", OK + "{\"head\":{\"redPacketId\":\"rp-3\"},\"list\":[]}}");
        // With the send answer given as "DROP", the presenter looks the packet up through its
        // detail list.
        sendPresenter().sendRedPacket(groupPacket());

        RpServer.Call status = server.take("/api/hongbao/detail/rp-3/list");
        // The lookup asks for the first page: offset 0, length 12.
        assertEquals("offset=0&length=12", status.query);
        // The user is told error 11 with a refund notice rather than being shown a sent packet.
        assertArrayEquals(new Object[]{"sendPacketError", 11, "网络异常，红包发送失败。红包金额将在24小时后退回到零钱，请注意查收。"},
                RpServer.first(log));
    }

    @Test
    public void theWalletDecidesBetweenTheLimitTipAndThePasswordDialog() throws Exception {
        SendPacketPresenter presenter = sendPresenter();
        RedPacketInfo info = groupPacket();
        info.redPacketAmount = "50.00";
        // %s fills singleRemain, while the balance of 100 and remain of 500 stay fixed.
        String wallet = OK + "{\"balance\":100,\"singleRemain\":%s,\"remain\":500,\"hasPwd\":true,"
                + "\"isBindCard\":false,\"bankInfoList\":[]}}";

        // A singleRemain of 20 is below the 50 being sent, so a tip of type 2 with the wallet data
        // comes instead of the password dialog.
        server.answer("/api/hongbao/wallet", String.format(wallet, "20"));
        presenter.getPayInfo(info);
        // The wallet is asked with POST.
        assertEquals("POST", server.take("/api/hongbao/wallet").method);
        Object[] tip = RpServer.first(log);
        assertEquals("showPayTipDialog", tip[0]);
        assertEquals(2, tip[1]);
        assertEquals(20.0, ((PayInfo) tip[2]).singleRemain, 0);

        log.clear();
        // With 200 the single limit no longer blocks, so the password dialog follows; with a
        // balance of 100 against 50, pay type 0 and change available are expected.
        server.answer("/api/hongbao/wallet", String.format(wallet, "200"));
        presenter.getPayInfo(info);
        Object[] dialog = RpServer.first(log);
        assertEquals("showPwdDialog", dialog[0]);
        PayInfo payInfo = (PayInfo) dialog[2];
        assertEquals(0, payInfo.payType);
        assertTrue(payInfo.isChangeAvailable);
        assertEquals(100.0, payInfo.balance, 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recordPagesAreAskedByOffsetAndLength() throws Exception {
        // %d fills the page offset; the head reports 13 records while the list holds one row.
        String page = OK + "{\"head\":{\"totalCount\":13,\"totalMoney\":\"20.00\"},\"page\":{\"offset\":%d,\"length\":12},"
                + "\"list\":[{\"redPacketId\":\"a\"}]}}";
        server.answer("/api/hongbao/record/sent", String.format(page, 0))
                .answer("/api/hongbao/record/received", String.format(page, 12));

        // 1 selects the sent records and 0 the received ones, as the asserted paths show.
        RPRecordPresenter sent = new RPRecordPresenter(1);
        sent.attach(RpServer.recorder(RPRecordContract.View.class, log));
        // Offset 0 and length 12 become the query, and offset 0 replaces the list through
        // refreshListData.
        sent.getRecordList(20, 0, 12);
        RpServer.Call call = server.take("/api/hongbao/record/sent");
        assertEquals("GET", call.method);
        assertEquals("offset=0&length=12", call.query);
        Object[] first = RpServer.first(log);
        assertEquals("refreshListData", first[0]);
        RedPacketInfo row = ((ArrayList<RedPacketInfo>) first[1]).get(0);
        assertEquals("a", row.redPacketId);
        // Rows are marked itemType 1 and the head itemType 0, which is how the two are told apart
        // in the list given to the view.
        assertEquals(1, row.itemType);
        RedPacketInfo head = (RedPacketInfo) first[2];
        assertEquals(13, head.totalCount);
        assertEquals(0, head.itemType);

        log.clear();
        RPRecordPresenter received = new RPRecordPresenter(0);
        received.attach(RpServer.recorder(RPRecordContract.View.class, log));
        // Offset 12 asks for the next page and appends it through addMoreListData, with page info
        // carrying offset 12.
        received.getRecordList(30, 12, 12);
        assertEquals("offset=12&length=12", server.take("/api/hongbao/record/received").query);
        Object[] more = RpServer.first(log);
        assertEquals("addMoreListData", more[0]);
        assertEquals(12, ((PageInfo) more[2]).offset);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void groupPacketDetailShowsWhatIsLeft() throws Exception {
        server.answer("/api/hongbao/detail/rp-5/list", OK + "{\"head\":{\"redPacketAmount\":\"10.00\","
                + "\"takenMoney\":\"3.50\",\"fromUserId\":\"u-1\",\"totalCount\":4},"
                + "\"page\":{\"offset\":0,\"length\":12},\"list\":[{\"myAmount\":\"3.50\"}]}}");
        PacketDetailPresenter presenter = new PacketDetailPresenter();
        presenter.attach(RpServer.recorder(RPDetailContract.View.class, log));
        RedPacketInfo info = new RedPacketInfo();
        info.redPacketId = "rp-5";
        info.chatType = 2;
        // chatType 2 makes the presenter show a group detail.
        presenter.getPacketDetail(info, 0, 12);

        assertEquals("offset=0&length=12", server.take("/api/hongbao/detail/rp-5/list").query);
        Object[] shown = RpServer.first(log);
        assertEquals("showGroupPacketDetail", shown[0]);
        assertEquals("u-1", shown[2]);
        assertEquals("10.00", shown[3]);
        // What is left: 10.00 minus the 3.50 taken gives 6.50, passed after the sender u-1 and the
        // total 10.00.
        assertEquals("6.50", shown[4]);
        HashMap<String, Object> detail = (HashMap<String, Object>) shown[1];
        // The map's "list" entry holds the received rows with each share's amount.
        assertEquals("3.50", ((ArrayList<RedPacketInfo>) detail.get("list")).get(0).myAmount);
    }
}
