/*
 * Drives the app's social screens end to end under Robolectric. Each test seeds users,
 * friendships, moments, articles or messages on the server that AppHost.reset returns, logs in
 * through AppHost, then clicks through real views and uses waitUntil until the screen or the
 * server's JSON reflects the action. Two helpers let a test act as a second user: asChatUser swaps
 * the chat client's login for the length of one action, and as() logs in over HTTP to get that
 * user's authorization header. get() reads server state with the logged-in app user's token, so
 * assertions compare what the screen shows with what the server holds.
 */
package com.selterel.seefood;

import static com.selterel.seefood.AppHost.follow;
import static com.selterel.seefood.AppHost.texts;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.widget.GridView;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hyphenate.exceptions.HyphenateException;
import com.selterel.seefood.ui.activity.friend.AddContactActivity;
import com.selterel.seefood.ui.activity.friend.CheckFriendActivity;
import com.selterel.seefood.ui.activity.me.FriendDensityActivity;
import com.selterel.seefood.ui.activity.me.MessageActivity;
import com.selterel.seefood.ui.activity.me.MessageDetail;
import com.selterel.seefood.ui.activity.me.SendFruitActivity;
import com.selterel.seefood.ui.activity.friend.NewFriendsMsgActivity;
import com.selterel.seefood.ui.activity.friend.SystemMessageActivity;
import com.selterel.seefood.ui.activity.friend.VideoCommandActivity;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.ui.beforelogin.VideoPlayerActivity;
import com.selterel.seefood.ui.activity.friend.VideoRecommandDetailActivity;
import android.view.ContextMenu;
import android.widget.AdapterView;
import org.robolectric.fakes.RoboMenuItem;
import com.selterel.seefood.ui.activity.map.ChatToFriendActivity;
import com.selterel.seefood.ui.activity.me.FixFriendRemarksActivity;
import com.selterel.seefood.ui.activity.discover.EditCircleActivity;
import com.selterel.seefood.ui.activity.discover.ImagePagerActivity;
import com.selterel.seefood.ui.activity.discover.LoveFreshFruitDetailActivity;
import com.selterel.seefood.ui.activity.discover.MyMomentActivity;
import com.selterel.seefood.ui.activity.discover.ReportActivity;
import com.selterel.seefood.ui.activity.map.MapChatToFriendActivity;
import com.selterel.seefood.ui.activity.discover.NewMessageDetailActivity;
import com.selterel.seefood.ui.activity.discover.NewMessageListActivity;
import android.view.ViewGroup;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.MD5;
import android.support.v7.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import com.hyphenate.easeui.widget.EaseConversationList;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.ui.activity.friend.ContactListActivity;
import com.selterel.seefood.ui.activity.friend.ConversationListFragment;
import com.selterel.seefood.ui.activity.friend.FriendDetaiActivity;

