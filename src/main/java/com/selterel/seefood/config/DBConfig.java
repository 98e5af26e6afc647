/*
 * Constants shared by DbOpenHelper and the DAOs, so the database name, its version and the table
 * names are spelled in one place.
 */
package com.selterel.seefood.config;

/**
 * Name and version of the app's database and the names of its own tables. The chat tables
 * (contacts, invitations) are named in UserDao and InviteMessgeDao.
 */
public class DBConfig {

    /**
     * The file name of the SQLite database in the app's database directory; changing it opens a
     * new, empty database rather than migrating the old one.
     */
    public static final String DB_NAME = "seefood.db";

    /**
     * Raise this when a table changes; DbOpenHelper then rebuilds the tables.
     */
    public static final int DB_VERSION = 1;

    /**
     * The logged-in user, one row. DataChangeProvider publishes it under
     * content://com.selterel.seefood.contentprovider/appuser.
     */
    public static final String NAME_APPUSER_TABLE = "appuser";

    /**
     * The shopping cart, one row per barcodeId.
     */
    public static final String SHOPPING_CART_TABLE = "shopping_cart";

    /**
     * The search keywords, in the column of the same name.
     */
    public static final String SEARCH_HISTORY = "SEARCH_HISTORY";
}
