/*
 * A lazily created singleton that turns a record count into a page count by rounding up.
 */
package com.easemob.redpacketui.common;

/**
 * Number of pages a list of records takes at the list's page length of 12.
 */
public class PageUtil {

    /**
     * Both subclasses inherit this length through getPageCount.
     */
    private static final int PAGE_LENGTH = 12;
    private static PageUtil instance;

    protected PageUtil() {
    }

    public static synchronized PageUtil getInstance() {
        if (instance == null) {
            instance = new PageUtil();
        }
        return instance;
    }

    /**
     * 0 records take 0 pages, 1 to 12 one page, 13 two pages. A negative count takes none.
     */
    public int getPageCount(int totalCount) {
        if (totalCount <= 0) {
            return 0;
        }
        // Ceiling division without floating point: 25 records give (25 + 11) / 12 = 3.
        return (totalCount + PAGE_LENGTH - 1) / PAGE_LENGTH;
    }
}
