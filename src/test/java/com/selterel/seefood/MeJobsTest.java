/*
 * Drives the Me tab's screens end to end under Robolectric against the AppServer that AppHost runs
 * in-process. Each test seeds users and data on the server, logs in to MainActivity's Me tab,
 * clicks a row, follows the activity that was started, and then checks views, toasts, dialogs, the
 * locally stored user in BaseApplication.userSqliteDao and the server's JSON read back with fetch.
 * Work that happens asynchronously is awaited with waitUntil before any assertion. Private helpers
 * lay out RecyclerViews so their rows exist, wait for progress dialogs to close, feed activity
 * results back, replay the pause and resume a covered screen goes through, and simulate a pull-up
 * gesture.
 */
package com.selterel.seefood;

import static com.selterel.seefood.AppHost.app;
import static com.selterel.seefood.AppHost.click;
import static com.selterel.seefood.AppHost.dialogWith;
import static com.selterel.seefood.AppHost.fetch;
import static com.selterel.seefood.AppHost.follow;
import static com.selterel.seefood.AppHost.fragment;
import static com.selterel.seefood.AppHost.logIn;
import static com.selterel.seefood.AppHost.meTab;
import static com.selterel.seefood.AppHost.open;
import static com.selterel.seefood.AppHost.started;
import static com.selterel.seefood.AppHost.text;
import static com.selterel.seefood.AppHost.texts;
import static com.selterel.seefood.AppHost.toastAfterClick;
import static com.selterel.seefood.AppHost.token;
import static com.selterel.seefood.AppHost.type;
import static com.selterel.seefood.AppHost.withText;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.jpush.android.api.JPushInterface;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.me.AboutActivity;
import com.selterel.seefood.ui.activity.me.CopyRightActivity;
import com.selterel.seefood.ui.activity.me.EditMyselfActivity;
import com.selterel.seefood.ui.activity.discover.EditCircleActivity;
import com.selterel.seefood.ui.activity.friend.JsWebviewActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.ui.activity.me.ContactUsActivity;
import com.selterel.seefood.ui.activity.me.CustomerServiceActivity;
import com.selterel.seefood.receiver.MessageReceiver;
import com.selterel.seefood.ui.activity.me.FeedBackActivity;
import com.selterel.seefood.ui.activity.me.NewFunctionIntroduceActivity;
import com.selterel.seefood.ui.activity.me.ResetPassWordActivity;
import com.selterel.seefood.ui.activity.me.ResetPayOrLoginPwdActivity;
import com.selterel.seefood.ui.activity.me.SecretPolicyActivity;
import com.selterel.seefood.ui.activity.me.SecretSettingActivity;
import com.selterel.seefood.ui.activity.me.ServiceProtocolActivity;
import com.selterel.seefood.ui.activity.me.SettingActivity;
import com.selterel.seefood.ui.activity.me.adapter.FeedbackListAdapter;
import com.selterel.seefood.ui.beforelogin.LoginActivity;
import com.selterel.seefood.ui.activity.me.NearByStoreActivity;
import com.selterel.seefood.ui.activity.me.FruitTreeShareActivity;
import com.selterel.seefood.ui.activity.me.FruitTreetActivity;
import com.selterel.seefood.ui.activity.me.GrowingPathActivity;
import com.selterel.seefood.ui.activity.me.GameCenterActivity;
import com.selterel.seefood.ui.activity.me.GameCenterDetailActivity;
import com.selterel.seefood.ui.activity.me.GameDetailInfoActivity;
import com.selterel.seefood.ui.activity.me.InviteFriendRecordActivity;
import com.selterel.seefood.ui.activity.me.InviteGiftActivity;
import com.selterel.seefood.ui.activity.me.fragment.AcceptAwardFragment;
import com.selterel.seefood.ui.activity.me.fragment.AwardListFragment;
import com.selterel.seefood.ui.activity.me.fragment.InviteCurrentRecordListFragment;
import com.selterel.seefood.ui.activity.me.fragment.InviteHistoryRecordListFragment;
import com.selterel.seefood.ui.mianfragment.MeFragment;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.selterel.seefood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WeChatAccount;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the Me tab from MainActivity after a log-in, against the stand-in server: profile,
 * feedback, invites, mini-games, the fruit tree, contact us, settings, WeChat binding and push.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * The server that AppHost.reset returned for this test. Tests use it to seed users, stores and
     * settings, to act as staff or as other players, and to read the SMS codes it logged.
     */
    private AppServer server;

    @Before
    public void reset() throws Exception {
        // Runs before every test, so no user, feedback or setting from an earlier test is still
        // there.
        server = AppHost.reset();
    }

    /**
     * Looks only at the most recently shown dialog and returns once it is gone or hidden. It must
     * therefore be called while the upload's progress dialog is still that latest dialog.
     */
    private static void waitForProgress() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The system's answer to a started activity, as its activity result. */
    private static void answer(Activity activity, Intent request, Intent data) throws Exception {
        // Delivers RESULT_OK with the given data to the activity's onActivityResult for the
        // request it started, as the system would when the other screen finishes.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        // The condition is already true, so this call does not wait on any state; it is made for
        // whatever waitUntil does before its first check.
        waitUntil(() -> true);
    }

    /** The device's media scanner, which a camera request asks about its output file. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; it needs no setup.
            return true;
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // No rows are served. A caller that queries gets null and has to cope with that.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Back on a screen that another covered: it pauses and resumes, as Android does. */
    private static void back(Activity activity) throws Exception {
        // Pausing and then resuming is what MainActivity goes through when a screen opened over it
        // closes. The tests rely on its resume reloading data such as the feedback hint, the cash
        // and the WeChat icon.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        // The calls that a resume makes have answered once their progress dialogs are gone.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressAlertDialog && d.isShowing()));
    }

    /**
     * Searches from the decor view, so the id is also found inside fragments attached to the
     * window.
     */
    private static RecyclerView list(Activity activity, int id) throws Exception {
        return list(activity.getWindow().getDecorView(), id);
    }

    /** The list laid out as on a screen, so that its rows exist. */
    private static RecyclerView list(View root, int id) throws Exception {
        // Robolectric does no real layout, so a RecyclerView builds no child rows until it is
        // measured and laid out. This is redone on every call so that newly loaded data show up as
        // rows.
        RecyclerView list = root.findViewById(id);
        // The width is fixed at 720 and the height may grow to at most 4000. getChildCount
        // therefore counts only the rows that fit in that height, and tests that need every item
        // read getAdapter().getItemCount() instead.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static View popupView(int id) {
        // Only the latest PopupWindow the application showed is searched, so this must be called
        // right after the click that opened the popup, here the photo-source popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    // J37: a photo from the gallery, then one from the camera, each cropped and uploaded; an empty
    // nickname is refused; the new nickname, signature and avatar are saved on the server, stored,
    // shown on the Me tab and given to the chat.
    @Test
    public void editTheProfileWithANewAvatar() throws Exception {
        // addUser returns the server-side user id, which later builds the fetch paths for the
        // user's info.
        String id = server.addUser("13908000101", "secret1", "Ann");
        MainActivity main = meTab("13908000101", "secret1");
        click(main, R.id.iv_my_four_self);
        // Robolectric does not launch the started activity, so the test builds it from the very
        // Intent MainActivity sent. Its extras then match, and the same request can be answered
        // back to MainActivity afterwards.
        Intent request = started(EditMyselfActivity.class);
        EditMyselfActivity edit = Robolectric.buildActivity(EditMyselfActivity.class, request).setup().get();

        click(edit, R.id.rv_head_photo);
        // Gallery path: the pick is answered with a content Uri, then the screen starts a crop,
        // which is answered with a 150x150 bitmap in the "data" extra. The upload that follows
        // shows a progress dialog that waitForProgress waits out.
        popupView(R.id.local_photo).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        answer(edit, pick, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        answer(edit, crop, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        waitForProgress();

        // Must be in place before the camera option is chosen, because the camera path asks the
        // media scanner about its output file.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        click(edit, R.id.rv_head_photo);
        popupView(R.id.take_photo).performClick();
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.selterel.seefood.fileProvider", photo.getAuthority()); // a file:// Uri would throw on a device
        // the camera writes the photo where the provider's Uri points (external-path ".")
        File taken = new File(Environment.getExternalStorageDirectory(), photo.getLastPathSegment());
        // Writes a real 300x300 JPEG at quality 80, so the crop that follows has image content to
        // read.
        try (FileOutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The camera result carries no data: the screen reads the photo from the EXTRA_OUTPUT
        // location, not from the result Intent.
        answer(edit, camera, null);
        crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop must open the same provider Uri the camera wrote to and must grant read
        // permission on it, or the cropping app could not open the file.
        assertEquals(photo, crop.getData());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        answer(edit, crop, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        waitForProgress();

        // The submit button is found by its label, not by an id.
        View submit = withText(edit.getWindow().getDecorView(), "提交");
        // An empty nickname must produce the refusal toast and leave the screen open; the next
        // assertion checks that it is not finishing.
        type(edit, R.id.et_nick_name, "");
        assertEquals("昵称不能为空", toastAfterClick(submit));
        assertFalse(edit.isFinishing());

        type(edit, R.id.et_nick_name, "Annie");
        type(edit, R.id.descr, "Apples every day");
        submit.performClick();
        // Submitting saves the profile on the server and finishes the screen. Its result Intent is
        // then handed to MainActivity under the original request, which is what the system would
        // do.
        waitUntil(edit::isFinishing);
        answer(main, request, shadowOf(edit).getResultIntent());

        UserInfoBean stored = BaseApplication.userSqliteDao.getUser();
        assertEquals("Annie", stored.getUserNickname());
        assertEquals("Apples every day", stored.getUserDesc());
        // The icon URL must point at the local server with a port and a numbered user_image file.
        // Opening it proves the upload is actually served as a JPEG.
        assertTrue(stored.getUserIcon(), stored.getUserIcon().matches("http://127\\.0\\.0\\.1:\\d+/files/user_image-\\d+\\.jpg"));
        HttpURLConnection icon = (HttpURLConnection) new URL(stored.getUserIcon()).openConnection();
        assertEquals("image/jpeg", icon.getContentType());
        UserInfoBean onServer = new Gson().fromJson(fetch("user-center/user/info/" + id), UserInfoBean.class);
        assertEquals("Annie", onServer.getUserNickname());
        assertEquals(stored.getUserIcon(), onServer.getUserIcon());
        // The chat layer's current-user profile must carry the same nickname and avatar URL as the
        // stored user.
        EaseUser chat = BaseHelper.getInstance().getUserProfileManager().getCurrentUserInfo();
        assertEquals("Annie", chat.getNick());
        assertEquals(stored.getUserIcon(), chat.getAvatar());
        // The Me tab's content view must now show the new nickname and signature.
        assertTrue(texts(main.findViewById(R.id.fl_main_content)).containsAll(
                Arrays.asList("Annie", "Apples every day")));
    }

    // J41: an empty feedback is refused; two are sent and listed; the staff answer both; each reply
    // read marks it read, and the Me tab's dot goes once none is left.
    @Test
    public void sendFeedbackAndReadTheReplies() throws Exception {
        String id = server.addUser("13908000201", "secret1", "Bea");
        MainActivity main = meTab("13908000201", "secret1");
        click(main, R.id.rl_my_feed_back);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        // Before anything is sent, the empty-list background is showing.
        waitUntil(() -> feedback.findViewById(R.id.rl_null_bg).getVisibility() == View.VISIBLE);
        // Three sends in order: an empty keyword and content, which must be refused, and then two
        // real ones.
        String[][] sends = {{"", ""}, {"Map", "The map is slow"}, {"Pay", "Add card pay"}};
        for (int i = 0; i < sends.length; i++) {
            click(feedback, R.id.bt_feed_back);
            Dialog dialog = dialogWith(R.id.bt_find_item);
            ((TextView) dialog.findViewById(R.id.et_search_keyword)).setText(sends[i][0]);
            ((TextView) dialog.findViewById(R.id.et_feedback_content)).setText(sends[i][1]);
            // Each pass reopens the send dialog, which is found by its send button, fills both
            // fields and reads the toast that the send produces.
            String toast = toastAfterClick(dialog.findViewById(R.id.bt_find_item));
            if (i == 0) {
                assertEquals("反馈关键词或内容为空", toast);
                // The refused dialog stays up, so the test dismisses it itself before the next
                // pass opens a new one.
                dialog.dismiss();
            }
            // A final copy of i for the lambda, which is also the row count expected after the
            // pass: 0 after the refused send, then 1, then 2.
            int sent = i;
            // the send's list reload lands before the next send, whose own reload would race it
            waitUntil(() -> list(feedback, R.id.rl_feedback_list).getChildCount() == sent);
        }
        assertEquals(View.GONE, feedback.findViewById(R.id.rl_null_bg).getVisibility());
        // The list is newest first, so the later keyword, "Pay", is in row 0.
        assertEquals(Arrays.asList("Pay", "Map"), Arrays.asList(keyword(feedback, 0), keyword(feedback, 1)));
        feedback.finish();

        // The staff answer on the server while the feedback screen is closed. The Me tab only
        // learns of this on its next resume.
        server.me.replyToFeedback(id, "We made it faster");
        server.me.replyToFeedback(id, "Cards come next month");
        back(main);
        // After the resume reload, the Me tab's hint dot shows that unread replies exist.
        waitUntil(() -> main.findViewById(R.id.tv_hont_hint).getVisibility() == View.VISIBLE);
        click(main, R.id.rl_my_feed_back);
        FeedBackActivity replies = follow(FeedBackActivity.class);
        waitUntil(() -> list(replies, R.id.rl_feedback_list).getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = list(replies, R.id.rl_feedback_list).getChildAt(i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_remaind_number).getVisibility());
            row.findViewById(R.id.rl_feedback_item).performClick();
            // Opening a row's reply marks it read, which hides that row's unread marker. The reply
            // dialog shows the text of that row's reply: row 0 the second reply, row 1 the first.
            waitUntil(() -> row.findViewById(R.id.tv_remaind_number).getVisibility() == View.INVISIBLE);
            Dialog dialog = dialogWith(R.id.tv_popup_reply);
            assertTrue(text(dialog, R.id.tv_popup_reply).endsWith(i == 0 ? "Cards come next month" : "We made it faster"));
            dialog.findViewById(R.id.tv_close).performClick();
            // Unread replies left on the server after this pass: 1 after the first row, 0 after
            // the second. The JSON carries the count as a string.
            int unread = 1 - i;
            waitUntil(() -> fetch("app-server/feedback/" + id + "/unread/count").contains("\"count\":\"" + unread + "\""));
            // With one reply still unread, a resume must keep the Me tab's dot visible.
            if (i == 0) {
                back(main);
                assertEquals(View.VISIBLE, main.findViewById(R.id.tv_hont_hint).getVisibility());
            }
        }
        back(main);
        // Once nothing is unread, both the hint dot and the unread-number badge are gone.
        waitUntil(() -> main.findViewById(R.id.tv_hont_hint).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.my_remaind_number).getVisibility());
    }

    /**
     * Reads the keyword text of the given feedback row. The list is laid out anew on each call.
     */
    private static String keyword(Activity activity, int row) throws Exception {
        return text(list(activity, R.id.rl_feedback_list).getChildAt(row), R.id.tv_feedback_keyword);
    }

    // J34: two friends registered with my invite code, one in the running activity and one in the
    // past one; the Me tab's share row opens the invite screen: its rules once, my code and counts,
    // the first tier claimed once (a second claim refused) into my coins and listed as claimed, the
    // rank list, sharing without WeChat, and the current and past records.
    @Test
    public void inviteFriendsAndClaimAnInviteRewardOnce() throws Exception {
        server.addUser("13908000301", "secret1", "Cal");
        MainActivity main = meTab("13908000301", "secret1");
        String code = BaseApplication.userSqliteDao.getUser().getInviteCode();
        // Both friends register with this user's invite code. The later assertions expect the
        // first friend in the current records and the second in the past ones.
        server.me.registerInvited(code, "13908000302", "secret1", "Dee", 1);
        server.me.registerInvited(code, "13908000303", "secret1", "Eve", 40);
        // The share row becomes visible only once the Me tab has finished loading, so the test
        // waits for it before clicking.
        waitUntil(() -> main.findViewById(R.id.rl_my_fruit_share_app).getVisibility() == View.VISIBLE);
        click(main, R.id.rl_my_fruit_share_app);
        InviteGiftActivity invite = follow(InviteGiftActivity.class);
        // The rules dialog opens by itself when the invite screen appears. It has to be closed
        // before the counts are read.
        Dialog rules = dialogWith(R.id.tv_invite_rule);
        assertEquals("邀请好友注册，按人数领取鲜果币。", text(rules, R.id.tv_invite_rule));
        rules.findViewById(R.id.tv_invite_know).performClick();
        // Of the two invited friends, only one counts in the first figure, while the total shows
        // both. The code shown must be the user's own invite code.
        waitUntil(() -> "1".equals(text(invite, R.id.tv_invite_integration)));
        assertEquals("2", text(invite, R.id.tv_invite_integration_total));
        assertEquals(code, text(invite, R.id.tv_invite_num));

        View awards = fragment(invite, AwardListFragment.class).getView();
        // Three reward tiers are listed. The second tier's button is not clickable, because the
        // invites so far do not reach it.
        waitUntil(() -> list(awards, R.id.rv_main_push).getChildCount() == 3);
        View first = list(awards, R.id.rv_main_push).getChildAt(0);
        assertFalse(list(awards, R.id.rv_main_push).getChildAt(1).findViewById(R.id.tv_receive).isClickable());
        // The first claim succeeds; clicking the same button again gets the server's
        // already-claimed toast, so a tier pays out only once.
        assertEquals("领取成功", toastAfterClick(first.findViewById(R.id.tv_receive)));
        assertEquals("您已领取过该奖励", toastAfterClick(first.findViewById(R.id.tv_receive)));
        View claimed = fragment(invite, AcceptAwardFragment.class).getView();
        waitUntil(() -> list(claimed, R.id.rv_main_push).getChildCount() == 1);
        // The claimed tab lists that one reward as 5 coins, with a timestamp of the form
        // yyyy-MM-dd HH:mm:ss.
        assertEquals("5鲜果币", text(list(claimed, R.id.rv_main_push).getChildAt(0), R.id.tv_cash));
        assertTrue(text(list(claimed, R.id.rv_main_push).getChildAt(0), R.id.tv_time)
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        click(invite, R.id.tv_invite_rank);
        Dialog rank = dialogWith(R.id.tv_rank_num);
        // In the rank dialog, this user is in first place.
        waitUntil(() -> "1.".equals(text(rank, R.id.tv_rank_num)));
        assertEquals("Cal", text(rank, R.id.tv_rank_user_name));
        rank.findViewById(R.id.iv_dialog_close).performClick();

        click(invite, R.id.tv_to_invite);
        Dialog share = dialogWith(R.id.ll_pengyou);
        share.findViewById(R.id.ll_pengyou).performClick();
        // No WeChat client is set up, so sharing to moments ends in the install-WeChat toast and
        // nothing is sent.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        share.dismiss();

        click(invite, R.id.tv_invite_record);
        InviteFriendRecordActivity records = follow(InviteFriendRecordActivity.class);
        View current = fragment(records, InviteCurrentRecordListFragment.class).getView();
        View past = fragment(records, InviteHistoryRecordListFragment.class).getView();
        // The current and past record tabs load separately, so the test waits until each has its
        // single row.
        waitUntil(() -> list(current, R.id.rv_main_push).getChildCount() == 1
                && list(past, R.id.rv_main_push).getChildCount() == 1);
        assertEquals("Dee", text(list(current, R.id.rv_main_push).getChildAt(0), R.id.tv_name));
        assertEquals("Eve", text(list(past, R.id.rv_main_push).getChildAt(0), R.id.tv_name));

        back(main);
        View me = fragment(main, MeFragment.class).getView();
        // After the resume reload, the Me tab's cash shows 5.0 from the claimed 5 coins.
        waitUntil(() -> "5.0".equals(text(me, R.id.tv_cash)));
    }

    // J35: the games from the server; one opened, played on its page (the score as the page reports
    // it), and back on the detail my score, place and the ranking reload; the issue ends, the game
    // center hints at a reward, and my first-place reward (fruit for the warehouse) is claimed once
    // on the info screen (a second, stale claim is refused); a screenshot of it is posted as a moment.
    @Test
    public void playAMiniGameAndClaimTheRankRewardOnce() throws Exception {
        String id = server.addUser("13908000401", "secret1", "Gil");
        String rival = server.addUser("13908000402", "secret1", "Hap");
        MainActivity main = meTab("13908000401", "secret1");
        click(main, R.id.rl_my_game_center);
        GameCenterActivity center = follow(GameCenterActivity.class);
        // The server offers two games; the first row is the one played here.
        waitUntil(() -> list(center, R.id.rl_game).getChildCount() == 2);
        View game = list(center, R.id.rl_game).getChildAt(0);
        assertEquals("天降水果", text(game, R.id.tv_game_name));
        // gameId clicks the row itself to read the id from the detail Intent; the row is clicked
        // again below to actually open the detail screen.
        String gameId = gameId(game);
        // The rival's score of 80 is recorded before the detail screen loads. Its ranking
        // therefore has one row, and this user's rank shows the no-rank text.
        server.me.play(rival, gameId, 80);
        game.findViewById(R.id.iv_game_img).performClick();
        GameCenterDetailActivity detail = follow(GameCenterDetailActivity.class);
        waitUntil(() -> list(detail, R.id.rl_recycler).getChildCount() == 1);
        waitUntil(() -> "暂无".equals(text(detail, R.id.tv_rankNumber)));

        click(detail, R.id.btn_start_game);
        Intent play = started(JsWebviewActivity.class);
        // The game page is built from the started Intent, so it receives the game's title and
        // parameters.
        JsWebviewActivity page = Robolectric.buildActivity(JsWebviewActivity.class, play).setup().get();
        assertEquals("天降水果", text(page, R.id.tv_title));
        // the game page, the host's part, gets the player through the bridge and reports a score of 120
        BridgeWebView bridge = page.findViewById(R.id.webView);
        // Holds the values the bridge callbacks hand back, since a lambda cannot assign a local
        // variable.
        String[] answers = new String[2];
        bridge.callFromPage("getUserData", "", data -> answers[0] = data);
        // getUserData answers with JSON that carries this user's id. That same object, with a
        // score of 120 added, becomes the saveScore payload.
        JsonObject played = new JsonParser().parse(answers[0]).getAsJsonObject();
        assertEquals(id, played.get("user_id").getAsString());
        played.addProperty("score", 120);
        bridge.callFromPage("saveScore", played.toString(), data -> answers[1] = data);
        waitUntil(() -> answers[1] != null);
        click(page, R.id.rl_left_back);
        // Closing the page answers the detail screen's request with no data. This brings the
        // detail screen back, and it reloads the score and the ranking.
        answer(detail, play, null);
        // 120 beats the rival's 80, so this user is first. Both the issue score and the points
        // show 120, and the ranking now has two rows.
        waitUntil(() -> "1.".equals(text(detail, R.id.tv_rankNumber)));
        assertEquals("120", text(detail, R.id.tv_issue_chengji));
        assertEquals("120", text(detail, R.id.tv_jifen));
        waitUntil(() -> list(detail, R.id.rl_recycler).getChildCount() == 2);

        // Ending the issue settles the ranking and returns the prize id, which is used later to
        // check the warehouse.
        String prize = server.me.endIssue(gameId);
        click(main, R.id.rl_my_game_center);
        GameCenterActivity rewarded = follow(GameCenterActivity.class);
        waitUntil(() -> rewarded.findViewById(R.id.hot_hint).getVisibility() == View.VISIBLE
                && list(rewarded, R.id.rl_game).getChildCount() == 2);
        // This info screen is opened and loaded before the claim. It keeps showing the reward as
        // claimable, so it can try a second, stale claim.
        click(rewarded, R.id.iv_user_icon);
        GameDetailInfoActivity stale = follow(GameDetailInfoActivity.class);
        click(detail, R.id.tv_my_games);
        GameDetailInfoActivity info = follow(GameDetailInfoActivity.class);
        waitUntil(() -> list(info, R.id.rl_game_reward_list).getChildCount() == 1);
        // This user has played one issue and came first once.
        waitUntil(() -> "1".equals(text(info, R.id.tv_game_history_numbers))
                && "1次".equals(text(info, R.id.tv_rank_numbers)));
        assertEquals("1", text(info, R.id.tv_rank));
        View reward = list(info, R.id.rl_game_reward_list).getChildAt(0);
        assertEquals("领取成功", toastAfterClick(reward.findViewById(R.id.btn_reciver)));
        assertEquals("已领取", text(reward, R.id.btn_reciver));
        // The claim puts 3 of the prize into the user's warehouse on the server. The delta of 0
        // demands an exact match.
        assertEquals(3, server.order.held(id, prize), 0);
        waitUntil(() -> list(stale, R.id.rl_game_reward_list).getChildCount() == 1);
        View old = list(stale, R.id.rl_game_reward_list).getChildAt(0);
        // The stale screen still offers the claim, but the server refuses it because the reward
        // was already taken.
        assertEquals("该奖励已领取", toastAfterClick(old.findViewById(R.id.btn_reciver)));

        click(info, R.id.iv_right_share);
        // Choosing the save option of the share dialog starts the moment editor in screenshot
        // mode.
        dialogWith(R.id.ll_share_save).findViewById(R.id.ll_share_save).performClick();
        Intent post = started(EditCircleActivity.class);
        assertEquals("screenshot", post.getStringExtra("Edittype"));
        EditCircleActivity circle = Robolectric.buildActivity(EditCircleActivity.class, post).setup().get();
        type(circle, R.id.et_content, "First place!");
        click(circle, R.id.rl_title_right);
        // The posted moment must appear on the user's first moments page with its text, and with
        // an uploaded image file path for the screenshot.
        waitUntil(() -> fetch("social-center/social/moments/page/" + id + "?pageNum=0").contains("First place!"));
        assertTrue(fetch("social-center/social/moments/page/" + id + "?pageNum=0").contains("/files/user_image-"));
    }

    /** The game's id as the row carries it to the detail screen. */
    private static String gameId(View row) throws Exception {
        // Clicking the image starts the detail screen, and the game id is read from the GameParam
        // that its Intent carries.
        row.findViewById(R.id.iv_game_img).performClick();
        Intent intent = AppHost.nextStarted();
        return ((GameParam) intent.getSerializableExtra("gameParam")).getId();
    }

    // J36: without a tree the share to plant one goes nowhere (no WeChat) and no tree is made; with a
    // grown tree, its state, the growth path paged ten at a time, and the pick count.
    @Test
    public void lookAfterTheFruitTree() throws Exception {
        String id = server.addUser("13908000501", "secret1", "Ida");
        MainActivity main = meTab("13908000501", "secret1");
        click(main, R.id.rl_my_fruit_tree);
        FruitTreetActivity none = follow(FruitTreetActivity.class);
        // A user without a tree sees the no-tree title and the activate button.
        waitUntil(() -> "您还没有果树".equals(text(none, R.id.tv_tree_title)));
        click(none, R.id.bt_activate_tree);
        FruitTreeShareActivity share = follow(FruitTreeShareActivity.class);
        click(share, R.id.rl_share);
        // No WeChat client is set up, so choosing WeChat sends nothing. Going back then finishes
        // the share screen with RESULT_CANCELED.
        dialogWith(R.id.ll_share_weixin).findViewById(R.id.ll_share_weixin).performClick();
        click(share, R.id.rl_left_back);
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(share).getResultCode());
        // The server still reports a tree id of 0 for this user, so no tree was made.
        assertTrue(fetch("app-server/fruiter/user/" + id).contains("\"id\":0"));

        server.me.plantTree(id);
        // Eleven share entries plus one pick entry make 12 entries on the growth path.
        for (int i = 1; i <= 11; i++) {
            server.me.grow(id, "share", "好友" + i + "帮忙浇水", 5);
        }
        server.me.grow(id, "pick", "摘了一份水果", 0);
        click(main, R.id.rl_my_fruit_tree);
        FruitTreetActivity tree = follow(FruitTreetActivity.class);
        waitUntil(() -> "果树结果啦".equals(text(tree, R.id.tv_tree_title)));
        // The grown tree's state shows 0 against a total of /100.
        assertEquals("0", text(tree, R.id.tv_growth_tree_state_in));
        assertEquals("/100", text(tree, R.id.tv_total_growth_tree_state_in));
        click(tree, R.id.bt_pick);
        GrowingPathActivity path = follow(GrowingPathActivity.class);
        // The first page holds 10 of the 12 entries. The adapter's count is used because not every
        // row has to be laid out.
        waitUntil(() -> list(path, R.id.rv_content).getAdapter().getItemCount() == 10);
        waitUntil(() -> text(path, R.id.tv_pick_record).contains("已经采摘了1份水果"));
        pullUp(path.findViewById(R.id.tr_refresh));
        // Pulling up loads the remaining 2 entries, for 12 in all.
        waitUntil(() -> list(path, R.id.rv_content).getAdapter().getItemCount() == 12);
    }

    /** A person's pull up at the end of a refreshable list, which asks for the next page. */
    private static void pullUp(View layout) throws Exception {
        // The refresh layout gets an exact size of 720x8000, so its child is laid out and the end
        // of the list is in view.
        layout.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 720, 8000);
        long t = SystemClock.uptimeMillis();
        // Down at y 4000, then moves to 3900 and 3000, then up at 3000: a 1000 px upward drag at x
        // 360, the middle of the 720 width. All events share one down time and event time.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 4000}, {MotionEvent.ACTION_MOVE, 3900},
                {MotionEvent.ACTION_MOVE, 3000}, {MotionEvent.ACTION_UP, 3000}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 360, e[1], 0));
        }
        waitUntil(() -> true);
    }

    // J42: the service chat with the account provider-center names while in service hours, the
    // service notice with hours and phone outside them, and the stores nearest the stored location
    // first.
    @Test
    public void contactUsChatsWithTheServiceAndListsNearbyStores() throws Exception {
        // Both stores sit at longitude 120.0, north of the stored point (30.0, 120.0). A latitude
        // step of 0.001 degrees is about 0.111 km, which shows as 0.11km; 0.01 degrees is about
        // 1.11 km.
        server.addStore("Lake Store", "2 Lake Road", 30.0010, 120.0);
        server.addStore("Hill Store", "9 Hill Road", 30.0100, 120.0);
        server.addUser("13908000601", "secret1", "Kim");
        // Service hours of 00:00-24:00 keep the service open at any time of day. The finally block
        // puts 09:00-21:00 back, so later tests see the usual hours.
        server.me.setSetting("workTime", "00:00-24:00");
        try {
            MainActivity main = meTab("13908000601", "secret1");
            // where the map last centred (its relocation stores it)
            PrefUtils.putString("latitude", "30.0", app());
            PrefUtils.putString("longitude", "120.0", app());
            click(main, R.id.rl_my_fruit_contact_us);
            ContactUsActivity contact = follow(ContactUsActivity.class);
            click(contact, R.id.bt_to_customer_service);
            // While the service is open, the button opens a chat with the service account, and the
            // sent message becomes that conversation's last message.
            ChatActivity chat = follow(ChatActivity.class);
            assertEquals("service1", chat.getIntent().getStringExtra("userId"));
            type(chat, R.id.et_chat_message, "Where is my order?");
            click(chat, R.id.bt_chat_send);
            assertEquals("Where is my order?", ((EMTextMessageBody) EMClient.getInstance()
                    .chatManager().getConversation("service1").getLastMessage().getBody()).getMessage());

            // Hours of 00:00-00:00 are never open, so the same button now opens the notice screen
            // with the hours. The phone number on it arrives asynchronously.
            server.me.setSetting("workTime", "00:00-00:00");
            click(contact, R.id.bt_to_customer_service);
            CustomerServiceActivity closed = follow(CustomerServiceActivity.class);
            assertEquals("在线客服服务时间：00:00-00:00", text(closed, R.id.tv_time));
            waitUntil(() -> "400-800-8888".equals(text(closed, R.id.tv_phone_number)));

            click(contact, R.id.ll_nearby_stores);
            NearByStoreActivity stores = follow(NearByStoreActivity.class);
            // Waits for more than two rows, so the two stores added here are among those loaded,
            // nearest first.
            waitUntil(() -> list(stores, R.id.rvNearbyStore).getChildCount() > 2);
            View first = list(stores, R.id.rvNearbyStore).getChildAt(0);
            assertEquals("Lake Store", text(first, R.id.tvNearbyStoreName));
            assertEquals("(约0.11km)", text(first, R.id.tvStoreDistance));
            assertEquals("Hill Store", text(list(stores, R.id.rvNearbyStore).getChildAt(1), R.id.tvNearbyStoreName));
            int count = list(stores, R.id.rvNearbyStore).getAdapter().getItemCount();
            // The contact screen shows the store count, which must equal the number of stores the
            // nearby list loaded.
            waitUntil(() -> (count + "家门店").equals(text(contact, R.id.ll_nearby_store_numbers)));
        } finally {
            server.me.setSetting("workTime", "09:00-21:00");
        }
    }

    // J46: the JPush alias is the chat id from log-in to log-out; an XG message with an order is
    // announced to the video call, one without is not.
    @Test
    public void pushAliasFollowsTheUserAndAnXgOrderMessageReachesTheVideoCall() throws Exception {
        String id = server.addUser("13908000701", "secret1", "Lou");
        MainActivity main = meTab("13908000701", "secret1");
        // After log-in, the push alias is "u" followed by the user id.
        assertEquals("u" + id, pushAlias());
        List<Intent> heard = new ArrayList<>();
        // Collects every local broadcast of start_video_broadcast, so the test can check which
        // messages reach the video call.
        LocalBroadcastManager.getInstance(app()).registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        heard.add(intent);
                    }
                }, new IntentFilter("start_video_broadcast"));
        // A message without an order id must not broadcast. One with ordId and ordType must
        // broadcast once, carrying both values as extras.
        new MessageReceiver().onReceive(app(), new Intent().putExtra("content", "{\"notice\":\"hi\"}"));
        new MessageReceiver().onReceive(app(),
                new Intent().putExtra("content", "{\"ordId\":\"42\",\"ordType\":\"nomalOrder\"}"));
        // Exactly one broadcast arrives, and it comes from the second message.
        waitUntil(() -> heard.size() == 1);
        assertEquals("42", heard.get(0).getStringExtra("ordId"));
        assertEquals("nomalOrder", heard.get(0).getStringExtra("ordType"));

        click(main, R.id.rl_my_fruit_personal_setting);
        click(follow(SettingActivity.class), R.id.ll_log_out);
        // Confirming the log-out dialog with its bt_concel button returns to the login screen and
        // must clear the alias.
        dialogWith(R.id.bt_concel).findViewById(R.id.bt_concel).performClick();
        follow(LoginActivity.class);
        assertEquals(null, pushAlias());
    }

    /** The alias the JPush stand-in keeps for this device. */
    private static String pushAlias() throws Exception {
        // alias is a static field, so reflection reads it with a null instance.
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        return (String) alias.get(null);
    }

    // J39: the pay password set, then changed, each with an SMS code (a mismatch refused); the
    // login password changed with a code logs the user out; the old one is refused, the new one
    // logs in.
    @Test
    public void changeTheLoginAndPayPasswordsWithSmsCodes() throws Exception {
        String id = server.addUser("13908000801", "secret1", "Max");
        MainActivity main = meTab("13908000801", "secret1");
        click(main, R.id.rl_my_fruit_personal_setting);
        click(follow(SettingActivity.class), R.id.ll_settting_fixPassword);
        ResetPayOrLoginPwdActivity which = follow(ResetPayOrLoginPwdActivity.class);
        // The first pin sets the pay password and the second changes it. Each pass first tries a
        // confirmation of 000000 that does not match and must be refused.
        for (String pin : new String[]{"246810", "135790"}) {
            click(which, R.id.ll_settting_pay_password);
            ResetPassWordActivity pay = follow(ResetPassWordActivity.class);
            type(pay, R.id.et_phonenumber, "13908000801");
            fill(pay, smsCode(pay, "13908000801"), pin, "000000");
            assertEquals("两次密码不一样", toastAfterClick(pay, R.id.bt_password_submit));
            type(pay, R.id.et_fixpassword_comfirmpassword, pin);
            assertEquals("设置成功", toastAfterClick(pay, R.id.bt_password_submit));
            // A successful set finishes the screen, so the next pass opens a fresh one from the
            // chooser.
            assertTrue(pay.isFinishing());
        }
        // The server now records that a pay password exists.
        assertTrue(fetch("user-center/user/exist/payment/password?userId=" + id).contains("\"flag\":true"));

        click(which, R.id.ll_settting_login_password);
        ResetPassWordActivity login = follow(ResetPassWordActivity.class);
        type(login, R.id.et_phonenumber, "13908000801");
        fill(login, smsCode(login, "13908000801"), "fresh2025", "fresh2025");
        click(login, R.id.bt_password_submit);
        // Changing the login password logs the user out: the login screen opens and the stored
        // local user is cleared.
        LoginActivity again = follow(LoginActivity.class);
        waitUntil(() -> BaseApplication.userSqliteDao.getUser() == null);
        // The login screen is switched with tvMessageVerify before the fields are filled; the old
        // password then gets the wrong-password toast.
        click(again, R.id.tvMessageVerify);
        type(again, R.id.username, "13908000801");
        type(again, R.id.password, "secret1");
        assertEquals("密码错误", toastAfterClick(again, R.id.btLogin));
        logIn("13908000801", "fresh2025");
        assertEquals(id, BaseApplication.userSqliteDao.getUser().getUserId());
    }

    // J39: the cache's size drops to nothing when cleared; location sharing switched on is saved on
    // the server and in the stored user; the about pages open, the web ones on what the stand-in
    // serves.
    @Test
    public void clearTheCacheShareTheLocationAndReadTheAboutPages() throws Exception {
        String id = server.addUser("13908000901", "secret1", "Ned");
        MainActivity main = meTab("13908000901", "secret1");
        // A 4096-byte file in a cache subfolder makes sure the shown cache size is not zero.
        File cached = new File(app().getCacheDir(), "pictures/old.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        click(main, R.id.rl_my_fruit_personal_setting);
        SettingActivity settings = follow(SettingActivity.class);
        assertFalse(text(settings, R.id.cach).endsWith(":0Byte"));
        // Clicking ll_settting_help clears the cache. The size then reads zero bytes and the file
        // is deleted.
        click(settings, R.id.ll_settting_help);
        waitUntil(() -> "占用内存:0Byte".equals(text(settings, R.id.cach)));
        assertFalse(cached.exists());

        click(settings, R.id.ll_setttingSecret);
        SecretSettingActivity privacy = follow(SecretSettingActivity.class);
        // Switching location sharing on saves "open" both in the stored user and on the server.
        click(privacy, R.id.tb_secret_location);
        waitUntil(() -> "open".equals(BaseApplication.userSqliteDao.getUser().getLocationSharing()));
        assertTrue(fetch("user-center/user/info/" + id).contains("\"locationSharing\":\"open\""));

        click(settings, R.id.ll_setting_about);
        AboutActivity about = follow(AboutActivity.class);
        // Two of the about pages are web pages, checked with assertPage; the other two only check
        // their titles.
        click(about, R.id.ll_about_service_pro);
        assertPage(follow(ServiceProtocolActivity.class), "user_agreement.html");
        click(about, R.id.ll_new_function);
        assertPage(follow(NewFunctionIntroduceActivity.class), "new_function.html");
        click(about, R.id.ll_about_secret);
        assertEquals("隐私政策", text(follow(SecretPolicyActivity.class), R.id.tv_title));
        click(about, R.id.ll_about_copyright);
        assertEquals("版权信息", text(follow(CopyRightActivity.class), R.id.tv_title));
    }

    /** The screen's web view loaded this page of the stand-in, which serves it. */
    private static void assertPage(Activity screen, String page) throws Exception {
        // Reads the URL the web view loaded last. It must be this page on the local server's port.
        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + AppHost.server().port() + "/" + page, url);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The page must really be served: a 200 answer with an HTML content type.
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
    }

    // J40: without WeChat the Me tab says to install it; with WeChat the sign-in's code binds the
    // WeChat user to the account on the server, the stored user says bound and the icon turns off;
    // another account's binding of that WeChat is refused and its icon stays on.
    @Test
    public void bindWeChatToTheAccount() throws Exception {
        String id = server.addUser("13908001001", "secret1", "Oda");
        MainActivity main = meTab("13908001001", "secret1");
        // Without a WeChat account set, the bind icon gives the install-WeChat toast.
        assertEquals("请安装微信", toastAfterClick(main, R.id.iv_wx_bind));
        // Setting this property makes a WeChat account available, whose sign-in code the bind
        // uses. The finally block clears it, so no other test sees WeChat.
        System.setProperty(WeChatAccount.PROPERTY, "Oda W");
        try {
            click(main, R.id.iv_wx_bind);
            follow(WXEntryActivity.class);
            // The bind is saved on the server, the stored user is marked bound, and the icon stops
            // being clickable.
            waitUntil(() -> BaseApplication.userSqliteDao.getUser().getIsbound() == 1);
            assertFalse(main.findViewById(R.id.iv_wx_bind).isClickable());
            assertTrue(fetch("user-center/user/info/" + id).contains("\"isbound\":1"));
            // A second account logs in while the property is still set, so it tries to bind the
            // same WeChat user.
            AppHost.reset();
            server.addUser("13908001002", "secret1", "Ode");
            main = meTab("13908001002", "secret1");
            click(main, R.id.iv_wx_bind);
            follow(WXEntryActivity.class);
            back(main);
            // The server refuses the second binding, so after the resume reload the icon is still
            // clickable.
            assertTrue(main.findViewById(R.id.iv_wx_bind).isClickable());
        } finally {
            System.clearProperty(WeChatAccount.PROPERTY);
        }
    }

    // Paging: the feedback list shows ten at a time; a pull at its end adds the next page, and one
    // more says there is no more.
    @Test
    public void feedbackIsListedTenAtATime() throws Exception {
        String id = server.addUser("13908001101", "secret1", "Pia");
        MainActivity main = meTab("13908001101", "secret1");
        // Eleven feedbacks titled T1 to T11 are posted straight to the API with the login token;
        // each post must answer 200.
        for (int i = 1; i <= 11; i++) {
            assertEquals(200, AppHost.send(open("POST", "app-server/feedback/user", token()), "{\"feedbackEditor\":\"" + id
                    + "\",\"feedbackTitle\":\"T" + i + "\",\"feedbackContent\":\"C" + i + "\"}").getResponseCode());
        }
        click(main, R.id.rl_my_feed_back);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        // Only the first page of 10 is loaded, newest first, so T11 is in row 0.
        waitUntil(() -> list(feedback, R.id.rl_feedback_list).getAdapter().getItemCount() == 10);
        assertEquals("T11", keyword(feedback, 0));
        pullUp(feedback.findViewById(R.id.tr_refresh));
        waitUntil(() -> list(feedback, R.id.rl_feedback_list).getAdapter().getItemCount() == 11);
        // The pull adds the last page, whose single item T1 sits at index 10.
        assertEquals("T1", ((FeedbackListAdapter) list(feedback,
                R.id.rl_feedback_list).getAdapter()).getFeedbacklist().get(10).getFeedbackTitle());
        // Called between the two pulls. The second pull's toast is the one read next.
        AppHost.toastsShowAgain();
        pullUp(feedback.findViewById(R.id.tr_refresh));
        // With nothing left to load, the second pull shows the no-more-data toast.
        waitUntil(() -> "暂无更多数据了哦".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Validation on the password screen: a wrong phone, a mismatch, a weak login password (the
    // safety hint), a pay password that is not six digits, and a wrong SMS code, which the server
    // refuses and which leaves the user signed in.
    @Test
    public void passwordScreenRefusesBadInput() throws Exception {
        server.addUser("13908001201", "secret1", "Quin");
        // The password screens are built directly with their setpwdtype extras, not reached
        // through the Me tab.
        logIn("13908001201", "secret1");
        ResetPassWordActivity login = Robolectric.buildActivity(ResetPassWordActivity.class,
                new Intent(app(), ResetPassWordActivity.class).putExtra("setpwdtype", "setloginpwd")).setup().get();
        // A 7-digit phone is refused before any other check, even though every other field is
        // filled.
        type(login, R.id.et_phonenumber, "1390800");
        fill(login, "000000", "fresh2025", "fresh2025");
        assertEquals("请输入正确的手机号码", toastAfterClick(login, R.id.bt_password_submit));
        type(login, R.id.et_phonenumber, "13908001201");
        type(login, R.id.et_fixpassword_comfirmpassword, "fresh2026");
        assertEquals("两次密码不一样", toastAfterClick(login, R.id.bt_password_submit));
        // The weak password 123456 makes the safety hint ll_new_pwd visible. Submitting it then
        // shows a toast with a custom view, whose texts are searched.
        type(login, R.id.et_fixpassword_newpassword, "123456");
        type(login, R.id.et_fixpassword_comfirmpassword, "123456");
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_new_pwd).getVisibility());
        click(login, R.id.bt_password_submit);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("密码太简单，请用6-11位字母和数字组合"));
        type(login, R.id.et_fixpassword_newpassword, "fresh2025");
        type(login, R.id.et_fixpassword_comfirmpassword, "fresh2025");
        // A well-formed password with the wrong code reaches the server, which refuses it. The
        // screen stays open and the user stays stored.
        assertEquals("验证码错误", toastAfterClick(login, R.id.bt_password_submit));
        assertFalse(login.isFinishing());
        assertEquals("13908001201", BaseApplication.userSqliteDao.getUser().getUserMobile());

        ResetPassWordActivity pay = Robolectric.buildActivity(ResetPassWordActivity.class,
                new Intent(app(), ResetPassWordActivity.class).putExtra("setpwdtype", "setpaypwd")).setup().get();
        type(pay, R.id.et_phonenumber, "13908001201");
        // 12345a has six characters but is not all digits, so the pay password is refused.
        fill(pay, "000000", "12345a", "12345a");
        assertEquals("请输入6位数字的密码", toastAfterClick(pay, R.id.bt_password_submit));
    }

    /** Fills the password screen under the phone: SMS code, the new password and the password again. */
    private static void fill(Activity screen, String code, String password, String again) {
        // The three fields are typed in the screen's order: code, new password, confirmation.
        type(screen, R.id.et_fixpassword_verify, code);
        type(screen, R.id.et_fixpassword_newpassword, password);
        type(screen, R.id.et_fixpassword_comfirmpassword, again);
    }

    /** Asks for an SMS code on the password screen and reads the new one from the server's log. */
    private String smsCode(Activity screen, String phone) throws Exception {
        // The code logged before the request may be null. A new code is recognised by being
        // different from it.
        String before = server.lastCode(phone);
        click(screen, R.id.bt_re_verify);
        // Waits until the server has logged a code that is non-null and differs from the one
        // before the click, and returns that code.
        waitUntil(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before));
        return server.lastCode(phone);
    }
}