import java.io.File;
import java.net.HttpURLConnection;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The friend circle, articles, messages, chat and friends jobs from the main screen after a log-in,
 * against the stand-in server and the chat stand-in; a second person is another user of both.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    /**
     * Reassigned before every test by reset(). Tests use it to seed data directly on the server
     * instead of going through the app's screens.
     */
    private AppServer server;

    @Before
    public void reset() throws Exception {
        // Each test's seeding calls go to the server returned here, so a test starts from whatever
        // state AppHost.reset sets up.
        server = AppHost.reset();
    }

    /** The fruit friends tab with its conversation list shown. */
    private static ConversationListFragment conversations(MainActivity main) throws Exception {
        // The fragment field is read only after it is both non-null and visible, because the tab
        // click may attach the fragment after performClick returns.
        main.findViewById(R.id.rl_main_bottom_friend).performClick();
        waitUntil(() -> main.conversationListFragment != null && main.conversationListFragment.isVisible());
        return main.conversationListFragment;
    }

    /** Plays another user of the chat stand-in for a moment, then is back as the app's user. */
    private static void asChatUser(String imId, Runnable action) {
        EMClient client = EMClient.getInstance();
        // Captured before the logout so it can be restored afterwards. If no one was logged in,
        // the value is null and the client is left logged out when the action ends.
        String me = client.getCurrentUser();
        client.logout(false, null);
        // Every chat login in this class uses the same password, and AppHost.CHAT_DONE is the
        // callback for both the borrowed login and the restoring login.
        client.login(imId, "x", AppHost.CHAT_DONE);
        // The action runs synchronously between the two logins, so every chat call it makes is
        // made as imId.
        action.run();
        client.logout(false, null);
        if (me != null) {
            client.login(me, "x", AppHost.CHAT_DONE);
        }
    }

    private static String text(EMMessage message) {
        // Non-text bodies, such as an image message, map to the empty string. The chat test relies
        // on this when it expects "" for the picture it sent.
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }

    /** What the server answers the app's user for a GET of this path. */
    private static JsonObject get(String path) throws Exception {
        // Uses AppHost.token(), which is the token of the user logged in through AppHost, so every
        // read is made as the app's own user.
        return AppHost.json(AppHost.open("GET", path, AppHost.token()));
    }

    /** A call to the server as another user, logged in with phone and password: the second person. */
    private static JsonObject as(String phone, String password, String verb, String path, String body) throws Exception {
        // A fresh session is opened on every call. The login request carries no token, and its
        // X-Authorization response header becomes the token for the real call.
        HttpURLConnection login = AppHost.open("PUT", "user-center/user/session", null);
        // The JSON is built by string concatenation, so the phone and password must contain no
        // quote characters. The password is sent as its MD5 hash.
        send(login, "{\"userMobile\":\"" + phone + "\",\"userPassword\":\"" + MD5.md5(password) + "\"}");
        HttpURLConnection c = AppHost.open(verb, path, login.getHeaderField("X-Authorization"));
        // GET calls pass a null body, so only calls that have a body write one. For example,
        // as(phone, pw, "POST", "social-center/social/moments/praise", json) sends a PUT to log
        // in, then sends the POST with the praise JSON under the second user's token.
        if (body != null) {
            send(c, body);
        }
        return AppHost.json(c);
    }

    private static void send(HttpURLConnection c, String body) throws Exception {
        // Asserting 200 here makes a failed login or write fail the test at once, not later with a
        // missing header or an empty answer.
        assertEquals(200, AppHost.send(c, body).getResponseCode());
    }

    /** The newest window the app shows, such as a popup menu. */
    @SuppressWarnings("unchecked")
    private static View topWindow() throws Exception {
        // Gets the platform's window registry through reflection, because it is not public API.
        // Its mViews list holds every window's root view in the order the windows were added.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> list = (List<View>) views.get(global);
        // The last entry is the most recently added window, such as the popup menu that
        // endFriendship opens. If no windows are open, the list is empty and this call throws.
        return list.get(list.size() - 1);
    }

    /**
     * The state of the first friend request to or from the user, as the server keeps it (the request
     * screen loads its list twice on opening, so a row it shows may be replaced by a load from before
     * a tap).
     */
    private static String requestState(String userId) throws Exception {
        // Element 0 of "array" is taken to be the request of interest. Each caller in this class
        // reads it while the user has exactly one request.
        return get("social-center/social/friend/" + userId + "/request").getAsJsonArray("array").get(0)
                .getAsJsonObject().get("requestStatusType").getAsString();
    }

    /** The friend circle of the fruit friends tab, once its feed is loaded with this many moments. */
    private static RecyclerView moments(MainActivity main, int count) throws Exception {
        // The circle tab sits inside the friends tab, so the friends tab is opened first.
        conversations(main);
        main.findViewById(R.id.rl_circle_tab).performClick();
        waitUntil(() -> main.findViewById(R.id.recy) != null);
        RecyclerView feed = main.findViewById(R.id.recy);
        // The feed adapter holds one more item than there are moments. Row 0 is the header with
        // the new-message hint and the user's own avatar. For example, moments(main, 2) waits for
        // 3 items, and the moments are rows 1 and 2.
        waitUntil(() -> feed.getAdapter().getItemCount() == count + 1);
        return feed;
    }

    /** The row at this position of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) throws Exception {
        // The RecyclerView binds view holders lazily after a scroll, so the holder is polled until
        // it exists. A position past the end never gets a holder.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The moments of a user as the server keeps them. */
    private JsonObject momentsOf(String userId) throws Exception {
        // Takes the first moment on page 0. Each caller has a single moment for that user on the
        // server, or reads right after posting one.
        return get("social-center/social/moments/page/" + userId + "?pageNum=0").getAsJsonArray("array").get(0)
                .getAsJsonObject();
    }

    /** Taps a row of a list as a person does. */
    private static void tapRow(ListView list, int position) throws Exception {
        // The view passed in is freshly built by the adapter, not the row shown on screen. That is
        // enough for item-click listeners that read the position. The position is also passed as
        // the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitUntil(() -> true);
    }

    // J32: the contacts row lists the friends the server holds for me; one opens its profile and
    // from there the chat.
    @Test
    public void contactsListTheServersFriendsAndOpenProfileAndChat() throws Exception {
        String me = server.addUser("13906000001", "pass01", "Iris");
        server.befriend(me, server.addUser("13906000002", "pass02", "Jack"));
        server.befriend(me, server.addUser("13906000003", "pass03", "Kate"));
        MainActivity main = AppHost.logIn("13906000001", "pass01");
        ConversationListFragment list = conversations(main);
        // Rows 0 to 3 of the conversation list are fixed headers, as the tests in this class use
        // them: system messages, activity messages, friend requests and contacts. Real
        // conversations start at row 4, so row 3 opens the contacts list.
        tapRow((EaseConversationList) list.getView().findViewById(R.id.list), 3);
        ContactListActivity contacts = follow(ContactListActivity.class);
        ListView rows = contacts.findViewById(R.id.lv_contact_list);
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        assertTrue(texts(rows).containsAll(Arrays.asList("Jack", "Kate")));
        // The order of the two friends is not assumed. The row holding the expected name is found
        // by its text and tapped.
        tapRow(rows, texts(rows.getAdapter().getView(0, null, rows)).contains("Jack") ? 0 : 1);
        FriendDetaiActivity profile = follow(FriendDetaiActivity.class);
        // Waits for both the button label and a non-empty name, because the profile fills its
        // views after a load and not at creation.
        waitUntil(() -> "发送消息".equals(AppHost.text(profile, R.id.bt_send_message))
                && AppHost.text(profile, R.id.tv_name).length() > 0);
        assertEquals("Jack", AppHost.text(profile, R.id.tv_name));
        profile.findViewById(R.id.bt_send_message).performClick();
        ChatActivity chat = follow(ChatActivity.class);
        assertEquals("Jack", AppHost.text(chat, R.id.tv_title));
    }

    // J28: from a friend's profile, a remark is set, then the friend is deleted on the server and
    // in the chat stand-in.
    @Test
    public void profileSetsARemarkAndDeletesTheFriend() throws Exception {
        String me = server.addUser("13906000021", "pass21", "Nora");
        String friend = server.addUser("13906000022", "pass22", "Otto");
        server.befriend(me, friend);
        chatFriends(me, friend);
        MainActivity main = AppHost.logIn("13906000021", "pass21");
        tapRow((ListView) conversations(main).getView().findViewById(R.id.list), 3);
        ContactListActivity contacts = follow(ContactListActivity.class);
        // The user has a single friend, so row 0 of the contacts list is that friend.
        tapRow((ListView) contacts.findViewById(R.id.lv_contact_list), 0);
        FriendDetaiActivity profile = follow(FriendDetaiActivity.class);
        waitUntil(() -> "发送消息".equals(AppHost.text(profile, R.id.bt_send_message)));
        profile.findViewById(R.id.rl_remark).performClick();
        FixFriendRemarksActivity remark = follow(FixFriendRemarksActivity.class);
        AppHost.type(remark, R.id.ed_remark, "Uncle Otto");
        remark.findViewById(R.id.tv_title_right).performClick();
        // The screen closes only after the remark is saved, so the server is queried after the
        // close and not after the click.
        waitUntil(remark::isFinishing);
        JsonObject row = get("social-center/social/friend?userId=" + me).getAsJsonArray("array").get(0).getAsJsonObject();
        assertEquals("Uncle Otto", row.get("remark").getAsString());
        // tv_shaned is the menu item that deletes the friend. endFriendship checks that the
        // server's friend list is empty, and the next line checks the chat service's contact list.
        endFriendship(profile, R.id.tv_shaned, me);
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().isEmpty());
    }

    // J28: a friend who deletes me closes my open chat with him (ContactDeletedRunnable).
    @Test
    public void aFriendWhoDeletesMeClosesTheOpenChat() throws Exception {
        String me = server.addUser("13906000031", "pass31", "Quinn");
        String friend = server.addUser("13906000032", "pass32", "Rex");
        server.befriend(me, friend);
        chatFriends(me, friend);
        AppHost.logIn("13906000031", "pass31");
        // Chat user ids in this class are "u" followed by the server's user id. The chat screen is
        // open before the friend acts.
        ChatActivity chat = AppHost.chat("u" + friend, 1).get();
        // The delete is done as the friend on the chat service, so the app sees it as an event
        // from outside and not as its own action.
        asChatUser("u" + friend, () -> {
            try {
                EMClient.getInstance().contactManager().deleteContact("u" + me);
            } catch (HyphenateException e) {
                throw new AssertionError(e);
            }
        });
        waitUntil(chat::isFinishing);
        // The toast is only checked to begin with the friend's chat id. The rest of its text is
        // left unchecked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("u" + friend));
    }

    private static void addContact(String imId) {
        try {
            // Sends an invitation with an empty reason. The checked HyphenateException is wrapped
            // because this runs inside a Runnable, which cannot throw it.
            EMClient.getInstance().contactManager().addContact(imId, "");
        } catch (HyphenateException e) {
            throw new AssertionError(e);
        }
    }

    /** The friend asks me in the chat stand-in and I accept: we are friends there too. */
    private static void chatFriends(String me, String friend) {
        // The friend invites first, because acceptInvitation needs a pending invitation from that
        // user.
        asChatUser("u" + friend, () -> addContact("u" + me));
        asChatUser("u" + me, () -> {
            try {
                EMClient.getInstance().contactManager().acceptInvitation("u" + friend);
            } catch (HyphenateException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The item of the profile's menu, confirmed: the profile closes and the server holds no friend of mine. */
    private static void endFriendship(FriendDetaiActivity profile, int item, String me) throws Exception {
        // iv_right opens the profile's popup menu. The item to click is looked up in the newest
        // window, because the popup is a separate window and not part of the activity's view tree.
        profile.findViewById(R.id.iv_right).performClick();
        topWindow().findViewById(item).performClick();
        // Confirms in the dialog that the menu item opens. The server is then checked only after
        // the profile has finished, so the request has completed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(profile::isFinishing);
        assertEquals(0, get("social-center/social/friend?userId=" + me).getAsJsonArray("array").size());
    }

    // J24: the reminders of a friend's like and comment reach the tab and the message list; I like and
    // comment on his moment, and open its two pictures.
    @Test
    public void friendCircleLikesCommentsPicturesAndReminders() throws Exception {
        String me = server.addUser("13906000071", "pass71", "Ivy");
        String friend = server.addUser("13906000072", "pass72", "Joe");
        server.befriend(me, friend);
        // The pictures are served by the test server on its own port, so the feed and the image
        // pager load them over HTTP.
        String picture = "http://127.0.0.1:" + server.port() + "/files/share.png";
        String his = server.social.addMoment(friend, "Melons are in", picture + "," + picture);
        String mine = server.social.addMoment(me, "Cherries!", "");
        as("13906000072", "pass72", "POST", "social-center/social/moments/praise",
                "{\"momentId\":\"" + mine + "\",\"userId\":\"" + friend + "\"}");
        as("13906000072", "pass72", "POST", "social-center/social/moments/comment",
                "{\"momentsId\":\"" + mine + "\",\"sourceUser\":\"" + friend + "\",\"commentContent\":\"Yum\"}");
        MainActivity main = AppHost.logIn("13906000071", "pass71");
        RecyclerView feed = moments(main, 2);
        assertEquals("2", AppHost.text(main, R.id.tv_unread_number));
        assertTrue(texts(row(feed, 0)).contains("2条新信息"));
        // My moment was added after his, so it sits above his in the feed. It is row 1, his is row
        // 2, and my row already shows his comment.
        assertTrue(texts(row(feed, 1)).containsAll(Arrays.asList("Ivy", "Cherries!", "Joe: Yum")));

        View row = row(feed, 2);
        row.findViewById(R.id.iv_thum_up).performClick();
        // The like is checked on the server, by the size of the liker list on his moment.
        waitUntil(() -> momentsOf(friend).getAsJsonArray("userList").size() == 1);
        // The comment button opens an input box in the main activity, not in the row, so the text
        // is typed into the activity's circleEt.
        row.findViewById(R.id.sns_btn).performClick();
        AppHost.type(main, R.id.circleEt, "Sweet!");
        main.findViewById(R.id.sendIv).performClick();
        waitUntil(() -> momentsOf(friend).getAsJsonArray("userCommentsList").size() == 1);
        assertEquals("Sweet!", momentsOf(friend).getAsJsonArray("userCommentsList").get(0).getAsJsonObject()
                .get("commentContent").getAsString());
        ViewGroup pictures = row.findViewById(R.id.multiImagView);
        // The first child of the multi-image view holds the picture cells, and child 1 is the
        // second picture. The pager's indicator should therefore read position 2 of 2.
        View second = ((ViewGroup) pictures.getChildAt(0)).getChildAt(1);
        second.performClick();
        ImagePagerActivity pager = follow(ImagePagerActivity.class);
        assertEquals("2/2", AppHost.text(pager, R.id.tv_image_pager_indicator));

        row(feed, 0).findViewById(R.id.ll_new_message_hint).performClick();
        NewMessageListActivity reminders = follow(NewMessageListActivity.class);
        RecyclerView list = reminders.findViewById(R.id.rl_Message_List);
        // The list is only opened once it holds 3 items. Row 0 is the newest reminder, which is
        // the comment.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("Joe", "Yum")));
        // Opening the reminder list clears the count on the server.
        assertEquals("0", get("social-center/moments/reminders/" + me).get("reminderCount").getAsString());
        row(list, 0).findViewById(R.id.rl_mess_list_item).performClick();
        NewMessageDetailActivity detail = follow(NewMessageDetailActivity.class);
        waitUntil(() -> texts(detail.findViewById(android.R.id.content)).contains("Cherries!"));
    }

    // J25: an empty moment gets the code's message; text, two photos from the gallery and the place
    // are posted (each photo uploaded and kept by the server) and the moment heads the feed.
    @Test
    public void postAMomentWithTwoPhotosAndAPlace() throws Exception {
        String me = server.addUser("13906000101", "pass101", "Ola");
        // The place the app picks up is given as a system property in "lat,lng,address" form. The
        // finally block clears it so other tests do not see it.
        System.setProperty("seefood.location", "28.1165,113.0147,1 Fruit Road");
        try {
            MainActivity main = AppHost.logIn("13906000101", "pass101");
            RecyclerView feed = moments(main, 0);
            main.findViewById(R.id.iv_edit).performClick();
            EditCircleActivity edit = follow(EditCircleActivity.class);
            // Posting with no content shows a toast and posts nothing.
            assertEquals("请输入内容!", AppHost.toastAfterClick(edit, R.id.rl_title_right));

            AppHost.type(edit, R.id.et_content, "Two kinds of grapes");
            GridView photos = edit.findViewById(R.id.gridview);
            // Cell 0 of the photo grid opens the dialog for choosing a source.
            photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_photo).performClick();
            // The gallery intent is captured instead of launched. The test then answers it with a
            // ClipData that holds two file URIs, the same way a multi-select gallery does.
            waitUntil(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
            ClipData picked = ClipData.newRawUri("photos", Uri.fromFile(photo(edit, "green.png")));
            picked.addItem(new ClipData.Item(Uri.fromFile(photo(edit, "red.png"))));
            Intent result = new Intent();
            result.setClipData(picked);
            shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, result);
            // Three cells means the two chosen photos plus the cell that was tapped to add them.
            waitUntil(() -> photos.getAdapter().getCount() == 3);
            edit.findViewById(R.id.ll_location).performClick();
            waitUntil(() -> "1 Fruit Road".equals(AppHost.text(edit, R.id.tv_location)));
            edit.findViewById(R.id.rl_title_right).performClick();
            waitUntil(edit::isFinishing);

            // Two items means the header plus the new moment.
            waitUntil(() -> feed.getAdapter().getItemCount() == 2);
            assertTrue(texts(row(feed, 1)).containsAll(Arrays.asList("Two kinds of grapes", "1 Fruit Road")));
            String[] urls = momentsOf(me).get("momentsImage").getAsString().split(",");
            assertEquals(2, urls.length);
            assertEquals(200, AppHost.status("GET", urls[0].substring(urls[0].indexOf('/', 8) + 1), null));
        } finally {
            System.clearProperty("seefood.location");
        }
    }

    /** A small picture in the app's cache, as the gallery hands one over. */
    private static File photo(Activity activity, String name) throws Exception {
        // The file is written to the activity's cache directory, and its file URI is what the
        // gallery result hands to the app.
        File file = new File(activity.getCacheDir(), name);
        // A few fixed bytes are enough here. The test only needs a file that can be uploaded and
        // kept.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file;
    }

    // J24: I reply to a friend's comment on my moment (he is reminded), delete my reply, then my moment.
    @Test
    public void replyThenDeleteMyCommentAndMyMoment() throws Exception {
        String me = server.addUser("13906000081", "pass81", "Kim");
        String friend = server.addUser("13906000082", "pass82", "Lou");
        server.befriend(me, friend);
        String mine = server.social.addMoment(me, "Plums", "");
        as("13906000082", "pass82", "POST", "social-center/social/moments/comment",
                "{\"momentsId\":\"" + mine + "\",\"sourceUser\":\"" + friend + "\",\"commentContent\":\"Nice\"}");
        MainActivity main = AppHost.logIn("13906000081", "pass81");
        ViewGroup comments = row(moments(main, 1), 1).findViewById(R.id.commentList);
        // Tapping the friend's comment starts a reply to him, so the text sent next is stored with
        // commentType "reply" and him as targetUser.
        comments.getChildAt(0).performClick();
        AppHost.type(main, R.id.circleEt, "Thanks");
        main.findViewById(R.id.sendIv).performClick();
        waitUntil(() -> momentsOf(me).getAsJsonArray("userCommentsList").size() == 2);
        JsonObject reply = momentsOf(me).getAsJsonArray("userCommentsList").get(1).getAsJsonObject();
        assertEquals(Arrays.asList("reply", friend), Arrays.asList(reply.get("commentType").getAsString(),
                reply.get("targetUser").getAsString()));
        // The reminder is checked as the friend, through his own login, because reminders are per
        // user.
        assertEquals("1", as("13906000082", "pass82", "GET", "social-center/moments/reminders/" + friend, null)
                .get("reminderCount").getAsString());

        // Waits for the UI to show both comments before it taps the second one, which is my reply.
        waitUntil(() -> comments.getChildCount() == 2);
        comments.getChildAt(1).performClick();
        // withText finds the dialog entry by its label. performClick returns true only if a click
        // listener was attached.
        assertTrue(AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick());
        waitUntil(() -> momentsOf(me).getAsJsonArray("userCommentsList").size() == 1);

        // The feed view is looked up again instead of reusing the earlier reference, and row 1 is
        // still my moment.
        row(main.findViewById(R.id.recy), 1).findViewById(R.id.tv_top_delete).performClick();
        // The dialog is polled until it has the confirm view, because tv_top_delete's handler may
        // show it after the click returns.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pop_address) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_address).performClick();
        waitUntil(() -> get("social-center/social/moments/page/" + me + "?pageNum=0").getAsJsonArray("array").size() == 0);
        RecyclerView feed = main.findViewById(R.id.recy);
        // After the delete, only the header row is left.
        waitUntil(() -> feed.getAdapter().getItemCount() == 1);
    }

    // J24: a friend's moment is reported once (a second report is refused with the server's word);
    // his avatar leads to his profile and from there to his moments, mine to my own.
    @Test
    public void reportOnceAndOpenAFriendsAndMyOwnMoments() throws Exception {
        String me = server.addUser("13906000091", "pass91", "Mia");
        String friend = server.addUser("13906000092", "pass92", "Ned");
        server.befriend(me, friend);
        server.social.addMoment(friend, "Figs", "");
        server.social.addMoment(friend, "Peaches", "");
        MainActivity main = AppHost.logIn("13906000091", "pass91");
        RecyclerView feed = moments(main, 2);
        // The same report steps run twice. The first pass expects the success toast, and the
        // second expects the server's refusal, because a user may report a moment only once.
        for (String answer : new String[]{"举报成功", "您已举报过该动态"}) {
            View report = row(feed, 1).findViewById(R.id.iv_report);
            // The report button's listener is set after the row binds, so a click before then
            // would do nothing.
            waitUntil(report::hasOnClickListeners);
            report.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_delete).performClick();
            ReportActivity reporting = follow(ReportActivity.class);
            // rb_2 picks one of the report reasons, so the confirm click sends a complete report.
            reporting.findViewById(R.id.rb_2).performClick();
            assertEquals(answer, AppHost.toastAfterClick(reporting, R.id.tv_confirm));
        }

        // Clicking a friend's avatar opens his profile screen and not his moments. His moments
        // come from that screen's vOnclick view.
        row(feed, 1).findViewById(R.id.head_iv).performClick();
        MapChatToFriendActivity profile = follow(MapChatToFriendActivity.class);
        waitUntil(() -> "Ned".equals(AppHost.text(profile, R.id.tvName)));
        profile.findViewById(R.id.vOnclick).performClick();
        RecyclerView his = follow(MyMomentActivity.class).findViewById(R.id.recycler_view);
        // Three items means a header plus his two moments. Peaches was added last, so it is row 1.
        waitUntil(() -> his.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(his, 1)).contains("Peaches"));

        // The avatar in header row 0 is the user's own, and it opens the user's own moments with
        // their own title.
        row(feed, 0).findViewById(R.id.civ_head).performClick();
        MyMomentActivity mine = follow(MyMomentActivity.class);
        assertEquals("我的动态", AppHost.text(mine, R.id.tv_title));
    }

    // J24: a moment's time counts calendar days: one from just before midnight is yesterday's, and one
    // from just before the midnight before is two days old, however few hours ago either was.
    @Test
    public void momentTimesCountCalendarDays() {
        Calendar midnight = Calendar.getInstance();
        // The calendar is set to 00:00:00.000 today, in the default time zone.
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // One second before today's midnight is always on the previous calendar day, even if the
        // test runs just after midnight, when it is only seconds old.
        assertEquals("昨天 23:59", CommonUtils.getStandardDate(String.valueOf(midnight.getTimeInMillis() - 1000)));
        // Moves back to yesterday's midnight. One second before it is two calendar days back, even
        // though it may be just over 24 hours ago.
        midnight.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("2天前", CommonUtils.getStandardDate(String.valueOf(midnight.getTimeInMillis() - 1000)));
    }

    // J24: my own moments go on page by page as I pull up at the end of the list, each page once.
    @Test
    public void myMomentsLoadEachNextPageOnce() throws Exception {
        String me = server.addUser("13906000093", "pass93", "Oda");
        // 25 moments fill two full pages of 10 and a third page of 5, as the waits below expect.
        for (int i = 1; i <= 25; i++) {
            server.social.addMoment(me, "Moment " + i, "");
        }
        MainActivity main = AppHost.logIn("13906000093", "pass93");
        // The circle feed shows the first page, 10 moments plus the header. The header avatar then
        // opens the user's own moments.
        row(moments(main, 10), 0).findViewById(R.id.civ_head).performClick();
        MyMomentActivity mine = follow(MyMomentActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        pullUp(mine.findViewById(R.id.tr_refresh), list);
        // One pull adds one page: 11 becomes 21.
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        pullUp(mine.findViewById(R.id.tr_refresh), list);
        // Waits for any growth and then asserts exactly 26 (header plus 25). This way a page
        // loaded twice, or a pull that loads nothing, fails the test.
        waitUntil(() -> list.getAdapter().getItemCount() > 21);
        assertEquals(26, list.getAdapter().getItemCount());
        // The oldest moment is last, at position 25.
        assertTrue(texts(row(list, 25)).contains("Moment 1"));
    }

    /** Pulls a list up at its end, far enough to load more. */
    private static void pullUp(ViewGroup refresh, RecyclerView list) throws Exception {
        // Scrolls to the last item and waits until the list can scroll down no further, so the
        // gesture that follows is read as a pull at the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> !list.canScrollVertically(1));
        // Every event uses the same down time and event time t. The x coordinate is the refresh
        // view's horizontal centre.
        long t = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // A press at y=400 is dragged up through 300 to 100 and released there, an upward drag of
        // 300 pixels.
        for (float[] step : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 400},
                {android.view.MotionEvent.ACTION_MOVE, 300}, {android.view.MotionEvent.ACTION_MOVE, 100},
                {android.view.MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, (int) step[0], x, step[1], 0));
        }
    }

    // J26: the newest articles head the knowledge page; an article read and liked once moves up in
    // the hottest list.
    @Test
    public void knowledgeArticlesNewestHottestAndALike() throws Exception {
        server.addUser("13906000111", "pass111", "Pam");
        // Articles are added pears first and kiwis second. Newest comes first, so the kiwi article
        // is row 0 and the pear article is row 1.
        String pears = server.social.addArticle("How to keep pears", "Cool and dry", "<p>Keep pears cool.</p>");
        server.social.addArticle("Kiwis ripen with apples", "Put them together", "<p>Apples help.</p>");
        MainActivity main = AppHost.logIn("13906000111", "pass111");
        // The knowledge page is a tab of the same screen as the circle, so the circle is opened
        // first.
        moments(main, 0);
        main.findViewById(R.id.rl_contact_fragment).performClick();
        waitUntil(() -> articles(main) != null);
        RecyclerView newest = articles(main);
        assertTrue(texts(row(newest, 0)).contains("Kiwis ripen with apples"));
        row(newest, 1).findViewById(R.id.ll_root_view).performClick();
        LoveFreshFruitDetailActivity article = follow(LoveFreshFruitDetailActivity.class);
        View like = article.findViewById(R.id.iv_like);
        waitUntil(like::hasOnClickListeners);
        like.performClick();
        waitUntil(() -> articleLikes(pears) == 1);

        main.findViewById(R.id.tv_hot).performClick();
        // The hottest list is a different RecyclerView instance, so the wait checks for a list
        // that is not the one showing the newest articles.
        waitUntil(() -> articles(main) != null && articles(main) != newest);
        RecyclerView hottest = articles(main);
        assertTrue(texts(row(hottest, 0)).containsAll(Arrays.asList("How to keep pears", "1")));
        // A second like, sent over HTTP as the same user, is refused with a message from the
        // server.
        assertEquals("您已评价过该文章", as("13906000111", "pass111", "PUT", "app-server/fruitknowledge/" + pears
                + "/evaluate", "{\"evaluateStatus\":\"jackup\"}").get("message").getAsString());
    }

    /** The list of articles shown on the knowledge page, once it has two or more. */
    private static RecyclerView articles(MainActivity main) {
        // Looks for the list inside the fl_lovefriut container, because more than one view may use
        // the recycler_view id.
        RecyclerView list = main.findViewById(R.id.fl_lovefriut).findViewById(R.id.recycler_view);
        // Returns null until the adapter has at least two items, so callers can poll on it with
        // waitUntil.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 ? list : null;
    }

    private static int articleLikes(String id) throws Exception {
        return get("app-server/fruitknowledge?knowledgeId=" + id).get("highPraise").getAsInt();
    }

    // J27: the conversations' header rows: the system messages (one picked by a long press and hidden
    // on the server), the activity messages (a video one plays; a topic I join with a moment); a chat
    // row deleted by its long-press menu.
    @Test
    public void systemAndActivityMessagesAndDeletingAConversation() throws Exception {
        String me = server.addUser("13906000121", "pass121", "Quin");
        String friend = server.addUser("13906000122", "pass122", "Rita");
        server.befriend(me, friend);
        // Two system messages are seeded. After they load, the system list shows two rows, and row
        // 1 is the warehouse conversion.
        server.social.systemMessage(me, "consumption", "normalPay", "freshfruitCoin", 1280, "N1001", "");
        server.social.systemMessage(me, "freshFruit", "warehouseConversion", "", 500, "", "两箱苹果");
        // The topic is added before the video, so in the activity list the video is row 0 and the
        // topic is row 1.
        String topic = server.social.addActivityMessage("秋天的第一颗柿子", "柿子", "recommend", "");
        String video = "http://127.0.0.1:" + server.port() + "/files/orchard.mp4";
        server.social.addActivityMessage("果园直播", "果园", "video", video);
        // A chat message from the friend creates the conversation row that sits at index 4, after
        // the four header rows.
        asChatUser("u" + friend, () -> EMClient.getInstance().chatManager()
                .sendMessage(EMMessage.createTxtSendMessage("Hi", "u" + me)));
        MainActivity main = AppHost.logIn("13906000121", "pass121");
        ConversationListFragment fragment = conversations(main);
        ListView rows = (ListView) fragment.getView().findViewById(R.id.list);
        tapRow(rows, 0);
        SystemMessageActivity system = follow(SystemMessageActivity.class);
        RecyclerView notes = system.findViewById(R.id.rv_sys_message);
        waitUntil(() -> notes.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(notes, 1)).containsAll(Arrays.asList("获得鲜果币通知", "¥5.0", "仓库转换为鲜果币", "两箱苹果")));
        // A long press switches the list into selection mode, where each row shows its checkbox.
        row(notes, 1).findViewById(R.id.ll_item).performLongClick();
        waitUntil(() -> row(notes, 1).findViewById(R.id.cb_sys_message).isShown());
        row(notes, 1).findViewById(R.id.cb_sys_message).performClick();
        system.findViewById(R.id.rl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> notes.getAdapter().getItemCount() == 1);
        // Only the message that was not deleted remains on the server.
        assertEquals(1, get("pushmessage-center/message/system/list/" + me + "?pageNum=0").getAsJsonArray("array").size());

        tapRow(rows, 1);
        RecyclerView activities = follow(VideoCommandActivity.class).findViewById(R.id.rv_sys_message);
        waitUntil(() -> activities.getAdapter().getItemCount() >= 2);
        row(activities, 0).performClick();
        // The video URL reaches the player as a StoreInfoResult extra, not as the intent's data.
        assertEquals(video, ((StoreInfoResult) follow(VideoPlayerActivity.class).getIntent()
                .getSerializableExtra(VideoPlayerActivity.STOREINFO)).getVideoUrl());
        assertTrue(texts(row(activities, 1)).contains("柿子"));
        row(activities, 1).performClick();
        VideoRecommandDetailActivity page = follow(VideoRecommandDetailActivity.class);
        AppHost.type(page, R.id.et_join, "Sweet persimmons");
        page.findViewById(R.id.btn_join).performClick();
        // Joining the topic posts a moment and returns to the main screen. The moment is then read
        // from the server with its content, topic label and a link to the topic's id.
        follow(MainActivity.class);
        JsonObject joined = momentsOf(me);
        assertEquals(Arrays.asList("Sweet persimmons", "柿子", topic), Arrays.asList(joined.get("momentsContent").getAsString(),
                joined.get("label").getAsString(), joined.get("momentsLink").getAsString()));

        // Five rows means the four headers plus the friend's conversation.
        waitUntil(() -> rows.getAdapter().getCount() == 5);
        View chatRow = rows.getAdapter().getView(4, null, rows);
        // The context menu is bypassed. A menu item whose getMenuInfo reports position 4 is passed
        // straight to the fragment, which reads the target row from that info.
        fragment.onContextItemSelected(new RoboMenuItem(R.id.delete_conversation) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(chatRow, 4, 4);
            }
        });
        waitUntil(() -> rows.getAdapter().getCount() == 4);
        // Deleting the row also removes the conversation from the chat client.
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
    }

    // J31: I accept a pending request, find another user by phone and ask her, she accepts; both
    // show in my contacts.
    @Test
    public void friendRequestsAcceptedBothWaysShowInTheContacts() throws Exception {
        String me = server.addUser("13906000041", "pass41", "Sam");
        String asker = server.addUser("13906000042", "pass42", "Uma");
        String other = server.addUser("13906000043", "pass43", "Tina");
        // The request is seeded on the server, and an invitation is also sent on the chat service,
        // so the request is present in both places.
        server.social.requestFriend(asker, me);
        asChatUser("u" + asker, () -> addContact("u" + me));
        MainActivity main = AppHost.logIn("13906000041", "pass41");
        ListView rows = (ListView) conversations(main).getView().findViewById(R.id.list);
        // Row 2 is the friend-request header. It is tapped only once its text shows a pending
        // count of 1.
        waitUntil(() -> texts(rows.getAdapter().getView(2, null, rows)).contains("1"));
        tapRow(rows, 2);
        NewFriendsMsgActivity requests = follow(NewFriendsMsgActivity.class);
        RecyclerView list = requests.findViewById(R.id.recyclerview);
        // getChildCount counts rows that are laid out, so this waits until the request row is on
        // screen.
        waitUntil(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).contains("Uma"));
        list.getChildAt(0).findViewById(R.id.agree).performClick();
        // Because the request screen may reload its list, acceptance is checked on the server.
        waitUntil(() -> "accepted".equals(requestState(me)));

        requests.findViewById(R.id.contact).performClick();
        AddContactActivity add = follow(AddContactActivity.class);
        AppHost.type(add, R.id.et_add_contact_keyword, "13906000043");
        add.findViewById(R.id.bt_add_contact_search).performClick();
        ChatToFriendActivity found = follow(ChatToFriendActivity.class);
        assertEquals("Tina", AppHost.text(found, R.id.tv_name));
        // Sending the request closes the found-user screen, and the invited user then sees it as
        // unAccept.
        found.findViewById(R.id.bt_sendMessage).performClick();
        waitUntil(found::isFinishing);
        JsonObject asked = as("13906000043", "pass43", "GET", "social-center/social/friend/" + other + "/request", null);
        assertEquals("unAccept", asked.getAsJsonArray("array").get(0).getAsJsonObject().get("requestStatusType").getAsString());
        // The invited user accepts over HTTP, and code 0 is the server's success code.
        assertEquals(0, as("13906000043", "pass43", "PUT", "social-center/social/friend/request/accept",
                "{\"sourceUser\":\"" + other + "\",\"targetUser\":\"" + me + "\"}").get("code").getAsInt());

        tapRow(rows, 3);
        ContactListActivity contacts = follow(ContactListActivity.class);
        ListView friends = contacts.findViewById(R.id.lv_contact_list);
        waitUntil(() -> friends.getAdapter().getCount() == 2);
        // The whole list is compared, so both names and their order are asserted.
        assertEquals(Arrays.asList("Tina", "Uma"), texts(friends));
    }

    // J31: refusing a pending request leaves no friendship and marks the row refused.
    @Test
    public void aRefusedRequestMakesNoFriend() throws Exception {
        String me = server.addUser("13906000051", "pass51", "Vera");
        server.social.requestFriend(server.addUser("13906000052", "pass52", "Xavi"), me);
        AppHost.logIn("13906000051", "pass51");
        // The request screen is built directly instead of reached through the conversation list.
        // It loads with the session that the login above set up.
        NewFriendsMsgActivity requests = Robolectric.buildActivity(NewFriendsMsgActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getChildCount() == 1);
        // user_state is the control that refuses the request, and it later shows the refused
        // label.
        list.getChildAt(0).findViewById(R.id.user_state).performClick();
        waitUntil(() -> "reject".equals(requestState(me)));
        assertEquals(0, get("social-center/social/friend?userId=" + me).getAsJsonArray("array").size());
        // A new screen instance loads from the server again, which shows that the refused state is
        // kept there and not only in the first screen.
        RecyclerView again = Robolectric.buildActivity(NewFriendsMsgActivity.class).setup().get().findViewById(R.id.recyclerview);
        waitUntil(() -> again.getChildCount() == 1
                && "已拒绝".equals(AppHost.text(again.getChildAt(0), R.id.user_state)));
    }

    // J31: a request that comes while the empty request list is shown appears when I come back
    // to it, and once accepted its row says so.
    @Test
    public void aRequestArrivingLaterShowsAndIsAccepted() throws Exception {
        String me = server.addUser("13906000151", "pass151", "Lily");
        String asker = server.addUser("13906000152", "pass152", "Mona");
        AppHost.logIn("13906000151", "pass151");
        ActivityController<NewFriendsMsgActivity> screen = Robolectric.buildActivity(NewFriendsMsgActivity.class).setup();
        View empty = screen.get().findViewById(R.id.iv_newfriend_null);
        RecyclerView list = screen.get().findViewById(R.id.recyclerview);
        // The empty image and a set adapter together show that the first load has finished with no
        // requests, before one is seeded.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        server.social.requestFriend(asker, me);
        // A pause followed by a resume makes the screen load again, and the new request then
        // appears.
        screen.pause().resume();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(list.isShown());
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.agree).performClick();
        waitUntil(() -> "accepted".equals(requestState(me)));
        // Waits again for a laid-out row, because the row may be rebound after the accept before
        // its label is read.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("已同意", AppHost.text(list.getChildAt(0), R.id.agree));
    }

    // J28: blocking a friend from his profile ends the friendship, and his new request is refused.
    @Test
    public void aBlockedFriendCanNoLongerAsk() throws Exception {
        String me = server.addUser("13906000061", "pass61", "Yara");
        String friend = server.addUser("13906000062", "pass62", "Zack");
        server.befriend(me, friend);
        AppHost.logIn("13906000061", "pass61");
        // The profile is opened directly with the friendId and username extras it reads, so no
        // list navigation is needed.
        FriendDetaiActivity profile = Robolectric.buildActivity(FriendDetaiActivity.class, new Intent(AppHost.app(),
                FriendDetaiActivity.class).putExtra("friendId", friend).putExtra("username", "u" + friend)).setup().get();
        waitUntil(() -> "发送消息".equals(AppHost.text(profile, R.id.bt_send_message)));
        // tv_re is the menu item that blocks the friend. endFriendship checks the friendship is
        // gone.
        endFriendship(profile, R.id.tv_re, me);
        JsonObject asked = as("13906000062", "pass62", "POST", "social-center/social/friend/request",
                "{\"sourceUser\":\"" + friend + "\",\"targetUser\":\"" + me + "\"}");
        // A request from the blocked user gets code -1 along with a message from the server.
        assertEquals(-1, asked.get("code").getAsInt());
        assertEquals("对方拒绝了您的好友请求", asked.get("message").getAsString());
    }

    // J28: a friend's message heads the conversations; in the chat I send text and a picture, the
    // friend gets both and answers, and the answer shows.
    @Test
    public void chatSendsTextAndPictureAndShowsTheFriendsAnswer() throws Exception {
        String me = server.addUser("13906000011", "pass11", "Lena");
        String friend = server.addUser("13906000012", "pass12", "Max");
        server.befriend(me, friend);
        asChatUser("u" + friend, () -> EMClient.getInstance().chatManager()
                .sendMessage(EMMessage.createTxtSendMessage("Hello Lena", "u" + me)));
        MainActivity main = AppHost.logIn("13906000011", "pass11");
        ListView rows = (ListView) conversations(main).getView().findViewById(R.id.list);
        // Five rows means the four headers plus the friend's conversation. Its row shows his name,
        // his message and an unread count of 1.
        waitUntil(() -> rows.getAdapter().getCount() == 5);
        assertTrue(texts(rows.getAdapter().getView(4, null, rows)).containsAll(Arrays.asList("Max", "Hello Lena", "1")));
        tapRow(rows, 4);
        ChatActivity chat = follow(ChatActivity.class);
        AppHost.type(chat, R.id.et_chat_message, "Hi Max");
        chat.findViewById(R.id.bt_chat_send).performClick();
        chat.findViewById(R.id.tv_chat_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The picture button asks for content with ACTION_GET_CONTENT. The test answers with a
        // file URI in the result's data.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(chat.getCacheDir(), "melon.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        List<EMMessage> got = new ArrayList<>();
        // The friend's view of the conversation is copied before he replies, so the list holds
        // exactly the three earlier messages.
        asChatUser("u" + friend, () -> {
            got.addAll(EMClient.getInstance().chatManager().getConversation("u" + me).getAllMessages());
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("Nice melon", "u" + me));
        });
        // The order is his message, my text, then my picture. The picture has no text body, so
        // text() gives "" for it.
        assertEquals(Arrays.asList("Hello Lena", "Hi Max", ""), Arrays.asList(text(got.get(0)), text(got.get(1)), text(got.get(2))));
        assertEquals(EMMessage.Type.IMAGE, got.get(2).getType());
        ListView lines = chat.findViewById(R.id.lv_chat_message);
        // Four lines means the three earlier messages plus his answer.
        waitUntil(() -> lines.getAdapter().getCount() == 4);
        assertTrue(texts(lines).contains("Nice melon"));
    }

    // J33: the Me tab ranks my friends by the intimacy of the gifts between us; a friend's row opens
    // our history, and from there my warehouse's fruit to give.
    @Test
    public void intimacyRanksFriendsByGiftsAndLeadsToGivingFruit() throws Exception {
        String me = server.addUser("13906000131", "pass131", "Rosa");
        String ann = server.addUser("13906000132", "pass132", "Ann");
        String ben = server.addUser("13906000133", "pass133", "Ben");
        server.befriend(me, ann);
        server.befriend(me, ben);
        long now = System.currentTimeMillis();
        // Each user gets warehouse stock, and two gifts are made in opposite directions between me
        // and each friend. The ranking is then computed from these gifts.
        server.order.putInWarehouse(me, "1506001", "Apple", 3, 1000, now, "购买");
        server.order.putInWarehouse(ben, "1506002", "Pear", 2, 600, now, "购买");
        server.order.give(me, ann, "1506001", 1);
        server.order.give(ben, me, "1506002", 2);
        MainActivity main = AppHost.meTab("13906000131", "pass131");
        main.findViewById(R.id.rl_my_fruit_friend_density).performClick();
        RecyclerView ranking = follow(FriendDensityActivity.class).findViewById(R.id.rv_friend_density);
        waitUntil(() -> ranking.getAdapter() != null);
        // Each ranking row reads as rank, name and points. The friend who gave to me ranks first.
        assertEquals(Arrays.asList("1", "Ben", "+12"), texts(row(ranking, 0)));
        assertEquals(Arrays.asList("2", "Ann", "+10"), texts(row(ranking, 1)));
        row(ranking, 0).performClick();
        CheckFriendActivity history = follow(CheckFriendActivity.class);
        RecyclerView gifts = history.findViewById(R.id.rv_friend_density);
        waitUntil(() -> gifts.getAdapter() != null);
        assertTrue(texts(row(gifts, 0)).containsAll(Arrays.asList("Ben送您一份礼物", "+12")));
        history.findViewById(R.id.bt_send_density).performClick();
        RecyclerView fruit = follow(SendFruitActivity.class).findViewById(R.id.rv_send_fruit);
        waitUntil(() -> fruit.getAdapter().getItemCount() == 1);
        assertTrue(texts(fruit).contains("Apple"));
    }

    // J43: the Me tab's message icon opens the message box, whose rows open a message.
    @Test
    public void messageBoxRowsOpenAMessage() throws Exception {
        server.addUser("13906000141", "pass141", "Sue");
        MainActivity main = AppHost.meTab("13906000141", "pass141");
        main.findViewById(R.id.ivMessage).performClick();
        // No messages are seeded here, so row 1 of the message box is whatever the box shows for a
        // new user.
        RecyclerView box = follow(MessageActivity.class).findViewById(R.id.rv_message);
        row(box, 1).performClick();
        assertEquals("消息详情", AppHost.text(follow(MessageDetail.class), R.id.tv_title));
    }
}
