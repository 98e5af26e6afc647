/*
 * Copies the resultStatus, result and memo entries of the map given to the constructor into fields
 * and exposes the first two; a null map or a missing key leaves the field null.
 */
package com.selterel.seefood.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result that the Alipay SDK's payV2 returns: resultStatus "9000" means paid (the server's
 * notification is what confirms it), result is the signed payment information, memo a note.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Other keys are ignored, and because map keys are unique the order of iteration does not
        // affect which value each field gets.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
