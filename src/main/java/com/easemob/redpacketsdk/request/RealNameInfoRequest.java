/*
 * Gson fills BankInfo from the data object and keeps only the fields BankInfo declares.
 */
package com.easemob.redpacketsdk.request;

import com.easemob.redpacketsdk.bean.BankInfo;

import org.json.JSONException;

/**
 * Real name and ID number of the user.
 */
public class RealNameInfoRequest extends BaseRequest<BankInfo> {

    @Override
    protected BankInfo parseData(Object data) throws JSONException {
        return bean(data, BankInfo.class);
    }
}
