/*
 * Checks the app's start from the launcher with Robolectric. One test is a first run: the
 * advertisement loader, then the guide, then the main screen. The other is a logged-in user
 * switching through the main screen's bottom tabs. AppHost.reset runs before each test, so neither
 * test depends on the other. follow builds the activity that the step before it started.
 */
package com.selterel.seefood;

import static com.selterel.seefood.AppHost.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.beforelogin.AdvertisementLoadActivity;
import com.selterel.seefood.ui.beforelogin.GuideActivity;
import com.selterel.seefood.ui.mianfragment.FruitFriendFragment;
import com.selterel.seefood.ui.mianfragment.FruitMapFragment;
import com.selterel.seefood.ui.mianfragment.MeFragment;
import com.selterel.seefood.ui.mianfragment.WarehouseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start from the launcher: first-run guide, then the main screen and each of its tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void firstRunGoesFromTheLauncherThroughTheGuideToTheMap() throws Exception {
        // Only the loader is built by hand; the guide and the main screen are reached through the
        // activities the app itself starts.
        Robolectric.buildActivity(AdvertisementLoadActivity.class).setup();
        GuideActivity guide = follow(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp);
        // This jumps to page index 2 with no animation. The finish button is looked up only after
        // the wait, because it can be absent until that page's view exists.
        pager.setCurrentItem(2, false);
        AppHost.waitUntil(() -> guide.findViewById(R.id.btn_guide_finish) != null);
        guide.findViewById(R.id.btn_guide_finish).performClick();
        MainActivity main = follow(MainActivity.class);
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content));
    }

    @Test
    public void eachTabOfTheMainScreenOpensForAUserWhoLoggedIn() throws Exception {
        AppHost.server().addUser("13800000701", "secret1", "Alice");
        MainActivity main = AppHost.logIn("13800000701", "secret1");
        // Each pair gives a bottom tab's view id and the fragment class it must show. The map
        // comes last, so the loop also switches back to the tab the main screen starts on.
        Object[][] tabs = {{R.id.rl_main_bottom_friend, FruitFriendFragment.class},
                {R.id.rl_main_bottom_warehouse, WarehouseFragment.class},
                {R.id.rl_main_bottom_me, MeFragment.class},
                {R.id.rl_main_bottom_map, FruitMapFragment.class}};
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            // The condition holds at once; the call lets AppHost.waitUntil run what it runs
            // between checks before the fragments are read.
            AppHost.waitUntil(() -> true);
            Fragment shown = null;
            // Hidden tab fragments stay in the manager, so only visible ones in the content
            // container count. Finding a second one fails with "two tabs shown".
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fl_main_content && f.isVisible()) {
                    assertNull("two tabs shown", shown);
                    shown = f;
                }
            }
            assertNotNull(shown);
            assertEquals(tab[1], shown.getClass());
            // isShown also needs every ancestor view to be visible, which is a stronger check than
            // the fragment's isVisible.
            assertTrue(shown.getView().isShown());
        }
        // No tab switch may have finished the main screen.
        assertFalse(main.isFinishing());
    }
}
