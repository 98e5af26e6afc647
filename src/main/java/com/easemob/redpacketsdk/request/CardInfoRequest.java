/*
 * Fills a WithdrawInfo from the data object, the same bean BalanceRequest fills; null or
 * non-object data is a parse error.
 */
package com.easemob.redpacketsdk.request;

import com.easemob.redpacketsdk.bean.WithdrawInfo;

import org.json.JSONException;

/**
 * Withdraw card and pay-password state of the wallet.
 */
public class CardInfoRequest extends BaseRequest<WithdrawInfo> {

    @Override
    protected WithdrawInfo parseData(Object data) throws JSONException {
        return bean(data, WithdrawInfo.class);
    }
}
