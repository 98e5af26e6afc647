/*
 * Code and message are both held as strings, so the code has to be compared with "0" as text, not
 * as a number. Both are null until filled.
 */
package com.selterel.seefood.modle;

/**
 * Reply of the older endpoints: code arrives as text ("0" success, "-1" failure with message
 * shown), unlike the int code of OutPutObject.
 */
public class ObjectBean extends BaseBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
