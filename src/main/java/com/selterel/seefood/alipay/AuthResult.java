/*
 * Copies resultStatus, result and memo out of the map given to the constructor, then splits result
 * on ampersands to extract result_code and auth_code. Fields stay null for missing keys, and all
 * parsing happens once in the constructor.
 */
package com.selterel.seefood.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result that the Alipay SDK's authV2 returns. Authorisation succeeded when resultStatus is
 * "9000" and result_code (inside result) is "200"; auth_code is then the code to send the server.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets whether the values in result are wrapped in quotes to be dropped
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        // Map keys are unique, so the order of iteration cannot change which value lands in each
        // field; other keys are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // Without a result string there is nothing to split, so resultCode and authCode stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // result looks like success=true&result_code=200&auth_code=...&...
        for (String pair : result.split("&")) {
            // e.g. the pair result_code="200" gives "200" with its quotes when removeBrackets is
            // false, and 200 when it is true.
            if (pair.startsWith("result_code")) {
                resultCode = getValue("result_code=", pair, removeBrackets);
            } else if (pair.startsWith("auth_code")) {
                authCode = getValue("auth_code=", pair, removeBrackets);
            }
        }
    }

    private static String getValue(String header, String data, boolean removeBrackets) {
        // Drops the header; e.g. the header auth_code= (10 characters) and the data auth_code=abc
        // leave abc.
        String value = data.substring(header.length());
        if (removeBrackets) {
            // Only one leading quote and one trailing quote are removed, each checked on its own,
            // so a value quoted on one side loses just that quote.
            if (value.startsWith("\"")) {
                value = value.replaceFirst("\"", "");
            }
            if (value.endsWith("\"")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
