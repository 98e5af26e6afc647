/*
 * Adds only a serial version, so a reply carries ParamObject's int code and message.
 */
package com.selterel.seefood.modle.common;

/**
 * Base of the response objects; code and message come from ParamObject.
 */
public class OutPutObject extends ParamObject {

    private static final long serialVersionUID = 1L;

}
