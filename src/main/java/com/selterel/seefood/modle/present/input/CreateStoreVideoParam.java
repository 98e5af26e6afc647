/*
 * Holds the store and user ids of a video order request, both set through setters and neither read
 * back here.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Video order request for a store.
 */
public class CreateStoreVideoParam extends ParamObject {
    private String storeId;
    private String userId;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
