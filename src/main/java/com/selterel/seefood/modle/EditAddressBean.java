package com.selterel.seefood.modle;

/**
 * Reply to editing an address or changing its default flag.
 */
public class EditAddressBean extends ObjectBean {
}
