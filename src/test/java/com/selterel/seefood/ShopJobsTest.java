package com.selterel.seefood;

import static com.selterel.seefood.AppHost.click;
import static com.selterel.seefood.AppHost.dialogWith;
import static com.selterel.seefood.AppHost.follow;
import static com.selterel.seefood.AppHost.meRow;
import static com.selterel.seefood.AppHost.setPayPassword;
import static com.selterel.seefood.AppHost.started;
import static com.selterel.seefood.AppHost.text;
import static com.selterel.seefood.AppHost.toastAfterClick;
import static com.selterel.seefood.AppHost.type;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selterel.seefood.db.ShoppCartDao;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.map.DistributionAddressActivity;
import com.selterel.seefood.ui.activity.map.NormalOrderPayActivity;
import com.selterel.seefood.ui.activity.map.PainicPayActivity;
import com.selterel.seefood.ui.activity.map.PayComfirmActivity;
import com.selterel.seefood.ui.activity.map.PayFinishActivity;
import com.selterel.seefood.ui.activity.map.ShoppingCartActivity;
import com.selterel.seefood.ui.activity.me.AddAddressActivity;
import com.selterel.seefood.ui.activity.me.AddressActivity;
import com.selterel.seefood.ui.activity.me.CouponsCentersActivity;
import com.selterel.seefood.ui.activity.me.MyFavrableActivity;
import com.selterel.seefood.ui.activity.me.MyOrderActivity;
import com.selterel.seefood.ui.activity.me.UseFavorableActivity;
import com.selterel.seefood.wxapi.WXPayEntryActivity;
import com.selterel.seefood.ui.activity.me.EditAddressActivity;
import com.selterel.seefood.ui.activity.me.GetMapAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The shop jobs from the main screen through the real screens, against the stand-in server: delivery
 * addresses, cart and checkout, flash sales, paying and coupons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShopJobsTest {

    /** A time when the coupons of the tests are still valid. */
    private static final long LATER = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;

    private AppServer server;

    @Before
    public void reset() throws Exception {
        server = AppHost.reset();
        ShoppCartDao.getInstance(AppHost.app()).deleteAll();
        System.setProperty("seefood.location", "28.1165,113.0147");
        System.setProperty("seefood.places", "Fruit Garden|长沙市雨花区果园路1号|28.1170|113.0150;"
                + "River View|长沙市雨花区江景路8号|28.1180|113.0160");
    }

    @After
    public void noPlaces() {
        System.clearProperty("seefood.location");
        System.clearProperty("seefood.places");
    }

    // J38: from the me tab, two addresses added with their place picked on the map, one edited and made the
    // default (keeping its place), the other deleted; an empty name is refused; checkout delivers to the default.
    @Test
    public void manageDeliveryAddresses() throws Exception {
        server.addUser("13904000101", "secret1", "Ann");
        MainActivity main = AppHost.logIn("13904000101", "secret1");
        meRow(main, R.id.rl_my_fruit_address);
        AddressActivity list = follow(AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_address);
        addAddress(list, 0, "Ann", "Room 1");
        addAddress(list, 1, "Bo", "Room 2");
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("长沙市雨花区江景路8号 Room 2", text(rows.getChildAt(1), R.id.tv_address_detail));

        rows.getChildAt(0).findViewById(R.id.rl_edit).performClick();
        ActivityController<EditAddressActivity> edit = open(EditAddressActivity.class);
        type(edit.get(), R.id.et_addaddress_recievename, "Anna");
        assertEquals("修改成功", toastAfterClick(edit.get(), R.id.bt_addaddress_submit));
        returned(list, edit);
        waitUntil(() -> "Anna".equals(text(rows.getChildAt(0), R.id.tv_name)));

        tap(rows.getChildAt(0), R.id.rl_cb_address);
        waitUntil(() -> ((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_address)).isChecked());

        rows.getChildAt(1).findViewById(R.id.rl_edit).performClick();
        ActivityController<EditAddressActivity> delete = open(EditAddressActivity.class);
        click(delete.get(), R.id.iv_title_right);
        returned(list, delete);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("Anna", text(rows.getChildAt(0), R.id.tv_name));
        Activity picker = Robolectric.buildActivity(DistributionAddressActivity.class).setup().get();
        waitUntil(() -> AppHost.texts(picker.findViewById(R.id.ll_address_list)).contains("Fruit Garden"));

        String store = server.addStore("Shop 14-0", "14 Address Road", 28.1160, 113.0140);
        NormalOrderPayActivity checkout = checkout(cart(main, false, server.map.addGoods(store, "Pear 14-0", "2", 1280,
                50)), NormalOrderPayActivity.class);
        waitUntil(() -> text(checkout, R.id.tv_receiver_man).equals("Anna"));
    }

    // J12: three goods of one store in the cart, one more of the first, the second taken out; checkout at home to the
    // default address, with the delivery fee and the best coupon from the server; the order is made with them.
    @Test
    public void fillTheCartAndCheckOut() throws Exception {
        String id = server.addUser("13904000201", "secret1", "Cy");
        String store = server.addStore("Shop 14-1", "14 Cart Road", 28.2000, 113.1000);
        String pear = server.map.addGoods(store, "Pear 14-1", "2", 1280, 50);
        String plum = server.map.addGoods(store, "Plum 14-1", "2", 990, 30);
        String kiwi = server.map.addGoods(store, "Kiwi 14-1", "2", 590, 40);
        server.shop.addAddress(id, "Cy", "13904000201", "长沙市开福区", 28.2001, 113.1001, true);
        MainActivity main = AppHost.logIn("13904000201", "secret1");
        server.shop.giveCoupon(id, server.shop.addCoupon("满20减3", "fillFavorableCoupon", null, 300, 2000, 5, LATER));
        server.shop.giveCoupon(id, server.shop.addCoupon("满50减10", "fillFavorableCoupon", null, 1000, 5000, 5, LATER));
        ShoppingCartActivity cart = cart(main, false, pear, plum, kiwi);
        RecyclerView rows = cart.findViewById(R.id.rv_shopping_cart);
        waitUntil(() -> rows.getChildCount() == 3);
        tap(rows.getChildAt(0), R.id.iv_add);
        tap(rows.getChildAt(1), R.id.iv_reduce);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("¥31.5", text(cart, R.id.tv_cash_total));

        click(cart, R.id.rl_pay);
        NormalOrderPayActivity checkout = follow(NormalOrderPayActivity.class);
        waitUntil(() -> text(checkout, R.id.tv_favorable_hint).equals(" ¥3.0"));
        assertEquals("Cy", text(checkout, R.id.tv_receiver_man));
        checkout.findViewById(R.id.rg_fruit_repertory_1).performClick();
        waitUntil(() -> text(checkout, R.id.tv_discount_money).equals("¥5.0"));
        assertEquals("¥33.5", text(checkout, R.id.tv_should_order_cash));
        click(checkout, R.id.bt_comfirm);
        NormalOrderResult order = (NormalOrderResult) started(PayComfirmActivity.class).getSerializableExtra("bean");
        assertEquals("3150", order.getNtotalFee());
        assertEquals("300", order.getCouponFee());
        assertEquals("500", order.getNdeliveryFee());
        assertEquals(2, order.getOrderGoods().size());
        assertEquals("2", order.getOrderGoods().get(0).getAmount());
        assertTrue(ShoppCartDao.getInstance(main).getAllGoods().isEmpty());
    }

    // J12 rules: an empty cart is not checked out; the pick-up store (Store 1, nearest) takes only its own goods;
    // home delivery needs an address.
    @Test
    public void checkoutNeedsGoodsAndAnAddress() throws Exception {
        server.addUser("13904000801", "secret1", "Iv");
        String store = server.addStore("Shop 14-8", "14 Empty Road", 28.2700, 113.1700);
        String pear = server.map.addGoods(store, "Pear 14-8", "2", 1280, 50);
        MainActivity main = AppHost.logIn("13904000801", "secret1");
        meRow(main, R.id.rl_my_shop);
        assertEquals("购物车为空", toastAfterClick(follow(ShoppingCartActivity.class), R.id.rl_pay));
        NormalOrderPayActivity checkout = checkout(cart(main, false, pear), NormalOrderPayActivity.class);
        assertEquals("商品已下架", toastAfterClick(checkout, R.id.bt_comfirm));
        checkout.findViewById(R.id.rg_fruit_repertory_1).performClick();
        assertEquals("请选择默认地址！", toastAfterClick(checkout, R.id.bt_comfirm));
    }

    // J12 rules: the delivery fee is free near the store for an order of 38 yuan or more, grows with each km past
    // 2 km, and an address farther than the store delivers gets the server's message; the address is picked from
    // the address list at checkout.
    @Test
    public void deliveryFeeFollowsTheOrderAndTheDistance() throws Exception {
        String id = server.addUser("13904000901", "secret1", "Jo");
        String store = server.addStore("Shop 14-9", "14 Fee Road", 28.4000, 113.4000);
        String pear = server.map.addGoods(store, "Pear 14-9", "2", 1280, 50);
        server.shop.addAddress(id, "Near", "13904000901", "近处", 28.4001, 113.4001, true);
        server.shop.addAddress(id, "Mid", "13904000901", "三公里半", 28.4315, 113.4000, false);
        server.shop.addAddress(id, "Far", "13904000901", "八公里", 28.4720, 113.4000, false);
        MainActivity main = AppHost.logIn("13904000901", "secret1");
        NormalOrderPayActivity checkout = checkout(cart(main, false, pear, pear, pear), NormalOrderPayActivity.class);
        checkout.findViewById(R.id.rg_fruit_repertory_1).performClick();
        waitUntil(() -> text(checkout, R.id.tv_should_order_cash).equals("¥38.4"));
        assertEquals("¥0.0", text(checkout, R.id.tv_discount_money));
        pickAddress(checkout, "Mid");
        waitUntil(() -> text(checkout, R.id.tv_discount_money).equals("¥2.0"));
        assertEquals("¥40.4", text(checkout, R.id.tv_should_order_cash));
        pickAddress(checkout, "Far");
        waitUntil(() -> text(checkout, R.id.tv_receiver_man).equals("Far") && text(checkout, R.id.tv_discount_money).equals("¥0.0"));
        assertEquals("超出配送范围", toastAfterClick(checkout, R.id.bt_comfirm));
    }

    // J12 rules: with one row tapped off, select-all selects every row again; clearing the cart asks first, and
    // only the dialog's OK empties it.
    @Test
    public void selectAllAfterARowIsOffAndClearOnlyOnOk() throws Exception {
        server.addUser("13904001001", "secret1", "Ki");
        String store = server.addStore("Shop 14-10", "14 Clear Road", 28.2800, 113.1800);
        String pear = server.map.addGoods(store, "Pear 14-10", "2", 1280, 50);
        String plum = server.map.addGoods(store, "Plum 14-10", "2", 990, 30);
        MainActivity main = AppHost.logIn("13904001001", "secret1");
        ShoppingCartActivity cart = cart(main, false, pear, plum);
        RecyclerView rows = cart.findViewById(R.id.rv_shopping_cart);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("¥22.7", text(cart, R.id.tv_cash_total));
        assertTrue(rows.getChildAt(0).performClick());
        waitUntil(() -> !text(cart, R.id.tv_cash_total).equals("¥22.7"));
        click(cart, R.id.ll_check_all);
        assertEquals("¥22.7", text(cart, R.id.tv_cash_total));

        click(cart, R.id.tv_title_right);
        assertTrue(dialogWith(R.id.bu_cancel).findViewById(R.id.bu_cancel).performClick());
        assertEquals(2, ShoppCartDao.getInstance(main).getAllGoods().size());
        assertEquals(2, rows.getAdapter().getItemCount());
        click(cart, R.id.tv_title_right);
        assertTrue(dialogWith(R.id.bu_ok).findViewById(R.id.bu_ok).performClick());
        assertTrue(ShoppCartDao.getInstance(main).getAllGoods().isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    private void pickAddress(NormalOrderPayActivity checkout, String name) throws Exception {
        click(checkout, R.id.ll_address_edit);
        ActivityController<AddressActivity> addresses = open(AddressActivity.class);
        pick(addresses.get().findViewById(R.id.rv_address), R.id.tv_name, name);
        returned(checkout, addresses);
    }

    // J13: a flash sale of three pieces: two bought from the cart (its row at the sale price) on the flash-sale
    // screen at the sale price, in the nearest store, which it offers first; two more are more than are left, and the
    // screen says they are sold out.
    @Test
    public void buyFlashSaleGoodsUntilSoldOut() throws Exception {
        System.setProperty("seefood.location", "28.2200,113.1200");
        server.addUser("13904000401", "secret1", "Eve");
        String store = server.addStore("Shop 14-4", "14 Flash Road", 28.2200, 113.1200);
        String melon = server.map.addGoods(store, "Melon 14-4", "2", 2990, 20);
        server.shop.addFlashSale(store, melon, 990, 3, 5);
        MainActivity main = AppHost.logIn("13904000401", "secret1");
        ShoppingCartActivity cart = cart(main, true, melon, melon);
        assertEquals("¥9.9", text(cart, R.id.tv_good_price));
        PainicPayActivity flash = checkout(cart, PainicPayActivity.class);
        assertEquals("¥19.8", text(flash, R.id.tv_order_cash));
        waitUntil(() -> "Shop 14-4".equals(text(flash, R.id.tv_store_name)));
        click(flash, R.id.bt_comfirm);
        NormalOrderResult order = (NormalOrderResult) started(PayComfirmActivity.class).getSerializableExtra("bean");
        assertEquals("1980", order.getNtotalFee());
        assertEquals("2", order.getOrderGoods().get(0).getAmount());

        PainicPayActivity again = checkout(cart(main, true, melon, melon), PainicPayActivity.class);
        click(again, R.id.ll_distribution_store);
        pick(dialogWith(R.id.listView).findViewById(R.id.listView), R.id.tv_store_name, "Shop 14-4");
        assertEquals("亲，手慢了哦！Shop 14-4Melon 14-4已售完啦！", toastAfterClick(again, R.id.bt_comfirm));
    }

    // J14: an order stored in the warehouse, paid with coins: the screen leads to setting the pay password first,
    // sent RSA-encrypted; the coins drop, the fruit is in the warehouse and my orders show the order received.
    @Test
    public void payWithCoinsAfterSettingThePayPassword() throws Exception {
        String id = server.addUser("13904000301", "secret1", "Di");
        String store = server.addStore("Shop 14-3", "14 Pay Road", 28.2100, 113.1100);
        String pear = server.map.addGoods(store, "Pear 14-3", "2", 1280, 50);
        server.shop.setCoins(id, 5000);
        PayComfirmActivity pay = pay(AppHost.logIn("13904000301", "secret1"), pear, pear);
        assertEquals("鲜果币支付(可用 ￥50.0)", text(pay, R.id.tv_fresh_fruit_goldens));
        click(pay, R.id.bt_comfirm);
        setPayPassword("135790");
        PayFinishActivity finish = follow(PayFinishActivity.class);
        assertEquals("25.6元", text(finish, R.id.tv_pay_num));
        NormalOrderResult order = (NormalOrderResult) pay.getIntent().getSerializableExtra("bean");
        assertEquals("received", server.shop.orderStatus(order.getOrdNormalId()));
        assertEquals(2440, server.shop.coins(id));
        assertEquals(2, server.order.held(id, order.getOrderGoods().get(0).getGoodsId()), 0);
        click(finish, R.id.tv_finish_pay);
        MainActivity home = follow(MainActivity.class);
        meRow(home, R.id.rl_my_order);
        MyOrderActivity orders = follow(MyOrderActivity.class);
        click(orders, R.id.rl_me_order_buy);
        waitUntil(() -> orders.findViewById(R.id.tv_addrsess_status) != null);
        assertEquals("已收货", text(orders, R.id.tv_addrsess_status));
    }

    /**
     * Puts goods into the cart as the store screen does (one each time named; flash marks flash-sale goods), and
     * opens the cart from the me tab.
     */
    private ShoppingCartActivity cart(MainActivity main, boolean flash, String... barcodes) throws Exception {
        for (String barcode : barcodes) {
            GoodsResult goods = new GoodsResult();
            goods.setBarcodeId(barcode);
            goods.setFlashGoods(flash);
            goods.setUserLimit(flash ? 5 : 0);
            int more = 1;
            for (GoodsResult held : ShoppCartDao.getInstance(main).getAllGoods()) {
                more += barcode.equals(held.getBarcodeId()) ? held.getNumber() : 0;
            }
            goods.setNumber(more);
            ShoppCartDao.getInstance(main).saveGoods(goods);
        }
        meRow(main, R.id.rl_my_shop);
        ShoppingCartActivity cart = follow(ShoppingCartActivity.class);
        waitUntil(() -> !text(cart, R.id.tv_cash_total).equals("¥0.0") && !text(cart, R.id.tv_cash_total).isEmpty());
        return cart;
    }

    /** From the cart to the checkout screen of this class, loaded up to its delivery time. */
    private <T extends Activity> T checkout(ShoppingCartActivity cart, Class<T> type) throws Exception {
        click(cart, R.id.rl_pay);
        T checkout = open(type).get();
        waitUntil(() -> !text(checkout, R.id.tv_distribution_time_hint).isEmpty());
        return checkout;
    }

    // J23: from my coupons on the me tab to the coupon centre: two coupons collected show among the unused ones; at
    // checkout only the one the order reaches is offered, using it takes its rule's discount off, and it is listed
    // as used afterwards.
    @Test
    public void collectCouponsAndUseOne() throws Exception {
        String id = server.addUser("13904000501", "secret1", "Fu");
        String store = server.addStore("Shop 14-5", "14 Coupon Road", 28.2300, 113.1300);
        String pear = server.map.addGoods(store, "Pear 14-5", "2", 1280, 50);
        server.shop.addAddress(id, "Fu", "13904000501", "长沙市岳麓区", 28.2301, 113.1301, true);
        server.shop.addCoupon("8.5折", "discountCoupon", null, 85, 1100, 9, LATER);
        server.shop.addCoupon("满33减7", "fillFavorableCoupon", null, 700, 3300, 9, LATER);
        server.shop.addCoupon("满66减12", "fillFavorableCoupon", null, 1200, 6600, 0, LATER);
        MainActivity main = AppHost.logIn("13904000501", "secret1");
        meRow(main, R.id.ll_favrable);
        MyFavrableActivity mine = follow(MyFavrableActivity.class);
        waitUntil(() -> text(mine, R.id.tv_already_use).equals("未使用(0)"));
        click(mine, R.id.rl_go_favrable_center);
        CouponsCentersActivity centre = follow(CouponsCentersActivity.class);
        RecyclerView offers = centre.findViewById(R.id.rl_coupons);
        View soldOut = row(offers, R.id.tv_min_fee, "满66元可用");
        assertEquals("已抢光", text(soldOut, R.id.btn_use_favrable));
        assertEquals("12", text(soldOut, R.id.tv_money));
        for (String reach : new String[]{"满11元可用", "满33元可用"}) {
            View taken = row(offers, R.id.tv_min_fee, reach);
            tap(taken, R.id.btn_use_favrable);
            waitUntil(() -> text(taken, R.id.btn_use_favrable).equals("已领取"));
        }
        waitUntil(() -> text(mine, R.id.tv_already_use).equals("未使用(2)"));

        NormalOrderPayActivity checkout = checkout(cart(main, false, pear, pear), NormalOrderPayActivity.class);
        waitUntil(() -> text(checkout, R.id.tv_favorable_hint).equals(" ¥3.84"));
        click(checkout, R.id.rl_favorable);
        ActivityController<UseFavorableActivity> use = open(UseFavorableActivity.class);
        RecyclerView usable = use.get().findViewById(R.id.rl_favorable_activity);
        waitUntil(() -> usable.getAdapter() != null && usable.getAdapter().getItemCount() == 2);
        tap(row(usable, R.id.tv_min_fee, "满11元可用"), R.id.btn_use_favrable);
        returned(checkout, use);
        checkout.findViewById(R.id.rg_fruit_repertory_1).performClick();
        waitUntil(() -> text(checkout, R.id.tv_should_order_cash).equals("¥26.76"));
        click(checkout, R.id.bt_comfirm);
        assertEquals("384", ((NormalOrderResult) started(PayComfirmActivity.class).getSerializableExtra("bean"))
                .getCouponFee());
        click(mine, R.id.tv_being_use);
        RecyclerView used = mine.findViewById(R.id.rl_use_favrable);
        waitUntil(() -> used.getAdapter() != null && used.getAdapter().getItemCount() == 1);
    }

    // J14 rules: a balance short of the order goes to WeChat Pay and Alipay, whose stand-ins sign and answer unpaid:
    // the screens say the payment failed and the order stays unpaid; coins are not touched.
    @Test
    public void thirdPartyPaymentsStayUnpaid() throws Exception {
        String id = server.addUser("13904000601", "secret1", "Gu");
        String store = server.addStore("Shop 14-6", "14 Unpaid Road", 28.2500, 113.1500);
        String pear = server.map.addGoods(store, "Pear 14-6", "2", 1280, 50);
        server.shop.setPayPassword(id, "112233");
        server.shop.setCoins(id, 500);
        MainActivity main = AppHost.logIn("13904000601", "secret1");
        PayComfirmActivity pay = pay(main, pear);
        NormalOrderResult order = (NormalOrderResult) pay.getIntent().getSerializableExtra("bean");
        assertEquals("您手机上没有装微信，请下载安装", toastAfterClick(pay, R.id.bt_comfirm));
        System.setProperty("seefood.wechat", "Gu");
        try {
            click(pay, R.id.bt_comfirm);
            WXPayEntryActivity wechat = follow(WXPayEntryActivity.class);
            assertEquals("支付失败", text(wechat, R.id.tv_pay_success));
        } finally {
            System.clearProperty("seefood.wechat");
        }
        PayComfirmActivity again = pay(main, pear);
        click(again, R.id.ll_pay_way_ZhiFuBao);
        click(again, R.id.bt_comfirm);
        assertEquals("支付失败", text(follow(PayFinishActivity.class), R.id.tv_pay_success));
        assertEquals("waitPayment", server.shop.orderStatus(order.getOrdNormalId()));
        assertEquals(500, server.shop.coins(id));
    }

    // J14 rules: with no coins the screen says so; a wrong pay password is refused by the server and nothing is paid.
    @Test
    public void coinsNeedABalanceAndTheRightPassword() throws Exception {
        String id = server.addUser("13904000701", "secret1", "Hu");
        String store = server.addStore("Shop 14-7", "14 Coin Road", 28.2600, 113.1600);
        String pear = server.map.addGoods(store, "Pear 14-7", "2", 1280, 50);
        server.shop.setPayPassword(id, "112233");
        MainActivity main = AppHost.logIn("13904000701", "secret1");
        PayComfirmActivity broke = pay(main, pear);
        click(broke, R.id.ll_pay_way_XianGuoBi);
        assertEquals("鲜果币不足", toastAfterClick(broke, R.id.bt_comfirm));
        server.shop.setCoins(id, 5000);
        PayComfirmActivity pay = pay(main, pear);
        click(pay, R.id.bt_comfirm);
        Dialog password = dialogWith(R.id.et_grid_pass_word);
        ((EditText) ((ViewGroup) password.findViewById(R.id.et_grid_pass_word)).getChildAt(6)).setText("332211");
        assertEquals("支付密码错误", toastAfterClick(password.findViewById(R.id.id_7f1003db)));
        NormalOrderResult order = (NormalOrderResult) pay.getIntent().getSerializableExtra("bean");
        assertEquals("waitPayment", server.shop.orderStatus(order.getOrdNormalId()));
        assertEquals(5000, server.shop.coins(id));
    }

    /** Checks the goods out from the cart into the warehouse and opens the pay screen, loaded with the balance. */
    private PayComfirmActivity pay(MainActivity main, String... barcodes) throws Exception {
        NormalOrderPayActivity checkout = checkout(cart(main, false, barcodes), NormalOrderPayActivity.class);
        checkout.findViewById(R.id.rg_fruit_repertory_2).performClick();
        click(checkout, R.id.bt_comfirm);
        PayComfirmActivity pay = follow(PayComfirmActivity.class);
        waitUntil(() -> pay.findViewById(R.id.bt_comfirm).getVisibility() == View.VISIBLE);
        return pay;
    }

    // J23 rules: coupons the shop gives pop up on the map once; at checkout a coupon of another store and an expired
    // one are not offered, a cash coupon is; the expired one is listed apart.
    @Test
    public void couponsOfferedByStoreAndTimeAndListedApart() throws Exception {
        String id = server.addUser("13904001001", "secret1", "Ka");
        String store = server.addStore("Shop 14-10", "14 Rule Road", 28.2800, 113.1800);
        String other = server.addStore("Shop 14-11", "15 Rule Road", 28.2900, 113.1900);
        String pear = server.map.addGoods(store, "Pear 14-10", "2", 1280, 50);
        server.shop.addAddress(id, "Ka", "13904001001", "长沙市天心区", 28.2801, 113.1801, true);
        server.shop.giveCoupon(id, server.shop.addCoupon("现金4元", "cashCoupon", null, 400, 0, 9, LATER));
        server.shop.giveCoupon(id, server.shop.addCoupon("满10减2", "fillFavorableCoupon", other, 200, 1000, 9, LATER));
        server.shop.giveCoupon(id, server.shop.addCoupon("满5减1", "fillFavorableCoupon", null, 100, 500, 9,
                System.currentTimeMillis() - 1000));
        MainActivity main = AppHost.logIn("13904001001", "secret1");
        Dialog popUp = dialogWith(R.id.id_7f100176);
        assertEquals("恭喜您获得优惠券2张", text(popUp.getWindow().getDecorView(), R.id.id_7f100176));

        NormalOrderPayActivity checkout = checkout(cart(main, false, pear, pear), NormalOrderPayActivity.class);
        waitUntil(() -> text(checkout, R.id.tv_favorable_hint).equals(" ¥4.0"));
        click(checkout, R.id.rl_favorable);
        RecyclerView usable = follow(UseFavorableActivity.class).findViewById(R.id.rl_favorable_activity);
        waitUntil(() -> usable.getAdapter() != null && usable.getAdapter().getItemCount() == 2);
        assertEquals("无金额限制", text(row(usable, R.id.tv_min_fee, "无金额限制"), R.id.tv_min_fee));

        click(main, R.id.ll_favrable);
        MyFavrableActivity mine = follow(MyFavrableActivity.class);
        waitUntil(() -> text(mine, R.id.tv_already_due).equals("已过期(1)"));
        assertEquals("未使用(2)", text(mine, R.id.tv_already_use));
        click(mine, R.id.tv_already_due);
        RecyclerView expired = mine.findViewById(R.id.rl_over_favrable);
        waitUntil(() -> expired.getAdapter() != null && expired.getAdapter().getItemCount() == 1);
    }

    private void addAddress(AddressActivity list, int place, String name, String detail) throws Exception {
        click(list, R.id.bt_add_address);
        ActivityController<AddAddressActivity> add = open(AddAddressActivity.class);
        click(add.get(), R.id.et_addaddress_receiver_address);
        ActivityController<GetMapAddressActivity> map = open(GetMapAddressActivity.class);
        RecyclerView places = map.get().findViewById(R.id.rv_search_result);
        waitUntil(() -> places.getChildCount() == 2);
        places.getChildAt(place).findViewById(R.id.ll_root_view).performClick();
        returned(add.get(), map);
        type(add.get(), R.id.etReceiverMobile, "13904000999");
        type(add.get(), R.id.et_receiver_detail_address, detail);
        assertEquals("请完善信息", toastAfterClick(add.get(), R.id.bt_addaddress_submit));
        type(add.get(), R.id.et_addaddress_recievename, name);
        add.get().findViewById(R.id.rbWomen).performClick();
        click(add.get(), R.id.bt_addaddress_submit);
        waitUntil(() -> add.get().isFinishing());
        returned(list, add);
    }

    private static void tap(android.view.View row, int id) throws Exception {
        assertTrue(row.findViewById(id).performClick());
        waitUntil(() -> true);
    }

    /** Taps the row of the list that shows this text, scrolling to it as a person would. */
    private static void pick(RecyclerView list, int id, String text) throws Exception {
        assertTrue(row(list, id, text).performClick());
        waitUntil(() -> true);
    }

    /** The row of the list that shows this text, scrolled into view. */
    private static View row(RecyclerView list, int id, String text) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitUntil(() -> true);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView shown = row == null ? null : row.itemView.findViewById(id);
            if (shown != null && text.equals(shown.getText().toString())) {
                return row.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The activity of that class that the app started last, created from its intent as Android would. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, started(type)).setup();
    }

    /** Hands the result that the finished screen set back to the screen that started it, and closes it. */
    private static void returned(Activity parent, ActivityController<?> child) throws Exception {
        Activity done = child.get();
        waitUntil(done::isFinishing);
        shadowOf(parent).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        child.pause().stop().destroy();
        waitUntil(() -> true);
    }
}
