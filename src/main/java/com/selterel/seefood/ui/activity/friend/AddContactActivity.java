/*
 * Friend search screen plus a phone-book reader. After MyBaseAppCompatActivity's start-up it finds
 * its own views and picks the current user. On a search tap it checks the input locally before
 * asking SocialCenterHttpUtils for the user, and a code 0 result is handed on in a Bundle to
 * ChatToFriendActivity. getAllPhoneContacts is static and does not depend on the screen's state.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hyphenate.easeui.domain.EaseUser;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.UserDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.ContactListParam;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.map.ChatToFriendActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.Observer;

/**
 * Looks a user up by what was typed (as NewFriendsMsgActivity does) and opens the result in
 * ChatToFriendActivity, which sends the friend request. The optional "user" extra is the
 * logged-in user; without it the stored user is taken. getAllPhoneContacts reads the phone book
 * for the contact-matching screens.
 */
public class AddContactActivity extends MyBaseAppCompatActivity {
    EditText etKeyword;
    Button btSearch;
    UserInfoBean user;
    /**
     * Shown while a search request is out and dismissed by whichever of onError or onNext comes
     * back.
     */
    ProgressAlertDialog progressDialog;

    /**
     * Every phone number of the phone book once, as digits only without a leading 86, each in
     * its own ContactListParam.
     */
    public static List<ContactListParam> getAllPhoneContacts(Context context) {
        List<ContactListParam> list = new ArrayList<>();
        // A LinkedHashSet drops numbers that appear on several contacts while keeping the phone
        // book's order.
        Set<String> mobiles = new LinkedHashSet<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(0);
                    if (TextUtils.isEmpty(number)) {
                        continue;
                    }
                    // Spaces, dashes, brackets and a plus sign are stripped; a number made only of
                    // such characters becomes empty and is skipped below.
                    number = number.replaceAll("[^0-9]", "");
                    // Only numbers longer than eleven digits lose a leading 86: "+86 100 0000
                    // 0000" becomes "8610000000000" (13 digits) and then "10000000000", while a
                    // short "8612" is kept.
                    if (number.startsWith("86") && number.length() > 11) {
                        number = number.substring(2);
                    }
                    if (!TextUtils.isEmpty(number)) {
                        mobiles.add(number);
                    }
                }
            }
        } catch (SecurityException e) {
            // No permission to read the contacts: the list stays empty.
            UiUtils.showLog("getAllPhoneContacts:" + e.getMessage());
        } finally {
            // The cursor is closed in every case, including after a missing permission.
            if (cursor != null) {
                cursor.close();
            }
        }
        for (String mobile : mobiles) {
            ContactListParam param = new ContactListParam();
            param.setMobiles(mobile);
            list.add(param);
        }
        return list;
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("添加好友");
    }

    @Override
    protected void initView() {
        etKeyword = (EditText) findViewById(R.id.et_add_contact_keyword);
        btSearch = (Button) findViewById(R.id.bt_add_contact_search);
        progressDialog = new ProgressAlertDialog(this);
    }

    @Override
    protected void initData(Intent intent) {
        // initData runs after initView, so the views already exist; the extra wins over the stored
        // user.
        user = (UserInfoBean) intent.getSerializableExtra("user");
        if (user == null) {
            user = BaseApplication.userSqliteDao.getUser();
        }
    }

    @Override
    protected void initOnclick() {
        // Replaces the back listener initCommonMethod set; both just close the screen.
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchContact();
            }
        });
    }

    final void searchContact() {
        // Surrounding spaces are trimmed before the empty check, so input of only spaces counts as
        // empty.
        String toAddUsername = etKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(toAddUsername)) {
            UiUtils.showToast("请输入用户名", this);
            return;
        }
        // reLogin returning true ends the search here, before any request uses user.getUserId().
        if (UiUtils.reLogin(user, this)) {
            return;
        }
        // A name equal to a stored contact's nickname stops the search; the match is exact and
        // case-sensitive.
        for (EaseUser easeUser : new UserDao(this).getContactList().values()) {
            if (toAddUsername.equals(easeUser.getNickname())) {
                UiUtils.showToast("此用户已经是您的好友", this);
                return;
            }
        }
        progressDialog.show();
        SocialCenterHttpUtils.getInstance().toSearchUser(user.getUserId(), toAddUsername, new Observer<FriendMessageResult>() {
            // onCompleted does nothing because both outcomes, including closing the dialog, are
            // handled in onNext and onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                UiUtils.showErrorNetMessageToast(e, AddContactActivity.this);
            }

            @Override
            public void onNext(FriendMessageResult friendMessageResult) {
                progressDialog.dismiss();
                // Only code 0 counts as found; any other code shows the server's message and stays
                // on this screen.
                if (friendMessageResult.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ChatToFriendActivity.str, friendMessageResult);
                    UiUtils.openActivity(AddContactActivity.this, ChatToFriendActivity.class, bundle);
                } else {
                    UiUtils.showToast(friendMessageResult.getMessage(), AddContactActivity.this);
                }
            }
        });
    }
}
