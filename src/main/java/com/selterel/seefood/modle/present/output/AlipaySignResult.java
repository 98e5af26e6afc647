/*
 * Plays the same part as AlipayResult, but the signed order string sits in a field named constant,
 * read through its getter.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Alipay signing reply of the video call; constant is the signed order string.
 */
public class AlipaySignResult extends OutPutObject {
    private String constant;

    public String getConstant() {
        return constant;
    }
}
