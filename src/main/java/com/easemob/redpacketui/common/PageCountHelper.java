/*
 * A lazily created singleton that adds only its own instance; getPageCount is inherited unchanged,
 * so a change to PageUtil changes this list's paging.
 */
package com.easemob.redpacketui.common;

/**
 * Page counting of the sent-records list; the same rule as {@link PageUtil}.
 */
public class PageCountHelper extends PageUtil {

    private static PageCountHelper instance;

    private PageCountHelper() {
    }

    public static synchronized PageCountHelper getInstance() {
        if (instance == null) {
            instance = new PageCountHelper();
        }
        return instance;
    }
}
