/*
 * The data array is mapped element by element to BankInfo; absent data means an empty list rather
 * than a failure.
 */
package com.easemob.redpacketsdk.request;

import com.easemob.redpacketsdk.bean.BankInfo;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Provinces for the branch choice.
 */
public class BankCodeRequest extends BaseRequest<ArrayList<BankInfo>> {

    @Override
    protected ArrayList<BankInfo> parseData(Object data) throws JSONException {
        return beanList(data, BankInfo.class);
    }
}
