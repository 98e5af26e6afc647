/*
 * Drives the app's start-up journeys screen by screen under Robolectric, with each test seeding
 * the AppServer and then acting only through the app's own activities. The AppHost helpers do the
 * work: type and click act on views, started and follow pick up the next activity the app
 * launched, toastAfterClick returns the toast a click raised, dialogWith finds a dialog holding a
 * view, and waitUntil polls while background work finishes. reset() hands each test a fresh server
 * with no newer version, and noNewerVersion() clears the version, the homePop ads and the WeChat
 * account property afterwards. Sign-ins are checked through assertSignedInAs, which requires the
 * local record, the chat login and a token the server accepts to agree.
 */
package com.selterel.seefood;

import static com.selterel.seefood.AppHost.click;
import static com.selterel.seefood.AppHost.follow;
import static com.selterel.seefood.AppHost.signedIn;
import static com.selterel.seefood.AppHost.started;
import static com.selterel.seefood.AppHost.status;
import static com.selterel.seefood.AppHost.toastAfterClick;
import static com.selterel.seefood.AppHost.token;
import static com.selterel.seefood.AppHost.type;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.me.SettingActivity;
import com.selterel.seefood.ui.beforelogin.AdvertisementActivity;
import com.selterel.seefood.ui.beforelogin.AdvertisementLoadActivity;
import com.selterel.seefood.ui.beforelogin.ContactFriendActivity;
import com.selterel.seefood.ui.beforelogin.FirstLoginActivity;
import com.selterel.seefood.ui.beforelogin.GuideActivity;
import com.selterel.seefood.ui.beforelogin.LoginActivity;
import com.selterel.seefood.ui.beforelogin.PerfectInfoActivity;
import com.selterel.seefood.ui.beforelogin.RegisterActivity;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WeChatAccount;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start jobs from the launcher through the real screens, against the stand-in server: the
 * start-up ad, log-in (password, SMS code, WeChat), registration with the profile, log-out from the
 * settings and on a 401, and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Assigned in reset() from AppHost.reset() before every test; tests seed users, friends, ads,
     * versions and revoked tokens through it and read back SMS codes and coin counts.
     */
    private AppServer server;

    /**
     * JUnit runs this after every test, failed ones included, so a version, a homePop ad or a
     * WeChat account set by one test is undone before the next test starts.
     */
    @After
    public void noNewerVersion() {
        server.setLatestVersion(null, false, null, null);
        server.map.clearAds("homePop");
        System.clearProperty(WeChatAccount.PROPERTY);
    }

    /**
     * Clearing the latest version means no update dialog appears on the login screen unless a test
     * sets a version itself, as the J5 tests do.
     */
    @Before
    public void reset() throws Exception {
        server = AppHost.reset();
        server.setLatestVersion(null, false, null, null);
    }

    // J1: a stored user and a start-page ad: the launcher shows the ad, which counts down to the map
    // once, and closes without a fault.
    @Test
    public void startUpAdCountsDownToTheMainScreen() throws Exception {
        // The user is signed in before any screen is built, so the launcher takes the path for a
        // stored user; addUser returns the new user's id, which signedIn takes with the phone and
        // password.
        signedIn(server.addUser("13900000101", "secret1", "Ann"), "13900000101", "secret1");
        server.addAd("startPage", "Spring sale", "http://127.0.0.1:1/spring.png", "recharge", "");
        // Building the loading screen makes it launch the ad screen; started() returns that
        // Intent, so the ad screen below runs with exactly the extras the app gave it.
        Robolectric.buildActivity(AdvertisementLoadActivity.class).setup();
        ActivityController<AdvertisementActivity> ad =
                Robolectric.buildActivity(AdvertisementActivity.class, started(AdvertisementActivity.class)).setup();
        TextView countdown = ad.get().findViewById(R.id.tv_go_scecond);
        assertEquals("跳过 3s", countdown.getText().toString());
        // Idles the main looper for 4 seconds, one more than the 3 the countdown shows, so the
        // countdown has run out and launched the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The Intent is taken before the ad screen is destroyed, so that destroying it can be
        // checked for a second launch.
        Intent main = started(MainActivity.class);
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        // No further launch after pause, stop and destroy means the countdown started the main
        // screen only once; a timer left running would show up here.
        assertNull(AppHost.nextStarted());
        assertNotNull(Robolectric.buildActivity(MainActivity.class, main).setup().get());
    }

    // J1: a tapped start-up ad for goods no longer sold says so and goes on to the main screen.
    @Test
    public void aTappedAdForGoneGoodsGoesOnToTheMainScreen() throws Exception {
        signedIn(server.addUser("13900000102", "secret1", "Abe"), "13900000102", "secret1");
        // The start-page ads are cleared first so the only ad is the one for G404, which no goods
        // on the server match.
        server.map.clearAds("startPage");
        server.addAd("startPage", "Pears", "http://127.0.0.1:1/pears.png", "goodsInfo", "G404");
        Robolectric.buildActivity(AdvertisementLoadActivity.class).setup();
        AdvertisementActivity ad = follow(AdvertisementActivity.class);
        assertEquals("商品不存在", toastAfterClick(ad, R.id.iv_advertise));
        assertNotNull(follow(MainActivity.class));
        assertTrue(ad.isFinishing());
    }

    // J2: phone and password, from the login form to the map, with the user and a working token kept.
    @Test
    public void logInWithPhoneAndPasswordReachesTheMainScreen() throws Exception {
        // Two friends are added so that the contact list loaded after log-in can be checked by
        // count and by nickname.
        String id = server.addUser("13902000201", "secret1", "Bob");
        server.befriend(id, server.addUser("13902000202", "secret1", "Ivy"));
        server.befriend(id, server.addUser("13902000203", "secret1", "Joe"));
        assertNotNull(AppHost.logIn("13902000201", "secret1"));
        assertSignedInAs(id, "13902000201");
        // The contact list fills in the background after log-in, so the test waits for both
        // friends before reading it.
        waitUntil(() -> BaseHelper.getInstance().getContactList().size() == 2);
        // A TreeSet sorts the nicknames, so the comparison with "[Ivy, Joe]" does not depend on
        // the order of the contact map.
        Set<String> friends = new TreeSet<>();
        for (EaseUser friend : BaseHelper.getInstance().getContactList().values()) {
            friends.add(friend.getNick());
        }
        assertEquals("[Ivy, Joe]", friends.toString());
    }

    // J2: phone and the SMS code the server sent.
    @Test
    public void logInWithPhoneAndSmsCodeReachesTheMainScreen() throws Exception {
        String id = server.addUser("13900000301", "secret1", "Cy");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, "13900000301");
        // The login form starts in SMS-code mode: btReVerify asks the server for a code, and the
        // password field takes the code.
        click(login, R.id.btReVerify);
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // this phone before typing it.
        waitUntil(() -> server.lastCode("13900000301") != null);
        type(login, R.id.password, server.lastCode("13900000301"));
        click(login, R.id.btLogin);
        assertNotNull(follow(MainActivity.class));
        assertSignedInAs(id, "13900000301");
    }

    // J2 rules: each empty or wrong field gets its own message and nobody is signed in.
    @Test
    public void loginRefusesEmptyFieldsAWrongPasswordAndAWrongCode() throws Exception {
        server.addUser("13900000401", "secret1", "Di");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each step corrects only the field the previous message named, so the next check in order
        // can surface; the two buttons give differently worded messages for the same empty phone.
        type(login, R.id.username, "");
        assertEquals("请输入手机号码", toastAfterClick(login, R.id.btReVerify));
        assertEquals("请输入电话号码", toastAfterClick(login, R.id.btLogin));
        // Seven digits are too few for a phone number, so the format message comes before any code
        // check.
        type(login, R.id.username, "1390000");
        assertEquals("请输入正确的手机号码", toastAfterClick(login, R.id.btLogin));
        type(login, R.id.username, "13900000401");
        assertEquals("请输入验证码", toastAfterClick(login, R.id.btLogin));
        // No code was requested for this phone, so "000000" cannot match and the server's refusal
        // shows.
        type(login, R.id.password, "000000");
        assertEquals("验证码错误", toastAfterClick(login, R.id.btLogin));
        // tvMessageVerify switches the form to password mode; the test then expects the
        // empty-password message before anything new is typed.
        click(login, R.id.tvMessageVerify);
        assertEquals("请输入密码", toastAfterClick(login, R.id.btLogin));
        type(login, R.id.password, "secret2");
        assertEquals("密码错误", toastAfterClick(login, R.id.btLogin));
        // After all the refusals, no user record was stored and the login screen is still open.
        assertNull(BaseApplication.userSqliteDao.getUser());
        assertFalse(login.isFinishing());
    }

    // J2: after log-in the map warns about a weak password such as 123456, and not about a strong one.
    @Test
    public void aWeakPasswordGetsTheHintAfterLogInAStrongOneDoesNot() throws Exception {
        server.addUser("13901000101", "123456", "Ivy");
        AppHost.logIn("13901000101", "123456");
        // Waits until a dialog holding the weak-password hint view is shown after logging in with
        // 123456.
        AppHost.dialogWith(R.id.id_7f1003b3);
        AppHost.reset();
        server.addUser("13901000102", "fresh123", "Jon");
        AppHost.logIn("13901000102", "fresh123");
        // There is no event to wait for when the hint never appears, so the test waits a fixed 1.5
        // seconds, giving the map time to show it, before checking.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.id_7f1003b3));
        // The hint flag, read with a default of true, is still true, so the strong password did
        // not mark the hint as handled.
        assertTrue(PrefUtils.getBoolean("isFirstHintSetPwd", true, AppHost.app()));
    }

    // J3: WeChat is not on this device, and the login screen says so.
    @Test
    public void weChatLogInSaysWeChatIsMissing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No WeChat account property is set in this test, so the app sees WeChat as not installed.
        assertEquals("请安装微信", toastAfterClick(login, R.id.ivWxBind));
        assertNull(BaseApplication.userSqliteDao.getUser());
    }

    // J3/J4 from the launcher with WeChat on the phone: a new WeChat user who taps the me tab is asked to log in,
    // signs in with WeChat, binds a phone on the register screen, completes the profile and reaches a main
    // screen of their own (the visitor's gives way); after logging out, WeChat alone logs the user in again.
    @Test
    public void aNewWeChatUserRegistersFromTheLauncherAndThenLogsInWithWeChat() throws Exception {
        // Setting the property makes WeChat present with an account; the finally block clears it
        // even when an assertion fails.
        System.setProperty(WeChatAccount.PROPERTY, "Wendy");
        try {
            // No user is stored, so the launcher goes on to the guide instead of the start-up ad.
            Robolectric.buildActivity(AdvertisementLoadActivity.class).setup();
            GuideActivity guide = follow(GuideActivity.class);
            ((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(2, false);
            waitUntil(() -> guide.findViewById(R.id.btn_guide_finish) != null);
            click(guide, R.id.btn_guide_finish);
            ActivityController<MainActivity> visitor =
                    Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
            // For a visitor the me tab needs a user, so tapping it leads to the login screen
            // followed next.
            click(visitor.get(), R.id.rl_main_bottom_me);
            click(follow(LoginActivity.class), R.id.ivWxBind);
            // The WeChat callback screen signs in with the account; because that account has no
            // phone bound yet, it leads on to the register screen.
            follow(WXEntryActivity.class);
            RegisterActivity register = follow(RegisterActivity.class);
            // Only the phone and code are filled in; no password is typed for a WeChat
            // registration.
            phoneAndCode(register, "13902000101");
            click(register, R.id.bt_register);
            PerfectInfoActivity profile = follow(PerfectInfoActivity.class);
            type(profile, R.id.et_nice, "Wendy W");
            click(profile, R.id.btn_confirm);
            // Skips the contact suggestions through the title bar's right-hand button.
            click(follow(ContactFriendActivity.class), R.id.tv_title_right);
            // the one main screen (singleTask) gets the start, and the visitor's gives way to the user's
            visitor.newIntent(started(MainActivity.class));
            assertTrue(visitor.get().isFinishing());
            visitor.pause().stop().destroy();
            MainActivity main = follow(MainActivity.class);
            // The id is read from the stored record because the server assigned it during
            // registration.
            String id = BaseApplication.userSqliteDao.getUser().getUserId();
            assertSignedInAs(id, "13902000101");
            assertEquals("Wendy W", BaseApplication.userSqliteDao.getUser().getUserNickname());

            click(main, R.id.rl_main_bottom_me);
            // A WeChat user has no password, so opening the me tab shows the set-password dialog,
            // which must be closed before the settings row can be reached.
            clickInDialog(R.id.iv_set_pwd_close); // a WeChat user has no password yet and is asked for one
            click(main, R.id.rl_my_fruit_personal_setting);
            click(follow(SettingActivity.class), R.id.ll_log_out);
            // bt_concel is the dialog button that confirms the log-out, as in the settings log-out
            // test.
            clickInDialog(R.id.bt_concel);
            click(follow(LoginActivity.class), R.id.ivWxBind);
            // The stored user from the first sign-in is cleared asynchronously; waiting until it
            // is gone makes the later sign-in check read the new record, not the old one.
            waitUntil(() -> BaseApplication.userSqliteDao.getUser() == null);
            follow(WXEntryActivity.class);
            assertNotNull(follow(MainActivity.class));
            // The same id and phone after the second sign-in show that WeChat alone found the
            // account bound during registration.
            assertSignedInAs(id, "13902000101");
        } finally {
            System.clearProperty(WeChatAccount.PROPERTY);
        }
    }

    /** Types the phone on the register screen, asks for its SMS code and types the code the server sent. */
    private void phoneAndCode(RegisterActivity register, String phone) throws Exception {
        type(register, R.id.et_register_phone, phone);
        click(register, R.id.bt_register_get_verify);
        // The SMS code arrives asynchronously, so the test waits until the server has one for this
        // phone before typing it.
        waitUntil(() -> server.lastCode(phone) != null);
        type(register, R.id.et_register_verify, server.lastCode(phone));
    }

    // J4: register with phone, SMS code and password, complete the profile, then on to the map, whose guide ends
    // uncovering the tabs, and whose home ad goes on to the registration gift.
    @Test
    public void registerAndCompleteTheProfile() throws Exception {
        // A homePop ad is added so that the main screen shows its ad dialog, which leads on to the
        // registration gift; noNewerVersion() removes it afterwards.
        server.addAd("homePop", "Fruit week", "", "recharge", "");
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        click(first, R.id.first_regist);
        RegisterActivity register = follow(RegisterActivity.class);
        phoneAndCode(register, "13900000501");
        type(register, R.id.et_register_password, "fresh123");
        type(register, R.id.et_register_confirm_password, "fresh123");
        click(register, R.id.bt_register);
        PerfectInfoActivity profile = follow(PerfectInfoActivity.class);
        // The user record is stored as soon as registration succeeds, before the profile is
        // completed.
        UserInfoBean stored = BaseApplication.userSqliteDao.getUser();
        assertEquals("13900000501", stored.getUserMobile());
        type(profile, R.id.et_nice, "Eve");
        // Picking iv2 sets the sex, which the stored record later holds as "women".
        click(profile, R.id.iv2);
        click(profile, R.id.btn_confirm);
        ContactFriendActivity contacts = follow(ContactFriendActivity.class);
        assertEquals("Eve", BaseApplication.userSqliteDao.getUser().getUserNickname());
        assertEquals("women", BaseApplication.userSqliteDao.getUser().getUserSex());
        // A 200 on the user's info with the stored token shows the token from registration is
        // accepted.
        assertEquals(200, status("GET", "user-center/user/info/" + stored.getUserId(), token()));
        click(contacts, R.id.tv_title_right);
        MainActivity main = follow(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_guide_view).getVisibility());
        // The first fragment is the map; the test waits until its userCurrency field is set, read
        // by reflection, so the coin data has loaded before the guide is dismissed.
        Object map = main.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> ReflectionHelpers.getField(map, "userCurrency") != null);
        // tv_jump_1 ends the guide, which hides the guide overlay that covered the tabs.
        click(main, R.id.tv_jump_1);
        assertEquals(View.GONE, main.findViewById(R.id.iv_guide_view).getVisibility());
        // Clicking in the home ad dialog leads to the gift dialog, whose text should read 5.0
        // coins.
        AppHost.dialogWith(R.id.id_7f1005fa).findViewById(R.id.id_7f1005fa).performClick();
        TextView gift = AppHost.dialogWith(R.id.id_7f100395).findViewById(R.id.id_7f100395);
        assertEquals("恭喜获得5.0个鲜果币！", gift.getText().toString());
        // J7: the gift's share of the invite reaches WeChat with the server's text; back from WeChat, the scratch
        // card shows the reward the server drew, and its button claims it onto the coins
        long coins = server.shop.coins(stored.getUserId());
        gift.getRootView().findViewById(R.id.id_7f100398).performClick();
        // shareToWeChat returns the Intent that reached WeChat; its description extra carries the
        // invite text from the server.
        assertEquals("注册时填我的邀请码，我们都有奖励", MapJobsTest.shareToWeChat(main).getStringExtra("wechat_description"));
        // The scratch card is shown as a popup window after the return from WeChat, so the test
        // waits for one to appear.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppHost.text(card, R.id.id_7f1003cb).startsWith("恭喜刮中"));
        // A DOWN followed by an UP at (5, 5) on the claim button acts as a tap; MotionEvent.obtain
        // takes down time, event time, action, x, y and meta state.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            card.findViewById(R.id.id_7f1001a4).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        // The claim is sent in the background, so the test waits until the shop's count for the
        // user exceeds the one recorded before the share.
        waitUntil(() -> server.shop.coins(stored.getUserId()) > coins);
    }

    // J4 rules: a taken phone, unequal or malformed passwords and an empty nickname are refused.
    @Test
    public void registrationRefusesATakenPhoneBadPasswordsAndAnEmptyNickname() throws Exception {
        server.addUser("13900000601", "secret1", "Fay");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_phone, "13900000601");
        // A phone that is already registered is refused when the code is requested, before any SMS
        // is sent.
        assertEquals("该手机号已注册", toastAfterClick(register, R.id.bt_register_get_verify));
        type(register, R.id.et_register_phone, "13900000602");
        // This code was never sent; the test expects the password checks to come first and the
        // code error only once both passwords are valid.
        type(register, R.id.et_register_verify, "123456");
        type(register, R.id.et_register_password, "fresh123");
        type(register, R.id.et_register_confirm_password, "fresh124");
        assertEquals("两次密码不一样", toastAfterClick(register, R.id.bt_register));
        // "fresh" has five characters, one short of the six the rule requires, so it is refused
        // even though both fields match.
        type(register, R.id.et_register_password, "fresh");
        type(register, R.id.et_register_confirm_password, "fresh");
        assertEquals("请输入6-11位数字和英文组成的密码", toastAfterClick(register, R.id.bt_register));
        type(register, R.id.et_register_password, "fresh123");
        type(register, R.id.et_register_confirm_password, "fresh123");
        assertEquals("验证码错误", toastAfterClick(register, R.id.bt_register));
        assertNull(BaseApplication.userSqliteDao.getUser());

        // A user with a null nickname is signed in so that the profile screen can be checked on
        // its own for an empty nickname.
        signedIn(server.addUser("13900000603", "secret1", null), "13900000603", "secret1");
        PerfectInfoActivity profile = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        assertEquals("昵称不能为空", toastAfterClick(profile, R.id.btn_confirm));
        assertFalse(profile.isFinishing());
    }

    // J6: log out from the settings of the me tab, back to the login screen with the user gone.
    @Test
    public void logOutFromTheSettingsReturnsToTheLoginScreen() throws Exception {
        signedIn(server.addUser("13900000701", "secret1", "Gus"), "13900000701", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // meRow opens the given row of the me tab on the main screen.
        AppHost.meRow(main, R.id.rl_my_fruit_personal_setting);
        SettingActivity settings = follow(SettingActivity.class);
        click(settings, R.id.ll_log_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_concel).performClick();
        LoginActivity login = follow(LoginActivity.class);
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so the screens below it are
        // dropped, as the two isFinishing checks below confirm.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The user record is removed asynchronously after the log-out, so the test waits for it to
        // be gone.
        waitUntil(() -> BaseApplication.userSqliteDao.getUser() == null);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        // The chat client has no current user, so the log-out also ended the chat session.
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    // J6: the server stops accepting the token; the next call that needs the user logs out.
    @Test
    public void aRevokedTokenLogsTheUserOut() throws Exception {
        signedIn(server.addUser("13900000801", "secret1", "Hal"), "13900000801", "secret1");
        // Tokens are revoked before the main screen is built, so its first call that needs the
        // user is refused and leads to the log-out.
        server.revokeTokens();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = follow(LoginActivity.class);
        // The login screen is started with an "author_re_login" extra whose key and value are the
        // same string.
        assertEquals("author_re_login", login.getIntent().getStringExtra("author_re_login"));
        waitUntil(() -> BaseApplication.userSqliteDao.getUser() == null);
        assertTrue(main.isFinishing());
    }

    // J5: a newer version on the server: the login screen offers it in its update dialog.
    @Test
    public void aNewerVersionIsOfferedOnTheLoginScreen() throws Exception {
        // "1.6.0" is not mandatory, so the update dialog keeps its cancel button, and clicking it
        // closes the dialog.
        server.setLatestVersion("1.6.0", false, "http://127.0.0.1:1/seefood-1.6.0.apk", "更快的地图");
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更快的地图", AppHost.text(dialog, R.id.tvUpdateContent));
        View cancel = dialog.findViewById(R.id.tvECancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertFalse(dialog.isShowing());
    }

    // J5 rules: no dialog for the current version; a mandatory update cannot be declined.
    @Test
    public void updateDialogOnlyForANewerVersionAndMandatoryCannotBeDeclined() throws Exception {
        server.setLatestVersion("1.5.0", true, "http://127.0.0.1:1/seefood-1.5.0.apk", "same");
        LoginActivity current = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Right after setup the latest dialog is the progress shown during the version check; once
        // it closes the check is over, so the absence of an update dialog means something.
        Dialog checking = ShadowDialog.getLatestDialog();
        waitUntil(() -> !checking.isShowing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // "1.10.0" is newer than "1.5.0" only when the numbers are compared part by part (10 above
        // 5); compared as text it would come first, and the test expects the dialog.
        server.setLatestVersion("1.10.0", true, "http://127.0.0.1:1/seefood-1.10.0.apk", "必须更新");
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // When the update is mandatory the cancel button is gone, so the user cannot decline it.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvECancel).getVisibility());
        assertTrue(dialog.isShowing());
        // The first login screen stays open under the second one.
        assertFalse(current.isFinishing());
    }

    // J5: a mandatory update whose download fails closes the download progress and says so.
    @Test
    public void aFailedUpdateDownloadClosesItsProgressAndSaysSo() throws Exception {
        server.setLatestVersion("1.10.0", true, "http://127.0.0.1:1/seefood-1.10.0.apk", "必须更新");
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the mandatory update starts the download; the test expects it to fail and
        // raise the "下载失败" toast.
        assertEquals("下载失败", toastAfterClick(update.findViewById(R.id.tvConfirm)));
        // The latest dialog is now the download progress, which the failure closes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks the view with this id in whichever dialog on screen holds it, once one does. */
    private static void clickInDialog(int id) throws Exception {
        AppHost.dialogWith(id).findViewById(id).performClick();
    }

    /**
     * Waits for the stored user, because sign-in saves it asynchronously, then checks id and
     * phone, the chat login as "u" plus the id (id 42 gives "u42") and a 200 on the user's info
     * with the stored token.
     */
    private void assertSignedInAs(String id, String phone) throws Exception {
        waitUntil(() -> BaseApplication.userSqliteDao.getUser() != null);
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        assertEquals(id, user.getUserId());
        assertEquals(phone, user.getUserMobile());
        assertEquals("u" + id, EMClient.getInstance().getCurrentUser());
        assertEquals(200, status("GET", "user-center/user/info/" + id, token()));
    }
}
