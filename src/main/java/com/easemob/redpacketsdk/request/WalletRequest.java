/*
 * Gson fills PayInfo from the data object, including the nested fields PayInfo declares;
 * non-object data reports ERROR_CODE_PARSE.
 */
package com.easemob.redpacketsdk.request;

import com.easemob.redpacketsdk.bean.PayInfo;

import org.json.JSONException;

/**
 * The wallet for paying: balance, limits, ways to pay, bank cards.
 */
public class WalletRequest extends BaseRequest<PayInfo> {

    @Override
    protected PayInfo parseData(Object data) throws JSONException {
        return bean(data, PayInfo.class);
    }
}
