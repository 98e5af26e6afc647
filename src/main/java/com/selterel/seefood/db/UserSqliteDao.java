/*
 * Manages the stored app user in the app-user table by going straight to SQLite rather than
 * through the content provider. UserDataCommentUtil converts between rows and UserInfoBean
 * objects. The singleton holds writable and readable handles from DbOpenHelper until close
 * discards them.
 */
package com.selterel.seefood.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.config.DBConfig;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.utils.UserDataCommentUtil;

public class UserSqliteDao {

    private final DbOpenHelper dbHelper;

    private SQLiteDatabase writableDatabase;

    private SQLiteDatabase readableDatabase;

    private static UserSqliteDao instance = null;

    /**
     * As in the other DAOs, the context argument is unused; the helper comes from the application
     * context.
     */
    private UserSqliteDao(Context context) {
        dbHelper = DbOpenHelper.
                getInstance(BaseApplication.getInstance().getApplicationContext());
        writableDatabase = dbHelper.getWritableDatabase();
        readableDatabase = dbHelper.getReadableDatabase();
    }

    public static UserSqliteDao getInstance(Context ctx) {
        if (instance == null) {
            synchronized (UserSqliteDao.class) {
                if (instance == null) {
                    instance = new UserSqliteDao(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * 添加用户,已有用户时先删除旧数据
     */
    public void addAppUser(UserInfoBean userInfoBean) {
        // Both branches insert the same values; the existing-user branch first clears the table,
        // so it ends up holding only the new user.
        if (getUser() != null) {
            deleteAll();
            ContentValues values = UserDataCommentUtil.getUserContentValues(userInfoBean);
            writableDatabase.insert(DBConfig.NAME_APPUSER_TABLE, null, values);
        } else {
            ContentValues values = UserDataCommentUtil.getUserContentValues(userInfoBean);
            writableDatabase.insert(DBConfig.NAME_APPUSER_TABLE, null, values);
        }
    }

    /**
     * 手动关闭数据库
     */
    public void close() {
        if (writableDatabase != null) {
            writableDatabase.close();
        }
        if (readableDatabase != null) {
            readableDatabase.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        // Clearing the singleton lets the next getInstance call build a fresh object with newly
        // opened handles, instead of returning this one with closed databases.
        synchronized (UserSqliteDao.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * 根据目标id删除记录信息
     */
    public int delete(String userId) {
        return writableDatabase.delete(DBConfig.NAME_APPUSER_TABLE, "userId=?", new String[]{userId});
    }

    /**
     * 删除所有的用户数据
     */
    public void deleteAll() {
        writableDatabase.delete(DBConfig.NAME_APPUSER_TABLE, null, null);
    }

    /***
     * 查询当前的用户
     */
    public UserInfoBean getUser() {
        // The cursor over all rows is handed to UserDataCommentUtil.queryUser, which turns it into
        // the returned user; addAppUser treats a null result as meaning no user is stored.
        return UserDataCommentUtil.queryUser(readableDatabase.query(DBConfig.NAME_APPUSER_TABLE,
                UserDataCommentUtil.getUserColumns(), null, null, null, null, null));
    }

    public int updateAppUser(UserInfoBean userInfoBean) {
        ContentValues values = UserDataCommentUtil.getUserContentValues(userInfoBean);
        // With no where clause, every row is overwritten with these values; the return value is
        // the number of rows changed, or 0 when no user is stored.
        return writableDatabase.update(DBConfig.NAME_APPUSER_TABLE, values, null, null);
    }


}
