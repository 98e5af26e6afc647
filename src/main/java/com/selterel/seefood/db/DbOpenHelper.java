/*
 * Creates and upgrades one SQLite database through SQLiteOpenHelper, building six tables the first
 * time it is opened. The user table's columns come from UserDataCommentUtil.getUserColumns rather
 * than being fixed here, so that list defines the schema at the moment the table is created.
 * getInstance keeps one helper per process, built on the application context.
 */
package com.selterel.seefood.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selterel.seefood.config.DBConfig;
import com.selterel.seefood.utils.UserDataCommentUtil;

/**
 * The app's one database: the logged-in user, the shopping cart, the search history, and the chat
 * contacts and friend invitations. One instance serves every DAO, so all of them share its
 * connection.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * Guarded by the synchronized getInstance, so two threads never create two helpers.
     */
    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context, DBConfig.DB_NAME, null, DBConfig.DB_VERSION);
    }

    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            // The application context outlives every screen, so keeping it in a static field holds
            // no activity in memory.
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder userTable = new StringBuilder("CREATE TABLE " + DBConfig.NAME_APPUSER_TABLE + " (");
        // Read only when the table is created; a column added to this list later reaches an
        // existing database only after a version raise rebuilds the table.
        String[] columns = UserDataCommentUtil.getUserColumns();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                userTable.append(", ");
            }
            // Only isbound is INTEGER and every other user column is TEXT; e.g. the columns a and
            // isbound give CREATE TABLE appuser (a TEXT, isbound INTEGER).
            userTable.append(columns[i]).append("isbound".equals(columns[i]) ? " INTEGER" : " TEXT");
        }
        userTable.append(")");
        db.execSQL(userTable.toString());

        // barcodeId is the key, so ShoppCartDao.saveGoods (replace) updates a stored goods.
        db.execSQL("CREATE TABLE " + DBConfig.SHOPPING_CART_TABLE + " ("
                + "barcodeId TEXT PRIMARY KEY, "
                + "number INTEGER, "
                + "goodsResult TEXT)");

        // AUTOINCREMENT gives each saved keyword its own row, and USER_ID lets each row be tied to
        // a user within the one table.
        db.execSQL("CREATE TABLE " + DBConfig.SEARCH_HISTORY + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "SEARCH_HISTORY TEXT, "
                + "USER_ID TEXT)");

        // The contact id is the primary key, so inserting a contact that already exists conflicts
        // unless the insert replaces.
        db.execSQL("CREATE TABLE " + UserDao.TABLE_NAME + " ("
                + UserDao.COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                + UserDao.COLUMN_NAME_NICK + " TEXT, "
                + UserDao.COLUMN_NAME_AVATAR + " TEXT, "
                + UserDao.COLUMN_NAME_FRIEND_ID + " TEXT, "
                + UserDao.COLUMN_NAME_IM_ID + " TEXT, "
                + UserDao.COLUMN_NAME_RELATION_ID + " TEXT)");

        // The time column is INTEGER, so ordering by it is numeric, not textual.
        db.execSQL("CREATE TABLE " + InviteMessgeDao.TABLE_NAME + " ("
                + InviteMessgeDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + InviteMessgeDao.COLUMN_NAME_FROM + " TEXT, "
                + InviteMessgeDao.COLUMN_NAME_TIME + " INTEGER, "
                + InviteMessgeDao.COLUMN_NAME_REASON + " TEXT)");

        // A single-column table with no key, holding a count rather than one row per message.
        db.execSQL("CREATE TABLE " + InviteMessgeDao.UNREAD_TABLE_NAME + " ("
                + InviteMessgeDao.COLUMN_NAME_UNREAD_MSG_COUNT + " INTEGER)");
    }

    /**
     * Nothing stored here is kept across a schema change: the user logs in again and the cart,
     * contacts and invitations are fetched anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps a drop from failing when the old version never created that table.
        db.execSQL("DROP TABLE IF EXISTS " + DBConfig.NAME_APPUSER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DBConfig.SHOPPING_CART_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DBConfig.SEARCH_HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + UserDao.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + InviteMessgeDao.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + InviteMessgeDao.UNREAD_TABLE_NAME);
        // Rebuilding through onCreate makes the schema after an upgrade the same as on a fresh
        // install.
        onCreate(db);
    }
}
