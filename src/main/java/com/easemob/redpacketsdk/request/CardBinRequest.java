/*
 * Gson maps the data object onto BankInfo; any other shape of data, null included, reports
 * ERROR_CODE_PARSE.
 */
package com.easemob.redpacketsdk.request;

import com.easemob.redpacketsdk.bean.BankInfo;

import org.json.JSONException;

/**
 * Bank name and card number length of a card number.
 */
public class CardBinRequest extends BaseRequest<BankInfo> {

    @Override
    protected BankInfo parseData(Object data) throws JSONException {
        return bean(data, BankInfo.class);
    }
}
