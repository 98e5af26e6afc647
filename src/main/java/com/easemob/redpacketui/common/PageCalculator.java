/*
 * A lazily created singleton that adds only its own instance; getPageCount is inherited unchanged,
 * so a change to PageUtil changes this list's paging.
 */
package com.easemob.redpacketui.common;

/**
 * Page counting of the received-records list; the same rule as {@link PageUtil}.
 */
public class PageCalculator extends PageUtil {

    private static PageCalculator instance;

    private PageCalculator() {
    }

    public static synchronized PageCalculator getInstance() {
        if (instance == null) {
            instance = new PageCalculator();
        }
        return instance;
    }
}
