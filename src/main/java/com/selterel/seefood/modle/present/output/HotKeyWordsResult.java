/*
 * Holds one keyword, which can be read and also replaced through the setter.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * One hot or searched keyword.
 */
public class HotKeyWordsResult extends OutPutObject {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
