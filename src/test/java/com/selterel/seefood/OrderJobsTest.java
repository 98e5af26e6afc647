/*
 * Drives the app's order, warehouse, gift, coin and top-up screens through Robolectric against the
 * AppServer, checking both what the screens show and what the server then holds. Each test seeds
 * users, stores, goods or warehouse lots on the server, logs in, opens a bottom tab and moves from
 * screen to screen by clicking views and taking the next activity with follow. Lists are waited on
 * until their adapter has the expected row count and then laid out, because rows must be laid out
 * before their views can be found and clicked. Money and coin amounts on the server are in
 * hundredths, and each add click on a fruit row moves half a jin, so the expected totals below
 * follow from those two rules. The server field is set before each test, and the service hours are
 * put back after it.
 */
package com.selterel.seefood;

import static com.selterel.seefood.AppHost.dialogWith;
import static com.selterel.seefood.AppHost.follow;
import static com.selterel.seefood.AppHost.fragment;
import static com.selterel.seefood.AppHost.setPayPassword;
import static com.selterel.seefood.AppHost.text;
import static com.selterel.seefood.AppHost.texts;
import static com.selterel.seefood.AppHost.toastAfterClick;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.ui.activity.friend.SendFriendFruitDetailActivity;
import com.selterel.seefood.ui.activity.map.PayComfirmActivity;
import com.selterel.seefood.ui.activity.map.PayFinishActivity;
import com.selterel.seefood.ui.activity.me.BuyMyOrderDetailAcitivty;
import com.selterel.seefood.ui.activity.me.ExchangeRmbActivity;
import com.selterel.seefood.ui.activity.me.ExchangeRmbResultActivity;
import com.selterel.seefood.ui.activity.me.FriendListActivity;
import com.selterel.seefood.ui.activity.me.FruitAwardsActivity;
import com.selterel.seefood.ui.activity.me.FruitAwardsDetailActivity;
import com.selterel.seefood.ui.activity.me.FruitAwardsDetailGiftActivity;
import com.selterel.seefood.ui.activity.me.FruitSendActivity;
import com.selterel.seefood.ui.activity.me.FruitWareHouseDetailActivity;
import com.selterel.seefood.ui.activity.me.MyOrderActivity;
import com.selterel.seefood.ui.activity.me.PickUpComfirmActiviy;
import com.selterel.seefood.ui.activity.me.PickUpGoodsActivity;
import com.selterel.seefood.ui.activity.me.ReChargeActivity;
import com.selterel.seefood.ui.activity.me.RecodeRechargeActivity;
import com.selterel.seefood.ui.activity.me.SendFruitActivity;
import com.selterel.seefood.ui.activity.me.SendOrderAwardsOrLuckyBagActivity;
import com.selterel.seefood.ui.activity.me.fragment.FragmentMyOderBy;
import com.selterel.seefood.ui.activity.me.fragment.FragmentMyReceive;
import com.selterel.seefood.ui.activity.me.fragment.OutboundListFragment;
import com.selterel.seefood.ui.activity.me.fragment.FragmentMySend;
import com.selterel.seefood.ui.mianfragment.MeFragment;
import com.selterel.seefood.ui.activity.me.RepertoryDetailMeActivity;
import com.selterel.seefood.ui.mianfragment.WarehouseFragment;
import com.selterel.seefood.utils.PrefUtils;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * My orders, the fruit warehouse, gifts and coins from the main screen after a log-in, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * One day in milliseconds, used to age warehouse lots so their days left and expiry differ.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private AppServer server;

    /**
     * Gives every test its own server from AppHost.reset(); the tests read and seed it through
     * this field.
     */
    @Before
    public void reset() throws Exception {
        server = AppHost.reset();
    }

    /**
     * J16 widens the service hours to the whole day; this puts the setting back to the narrower
     * hours after every test so that setting never carries into the next one.
     */
    @After
    public void serviceHours() {
        server.me.setSetting("workTime", "09:00-21:00");
    }

    /**
     * Every user in these tests is created with the password secret1, so only the phone number
     * varies.
     */
    private static MainActivity logIn(String phone) throws Exception {
        return AppHost.logIn(phone, "secret1");
    }

    /**
     * Clicks the bottom-bar view with this id and returns the fragment of the given type that is
     * then shown.
     */
    private static <T extends Fragment> T tab(MainActivity main, int id, Class<T> type) throws Exception {
        main.findViewById(id).performClick();
        // A condition that holds at once: the call is kept so that whatever waitUntil runs before
        // checking happens between the click and the fragment lookup.
        waitUntil(() -> true);
        return fragment(main, type);
    }

    /** Two apples and three pears in this user's warehouse, bought now. */
    private void stock(String user) {
        // Both lots get the same time, so they count as fresh; at 1000 and 600 hundredths a jin,
        // the stock is worth 2 × 10.00 + 3 × 6.00 = 38.00.
        long now = System.currentTimeMillis();
        server.order.putInWarehouse(user, "1505001", "Apple", 2, 1000, now, "购买");
        server.order.putInWarehouse(user, "1505002", "Pear", 3, 600, now, "购买");
    }

    /** Logs in and opens the warehouse tab, once it shows the value of the stock. */
    private static WarehouseFragment warehouse(String phone) throws Exception {
        // Only valid after stock() has put the two lots in this user's warehouse, since it waits
        // for the ¥38.00 they are worth.
        WarehouseFragment warehouse = tab(logIn(phone), R.id.rl_main_bottom_warehouse, WarehouseFragment.class);
        waitUntil(() -> "¥38.00".equals(text(warehouse.getView(), R.id.tv_cash)));
        return warehouse;
    }

    /**
     * Waits for the adapter to exist and hold exactly this many rows, then lays the list out so
     * view holders exist for each row.
     */
    private static void waitForRows(RecyclerView list, int rows) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        layOut(list);
    }

    /** Lays the list out tall enough for all its rows, as a person scrolling it sees them. */
    private static void layOut(RecyclerView list) {
        // Exact 720 width and up to 8000 height: the list gets room for every row, so
        // findViewHolderForAdapterPosition does not return null for a row off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 8000);
    }

    // J17: two fruits, one of them from two orders, show with their total value; a fruit's detail lists
    // its lots with the days left, and the warehouse detail lists the three moves in.
    @Test
    public void warehouseShowsTheFruitHeldItsLotsAndItsHistory() throws Exception {
        // Three lots: an older apple lot of 2, a fresh apple lot of 1.5 and a fresh pear lot of 3
        // received as a gift.
        String me = server.addUser("13905000101", "secret1", "Wen");
        long now = System.currentTimeMillis();
        server.order.putInWarehouse(me, "1505001", "Apple", 2, 1000, now - 3 * DAY, "购买");
        server.order.putInWarehouse(me, "1505001", "Apple", 1.5, 1000, now, "购买");
        server.order.putInWarehouse(me, "1505002", "Pear", 3, 600, now, "好友赠送");
        MainActivity main = logIn("13905000101");
        WarehouseFragment warehouse = tab(main, R.id.rl_main_bottom_warehouse, WarehouseFragment.class);
        TextView total = warehouse.getView().findViewById(R.id.tv_cash);
        // Total value: 2 × 10.00 + 1.5 × 10.00 + 3 × 6.00 = 53.00.
        waitUntil(() -> "¥53.00".equals(total.getText().toString()));

        // iv_1 is the first fruit shown, the apple, whose popup sums both lots: 2 + 1.5 = 3.5.
        warehouse.getView().findViewById(R.id.iv_1).performClick();
        // The popup is not in the activity's view tree, so it is taken from the application's
        // shadow as the latest popup window.
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("我有3.5斤", text(popup, R.id.tv_count));
        popup.findViewById(R.id.tv_check_detail).performClick();
        RepertoryDetailMeActivity lots = follow(RepertoryDetailMeActivity.class);
        RecyclerView lotList = lots.findViewById(R.id.rv_meShopDetail);
        // The apple's two lots become two rows.
        waitForRows(lotList, 2);
        // The lot aged three days shows 3 days left and the fresh one 6, so days left fall as the
        // lot ages; ¥20.00 is the 2-jin lot at 10.00 a jin.
        assertTrue(texts(lotList).containsAll(Arrays.asList("2斤", "¥20.00", "剩余3天", "1.5斤", "剩余6天")));

        warehouse.getView().findViewById(R.id.tv_img_right).performClick();
        FruitWareHouseDetailActivity detail = follow(FruitWareHouseDetailActivity.class);
        RecyclerView moves = detail.findViewById(R.id.rv_main_push);
        // Three moves in, one per lot put in, including both apple lots.
        waitForRows(moves, 3);
        assertTrue(texts(moves).containsAll(Arrays.asList("Pear", "水果来源:好友赠送", "+3.0斤", "+1.5斤")));
    }

    /**
     * Lays the list out first so the row's view holder exists; the assert fails if the view has no
     * click listener, because performClick returns false then.
     */
    private static void clickRow(RecyclerView list, int row, int id) throws Exception {
        layOut(list);
        assertTrue(list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick());
        // Gives the click's follow-up work the same pass as in tab().
        waitUntil(() -> true);
    }

    // J19: a plain gift from the warehouse, two fruits to the second of two friends: the fruit leaves my
    // warehouse, and my sent gifts list it for that friend, unchecked.
    @Test
    public void giftFromTheWarehouseGoesToTheChosenFriend() throws Exception {
        String me = server.addUser("13905000201", "secret1", "Wen");
        // Two friends, Ann then Bob; the test picks the second row, so the chosen friend must be
        // Bob.
        server.befriend(me, server.addUser("13905000202", "secret1", "Ann"));
        server.befriend(me, server.addUser("13905000203", "secret1", "Bob"));
        stock(me);
        WarehouseFragment warehouse = warehouse("13905000201");
        // Kept so the Me tab can be opened from the same main screen after the gift is sent.
        MainActivity main = (MainActivity) warehouse.getActivity();
        warehouse.getView().findViewById(R.id.bt_fruit_repertory).performClick();
        SendFruitActivity send = follow(SendFruitActivity.class);
        RecyclerView rows = send.findViewById(R.id.rv_send_fruit);
        waitForRows(rows, 2);
        // Two adds on the apple row and one on the pear row: 1.0 jin × 10.00 + 0.5 jin × 6.00 =
        // 13.00.
        clickRow(rows, 0, R.id.iv_add);
        clickRow(rows, 0, R.id.iv_add);
        clickRow(rows, 1, R.id.iv_add);
        assertEquals("¥13.00", text(send, R.id.tv_cash_total));

        send.findViewById(R.id.ll_add_friend).performClick();
        // The friend picker is started for a result, so its intent is taken from the send screen's
        // shadow and the picker is built by hand from it.
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class, pick.intent).setup().get();
        RecyclerView friendRows = friends.findViewById(R.id.rv_FavoriteDivision);
        waitForRows(friendRows, 2);
        clickRow(friendRows, 1, R.id.ll_item);
        // The picker's result is handed back to the send screen as its result callback, which
        // fills in the chosen friend.
        shadowOf(send).receiveResult(pick.intent, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        assertEquals("Bob", text(send, R.id.tv_friend_name));
        send.findViewById(R.id.rl_pay).performClick();
        // Sending returns to the main screen.
        follow(MainActivity.class);
        // Apple 2 − 1.0 = 1.0 and pear 3 − 0.5 = 2.5: the fruit left the warehouse when the gift
        // was sent.
        assertEquals(1.0, server.order.held(me, "1505001"), 1e-9);
        assertEquals(2.5, server.order.held(me, "1505002"), 1e-9);

        RecyclerView sent = orderTab(main, R.id.rl_me_order_send, FragmentMySend.class);
        waitForRows(sent, 1);
        // The one sent gift with its 13.0 value and two items, not yet checked by Bob.
        assertTrue(texts(sent).containsAll(Arrays.asList("果友礼包", "未查收", "¥13.0", "共2件")));
    }

    /** The list of a tab of my orders, opened from the Me tab. */
    private static RecyclerView orderTab(MainActivity main, int tabId, Class<? extends Fragment> type) throws Exception {
        // Each call opens the Me tab and a new orders screen, so two calls give two separate
        // lists.
        tab(main, R.id.rl_main_bottom_me, MeFragment.class).getView().findViewById(R.id.rl_my_order).performClick();
        MyOrderActivity orders = follow(MyOrderActivity.class);
        // The tab's fragment is picked by the click, then searched for among the screen's
        // fragments.
        orders.findViewById(tabId).performClick();
        // A one-element array lets the lambda below store the fragment, since a lambda can only
        // read local variables that are never reassigned.
        Fragment[] shown = new Fragment[1];
        waitUntil(() -> {
            // Keeps the last fragment of the wanted type that already has a view; ones without a
            // view are not ready to be searched.
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    shown[0] = f;
                }
            }
            return shown[0] != null;
        });
        // Every order tab's fragment holds its list under the same id.
        return shown[0].getView().findViewById(R.id.rv_inflate_my_order);
    }

    // J20, after J19's gift from a chat: Wen gives two fruits in his chat with Ann; Ann finds the gift message in
    // her chat with Wen, opens the gift, and accepts it on her received tab: the fruit is then in her warehouse;
    // accepting it again from a list opened before gets the server's message and puts nothing more there.
    @Test
    public void giftSentInAChatIsOpenedAndAcceptedByTheFriend() throws Exception {
        // Wen sends from a chat, not from the warehouse; Ann then receives it in a second session.
        String wen = server.addUser("13905000301", "secret1", "Wen");
        String ann = server.addUser("13905000302", "secret1", "Ann");
        server.befriend(wen, ann);
        stock(wen);
        logIn("13905000301");
        // Opens Wen's chat with Ann, whose chat id is Ann's user id with a u prefix.
        ActivityController<ChatActivity> wenChat = AppHost.chat("u" + ann, 1);
        wenChat.get().findViewById(R.id.tv_chat_fruit).performClick();
        SendFruitActivity send = follow(SendFruitActivity.class);
        RecyclerView rows = send.findViewById(R.id.rv_send_fruit);
        waitForRows(rows, 2);
        // One add on each row: half a jin of apple and half a jin of pear go into the gift.
        clickRow(rows, 0, R.id.iv_add);
        clickRow(rows, 1, R.id.iv_add);
        send.findViewById(R.id.rl_pay).performClick();
        // Sending from a chat finishes the send screen instead of opening another one.
        waitUntil(send::isFinishing);
        // Wen's chat is torn down before the app is reset for Ann.
        wenChat.pause().stop().destroy();

        // Resets the app for the second user; the return value is not kept, and later asserts
        // still go through the server field set before the test.
        AppHost.reset();
        MainActivity main = logIn("13905000302");
        ActivityController<ChatActivity> annChat = AppHost.chat("u" + wen, 1);
        ListView messages = annChat.get().findViewById(R.id.lv_chat_message);
        // Ann's chat with Wen holds exactly one message, the gift.
        waitUntil(() -> messages.getAdapter().getCount() == 1);
        // The click needs the row's view, so the adapter builds it for position 0.
        messages.performItemClick(messages.getAdapter().getView(0, null, messages), 0, 0);
        SendFriendFruitDetailActivity gift = follow(SendFriendFruitDetailActivity.class);
        assertEquals("Wen的礼包", text(gift, R.id.tv_username));
        annChat.pause().stop().destroy();

        // This list is loaded now and not reloaded, so its accept button later acts on a gift that
        // has already been taken.
        RecyclerView stale = orderTab(main, R.id.rl_me_order_receive, FragmentMyReceive.class);
        RecyclerView received = orderTab(main, R.id.rl_me_order_receive, FragmentMyReceive.class);
        // Both lists show the same one received gift.
        waitForRows(stale, 1);
        waitForRows(received, 1);
        TextView accept = received.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zhifu_message);
        assertEquals("接受", accept.getText().toString());
        accept.performClick();
        // The accept is done once the half jin of pear is in Ann's warehouse; the apple is checked
        // after that.
        waitUntil(() -> server.order.held(ann, "1505002") == 0.5);
        assertEquals(0.5, server.order.held(ann, "1505001"), 1e-9);
        // Wen keeps 2 − 0.5 = 1.5 apples; the half jin went to Ann, not back to him.
        assertEquals(1.5, server.order.held(wen, "1505001"), 1e-9);
        // Accepting again from the list loaded before gets the server's message instead of adding
        // more.
        assertEquals("礼包已经领取过了", toastAfterClick(
                stale.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zhifu_message)));
        // Ann still holds only the half jin from the first accept.
        assertEquals(0.5, server.order.held(ann, "1505001"), 1e-9);
    }

    /** The send screen of the warehouse's menu, with its two kinds listed: the award card, then the lucky bag. */
    private static RecyclerView sendKinds(WarehouseFragment warehouse) throws Exception {
        // Item 1 of the menu is send.
        warehouseMenu(warehouse)[1].performClick();
        // The two kinds are rows of one list; row 0 is the award card and row 1 the lucky bag.
        RecyclerView kindRows = follow(FruitSendActivity.class).findViewById(R.id.rl_send);
        waitForRows(kindRows, 2);
        return kindRows;
    }

    /** The warehouse's floating menu, opened: its items in the order exchange, send, pick up, detail. */
    private static View[] warehouseMenu(WarehouseFragment warehouse) throws Exception {
        // The floating menu's items are added to the activity's content view, so they are found
        // there and not in the fragment.
        warehouse.getView().findViewById(R.id.iv_float).performClick();
        ViewGroup content = warehouse.getActivity().findViewById(android.R.id.content);
        // Takes the last four children of the content view, so the menu items must be the last
        // views added to it.
        int n = content.getChildCount();
        return new View[]{content.getChildAt(n - 4), content.getChildAt(n - 3), content.getChildAt(n - 2),
                content.getChildAt(n - 1)};
    }

    // J21: two lots about to expire (and a fresh one) are offered for coins, all picked at first; picking nothing
    // gets the code's message; exchanging both takes them out of the warehouse and the Me tab shows the coins.
    @Test
    public void expiringFruitIsExchangedIntoCoins() throws Exception {
        String me = server.addUser("13905000401", "secret1", "Wen");
        long now = System.currentTimeMillis();
        // Both six-day-old lots count as expiring; the fresh kiwi does not, so only two rows are
        // offered below.
        server.order.putInWarehouse(me, "1505001", "Apple", 2, 1000, now - 6 * DAY, "购买");
        server.order.putInWarehouse(me, "1505002", "Pear", 1, 600, now - 6 * DAY, "购买");
        server.order.putInWarehouse(me, "1505003", "Kiwi", 1, 800, now, "购买");
        MainActivity main = logIn("13905000401");
        WarehouseFragment warehouse = tab(main, R.id.rl_main_bottom_warehouse, WarehouseFragment.class);
        // Item 0 of the menu is exchange.
        warehouseMenu(warehouse)[0].performClick();
        ExchangeRmbActivity exchange = follow(ExchangeRmbActivity.class);
        RecyclerView rows = exchange.findViewById(R.id.rl_exchange);
        waitForRows(rows, 2);
        TextView value = exchange.findViewById(R.id.tv_value);
        // The total covers both expiring lots, since all rows start picked.
        assertEquals("总价:20.8鲜果币", value.getText().toString());
        exchange.findViewById(R.id.tv_title_right).performClick();
        // The rule dialog opens from the title bar's right-hand view.
        TextView rule = dialogWith(R.id.tv_rule).findViewById(R.id.tv_rule);
        assertTrue(rule.getText().toString().startsWith("仓库中两天内到期"));

        // The first click unpicks every row, because all start picked; the second picks them all
        // again.
        exchange.findViewById(R.id.rl_select_all).performClick();
        assertEquals("请选择商品", toastAfterClick(exchange, R.id.btn_exchange));
        exchange.findViewById(R.id.rl_select_all).performClick();
        exchange.findViewById(R.id.btn_exchange).performClick();
        ExchangeRmbResultActivity result = follow(ExchangeRmbResultActivity.class);
        assertEquals("成功兑换20.8鲜果币", text(result, R.id.tv_exchangge_xainguobi));
        // Both expiring lots are gone from the warehouse.
        assertEquals(0, server.order.held(me, "1505001") + server.order.held(me, "1505002"), 1e-9);
        // The fresh kiwi is left untouched.
        assertEquals(1, server.order.held(me, "1505003"), 1e-9);
        result.findViewById(R.id.tv_back_index).performClick();
        follow(MainActivity.class);
        MeFragment meTab = tab(main, R.id.rl_main_bottom_me, MeFragment.class);
        // The Me tab's balance shows the coins from the exchange.
        waitUntil(() -> "20.8".equals(text(meTab.getView(), R.id.tv_cash)));
    }

    // J22: the Me tab shows my coins; the top-up screen lists the server's two offers; no amount gets the code's
    // message; a top-up of 19.99 through Alipay answers unpaid and the balance stays; the records list the two
    // top-ups that the server holds as paid.
    @Test
    public void topUpAnswersUnpaidAndTheRecordsListThePaidOnes() throws Exception {
        String me = server.addUser("13905000501", "secret1", "Wen");
        // Two paid top-ups of 10000 and 2000 hundredths make the 120.0 coins shown below.
        server.order.recharged(me, 10000, "alipay");
        server.order.recharged(me, 2000, "weixin");
        MainActivity main = logIn("13905000501");
        MeFragment meTab = tab(main, R.id.rl_main_bottom_me, MeFragment.class);
        TextView coins = meTab.getView().findViewById(R.id.tv_cash);
        waitUntil(() -> "120.0".equals(coins.getText().toString()));
        meTab.getView().findViewById(R.id.ll_recharge).performClick();
        ReChargeActivity recharge = follow(ReChargeActivity.class);
        RecyclerView offers = recharge.findViewById(R.id.rv_recharge_activity);
        waitForRows(offers, 2);
        // The first offer row reads as the server's first offer, split over five text views.
        assertEquals(Arrays.asList("充值", "100", "元，送", "10", "鲜果币"), texts(offers.getChildAt(0)));
        assertEquals("请输入充值金额", toastAfterClick(recharge, R.id.bt_comfirm));

        // The amount is typed in yuan; the screen keeps it in hundredths, 19.99 giving 1999.
        AppHost.type(recharge, R.id.et_fixpassword_newpassword, "19.99");
        recharge.findViewById(R.id.bt_comfirm).performClick();
        assertEquals(1999, recharge.amount);
        follow(MainActivity.class);
        // Still 12000: the top-up was not paid, so the server's coins do not change.
        assertEquals(12000, server.shop.coins(me));
        // The Me tab is resumed by hand so it reloads the balance, which must still read 120.0.
        meTab.onResume();
        waitUntil(() -> true);
        assertEquals("120.0", coins.getText().toString());

        // The records open from the top-up screen's title bar.
        recharge.findViewById(R.id.tv_title_right).performClick();
        RecodeRechargeActivity records = follow(RecodeRechargeActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_recodeRecharge);
        waitForRows(rows, 2);
        // The 2000 WeChat top-up, added second, is listed first; the 10000 one follows in row 1.
        assertEquals("微信支付", texts(rows.getChildAt(0)).get(0));
        assertEquals("¥20.0", texts(rows.getChildAt(0)).get(2));
        assertEquals("¥100.0", texts(rows.getChildAt(1)).get(2));
    }

    // J22: a preset amount is taken; typing over it and clearing the field leaves no amount chosen, so confirm
    // asks for one instead of paying the preset.
    @Test
    public void topUpClearedAfterAPresetAsksForAnAmount() throws Exception {
        server.addUser("13905000502", "secret1", "Wen");
        MainActivity main = logIn("13905000502");
        MeFragment meTab = tab(main, R.id.rl_main_bottom_me, MeFragment.class);
        meTab.getView().findViewById(R.id.ll_recharge).performClick();
        ReChargeActivity recharge = follow(ReChargeActivity.class);
        // Clicking a preset sets the chosen amount to that preset's value.
        recharge.findViewById(R.id.rg_fruit_repertory_2).performClick();
        assertEquals(recharge.amount_20, recharge.amount);
        AppHost.type(recharge, R.id.et_fixpassword_newpassword, "5");
        // Typing 5 and then clearing the field must drop the preset as well, so no amount is left.
        AppHost.type(recharge, R.id.et_fixpassword_newpassword, "");
        assertEquals("请输入充值金额", toastAfterClick(recharge, R.id.bt_comfirm));
    }

    /** An unpaid order of the logged-in user, as checkout makes it: pieces of goods to pick up at the store. */
    private static String order(String storeId, String barcodeId, int pieces) throws Exception {
        // Builds the checkout body as JSON text: pick-up at the store, with one line of goods.
        return AppHost.order("{\"nreceivingWay\":\"toTheStore\",\"storeId\":\"" + storeId + "\",\"orderGoods\":[{\"barcodeId\":\""
                + barcodeId + "\",\"number\":" + pieces + "}]}");
    }

    /**
     * Lays the list out first so the row's view holder exists when its status is read.
     */
    private static String status(RecyclerView rows, int row) {
        layOut(rows);
        return text(rows.findViewHolderForAdapterPosition(row).itemView, R.id.tv_addrsess_status);
    }

    // J16: two unpaid orders, newest first; the newer is cancelled; the other is paid again from its detail with
    // coins (the customer service's chat opens from there too); then its return is asked for, once without a
    // reason (the code's message), and the list shows each change that the server made.
    @Test
    public void myOrdersAreCancelledPaidAgainAndReturned() throws Exception {
        String me = server.addUser("13905000601", "secret1", "Wen");
        // The store, its coordinates and goods are seeded on the server; the goods prices are 1000
        // and 600 hundredths.
        String store = server.addStore("Shop 15-6", "15 Order Road", 28.2350, 113.1350);
        String pear = server.map.addGoods(store, "Pear 15-6", "2", 1000, 10);
        String plum = server.map.addGoods(store, "Plum 15-6", "2", 600, 10);
        // 5000 coins cover the first order's 2 × 1000 = 2000.
        server.shop.setCoins(me, 5000);
        // Opens the service hours to the whole day; serviceHours sets them back after the test.
        server.me.setSetting("workTime", "00:00-24:00");
        MainActivity main = logIn("13905000601");
        String first = order(store, pear, 2);
        // The second order is newer, so it is row 0 and the first order row 1.
        String second = order(store, plum, 1);
        RecyclerView rows = orderTab(main, R.id.rl_me_order_buy, FragmentMyOderBy.class);
        waitForRows(rows, 2);
        assertEquals("待付款", status(rows, 0));
        // Cancels the newer order, then confirms in the dialog that the click opens.
        clickRow(rows, 0, R.id.bt_cancle_order);
        dialogWith(R.id.btn_submit).findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "已失效".equals(status(rows, 0)));
        // The server marks the cancelled order as failure.
        assertEquals("failure", server.shop.orderStatus(second));

        // Row 1 is the first order, which is paid from its detail screen.
        clickRow(rows, 1, R.id.bt_pay);
        BuyMyOrderDetailAcitivty detail = follow(BuyMyOrderDetailAcitivty.class);
        ViewGroup titleBar = detail.findViewById(R.id.rl_head_background);
        // The last view of the detail's title bar starts the chat with the customer service user.
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        assertEquals("service1", AppHost.started(ChatActivity.class).getStringExtra("userId"));
        detail.findViewById(R.id.bt_comfirm).performClick();
        PayComfirmActivity pay = follow(PayComfirmActivity.class);
        // The confirm button is only clicked once the pay screen shows it.
        waitUntil(() -> pay.findViewById(R.id.bt_comfirm).getVisibility() == View.VISIBLE);
        pay.findViewById(R.id.bt_comfirm).performClick();
        // Paying with coins asks for the pay password after confirm.
        setPayPassword("135790");
        follow(PayFinishActivity.class);
        // 5000 − 2000 for two pears at 1000 each = 3000 coins left.
        assertEquals(3000, server.shop.coins(me));

        // A fresh orders list, so the paid status comes from the server.
        RecyclerView again = orderTab(main, R.id.rl_me_order_buy, FragmentMyOderBy.class);
        waitForRows(again, 2);
        assertEquals("待发货", status(again, 1));
        clickRow(again, 1, R.id.bt_return_goods);
        Dialog ask = dialogWith(R.id.ll_quality_atttitude);
        // Submitting without a reason gets the message and does not ask for the return.
        assertEquals("请选择退货原因", toastAfterClick(ask.findViewById(R.id.btn_submit)));
        ask.findViewById(R.id.ll_quality_atttitude).performClick();
        ask.findViewById(R.id.btn_submit).performClick();
        // The list shows the return once the server has marked the order.
        waitUntil(() -> "退货中".equals(status(again, 1)));
        assertEquals("returning", server.shop.orderStatus(first));
    }

    // J18: fruit delivered home from the warehouse: more than I hold gets the code's message; the delivery fee
    // comes from the server, the order waits for it on the pay screen, the fruit has left the warehouse and the
    // warehouse detail lists the move out.
    @Test
    public void fruitFromTheWarehouseIsDeliveredHome() throws Exception {
        String me = server.addUser("13905000701", "secret1", "Wen");
        server.addStore("Shop 15-7", "15 Pick Road", 28.2400, 113.1400);
        // The default address lies next to the store, and the location saved below is near both.
        server.shop.addAddress(me, "Wen", "13905000701", "长沙市开福区", 28.2405, 113.1405, true);
        long now = System.currentTimeMillis();
        server.order.putInWarehouse(me, "1505001", "Apple", 2, 1000, now, "购买");
        server.order.putInWarehouse(me, "1505002", "Pear", 1, 600, now, "购买");
        MainActivity main = logIn("13905000701");
        // The app's current location is read from preferences, stored as strings.
        PrefUtils.putString("latitude", "28.2401", main);
        PrefUtils.putString("longitude", "113.1401", main);
        WarehouseFragment warehouse = tab(main, R.id.rl_main_bottom_warehouse, WarehouseFragment.class);
        // 2 × 10.00 + 1 × 6.00 = 26.00.
        waitUntil(() -> "¥26.00".equals(text(warehouse.getView(), R.id.tv_cash)));
        warehouse.getView().findViewById(R.id.bt_withdraw_cash).performClick();
        PickUpGoodsActivity pick = follow(PickUpGoodsActivity.class);
        RecyclerView rows = pick.findViewById(R.id.rv_send_fruit);
        waitForRows(rows, 2);
        // Two adds on each row, one jin each; the pear row then holds all the 1 jin there is.
        clickRow(rows, 0, R.id.iv_add);
        clickRow(rows, 0, R.id.iv_add);
        clickRow(rows, 1, R.id.iv_add);
        clickRow(rows, 1, R.id.iv_add);
        layOut(rows);
        // A third add on the pear row would go past the 1 jin held, so it gets the message and
        // adds nothing.
        assertEquals("已经达到最大提货份额", toastAfterClick(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add)));
        // 1.0 × 10.00 + 1.0 × 6.00 = 16.0.
        assertEquals("¥16.0", text(pick, R.id.tv_cash_total));

        pick.findViewById(R.id.bt_comfirm).performClick();
        PickUpComfirmActiviy confirm = follow(PickUpComfirmActiviy.class);
        TextView hint = confirm.findViewById(R.id.tv_distribution_time_hint);
        // The delivery time hint is filled once the server's data arrives; the choice is made only
        // after that.
        waitUntil(() -> hint.getText().length() > 0);
        confirm.findViewById(R.id.rg_fruit_repertory_1).performClick();
        // The fee appears after the first option is chosen, shown in yuan.
        waitUntil(() -> "¥ 5.0".equals(text(confirm, R.id.tv_delivery_cash)));
        confirm.findViewById(R.id.bt_comfirm).performClick();
        // The pay screen gets the new order through its intent's bean extra.
        NormalOrderResult order = (NormalOrderResult) AppHost.started(PayComfirmActivity.class).getSerializableExtra("bean");
        // The fee comes as 500 hundredths, the 5.0 shown on the confirm screen.
        assertEquals("500", order.getnDeliveryFee());
        assertEquals("waitPayment", server.shop.orderStatus(order.getOrdNormalId()));
        // Apple 2 − 1 = 1 and pear 1 − 1 = 0: the fruit left the warehouse before the order was
        // paid.
        assertEquals(1, server.order.held(me, "1505001"), 1e-9);
        assertEquals(0, server.order.held(me, "1505002"), 1e-9);

        warehouse.getView().findViewById(R.id.tv_img_right).performClick();
        FruitWareHouseDetailActivity detail = follow(FruitWareHouseDetailActivity.class);
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The view pager was moved to its second page, which holds the outbound list; the loop
        // keeps the last such fragment that has a view.
        RecyclerView[] out = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                out[0] = f instanceof OutboundListFragment && f.getView() != null
                        ? (RecyclerView) f.getView().findViewById(R.id.rv_main_push) : out[0];
            }
            return out[0] != null;
        });
        // One move out for each fruit, each of one jin.
        waitForRows(out[0], 2);
        assertTrue(texts(out[0]).containsAll(Arrays.asList("出库原因:配送到家", "-1.0斤")));
    }

    // J19, the lucky bag: from the warehouse's menu, two fruits packed into a bag for three people; no number of
    // people gets the code's message; the bag is made from my warehouse, and its screen offers it to WeChat.
    @Test
    public void luckyBagIsPackedFromTheWarehouseAndOfferedToWeChat() throws Exception {
        String me = server.addUser("13905000801", "secret1", "Wen");
        stock(me);
        // Row 1 of the send kinds is the lucky bag.
        clickRow(sendKinds(warehouse("13905000801")), 1, R.id.ll_layout);
        FruitAwardsDetailActivity bag = follow(FruitAwardsDetailActivity.class);
        RecyclerView rows = bag.findViewById(R.id.rv_send_fruit);
        waitForRows(rows, 2);
        // One add on each row: half a jin of apple and half a jin of pear go into the bag.
        clickRow(rows, 0, R.id.iv_add);
        clickRow(rows, 1, R.id.iv_add);
        AppHost.type(bag, R.id.et_view, "新年快乐");
        // Words alone are not enough: the number of people must be filled in before next.
        assertEquals("想撩人数不能为空", toastAfterClick(bag.findViewById(R.id.tv_next)));
        AppHost.type(bag, R.id.et_share_number, "3");
        bag.findViewById(R.id.tv_next).performClick();

        FruitAwardsDetailGiftActivity gift = follow(FruitAwardsDetailGiftActivity.class);
        waitForRows(gift.findViewById(R.id.rv_send_fruit), 2);
        assertEquals("3", text(gift, R.id.tv_shareNumber));
        // Apple 2 − 0.5 = 1.5 and pear 3 − 0.5 = 2.5: the bag is taken from the warehouse once it
        // is made.
        assertEquals(1.5, server.order.held(me, "1505001"), 1e-9);
        assertEquals(2.5, server.order.held(me, "1505002"), 1e-9);
        gift.findViewById(R.id.tv_shareNext).performClick();
        // True only if the send-to-friend item of the share dialog has a click listener.
        assertTrue(dialogWith(R.id.ll_send_to_friend).findViewById(R.id.ll_send_to_friend).performClick());
    }

    // J19, the award card: from the warehouse's menu, the second card's theme with an apple; the card is made from
    // my warehouse, and my sent gifts open it with its theme and words, unchecked.
    @Test
    public void awardCardIsMadeFromTheWarehouseAndSentGiftsShowItsTheme() throws Exception {
        String me = server.addUser("13905000901", "secret1", "Wen");
        stock(me);
        WarehouseFragment warehouse = warehouse("13905000901");
        // Row 0 of the send kinds is the award card.
        clickRow(sendKinds(warehouse), 0, R.id.ll_layout);
        RecyclerView cards = follow(FruitAwardsActivity.class).findViewById(R.id.rl_awards);
        // The award screen lists six card themes; the second is chosen below.
        waitForRows(cards, 6);
        clickRow(cards, 1, R.id.tv_awards);
        FruitAwardsDetailActivity card = follow(FruitAwardsDetailActivity.class);
        RecyclerView rows = card.findViewById(R.id.rv_send_fruit);
        waitForRows(rows, 2);
        // One add on the apple row only: half a jin.
        clickRow(rows, 0, R.id.iv_add);
        // The words are read from the field as the card screen filled them in, so the later check
        // needs no fixed text.
        String words = text(card, R.id.et_view);
        card.findViewById(R.id.tv_next).performClick();
        follow(FruitAwardsDetailGiftActivity.class);
        // Apple 2 − 0.5 = 1.5; the pear is untouched.
        assertEquals(1.5, server.order.held(me, "1505001"), 1e-9);

        RecyclerView sent = orderTab((MainActivity) warehouse.getActivity(), R.id.rl_me_order_send, FragmentMySend.class);
        waitForRows(sent, 1);
        // The sent gift's row holds its own list of goods.
        RecyclerView goods = sent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycleview_in);
        // The inner list needs its own layout before its first child exists to be clicked.
        layOut(goods);
        goods.getChildAt(0).performClick();
        SendOrderAwardsOrLuckyBagActivity shown = follow(SendOrderAwardsOrLuckyBagActivity.class);
        // The card opened from sent gifts shows the second theme's name, the words from the card
        // screen and that it is unchecked.
        assertTrue(texts(shown.findViewById(R.id.ll_layout)).containsAll(Arrays.asList("资深吃货", words, "未查收")));
    }
}
