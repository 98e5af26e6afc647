/*
 * Serializable holder of the int code and the message; subclasses add the fields of a particular
 * request or reply.
 */
package com.selterel.seefood.modle.common;

import java.io.Serializable;

/**
 * Base of the request and response objects. A reply carries code (0 success, -1 failure with
 * message shown, -2 sold out on order creation) and message.
 */
public class ParamObject implements Serializable {

    /**
     * Fixed at 1 so that serialized forms still match across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0, so a reply that leaves the code out reads as success.
     */
    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints only code and message; fields added by subclasses are not listed.
        return "ParamObject{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
