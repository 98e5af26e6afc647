/*
 * Exposes the app-user SQLite table through a content provider, so other components can insert,
 * query, update and delete its rows through a ContentResolver. Every operation gets its database
 * from the DbOpenHelper obtained in onCreate, so onCreate must have run before any call. Each
 * write method sends a change notification on the uri it was given, and that notification is what
 * lets registered ContentObservers react to edits.
 */
package com.selterel.seefood.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selterel.seefood.config.DBConfig;
import com.selterel.seefood.db.DbOpenHelper;
import com.selterel.seefood.utils.UiUtils;

public class DataChangeProvider extends ContentProvider {
    private static final String AUTHORITY = "com.selterel.seefood.contentprovider";
    private static final int APPUSERS = 1;
    /**
     * Only uris of the form authority/app-user-table/<number> match and yield APPUSERS; any other
     * uri yields NO_MATCH.
     */
    private static UriMatcher mUriMatcher;
    private DbOpenHelper dbHelper;

    static {
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mUriMatcher.addURI(AUTHORITY, DBConfig.NAME_APPUSER_TABLE + "/#", APPUSERS);
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The uri plays no part in choosing rows: the selection and its arguments alone decide
        // which app-user rows are removed, and the returned value is the number of rows deleted.
        int insert = db.delete(DBConfig.NAME_APPUSER_TABLE, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return insert;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        switch (mUriMatcher.match(uri)) {
            case APPUSERS:
                return "vnd.android.cursor.dir";
            default:
                // Uris without a trailing numeric segment, such as the bare table uri, fall
                // through to here and make getType throw.
                throw new IllegalArgumentException("UnKnown uri: " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id = db.insert(DBConfig.NAME_APPUSER_TABLE, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // SQLiteDatabase.insert returns -1 on failure, so a failed insert yields the given uri
        // with /-1 appended.
        return ContentUris.withAppendedId(uri, id);
    }


    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded; DbOpenHelper.getInstance is the same
        // accessor the DAO classes use.
        dbHelper = DbOpenHelper.getInstance(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(DBConfig.NAME_APPUSER_TABLE);
        Cursor cursor = null;
        // With no groupBy or having, this is a plain select over the app-user table using the
        // caller's projection, filter and sort order; the uri is not consulted.
        cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        UiUtils.showLog("cx", "--------cursor is-------" + cursor);
        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int insert = db.update(DBConfig.NAME_APPUSER_TABLE, values, selection, selectionArgs);
        // As in delete, the rows to change come only from the selection, and the count returned is
        // the number of rows updated.
        getContext().getContentResolver().notifyChange(uri, null);
        return insert;
    }
}
