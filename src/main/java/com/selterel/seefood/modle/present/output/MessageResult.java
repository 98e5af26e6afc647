/*
 * Wraps one content string; callers test it against the failure text themselves.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Reply with a content text ("failure" on failure).
 */
public class MessageResult extends OutPutObject {
    private String content;

    public String getContent() {
        return content;
    }
}
