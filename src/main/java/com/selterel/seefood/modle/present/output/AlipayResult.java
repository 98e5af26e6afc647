/*
 * Wraps the single signed order string of an Alipay signing reply; only a getter is offered.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Alipay signing reply; body is the signed order string.
 */
public class AlipayResult extends OutPutObject {
    private String body;

    public String getBody() {
        return body;
    }
}
