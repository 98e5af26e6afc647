/*
 * Holds code, message and two row lists as read-only fields; callers read list or array depending
 * on which reply they parsed, and the other stays null.
 */
package com.selterel.seefood.modle.present.output;

import java.util.List;

/**
 * Warehouse goods that can be converted. Unlike OutPutObject, code arrives as text ("0" success).
 * The due-notice reply carries the rows as list, the paged exchange reply as array.
 */
public class WareHouseConvertListResult {
    /**
     * A text code, so success is checked with "0".equals(getCode()), which also tolerates a null
     * code.
     */
    private String code;
    private String message;
    private List<WareHouseConvertResult> list;
    private List<WareHouseConvertResult> array;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<WareHouseConvertResult> getList() {
        return list;
    }

    public List<WareHouseConvertResult> getArray() {
        return array;
    }
}
