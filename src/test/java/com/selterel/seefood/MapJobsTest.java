package com.selterel.seefood;

import static com.selterel.seefood.AppHost.follow;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.me.ResetPassWordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The map's jobs from the main screen after a log-in, against the stand-in server: the fruit map and its
 * pop-ups, map play mode, search, QR codes, the store screen and ads.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    private AppServer server;

    @Before
    public void reset() throws Exception {
        server = AppHost.reset();
        System.setProperty("seefood.location", "28.1165,113.0147,1 Fruit Road");
    }

    @After
    public void takeDownAds() {
        server.map.clearAds("homePop");
    }

    // J7: after the version check the map shows the home ad, on closing it the registration gift, then
    // (no coupons held) the weak-password hint, which leads to a new password; the next start shows none.
    @Test
    public void homePopUpsComeInTheCodesOrderOnce() throws Exception {
        server.addUser("13903000101", "123456", "Ada");
        server.addAd("homePop", "Fruit week", "", "recharge", "");
        AppHost.logIn("13903000101", "123456");
        tap(dialogWith(R.id.id_7f1005fa), R.id.id_7f1005fa);
        Dialog gift = dialogWith(R.id.id_7f100395);
        assertEquals("恭喜获得5.0个鲜果币！", ((TextView) gift.findViewById(R.id.id_7f100395)).getText().toString());
        tap(gift, R.id.id_7f100393);
        tap(dialogWith(R.id.id_7f1003b3), R.id.id_7f1003b3);
        assertEquals("setloginpwd", follow(ResetPassWordActivity.class).getIntent().getStringExtra("setpwdtype"));

        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertTrue(d.findViewById(R.id.id_7f1005fa) == null && d.findViewById(R.id.id_7f100395) == null
                    && d.findViewById(R.id.id_7f1003b3) == null);
        }
    }

    /** Waits for a dialog that shows the view of this id, and returns it. */
    private static Dialog dialogWith(int id) throws Exception {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void tap(Dialog dialog, int id) throws Exception {
        assertTrue(dialog.findViewById(id).performClick());
        waitUntil(() -> true);
    }
}
