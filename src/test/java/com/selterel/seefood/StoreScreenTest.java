package com.selterel.seefood;

import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.widget.EasyFlipView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store screen through the first commit's VideoShopListDetailActiviy$N classes, opened from a
 * store on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreScreenTest {

    @After
    public void noAdsNorLocation() throws Exception {
        AppHost.server().map.clearAds("featured");
        System.clearProperty("seefood.location");
    }

    // J11: a store marker opens the store; its featured ad drops in, a swipe takes it away, a pull
    // brings it back, and a tap on it looks its goods up and turns the card to that goods.
    @Test
    public void storeFromTheMapShowsItsAdAgainOnAPullAndItsGoodsOnATap() throws Exception {
        AppServer server = AppHost.reset();
        String barcodeId = server.map.addGoods("1", "蓝莓", "2", 2590, 9);
        server.addAd("featured", "蓝莓上市", "http://127.0.0.1:1/blueberry.png", "goodsInfo", barcodeId);
        server.addUser("13903000603", "fresh123", "Kim");
        System.setProperty("seefood.location", "28.1165,113.014696");
        MainActivity main = AppHost.logIn("13903000603", "fresh123");
        MapView map = main.findViewById(R.id.mv_map);
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = AppHost.tapMap(map, 28.1165, 113.014696)) != null);
        VideoShopListDetailActiviy store = Robolectric.buildActivity(VideoShopListDetailActiviy.class, opened[0]).setup().get();
        StoreInfoResult shown = (StoreInfoResult) opened[0].getSerializableExtra("StoreInfoResult");
        assertEquals(shown.getStoreName(), ((TextView) store.findViewById(R.id.tv_store_name)).getText().toString());

        Dialog ad = adDialog(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View gesture = (View) ad.findViewById(R.id.rl_animate).getParent();
        gesture.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        gesture.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ad.isShowing());

        View refresh = store.findViewById(R.id.rl_refresh);
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), move[0], 50, move[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog again = adDialog(ad);
        assertTrue(again.isShowing());

        find(again.findViewById(R.id.banner_animate), ImageView.class).performClick();
        waitUntil(() -> "蓝莓".contentEquals(((TextView) store.findViewById(R.id.tv_goods_name)).getText()));
        assertFalse(again.isShowing());
        assertEquals(EasyFlipView.FlipState.BACK_SIDE,
                ((EasyFlipView) store.findViewById(R.id.easyFlipView)).getCurrentFlipState());
    }

    /** The featured ads' dialog that shows now, other than the one before (the map's own pop-ups may show too). */
    private static Dialog adDialog(Dialog before) throws Exception {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d != before && d.isShowing() && d.findViewById(R.id.banner_animate) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
