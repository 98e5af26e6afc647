/*
 * Gson maps the data object onto WithdrawInfo; missing fields keep their defaults, and non-object
 * data is a parse error.
 */
package com.easemob.redpacketsdk.request;

import com.easemob.redpacketsdk.bean.WithdrawInfo;

import org.json.JSONException;

/**
 * Balance of the wallet.
 */
public class BalanceRequest extends BaseRequest<WithdrawInfo> {

    @Override
    protected WithdrawInfo parseData(Object data) throws JSONException {
        return bean(data, WithdrawInfo.class);
    }
}
