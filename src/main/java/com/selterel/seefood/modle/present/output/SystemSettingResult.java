/*
 * Wraps one setting value as text; which setting it is must be known by the caller.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * One system setting value.
 */
public class SystemSettingResult extends OutPutObject {
    private String indexValue;

    public String getIndexValue() {
        return indexValue;
    }
}
