package com.selterel.seefood;

import static com.selterel.seefood.AppHost.follow;
import static com.selterel.seefood.AppHost.texts;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.exceptions.HyphenateException;
import com.selterel.seefood.ui.activity.me.FixFriendRemarksActivity;

import com.hyphenate.EMCallBack;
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
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The friend circle, articles, messages, chat and friends jobs from the main screen after a log-in,
 * against the stand-in server and the chat stand-in; a second person is another user of both.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    private AppServer server;

    @Before
    public void reset() throws Exception {
        server = AppHost.reset();
    }

    /** The fruit friends tab with its conversation list shown. */
    private static ConversationListFragment conversations(MainActivity main) throws Exception {
        main.findViewById(R.id.rl_main_bottom_friend).performClick();
        waitUntil(() -> main.conversationListFragment != null && main.conversationListFragment.isVisible());
        return main.conversationListFragment;
    }

    private static final EMCallBack DONE = new EMCallBack() {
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

    /** Plays another user of the chat stand-in for a moment, then is back as the app's user. */
    private static void asChatUser(String imId, Runnable action) {
        EMClient client = EMClient.getInstance();
        String me = client.getCurrentUser();
        client.logout(false, null);
        client.login(imId, "x", DONE);
        action.run();
        client.logout(false, null);
        if (me != null) {
            client.login(me, "x", DONE);
        }
    }

    private static String text(EMMessage message) {
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }

    /** What the server answers the app's user for a GET of this path. */
    private static JsonObject get(String path) throws Exception {
        return new JsonParser().parse(AppHost.read(AppHost.open("GET", path, AppHost.token()).getInputStream()))
                .getAsJsonObject();
    }

    /** The newest window the app shows, such as a popup menu. */
    @SuppressWarnings("unchecked")
    private static View topWindow() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> list = (List<View>) views.get(global);
        return list.get(list.size() - 1);
    }

    /** Taps a row of a list as a person does. */
    private static void tapRow(ListView list, int position) throws Exception {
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
        tapRow((EaseConversationList) list.getView().findViewById(R.id.list), 3);
        ContactListActivity contacts = follow(ContactListActivity.class);
        ListView rows = contacts.findViewById(R.id.lv_contact_list);
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        assertTrue(texts(rows).containsAll(Arrays.asList("Jack", "Kate")));
        tapRow(rows, 0);
        FriendDetaiActivity profile = follow(FriendDetaiActivity.class);
        waitUntil(() -> "发送消息".equals(((android.widget.Button) profile.findViewById(R.id.bt_send_message)).getText().toString()));
        assertEquals("Jack", ((android.widget.TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        profile.findViewById(R.id.bt_send_message).performClick();
        ChatActivity chat = follow(ChatActivity.class);
        assertEquals("Jack", ((android.widget.TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    // J28: from a friend's profile, a remark is set, then the friend is deleted on the server and
    // in the chat stand-in.
    @Test
    public void profileSetsARemarkAndDeletesTheFriend() throws Exception {
        String me = server.addUser("13906000021", "pass21", "Nora");
        String friend = server.addUser("13906000022", "pass22", "Otto");
        server.befriend(me, friend);
        asChatUser("u" + friend, () -> addContact("u" + me));
        asChatUser("u" + me, () -> accept("u" + friend));
        MainActivity main = AppHost.logIn("13906000021", "pass21");
        tapRow((ListView) conversations(main).getView().findViewById(R.id.list), 3);
        ContactListActivity contacts = follow(ContactListActivity.class);
        tapRow((ListView) contacts.findViewById(R.id.lv_contact_list), 0);
        FriendDetaiActivity profile = follow(FriendDetaiActivity.class);
        waitUntil(() -> "发送消息".equals(((TextView) profile.findViewById(R.id.bt_send_message)).getText().toString()));
        profile.findViewById(R.id.rl_remark).performClick();
        FixFriendRemarksActivity remark = follow(FixFriendRemarksActivity.class);
        AppHost.type(remark, R.id.ed_remark, "Uncle Otto");
        remark.findViewById(R.id.tv_title_right).performClick();
        waitUntil(remark::isFinishing);
        JsonObject row = get("social-center/social/friend?userId=" + me).getAsJsonArray("array").get(0).getAsJsonObject();
        assertEquals("Uncle Otto", row.get("remark").getAsString());
        profile.findViewById(R.id.iv_right).performClick();
        topWindow().findViewById(R.id.tv_shaned).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(profile::isFinishing);
        assertEquals(0, get("social-center/social/friend?userId=" + me).getAsJsonArray("array").size());
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().isEmpty());
    }

    // J28: a friend who deletes me closes my open chat with him (ContactDeletedRunnable).
    @Test
    public void aFriendWhoDeletesMeClosesTheOpenChat() throws Exception {
        String me = server.addUser("13906000031", "pass31", "Quinn");
        String friend = server.addUser("13906000032", "pass32", "Rex");
        server.befriend(me, friend);
        asChatUser("u" + friend, () -> addContact("u" + me));
        asChatUser("u" + me, () -> accept("u" + friend));
        AppHost.logIn("13906000031", "pass31");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(AppHost.app(), ChatActivity.class).putExtra("userId", "u" + friend)).setup().get();
        asChatUser("u" + friend, () -> {
            try {
                EMClient.getInstance().contactManager().deleteContact("u" + me);
            } catch (HyphenateException e) {
                throw new AssertionError(e);
            }
        });
        waitUntil(chat::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("u" + friend));
    }

    private static void addContact(String imId) {
        try {
            EMClient.getInstance().contactManager().addContact(imId, "");
        } catch (HyphenateException e) {
            throw new AssertionError(e);
        }
    }

    private static void accept(String imId) {
        try {
            EMClient.getInstance().contactManager().acceptInvitation(imId);
        } catch (HyphenateException e) {
            throw new AssertionError(e);
        }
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
        waitUntil(() -> rows.getAdapter().getCount() == 5);
        assertTrue(texts(rows.getAdapter().getView(4, null, rows)).containsAll(Arrays.asList("Max", "Hello Lena", "1")));
        tapRow(rows, 4);
        ChatActivity chat = follow(ChatActivity.class);
        AppHost.type(chat, R.id.et_chat_message, "Hi Max");
        chat.findViewById(R.id.bt_chat_send).performClick();
        chat.findViewById(R.id.tv_chat_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(chat.getCacheDir(), "melon.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        List<EMMessage> got = new ArrayList<>();
        asChatUser("u" + friend, () -> {
            got.addAll(EMClient.getInstance().chatManager().getConversation("u" + me).getAllMessages());
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("Nice melon", "u" + me));
        });
        assertEquals(Arrays.asList("Hello Lena", "Hi Max", ""), Arrays.asList(text(got.get(0)), text(got.get(1)), text(got.get(2))));
        assertEquals(EMMessage.Type.IMAGE, got.get(2).getType());
        ListView lines = chat.findViewById(R.id.lv_chat_message);
        waitUntil(() -> lines.getAdapter().getCount() == 4);
        assertTrue(texts(lines).contains("Nice melon"));
    }
}
