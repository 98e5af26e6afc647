package com.selterel.seefood;

import static com.selterel.seefood.AppHost.dialogWith;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.widget.EasyFlipView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The map's pop-ups and location through the first commit's FruitMapFragment$N classes that the
 * outer uses: the gift's share and coins, the coupons leading on, the optional update, a failed fix.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstCommitClassesTest {

    private AppServer server;

    @After
    public void takeDown() {
        server.map.clearAds("homePop");
        server.setLatestVersion(null, false, null, null);
        System.clearProperty("seefood.location");
    }

    // J7: the registration gift shares the invite with its text, its coins open the nearest store at
    // the first goods; closing it shows the coupons held, and closing those the weak-password hint.
    @Test
    public void giftSharesUsesItsCoinsAndLeadsOnThroughTheCoupons() throws Exception {
        server = AppHost.reset();
        System.setProperty("seefood.location", "28.1165,113.0147");
        String id = server.addUser("13901000401", "123456", "Eve");
        server.shop.giveCoupon(id, server.shop.addCoupon("满10减2", "fillFavorableCoupon", null, 200, 1000, 5,
                System.currentTimeMillis() + 86400000L));
        server.addAd("homePop", "Fruit week", "", "recharge", "");
        AppHost.logIn("13901000401", "123456");
        Dialog ad = dialogWith(R.id.id_7f1005fa);
        long look = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > look);
        tap(ad, R.id.id_7f1005fa);
        Dialog gift = dialogWith(R.id.id_7f100395);

        tap(gift, R.id.id_7f100398);
        Dialog share = dialogWith(R.id.id_7f1002cd);
        ShadowToast.reset();
        tap(share, R.id.id_7f1002cd);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        share.dismiss();

        tap(gift, R.id.id_7f10039a);
        Intent store = AppHost.started(VideoShopListDetailActiviy.class);
        assertEquals("红富士苹果", ((GoodsResult) store.getSerializableExtra("GoodsResult")).getGoodsName());
        assertEquals("Store 1", ((StoreInfoResult) store.getSerializableExtra("StoreInfoResult")).getStoreName());
        assertEquals(EasyFlipView.FlipState.BACK_SIDE, store.getSerializableExtra(VideoShopListDetailActiviy.StoreOrShop));

        tap(gift, R.id.id_7f100393);
        Dialog coupons = dialogWith(R.id.id_7f10037a);
        assertEquals("恭喜您获得优惠券1张", ((TextView) coupons.findViewById(R.id.id_7f100176)).getText().toString());
        tap(coupons, R.id.id_7f10037a);
        dialogWith(R.id.id_7f1003b3);
    }

    // J7: without a location fix the map asks to turn location on, an optional update is offered
    // before the home ad, and once location is on the map's location button locates me.
    @Test
    public void withoutAFixTheMapAsksForLocationAndItsButtonLocatesAgain() throws Exception {
        server = AppHost.reset();
        server.setLatestVersion("99.0", false, "http://127.0.0.1:1/seefood.apk", "新的水果地图");
        server.addUser("13901000402", "fresh123", "Fay");
        server.addAd("homePop", "Fruit week", "", "recharge", "");
        MainActivity main = AppHost.logIn("13901000402", "fresh123");
        Dialog settings = dialogWith(R.id.id_7f100162);
        assertEquals("开启定位权限", ((TextView) settings.findViewById(R.id.id_7f100162)).getText().toString());
        tap(settings, R.id.id_7f1003bd);
        waitUntil(() -> started(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

        Dialog update = dialogWith(R.id.id_7f10016b);
        assertEquals("新的水果地图", ((TextView) update.findViewById(R.id.id_7f100236)).getText().toString());
        tap(update, R.id.id_7f10016b);
        dialogWith(R.id.id_7f1005fa);

        System.setProperty("seefood.location", "28.1165,113.0147");
        AppHost.click(main, R.id.rl_location);
        waitUntil(() -> "28.1165".equals(PrefUtils.getString("latitude", "", AppHost.app())));
    }

    private static void tap(Dialog dialog, int id) throws Exception {
        assertTrue(dialog.findViewById(id).performClick());
        waitUntil(() -> true);
    }

    /** Whether the app has started an intent of this action, past the screens it started before. */
    private static boolean started(String action) {
        for (Intent next; (next = AppHost.nextStarted()) != null; ) {
            if (action.equals(next.getAction())) {
                return true;
            }
        }
        return false;
    }
}
