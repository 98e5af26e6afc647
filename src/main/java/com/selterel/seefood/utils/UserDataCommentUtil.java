/*
 * Converts the logged-in user between a UserInfoBean and a table row. getUserContentValues writes
 * the fields under the same column names that USER_COLUMNS lists and queryUser reads back. Adding
 * a field therefore means updating all three together with the table. getAppUserUri joins the
 * fixed authority with the table name from DBConfig.
 */
package com.selterel.seefood.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.selterel.seefood.config.DBConfig;
import com.selterel.seefood.modle.UserInfoBean;

/**
 * Maps the logged-in user (UserInfoBean) to and from its row in the app-user table, and names the
 * content uri under which DataChangeProvider publishes that table.
 */
public class UserDataCommentUtil {

    /**
     * A content resolver routes a uri to the provider registered under this authority.
     */
    private static final String AUTHORITY = "com.selterel.seefood.contentprovider";

    /**
     * Private, so no caller can change it; getUserColumns hands out copies.
     */
    private static final String[] USER_COLUMNS = new String[]{
            "userId", "imId", "userNickname", "userIcon", "userMobile", "userSex", "userBirthday",
            "userAddress", "userDesc", "userEmail", "userQq", "userRealname", "userLevel", "userPoint",
            "userCurrency", "customFee", "informationSharing", "locationSharing", "registrationTime",
            "ifFriendType", "inviteCode", "openid", "isbound", "knowid", "isEvaluated"
    };

    /**
     * content://com.selterel.seefood.contentprovider/appuser; observers registered on it also hear
     * of changes to its child uris.
     */
    public static Uri getAppUserUri() {
        return Uri.parse("content://" + AUTHORITY + "/" + DBConfig.NAME_APPUSER_TABLE);
    }

    /**
     * The columns of the app-user table, in the order DbOpenHelper creates them.
     */
    public static String[] getUserColumns() {
        // Cloning means a caller that edits the returned array cannot change the columns other
        // callers get.
        return USER_COLUMNS.clone();
    }

    public static ContentValues getUserContentValues(UserInfoBean user) {
        // Every column is put, so a null field is stored as a null value rather than skipped. An
        // update with these values therefore clears that column.
        ContentValues values = new ContentValues();
        values.put("userId", user.getUserId());
        values.put("imId", user.getImId());
        values.put("userNickname", user.getUserNickname());
        values.put("userIcon", user.getUserIcon());
        values.put("userMobile", user.getUserMobile());
        values.put("userSex", user.getUserSex());
        values.put("userBirthday", user.getUserBirthday());
        values.put("userAddress", user.getUserAddress());
        values.put("userDesc", user.getUserDesc());
        values.put("userEmail", user.getUserEmail());
        values.put("userQq", user.getUserQq());
        values.put("userRealname", user.getUserRealname());
        values.put("userLevel", user.getUserLevel());
        values.put("userPoint", user.getUserPoint());
        values.put("userCurrency", user.getUserCurrency());
        values.put("customFee", user.getCustomFee());
        values.put("informationSharing", user.getInformationSharing());
        values.put("locationSharing", user.getLocationSharing());
        values.put("registrationTime", user.getRegistrationTime());
        values.put("ifFriendType", user.getIfFriendType());
        values.put("inviteCode", user.getInviteCode());
        values.put("openid", user.getOpenid());
        values.put("isbound", user.getIsbound());
        values.put("knowid", user.getKnowid());
        values.put("isEvaluated", user.getIsEvaluated());
        return values;
    }

    /**
     * Reads the first row of the cursor and closes it.
     *
     * @return the stored user, or null when the cursor is null or empty
     */
    public static UserInfoBean queryUser(Cursor cursor) {
        // A null cursor returns null with nothing to close.
        if (cursor == null) {
            return null;
        }
        // finally closes the cursor on every path, including an empty result or a getter that
        // throws. Callers must not use the cursor after this returns.
        try {
            // Only the first row is read, and any further rows are ignored.
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserInfoBean user = new UserInfoBean();
            user.setUserId(getString(cursor, "userId"));
            user.setImId(getString(cursor, "imId"));
            user.setUserNickname(getString(cursor, "userNickname"));
            user.setUserIcon(getString(cursor, "userIcon"));
            user.setUserMobile(getString(cursor, "userMobile"));
            user.setUserSex(getString(cursor, "userSex"));
            user.setUserBirthday(getString(cursor, "userBirthday"));
            user.setUserAddress(getString(cursor, "userAddress"));
            user.setUserDesc(getString(cursor, "userDesc"));
            user.setUserEmail(getString(cursor, "userEmail"));
            user.setUserQq(getString(cursor, "userQq"));
            user.setUserRealname(getString(cursor, "userRealname"));
            user.setUserLevel(getString(cursor, "userLevel"));
            user.setUserPoint(getString(cursor, "userPoint"));
            user.setUserCurrency(getString(cursor, "userCurrency"));
            user.setCustomFee(getString(cursor, "customFee"));
            user.setInformationSharing(getString(cursor, "informationSharing"));
            user.setLocationSharing(getString(cursor, "locationSharing"));
            user.setRegistrationTime(getString(cursor, "registrationTime"));
            user.setIfFriendType(getString(cursor, "ifFriendType"));
            user.setInviteCode(getString(cursor, "inviteCode"));
            user.setOpenid(getString(cursor, "openid"));
            // isbound is read as an int, unlike the other columns. A missing column leaves the
            // bean's own default value.
            int isbound = cursor.getColumnIndex("isbound");
            if (isbound >= 0) {
                user.setIsbound(cursor.getInt(isbound));
            }
            user.setKnowid(getString(cursor, "knowid"));
            user.setIsEvaluated(getString(cursor, "isEvaluated"));
            return user;
        } finally {
            cursor.close();
        }
    }

    /**
     * getColumnIndex gives -1 for a column the cursor lacks. A query that projected fewer columns
     * therefore yields null fields instead of an exception.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }
}
