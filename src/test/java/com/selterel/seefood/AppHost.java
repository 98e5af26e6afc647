/*
 * Gives the app's tests one shared environment. The app server and the red-packet server are each
 * started once on a free loopback port and named to the app's clients through system properties. A
 * test calls reset in its @Before to clear what earlier tests left, then logIn or signedIn; open,
 * send, json and fetch then reach the server with the stored token. Answers arrive on other
 * threads, so waitUntil idles the Robolectric main looper in a loop, and follow, started and
 * dialogWith wait through it for the screens and dialogs the app opens.
 */
package com.selterel.seefood;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.easemob.redpacketsdk.utils.RequestUtil;
import com.easemob.redpacketui.common.ClickThrottle;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.net.ServerSetting;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.standin.RedPacketServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.ui.beforelogin.LoginActivity;
import com.selterel.seefood.utils.MD5;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for the tests and the runner: the stand-in server on a loopback port, with the
 * app's clients pointed at it, and the activities the app starts, created as Android would.
 */
public final class AppHost {

    /**
     * Shared by every test in the JVM; only server() creates them.
     */
    private static AppServer server;
    private static RedPacketServer redPackets;

    private AppHost() {
    }

    /** The server of this sandbox, started once on a free loopback port, with the red-packet server. */
    public static synchronized AppServer server() throws Exception {
        // Synchronized and null-checked so both servers start once. Each property is set after its
        // start, because only then is the port known.
        if (server == null) {
            server = new AppServer();
            server.start(0);
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.port());
            redPackets = new RedPacketServer();
            redPackets.start(0);
            System.setProperty(RequestUtil.SERVER_PROPERTY, "http://127.0.0.1:" + redPackets.port());
        }
        return server;
    }

    /** The red-packet server of this sandbox. */
    public static RedPacketServer redPackets() throws Exception {
        // Calls server() first so the red-packet server exists.
        server();
        return redPackets;
    }

    /** The server, with nobody signed in on the app and its prefs cleared: for a test's @Before. */
    public static AppServer reset() throws Exception {
        AppServer s = server();
        // Robolectric destroys no activity between tests, and the broadcast manager outlives them:
        // only this application's own receiver stays, so earlier tests' screens hear nothing here.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app());
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        Field own = BaseApplication.class.getDeclaredField("broadcastReceiver");
        own.setAccessible(true);
        // The keys are copied first, because unregistering changes the map being iterated.
        for (Object receiver : new ArrayList<>(((Map<?, ?>) receivers.get(broadcasts)).keySet())) {
            if (receiver != own.get(app())) {
                broadcasts.unregisterReceiver((BroadcastReceiver) receiver);
            }
        }
        // The app keeps its WeChat handle in a static, made with the application of the test that
        // first needed it; a new test has a new application, so the handle is made again.
        Field weChat = com.selterel.seefood.utils.WXUtils.class.getDeclaredField("api");
        weChat.setAccessible(true);
        weChat.set(null, null);
        // Clears the stored users, the in-memory user and auth flag, the IM session and the config
        // prefs, so each test starts signed out.
        BaseApplication.userSqliteDao.deleteAll();
        BaseApplication.user = null;
        BaseApplication.isAuth = false;
        MainActivity.user = null;
        EMClient.getInstance().logout(true, null);
        // commit rather than apply, so the prefs are empty before reset returns.
        app().getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
        return s;
    }

    /**
     * Logs in as a person does, on the log-in screen with phone and password, and returns the main
     * screen the app then opens.
     */
    public static MainActivity logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvMessageVerify);
        type(login, R.id.username, phone);
        type(login, R.id.password, password);
        click(login, R.id.btLogin);
        // The main screen is built from the intent the log-in started, once it shows up.
        return follow(MainActivity.class);
    }

    /** Logs in and opens the Me tab. */
    public static MainActivity meTab(String phone, String password) throws Exception {
        MainActivity main = logIn(phone, password);
        click(main, R.id.rl_main_bottom_me);
        // click idles only once, so this keeps idling for up to 30 seconds until the tab's
        // settings row exists.
        waitUntil(() -> main.findViewById(R.id.rl_my_fruit_personal_setting) != null);
        return main;
    }

    /** Opens the Me tab and, once it shows, taps its row of this id. */
    public static void meRow(MainActivity main, int id) throws Exception {
        click(main, R.id.rl_main_bottom_me);
        waitUntil(() -> main.findViewById(id) != null);
        click(main, id);
    }

    /** The chat with this IM id (2 a group chat, 1 a single one); destroy it after use, so it stops listening. */
    public static ActivityController<ChatActivity> chat(String imId, int chatType) {
        return Robolectric.buildActivity(ChatActivity.class, new Intent(app(), ChatActivity.class)
                .putExtra("userId", imId).putExtra("chatType", chatType)).setup();
    }

    /** The fragment of this class in the activity. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the class, subclasses included, in the manager's order;
        // none at all fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the view of this id under the root. */
    public static String text(View root, int id) {
        // The cast means an id absent under the root, or one that names no TextView, throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Sets the pay password in the dialog that a first payment with coins leads to. */
    public static void setPayPassword(String pin) throws Exception {
        Dialog setPassword = dialogWith(R.id.et_input_pwd);
        ((EditText) setPassword.findViewById(R.id.et_input_pwd)).setText(pin);
        ((EditText) setPassword.findViewById(R.id.et_comfirm_pwd)).setText(pin);
        setPassword.findViewById(R.id.bt_hint_set_pwd).performClick();
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Idles before each check, so even a condition already true lets queued main-looper work
        // run once. Polls every 20 ms and throws AssertionError after 30 seconds.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Waits until the red-packet screens' click guard (ClickThrottle, which drops a click within
     * 600 ms of the last one it let through, by the wall clock) lets the next click through.
     */
    public static void clickGuardPassed() throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // lastClickTime is read on every poll, so a click let through during the wait pushes the
        // end further.
        waitUntil(() -> System.currentTimeMillis() - last.getLong(null) >= 600);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns from the shadow's record of started activities.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of that class and creates it from its intent. */
    public static <T extends Activity> T follow(final Class<T> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent intent;
            // Intents for other classes are taken and dropped while looking, so a later follow or
            // started will not see them.
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // Robolectric only records started intents, so the activity is built and set up here from
        // the found one.
        ActivityController<T> controller = Robolectric.buildActivity(type, found[0]);
        return controller.setup().get();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone is skipped together with all its children; empty texts
        // are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The view that shows this text (such as a title-bar button the code adds without an id). */
    public static View withText(View root, String text) {
        // Depth-first; returns the first match in child order and, unlike texts, also searches
        // hidden views.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the app to start an activity of that class and returns the intent. */
    public static Intent started(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Each poll takes one intent; one for another class is dropped and the wait goes on.
            found[0] = AppHost.nextStarted();
            return found[0] != null && found[0].getComponent() != null
                    && type.getName().equals(found[0].getComponent().getClassName());
        });
        return found[0];
    }

    /** Taps the map where this place is drawn; returns the store screen that the tap opens, or null. */
    public static Intent tapMap(MapView map, double latitude, double longitude) {
        // The place is turned into screen pixels through the map's projection, and one ACTION_UP
        // is sent at that point, 4 pixels higher.
        Point point = map.getMap().getProjection().toScreenLocation(new LatLng(latitude, longitude));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x, point.y - 4, 0));
        // Started intents are read without waiting; those for other screens are taken and dropped.
        for (Intent next; (next = nextStarted()) != null; ) {
            if (next.getComponent() != null
                    && next.getComponent().getClassName().equals(VideoShopListDetailActiviy.class.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Waits for a shown dialog that holds the view of this id, and returns the latest such. */
    public static Dialog dialogWith(int id) throws Exception {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Every shown dialog is scanned, and the last one that is still showing and holds
                // the id wins.
                found[0] = d.isShowing() && d.findViewById(id) != null ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The callback of a test's own calls to the chat stand-in: an error fails the test. */
    public static final EMCallBack CHAT_DONE = new EMCallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
            throw new AssertionError(error);
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    public static String token() {
        // Empty when nobody has signed in.
        return PrefUtils.getString("X-Authorization", "", app());
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) throws Exception {
        // performClick is false when the view has no click listener, which fails the test; the
        // wait then idles the main looper once.
        assertTrue(activity.findViewById(id).performClick());
        waitUntil(() -> true);
    }

    /**
     * Clicks and returns the toast that follows. UiUtils.showToast drops a toast within a second of
     * its last call, so this waits until that second has passed first.
     */
    public static String toastAfterClick(Activity activity, int id) throws Exception {
        return toastAfterClick(activity.findViewById(id));
    }

    /** Clicks the view and returns the toast that follows, as toastAfterClick(activity, id) does. */
    public static String toastAfterClick(View view) throws Exception {
        // Clears the shadow's toasts first, so only a toast shown after this click counts.
        toastsShowAgain();
        view.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until UiUtils.showToast shows a toast again (a second after its last call), and forgets the toasts shown. */
    public static void toastsShowAgain() throws Exception {
        Field last = UiUtils.class.getDeclaredField("afterTime");
        last.setAccessible(true);
        // Needs strictly more than 1000 ms since UiUtils last recorded afterTime.
        waitUntil(() -> System.currentTimeMillis() - last.getLong(null) > 1000);
        ShadowToast.reset();
    }

    /**
     * A user who logged in earlier: the server's log-in answer stored as the app's user, and its
     * token kept where the app's clients read it.
     */
    public static void signedIn(String id, String phone, String password) throws Exception {
        // Logs in through the server's session endpoint with the MD5 of the password. The answer's
        // body is the user, and its X-Authorization header is the token.
        HttpURLConnection c = send(open("PUT", "user-center/user/session", null), "{\"userMobile\":\"" + phone
                + "\",\"userPassword\":\"" + MD5.md5(password) + "\",\"ukey\":\"test\"}");
        assertEquals(200, c.getResponseCode());
        UserInfoBean user = new Gson().fromJson(read(c.getInputStream()), UserInfoBean.class);
        assertEquals(id, user.getUserId());
        // Only the user table and prefs change; no screen is opened.
        BaseApplication.userSqliteDao.addAppUser(user);
        PrefUtils.putString("X-Authorization", c.getHeaderField("X-Authorization"), app());
    }

    public static int status(String verb, String path, String token) throws Exception {
        HttpURLConnection c = open(verb, path, token);
        // Only the status is read before disconnecting; the body is left unread.
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }

    public static HttpURLConnection open(String verb, String path, String token) throws Exception {
        // Always the app server, with the path appended after a slash, so paths are given without
        // a leading one.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port() + "/" + path)
                .openConnection();
        c.setRequestMethod(verb);
        // The JSON content type is set on every verb, GET included.
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        if (token != null) {
            c.setRequestProperty("X-Authorization", token);
        }
        return c;
    }

    /** Sends this body on the connection, and returns it. */
    public static HttpURLConnection send(HttpURLConnection c, String body) throws Exception {
        // setDoOutput must come before getOutputStream; the caller reads the response afterwards.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        return c;
    }

    /** The server's answer on the connection, as JSON. */
    public static JsonObject json(HttpURLConnection c) throws Exception {
        // HttpURLConnection.getInputStream throws for statuses of 400 and above, so an error
        // answer fails the test here.
        return new JsonParser().parse(read(c.getInputStream())).getAsJsonObject();
    }

    /** What the server answers the signed-in user for a GET of this path. */
    public static String fetch(String path) throws Exception {
        return read(open("GET", path, token()).getInputStream());
    }

    /** Posts this order of the signed-in user as checkout does; returns its id. */
    public static String order(String body) throws Exception {
        // Throws if the answer has no ordNormalId.
        return json(send(open("POST", "order-center/order/normal", token()), body)).get("ordNormalId").getAsString();
    }

    public static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads 4 KB at a time until the end of the stream, then closes it and decodes all the
        // bytes as UTF-8.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
