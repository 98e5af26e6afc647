/*
 * Runs the map's jobs end to end under Robolectric. Each test first puts users, stores, goods,
 * coupons, fruit and ads on the AppServer that AppHost.reset returns, then logs in through
 * AppHost. From there it works the screens with clicks, touch events, map taps and made-up camera
 * frames, and checks both what the screens show and what the server holds afterwards. Dialogs are
 * found through ShadowDialog, and the map fragment's fields are read by reflection through
 * mapState. Started activities are caught with AppHost.started or built with follow. The after
 * step takes down the ads, the latest version and the system properties, so every test starts from
 * the same server and location.
 */
package com.selterel.seefood;

import static com.selterel.seefood.AppHost.dialogWith;
import static com.selterel.seefood.AppHost.follow;
import static com.selterel.seefood.AppHost.tapMap;
import static com.selterel.seefood.AppHost.text;
import static com.selterel.seefood.AppHost.texts;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selterel.seefood.standin.AppServer;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.Gson;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.friend.ScanQrCodeActivity;
import com.selterel.seefood.ui.activity.map.AdvisteOutsideActivity;
import com.selterel.seefood.ui.activity.map.DistributionAddressActivity;
import com.selterel.seefood.ui.activity.me.FriendListActivity;
import com.selterel.seefood.ui.activity.me.GameCenterDetailActivity;
import com.selterel.seefood.ui.activity.me.ReChargeActivity;
import com.selterel.seefood.ui.beforelogin.AdvertisementActivity;
import com.selterel.seefood.ui.beforelogin.AdvertisementLoadActivity;
import com.selterel.seefood.ui.beforelogin.VideoPlayerActivity;
import com.selterel.seefood.ui.mianfragment.FruitMapFragment;
import com.selterel.seefood.ui.activity.map.SearchActivity;
import com.selterel.seefood.ui.activity.map.ShoppingCartActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.wxapi.WXEntryActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The map's jobs from the main screen after a log-in, against the stand-in server: the fruit map and its
 * pop-ups, map play mode, search, QR codes, the store screen and ads.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * Set anew before each test and used again by the after step to take down what the test added.
     */
    private AppServer server;

    @Before
    public void reset() throws Exception {
        server = AppHost.reset();
        // The location property is three comma-separated parts: latitude, longitude and an address
        // line. The play-mode test replaces it with its own place.
        System.setProperty("seefood.location", "28.1165,113.0147,1 Fruit Road");
    }

    @After
    public void takeDownAdsAndLocation() {
        // Ads are cleared by placement, one call for each of the four placements the tests add to.
        server.map.clearAds("homePop");
        server.map.clearAds("stockTop");
        server.map.clearAds("startPage");
        server.map.clearAds("featured");
        // Nulls and false take down any latest version a test has set, so later starts show no
        // update dialog.
        server.setLatestVersion(null, false, null, null);
        System.clearProperty("seefood.location");
        System.clearProperty("seefood.wechat");
    }

    // J7: after the version check the map shows the home ad; once closed, the registration gift (none for a user who
    // never registered: only the invite shows), then the two coupons given to me, which end the chain; the next start
    // shows none of them but goes on from the empty coupon list to the weak-password hint.
    @Test
    public void homePopUpsComeInTheCodesOrderOnce() throws Exception {
        // addUser returns the new user's id, which the coupons are given to.
        String id = server.addUser("13903000101", "123456", "Ada");
        server.addAd("homePop", "Fruit week", "", "recharge", "");
        for (String name : new String[]{"新人满20减5", "新人满50减10"}) {
            // Each coupon ends 86400000 ms (24 hours) after now, so both are still valid during
            // the run.
            server.shop.giveCoupon(id, server.shop.addCoupon(name, "fillFavorableCoupon", "1", 500, 2000, 5,
                    System.currentTimeMillis() + 86400000L));
        }
        MainActivity main = AppHost.logIn("13903000101", "123456");
        Dialog ad = dialogWith(R.id.id_7f1005fa);
        // The ad is closed only once the map fragment's userCurrency field has been set.
        waitUntil(() -> mapState(main, "userCurrency") != null);
        tap(ad, R.id.id_7f1005fa);
        Dialog gift = dialogWith(R.id.id_7f100395);
        assertEquals(View.GONE, gift.findViewById(R.id.id_7f100394).getVisibility());
        tap(gift, R.id.id_7f100393);
        Dialog coupons = dialogWith(R.id.id_7f100176);
        // The count in the text matches the two coupons given above.
        assertEquals("恭喜您获得优惠券2张", text(coupons, R.id.id_7f100176));
        tap(coupons, R.id.id_7f10037a);

        // This is the number of dialogs shown so far; only dialogs shown after this point, by the
        // second main screen, are checked below.
        int shown = ShadowDialog.getShownDialogs().size();
        // A second main screen, built directly for the same logged-in user, stands for a later
        // start.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> mapState(again, "couponList") != null);
        // subList from the earlier count to the current size takes just the dialogs that the
        // second start showed; none of them may hold the ad, gift or coupon views.
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertTrue(d.findViewById(R.id.id_7f1005fa) == null && d.findViewById(R.id.id_7f100395) == null
                    && d.findViewById(R.id.id_7f100176) == null);
        }
        dialogWith(R.id.id_7f1003b3);
    }

    // J5 on the map: a mandatory newer version shows its update dialog, which can't be declined; its button
    // downloads the new version.
    @Test
    public void aMandatoryUpdateOnTheMapIsDownloaded() throws Exception {
        // The download address cannot be fetched, so the test checks only that the tap starts a
        // ProgressDialog, not that a file arrives.
        server.setLatestVersion("1.10.0", true, "http://127.0.0.1:1/seefood-1.10.0.apk", "必须更新");
        // The user is marked as signed in without the log-in screens, and the main screen is then
        // built directly.
        AppHost.signedIn(server.addUser("13903000104", "fresh123", "Ivy"), "13903000104", "fresh123");
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog update = dialogWith(R.id.id_7f1003bd);
        // For a mandatory version this view stays GONE.
        assertEquals(View.GONE, update.findViewById(R.id.id_7f10016b).getVisibility());
        tap(update, R.id.id_7f1003bd);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /** A field of the map tab in this main screen, as it holds it now (the pop-ups' chain keeps its state there). */
    static Object mapState(MainActivity main, String name) {
        // This returns the field of the first map fragment found. It returns null when no map
        // fragment exists or the field is still null, and ReflectionHelpers throws if the name is
        // not a field.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FruitMapFragment) {
                return ReflectionHelpers.getField(f, name);
            }
        }
        return null;
    }

    // J7: the stores near the stand-in location are markers, nearest first; an address of mine picked in the
    // address screen re-centres the map there, with the stores near it; the invite banner's share reaches WeChat
    // with the server's text.
    @Test
    public void mapShowsNearbyStoresAndFollowsThePickedAddress() throws Exception {
        String id = server.addUser("13903000102", "fresh123", "Cal");
        // The far store and the address picked later lie about 0.18 degrees of latitude (roughly
        // 20 km) from the location set in reset. That keeps the store off the first nearby list.
        server.addStore("Store 13903", "9 Far Road", 28.3000, 113.2000);
        server.shop.addAddress(id, "Cal", "13903000102", "9 Far Road", 28.3005, 113.2005, true);
        MainActivity main = AppHost.logIn("13903000102", "fresh123");
        // The wait is for more than one marker, so the nearest-first order below is checked on a
        // real list.
        waitUntil(() -> stores(main).size() > 1);
        assertEquals("Store 1", stores(main).get(0));
        assertFalse(stores(main).contains("Store 13903"));

        AppHost.click(main, R.id.ll_location);
        // The address screen is built from the very intent the map started, so its result can be
        // handed back against that request.
        Intent request = AppHost.started(DistributionAddressActivity.class);
        Activity addresses = Robolectric.buildActivity(DistributionAddressActivity.class, request).setup().get();
        ViewGroup rows = addresses.findViewById(R.id.ll_address_list);
        waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(rows.getChildAt(0).performClick());
        // receiveResult delivers the picked row's result to the main screen as if the address
        // screen had returned.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        // After re-centring, the store nearest the picked address must be the first marker.
        waitUntil(() -> !stores(main).isEmpty() && "Store 13903".equals(stores(main).get(0)));
        assertEquals("9 Far Road", text(main, R.id.tv_location_address));

        AppHost.click(main, R.id.rl_map_video_txt);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_invitation_friend).getVisibility());
        AppHost.click(main, R.id.rl_invitation_friend);
        assertEquals("在视食的地图上摘到了新鲜水果", shareToWeChat(main).getStringExtra("wechat_description"));
    }

    /** With WeChat installed, taps the share sheet's WeChat button once the share's text has come; returns WeChat's answer. */
    static Intent shareToWeChat(MainActivity main) throws Exception {
        System.setProperty("seefood.wechat", "Ann");
        View weChat = dialogWith(R.id.id_7f1002cd).findViewById(R.id.id_7f1002cd);
        // The && means the share button is clicked only once shareContent is set. The click is
        // retried on every check until the button's listener reports it handled.
        waitUntil(() -> mapState(main, "shareContent") != null && weChat.performClick());
        return follow(WXEntryActivity.class).getIntent();
    }

    /** The stores that the map's store markers stand for, in the order the map placed them. */
    @SuppressWarnings("unchecked")
    private static List<String> stores(MainActivity main) {
        List<String> names = new ArrayList<>();
        List<Marker> markers = (List<Marker>) mapState(main, "list_markers_store");
        // A null marker list counts as no stores. Iterating over a copy leaves the fragment's own
        // list alone.
        for (Marker marker : markers == null ? new ArrayList<Marker>() : new ArrayList<>(markers)) {
            // Each store marker carries its StoreInfoResult in its extra-info bundle under that
            // key; a marker without one would fail here.
            names.add(((StoreInfoResult) marker.getExtraInfo().getSerializable("StoreInfoResult")).getStoreName());
        }
        return names;
    }

    // J11: a store from its marker on the map: its live video, its goods by category from the server, a goods video, its
    // notices, a coupon collected (then shown as collected, and among my coupons), a share through the
    // WeChat stand-in, and two goods added to the cart, which then holds them.
    @Test
    public void storeScreenShowsItsGoodsVideosCouponsAndFillsTheCart() throws Exception {
        server.addUser("13903000601", "fresh123", "Gus");
        server.shop.addCoupon("门店满20减5", "fillFavorableCoupon", "2", 500, 2000, 5,
                System.currentTimeMillis() + 86400000L);
        MapView map = AppHost.logIn("13903000601", "fresh123").findViewById(R.id.mv_map);
        Intent[] opened = new Intent[1];
        // The one-element array carries tapMap's intent out of the lambda. The tap is retried
        // until a marker at that point opens something.
        waitUntil(() -> (opened[0] = tapMap(map, 28.1230, 113.0050)) != null);
        VideoShopListDetailActiviy store = Robolectric.buildActivity(VideoShopListDetailActiviy.class, opened[0]).setup().get();
        assertEquals("Store 2", text(store, R.id.tv_store_name));
        waitUntil(() -> texts(store.findViewById(R.id.rx_textview_vertical)).contains("每天早上八点新鲜水果到店"));

        AppHost.click(store, R.id.btn_play_bottom);
        tap(dialogWith(R.id.tv_store_question_confirm), R.id.tv_store_question_confirm);
        // The placeholder image stops being VISIBLE once the live video plays after the confirm.
        waitUntil(() -> store.findViewById(R.id.iv_glide_init_bottom).getVisibility() != View.VISIBLE);

        ViewPager pages = store.findViewById(R.id.view_pager);
        pages.setCurrentItem(1, false);
        // texts(pages) gathers the text of every page the pager holds, so both names may come from
        // different category pages.
        waitUntil(() -> texts(pages).containsAll(Arrays.asList("红富士苹果", "香蕉")));
        assertFalse(texts(pages.getChildAt(1)).contains("阳光玫瑰葡萄"));
        // Given the pager, find returns the rv_main_push list of the page that shows that name.
        RecyclerView goods = find(pages, "香蕉");
        // Row index 1 is the second goods row; tapping its image loads that goods into the goods
        // name view.
        goods.getChildAt(1).findViewById(R.id.iv_good).performClick();
        waitUntil(() -> "香蕉".equals(text(store, R.id.tv_goods_name)));
        AppHost.click(store, R.id.btn_play);
        tap(dialogWith(R.id.tv_store_question_confirm), R.id.tv_store_question_confirm);
        waitUntil(() -> store.findViewById(R.id.iv_glide_init).getVisibility() != View.VISIBLE);

        AppHost.click(store, R.id.iv_coupon);
        RecyclerView coupons = dialogWith(R.id.lv_coupons).findViewById(R.id.lv_coupons);
        waitUntil(() -> coupons.getAdapter() != null);
        // A RecyclerView has child views only for bound rows, so the list is scrolled to its last
        // item to bind the store coupon's row before it is looked for.
        coupons.scrollToPosition(coupons.getAdapter().getItemCount() - 1);
        waitUntil(() -> find(coupons, "满20元可用", "限Store 2使用") != null);
        TextView take = find(coupons, "满20元可用", "限Store 2使用").findViewById(R.id.btn_use_favrable);
        assertEquals("立即领取", take.getText().toString());
        take.performClick();
        waitUntil(() -> "已领取".contentEquals(take.getText()));
        // The server's list of this user's unused coupons, read with the current token, must now
        // hold the store coupon.
        String mine = AppHost.read(AppHost.open("GET", "app-server/coupon/entity/" + BaseApplication.user.getUserId()
                + "?couponStatus=unUse", AppHost.token()).getInputStream());
        assertTrue(mine.contains("门店满20减5"));

        AppHost.click(store, R.id.iv_share);
        View weChat = dialogWith(R.id.ll_share_wechat).findViewById(R.id.ll_share_wechat);
        // This test never sets seefood.wechat, so WeChat counts as not installed. The click is
        // retried until the toast for that case shows.
        waitUntil(() -> weChat.performClick() && "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        for (int row = 0; row < 2; row++) {
            goods.getChildAt(row).findViewById(R.id.tv_add_shopping_cart).performClick();
            // Two seconds of main-looper time after each add let delayed work from the tap run
            // before the next row is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        AppHost.click(store, R.id.fab_shopping_cart);
        List<GoodsResult> cart = (List<GoodsResult>) AppHost.started(ShoppingCartActivity.class).getSerializableExtra("ShoppingCartListBean");
        // One entry in the cart for each of the two taps.
        assertEquals(2, cart.size());
    }

    // J11: a store found by the map's search: its featured ad drops in, a swipe takes it away, a pull brings it
    // back, and a tap on it looks its goods up and shows them.
    @Test
    public void storesFeaturedAdComesBackOnAPullAndShowsItsGoodsOnATap() throws Exception {
        // addGoods returns the goods' barcode id, which the featured ad then points at. The ad's
        // image address cannot be loaded.
        String barcodeId = server.map.addGoods("1", "蓝莓", "2", 2590, 9);
        server.addAd("featured", "蓝莓上市", "http://127.0.0.1:1/blueberry.png", "goodsInfo", barcodeId);
        server.addUser("13903000603", "fresh123", "Kim");
        SearchActivity search = searchFrom(AppHost.logIn("13903000603", "fresh123"));
        AppHost.type(search, R.id.et_search, "香蕉");
        imeSearch(search);
        waitUntil(() -> ((ViewGroup) search.findViewById(R.id.rv_search_result)).getChildCount() == 1);
        ((ViewGroup) search.findViewById(R.id.rv_search_result)).getChildAt(0).performClick();
        VideoShopListDetailActiviy store = follow(VideoShopListDetailActiviy.class);

        Dialog ad = adDialog(null);
        // Two seconds of looper time let the ad's drop-in run before it is swiped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The touches go to rl_animate's parent, the view that takes the ad's gestures.
        View gesture = (View) ad.findViewById(R.id.rl_animate).getParent();
        // A press at x=10 and a release at x=200 on the same row make a 190-pixel sideways swipe.
        gesture.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        gesture.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ad.isShowing());

        View refresh = store.findViewById(R.id.rl_refresh);
        // This is a downward pull at x=50 in the refresh area: press at y=10, moves to 200 and
        // 400, release at 400, for 390 pixels in all.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), move[0], 50, move[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The swiped-away dialog is excluded, so the ad found here is one that the pull brought
        // back.
        Dialog again = adDialog(ad);
        // banner_animate's first child is its ViewPager; the banner holds one ad, so the count is
        // 1.
        tapPage((ViewPager) ((ViewGroup) again.findViewById(R.id.banner_animate)).getChildAt(0), 0, 1);
        waitUntil(() -> "蓝莓".equals(text(store, R.id.tv_goods_name)));
        assertFalse(again.isShowing());
    }

    /** The featured ads' dialog that shows now, other than the one before (the map's own pop-ups may show too). */
    private static Dialog adDialog(Dialog before) throws Exception {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            // The loop keeps the last matching dialog in show order and waits until at least one
            // is there.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d != before && d.isShowing() && d.findViewById(R.id.banner_animate) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    // J11 rule: the store screen's search looks for goods around that store, not around a default place.
    @Test
    public void storeSearchLooksAroundThatStore() throws Exception {
        AppHost.signedIn(server.addUser("13903000602", "fresh123", "Hal"), "13903000602", "fresh123");
        // Store 3 is read from the server without a token and handed to the store screen as the
        // extra it reads.
        StoreInfoResult far = new Gson().fromJson(AppHost.read(AppHost.open("GET", "app-server/store/3", null).getInputStream()),
                StoreInfoResult.class);
        VideoShopListDetailActiviy store = Robolectric.buildActivity(VideoShopListDetailActiviy.class,
                new Intent(AppHost.app(), VideoShopListDetailActiviy.class).putExtra("StoreInfoResult", far)).setup().get();
        AppHost.click(store, R.id.fab_search);
        SearchActivity search = follow(SearchActivity.class);
        AppHost.type(search, R.id.et_search, "葡萄");
        // This search goes through the rl_search button instead of the keyboard's search key.
        AppHost.click(search, R.id.rl_search);
        Intent found = AppHost.started(VideoShopListDetailActiviy.class);
        // The goods found must open at the store the search started from, not at the nearest
        // store.
        assertEquals("Store 3", storeName(found));
    }

    /** The row of this list (or the list of this pager) that shows all these texts, or null. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(ViewGroup group, String... words) {
        // Only the first child whose texts hold every word counts; later matches are ignored.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).containsAll(Arrays.asList(words))) {
                View v = group.getChildAt(i);
                // Given a ViewPager, the child is a page and its rv_main_push list is returned;
                // otherwise the row itself is returned. The cast is unchecked, so a wrong T only
                // fails where the caller uses it.
                return (T) (group instanceof ViewPager ? ((ViewGroup) v).findViewById(R.id.rv_main_push) : v);
            }
        }
        return null;
    }

    // J44: the warehouse's banner takes each kind of ad to its screen with the data that the server holds for
    // it: goods (the store screen with those goods at the nearest store), store live, a game, an outside link
    // (a web page, or the video player for a playable address), recharge and 多娱 (the main screen's map).
    @Test
    public void bannerAdsLeadToTheirScreens() throws Exception {
        server.addUser("13903000501", "fresh123", "Fay");
        // The game ad uses the id of the first game in the server's list, so the game screen has
        // real data to open.
        String game = AppHost.json(AppHost.open("GET", "tinygame-center/game/list", null)).getAsJsonArray("array").get(0)
                .getAsJsonObject().get("id").getAsString();
        // The seven ads go in at banner indices 0 to 6, the indices and the count of 7 that
        // tapBanner uses.
        server.addAd("stockTop", "Fuji", "", "goodsInfo", "1001");
        server.addAd("stockTop", "Live", "", "storeLive", "2");
        server.addAd("stockTop", "Game", "", "game", game);
        server.addAd("stockTop", "Page", "", "externalLink", "http://ads.seefood.example/week.html");
        server.addAd("stockTop", "Film", "", "externalLink", "http://ads.seefood.example/week.mp4");
        server.addAd("stockTop", "Coins", "", "recharge", "coins");
        server.addAd("stockTop", "Fun", "", "amusement", "play");
        MainActivity main = AppHost.logIn("13903000501", "fresh123");
        AppHost.click(main, R.id.rl_main_bottom_warehouse);
        waitUntil(() -> main.findViewById(R.id.banner_good) != null);
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_good)).getChildAt(0);
        // The wait is for more than seven pages; tapPage maps an index inside each run of seven
        // pages.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 7);

        Intent goods = tapBanner(pager, 0, VideoShopListDetailActiviy.class);
        assertEquals("红富士苹果", ((GoodsResult) goods.getSerializableExtra("GoodsResult")).getGoodsName());
        assertEquals("Store 1", storeName(goods));
        Intent live = tapBanner(pager, 1, VideoShopListDetailActiviy.class);
        assertEquals("Store 2", storeName(live));
        assertNotNull(tapBanner(pager, 2, GameCenterDetailActivity.class).getSerializableExtra("gameParam"));
        Intent page = tapBanner(pager, 3, AdvisteOutsideActivity.class);
        assertEquals("http://ads.seefood.example/week.html", page.getStringExtra("url"));
        // Building the web page and video player screens from those intents checks that they start
        // without throwing.
        Robolectric.buildActivity(AdvisteOutsideActivity.class, page).setup();
        Intent film = tapBanner(pager, 4, VideoPlayerActivity.class);
        assertEquals("http://ads.seefood.example/week.mp4",
                ((StoreInfoResult) film.getSerializableExtra(VideoPlayerActivity.STOREINFO)).getVideoUrl());
        Robolectric.buildActivity(VideoPlayerActivity.class, film).setup();
        tapBanner(pager, 5, ReChargeActivity.class);
        tapBanner(pager, 6, MainActivity.class);
    }

    // J44: on a later start, the start page's ad tapped before its countdown ends takes a goods ad to the store
    // screen with those goods, at the store nearest to where the map last was.
    @Test
    public void startAdLeadsToItsGoodsAtTheNearestStore() throws Exception {
        server.addUser("13903000502", "fresh123", "Gil");
        // The first log-in stands for an earlier run, so the loader below is a later start.
        AppHost.logIn("13903000502", "fresh123");
        // The start page keeps only the one goods ad, so the tap below can only open that ad.
        server.map.clearAds("startPage");
        server.addAd("startPage", "Bananas", "", "goodsInfo", "1003");
        Robolectric.buildActivity(AdvertisementLoadActivity.class).setup();
        AdvertisementActivity ad = follow(AdvertisementActivity.class);
        AppHost.click(ad, R.id.iv_advertise);
        Intent store = AppHost.started(VideoShopListDetailActiviy.class);
        assertEquals("香蕉", ((GoodsResult) store.getSerializableExtra("GoodsResult")).getGoodsName());
        assertEquals("Store 1", storeName(store));
        assertTrue(ad.isFinishing());
    }

    /** The name of the store that the intent carries to the store screen. */
    private static String storeName(Intent intent) {
        return ((StoreInfoResult) intent.getSerializableExtra("StoreInfoResult")).getStoreName();
    }

    /** Turns the banner to the ad at this index, taps it and returns the screen of this type that it opens. */
    private static Intent tapBanner(ViewPager pager, int index, Class<? extends Activity> type) throws Exception {
        tapPage(pager, index, 7);
        return AppHost.started(type);
    }

    /** Turns a banner of this many ads to the one at this index and taps it. */
    private static void tapPage(ViewPager pager, int index, int count) throws Exception {
        // This moves to the same ad within the run of count pages the pager is already in. For
        // example, current 23, count 7, index 4: 23 - 2 + 4 = 25, and 25 % 7 = 4.
        pager.setCurrentItem(pager.getCurrentItem() - pager.getCurrentItem() % count + index, false);
        waitUntil(() -> true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Off-screen pages are children too; only the child whose left edge matches the scroll
            // offset is the one in view, and that one is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    /** A showing dialog with the view of this id, or null. */
    private static Dialog dialogShowing(int id) {
        // This checks once without waiting and returns the first showing match in show order.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    // J8: the play tab shows the fruit the activity dropped near me (a place of this test's own, where no other
    // test's fruit lies); a pick goes into my warehouse, and its gift card sends it to a friend at the value its
    // dialog showed; another pick's share reaches WeChat with the server's text and earns a fourth pick today; one
    // that someone picked first gets the server's answer.
    @Test
    public void playModePicksFruitAndGivesItToAFriend() throws Exception {
        String me = server.addUser("13903000401", "fresh123", "Dot");
        String friend = server.addUser("13903000402", "fresh123", "Eli");
        // Without the friendship the friend list would have no row to send the gift to.
        server.befriend(me, friend);
        String kumquat = server.map.addGoods("1", "金桔13903", "2", 800, 5);
        System.setProperty("seefood.location", "28.2165,113.1147,7 Orchard Lane");
        // The three fruit lie near this test's own location; the third is kept to be picked by the
        // friend below.
        server.map.dropFruit("1", kumquat, 28.2190, 113.1129, false);
        server.map.dropFruit("1", kumquat, 28.2160, 113.1185, false);
        String taken = server.map.dropFruit("1", kumquat, 28.2140, 113.1125, false);
        MainActivity main = AppHost.logIn("13903000401", "fresh123");
        AppHost.click(main, R.id.rl_map_duoyu);
        MapView map = main.findViewById(R.id.mv_map);
        Dialog picked = tapUntil(map, 28.2190, 113.1129, () -> dialogShowing(R.id.id_7f1003a2));
        assertEquals("+1斤", text(picked, R.id.id_7f1003a2));
        // The goods' price of 800 shows as a value of 8.0, and the present record below holds the
        // same 800.
        assertEquals("价值￥8.0", text(picked, R.id.id_7f1003a3));
        tap(picked, R.id.id_7f1003a7);
        Dialog card = dialogWith(R.id.id_7f1003a0);
        ((EditText) card.findViewById(R.id.id_7f10039f)).setText("尝尝金桔");
        tap(card, R.id.id_7f1003a0);
        FriendListActivity friends = follow(FriendListActivity.class);
        String goodsId = ((PickMapGoodsInfoResult) friends.getIntent().getSerializableExtra("pickMapGoodsInfoResult")).getGoodsId();
        // The picked fruit, one unit of that goods, must now be held in the warehouse, to a
        // tolerance of 1e-9.
        assertEquals(1.0, server.order.held(me, goodsId), 1e-9);
        RecyclerView rows = friends.findViewById(R.id.rv_FavoriteDivision);
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Tapping the friend's row sends the gift and finishes the list screen.
        waitUntil(friends::isFinishing);
        assertTrue(AppHost.read(AppHost.open("GET", "order-center/present/mypresent/" + me, AppHost.token())
                .getInputStream()).contains("\"ptotalFee\":\"800\""));

        tap(tapUntil(map, 28.2160, 113.1185, () -> dialogShowing(R.id.id_7f1003a2)), R.id.id_7f100215);
        assertEquals("我在视食摘到了水果", shareToWeChat(main).getStringExtra("wechat_title"));
        // The two picks above used two of the day's picks. A third one straight on the server must
        // answer 0.
        assertEquals(0, server.map.pick(me, server.map.dropFruit("1", kumquat, 28.2165, 113.1147, false)));
        String fourth = server.map.dropFruit("1", kumquat, 28.2165, 113.1147, false);
        // The fourth pick is retried until the server answers 0, which can happen only once the
        // share has counted.
        waitUntil(() -> server.map.pick(me, fourth) == 0);

        // The friend picks the fruit first, so the tap below finds it taken.
        assertEquals(0, server.map.pick(friend, taken));
        assertEquals("手慢了，水果已被别人捡走", toastAfterTap(map, 28.2140, 113.1125));
    }

    /** Taps the map at this place, as AppHost.toastAfterClick clicks; returns the toast that follows. */
    private static String toastAfterTap(MapView map, double latitude, double longitude) throws Exception {
        // Toasts are allowed to show again first, so a toast from earlier in the test does not
        // hold this one back.
        AppHost.toastsShowAgain();
        tapMap(map, latitude, longitude);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the map at this place, once a second, until the dialog that the tap brings shows; returns it. */
    private static Dialog tapUntil(MapView map, double latitude, double longitude, Callable<Dialog> shows) throws Exception {
        Dialog[] found = new Dialog[1];
        // Each pass taps once and waits up to one second for the dialog; returning false makes the
        // outer wait tap again.
        waitUntil(() -> {
            tapMap(map, latitude, longitude);
            long next = System.currentTimeMillis() + 1000;
            waitUntil(() -> (found[0] = shows.call()) != null || System.currentTimeMillis() > next);
            return found[0] != null;
        });
        return found[0];
    }

    // J9: search from the map: the hot words, the goods names that match a keyword (two of three), the history
    // the code keeps, and a match opening the store screen at the nearest store that sells it.
    @Test
    public void searchFindsGoodsAndOpensTheStoreThatSellsThem() throws Exception {
        server.addUser("13903000201", "fresh123", "Bea");
        MainActivity main = AppHost.logIn("13903000201", "fresh123");
        SearchActivity search = searchFrom(main);
        waitUntil(() -> texts(search.findViewById(R.id.rv_hot_search)).contains("苹果"));
        AppHost.type(search, R.id.et_search, "榴莲");
        imeSearch(search);
        waitUntil(() -> "没有此商品".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.type(search, R.id.et_search, "苹果");
        imeSearch(search);
        waitUntil(() -> texts(search.findViewById(R.id.rv_search_result)).equals(Arrays.asList("红富士苹果", "青苹果")));
        ((ViewGroup) search.findViewById(R.id.rv_search_result)).getChildAt(1).performClick();
        Intent store = AppHost.started(VideoShopListDetailActiviy.class);
        assertEquals("Store 1", storeName(store));
        GoodsResult goods = (GoodsResult) store.getSerializableExtra("GoodsResult");
        assertEquals("青苹果", goods.getGoodsName());
        assertEquals("990", goods.getGoodsPrice());
        SearchActivity again = searchFrom(main);
        assertTrue(texts(again.findViewById(R.id.rv_search)).contains("青苹果"));
    }

    // J10: my QR card (from the Me tab) holds my account; the map's scanner, shown another user's card, reads
    // it after an unreadable frame and hands it back to the map, which opens nothing for it.
    @Test
    public void theMapsScannerReadsAnotherUsersQrCard() throws Exception {
        String ann = server.addUser("13903000301", "fresh123", "Ann");
        MainActivity main = AppHost.logIn("13903000301", "fresh123");
        // The first user's QR card dialog is opened from the Me tab, and its bitmap is kept to be
        // shown to the second user's scanner.
        AppHost.meRow(main, R.id.iv_zcode);
        Dialog card = dialogWith(R.id.tv_quanming);
        assertEquals("Ann", text(card, R.id.tv_name));
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_zqcode)).getDrawable()).getBitmap();

        AppHost.reset();
        server.addUser("13903000302", "fresh123", "Ben");
        MainActivity map = AppHost.logIn("13903000302", "fresh123");
        AppHost.click(map, R.id.iv_scan);
        Intent request = AppHost.started(ScanQrCodeActivity.class);
        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class, request).setup().get();
        Camera camera = cameraOf(scan);
        // An all-transparent 200 x 200 frame holds no code. The wait ends when the scanner has put
        // its preview callback back, which means it went on scanning.
        show(camera, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888),
                () -> ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != null);
        assertFalse(scan.isFinishing());
        // The card's bitmap gives a readable code; the wait ends when the scanner finishes with
        // its result.
        show(camera, code, scan::isFinishing);
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        // The result string is JSON naming the friend type and the first user's id.
        assertEquals("{\"type\":\"friend\",\"userId\":\"" + ann + "\"}", result.getStringExtra("result_string"));
        shadowOf(map).receiveResult(request, Activity.RESULT_OK, result);
        waitUntil(() -> true);
        // Every intent started after the map gets the result must have no component, so no screen
        // opens for it.
        for (Intent next; (next = AppHost.nextStarted()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    /** The camera that the scanner's capture opened once its preview surface was there. */
    private static Camera cameraOf(ScanQrCodeActivity scan) throws Exception {
        Fragment capture = scan.getSupportFragmentManager().findFragmentById(R.id.fl_scan_container);
        SurfaceView preview = (SurfaceView) ((ViewGroup) capture.getView()).getChildAt(0);
        // The fake surface holder never creates a surface itself, so its callbacks are called by
        // hand; the capture fragment opens its camera there.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The camera is a private field of the capture fragment and is read by reflection.
        Field field = capture.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(capture);
    }

    /**
     * One preview frame of the camera showing this picture (its luminance, as the camera's NV21 frames), which
     * spends the one-shot callback; waits until the scanner has answered it.
     */
    private static void show(Camera camera, Bitmap picture, Callable<Boolean> answered) throws Exception {
        int w = picture.getWidth();
        int h = picture.getHeight();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size matches the picture, so the scanner reads the frame with these
        // dimensions.
        parameters.setPreviewSize(w, h);
        camera.setParameters(parameters);
        // An NV21 frame is a full-size luminance plane followed by half as many chroma bytes. For
        // 200 x 200 that is 40000 + 20000 = 60000 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = picture.getPixel(x, y);
                // Luminance is (299 R + 587 G + 114 B) / 1000. White gives 255, stored in the byte
                // as -1; the chroma half stays zero.
                frame[y * w + x] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Clearing the callback spends the one-shot, so a later check sees it set only if the
        // scanner registers again.
        camera.setOneShotPreviewCallback(null);
        waitUntil(answered);
    }

    private static SearchActivity searchFrom(MainActivity main) throws Exception {
        AppHost.click(main, R.id.iv_search);
        return follow(SearchActivity.class);
    }

    /** The keyboard's search key in the keyword field, once the app's toasts may show again (one a second). */
    private static void imeSearch(SearchActivity search) throws Exception {
        AppHost.toastsShowAgain();
        EditText field = search.findViewById(R.id.et_search);
        field.requestFocus();
        // The shadow's current focus is set as well as the view's focus, so the activity sees the
        // keyword field as focused when the search key comes.
        shadowOf(search).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void tap(Dialog dialog, int id) throws Exception {
        // performClick must report a listener that handled the tap; the wait then gives its work a
        // chance to run.
        assertTrue(dialog.findViewById(id).performClick());
        waitUntil(() -> true);
    }
}
