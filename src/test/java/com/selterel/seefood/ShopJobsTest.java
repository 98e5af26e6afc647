package com.selterel.seefood;

import static com.selterel.seefood.AppHost.click;
import static com.selterel.seefood.AppHost.started;
import static com.selterel.seefood.AppHost.toastAfterClick;
import static com.selterel.seefood.AppHost.type;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.me.AddAddressActivity;
import com.selterel.seefood.ui.activity.me.AddressActivity;
import com.selterel.seefood.ui.activity.me.EditAddressActivity;
import com.selterel.seefood.ui.activity.me.GetMapAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The shop jobs from the main screen through the real screens, against the stand-in server: delivery
 * addresses, cart and checkout, flash sales, paying and coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private AppServer server;

    @Before
    public void reset() throws Exception {
        server = AppHost.reset();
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
    // default, the other deleted; an empty name is refused.
    @Test
    public void manageDeliveryAddresses() throws Exception {
        server.addUser("13904000101", "secret1", "Ann");
        MainActivity main = AppHost.logIn("13904000101", "secret1");
        click(main, R.id.rl_main_bottom_me);
        waitUntil(() -> main.findViewById(R.id.rl_my_fruit_address) != null);
        click(main, R.id.rl_my_fruit_address);
        AddressActivity list = open(AddressActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        addAddress(list, 0, "Ann", "Room 1");
        addAddress(list, 1, "Bo", "Room 2");
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("长沙市雨花区江景路8号 Room 2", text(rows, 1, R.id.tv_address_detail));

        rows.getChildAt(0).findViewById(R.id.rl_edit).performClick();
        ActivityController<EditAddressActivity> edit = open(EditAddressActivity.class);
        type(edit.get(), R.id.et_addaddress_recievename, "Anna");
        click(edit.get(), R.id.bt_addaddress_submit);
        returned(list, edit);
        waitUntil(() -> "Anna".equals(text(rows, 0, R.id.tv_name)));

        tap(rows.getChildAt(0), R.id.rl_cb_address);
        waitUntil(() -> ((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_address)).isChecked());

        rows.getChildAt(1).findViewById(R.id.rl_edit).performClick();
        ActivityController<EditAddressActivity> delete = open(EditAddressActivity.class);
        click(delete.get(), R.id.iv_title_right);
        returned(list, delete);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("Anna", text(rows, 0, R.id.tv_name));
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

    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void tap(android.view.View row, int id) throws Exception {
        assertTrue(row.findViewById(id).performClick());
        waitUntil(() -> true);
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
