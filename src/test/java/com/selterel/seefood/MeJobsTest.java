package com.selterel.seefood;

import static com.selterel.seefood.AppHost.click;
import static com.selterel.seefood.AppHost.logIn;
import static com.selterel.seefood.AppHost.started;
import static com.selterel.seefood.AppHost.texts;
import static com.selterel.seefood.AppHost.toastAfterClick;
import static com.selterel.seefood.AppHost.type;
import static com.selterel.seefood.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.standin.AppServer;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.me.EditMyselfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of the Me tab from MainActivity after a log-in, against the stand-in server: profile,
 * feedback, invites, mini-games, the fruit tree, contact us, settings, WeChat binding and push.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    private AppServer server;

    @Before
    public void reset() throws Exception {
        server = AppHost.reset();
    }

    /** Logs in and opens the Me tab. */
    private MainActivity me(String phone, String password) throws Exception {
        MainActivity main = logIn(phone, password);
        click(main, R.id.rl_main_bottom_me);
        waitUntil(() -> main.findViewById(R.id.rl_my_fruit_personal_setting) != null);
        return main;
    }

    /** The view that shows this text (such as a title-bar button the code adds without an id). */
    private static View withText(View root, String text) {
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

    private static void waitForProgress() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The system's answer to a started activity, as its activity result. */
    private static void answer(Activity activity, Intent request, Intent data) throws Exception {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        waitUntil(() -> true);
    }

    /** The device's media scanner, which a camera request asks about its output file. */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private static View popupView(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    // J37: a photo from the gallery, then one from the camera, each cropped and uploaded; an empty
    // nickname is refused; the new nickname, signature and avatar are saved on the server, stored,
    // shown on the Me tab and given to the chat.
    @Test
    public void editTheProfileWithANewAvatar() throws Exception {
        String id = server.addUser("13908000101", "secret1", "Ann");
        MainActivity main = me("13908000101", "secret1");
        click(main, R.id.iv_my_four_self);
        Intent request = started(EditMyselfActivity.class);
        EditMyselfActivity edit = Robolectric.buildActivity(EditMyselfActivity.class, request).setup().get();

        click(edit, R.id.rv_head_photo);
        popupView(R.id.local_photo).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        answer(edit, pick, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        answer(edit, crop, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        waitForProgress();

        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        click(edit, R.id.rv_head_photo);
        popupView(R.id.take_photo).performClick();
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(photo.getPath()))) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        answer(edit, camera, null);
        crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(new File(photo.getPath())), crop.getData());
        answer(edit, crop, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        waitForProgress();

        View submit = withText(edit.getWindow().getDecorView(), "提交");
        type(edit, R.id.et_nick_name, "");
        Thread.sleep(1100);
        org.robolectric.shadows.ShadowToast.reset();
        submit.performClick();
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals("昵称不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        type(edit, R.id.et_nick_name, "Annie");
        type(edit, R.id.descr, "Apples every day");
        submit.performClick();
        waitUntil(edit::isFinishing);
        answer(main, request, shadowOf(edit).getResultIntent());

        UserInfoBean stored = BaseApplication.userSqliteDao.getUser();
        assertEquals("Annie", stored.getUserNickname());
        assertEquals("Apples every day", stored.getUserDesc());
        assertTrue(stored.getUserIcon(), stored.getUserIcon().matches("http://127\\.0\\.0\\.1:\\d+/files/user_image-\\d+\\.jpg"));
        HttpURLConnection icon = (HttpURLConnection) new java.net.URL(stored.getUserIcon()).openConnection();
        assertEquals("image/jpeg", icon.getContentType());
        UserInfoBean onServer = new com.google.gson.Gson().fromJson(AppHost.read(
                AppHost.open("GET", "user-center/user/info/" + id, AppHost.token()).getInputStream()), UserInfoBean.class);
        assertEquals("Annie", onServer.getUserNickname());
        assertEquals(stored.getUserIcon(), onServer.getUserIcon());
        EaseUser chat = BaseHelper.getInstance().getUserProfileManager().getCurrentUserInfo();
        assertEquals("Annie", chat.getNick());
        assertEquals(stored.getUserIcon(), chat.getAvatar());
        assertTrue(texts(main.findViewById(R.id.fl_main_content)).containsAll(
                java.util.Arrays.asList("Annie", "Apples every day")));
    }
}
