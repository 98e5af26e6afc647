package com.selterel.seefood.modle;

/**
 * Reply to changing the login password.
 */
public class FixPasswordBean extends ObjectBean {
}
