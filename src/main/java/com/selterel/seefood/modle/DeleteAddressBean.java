package com.selterel.seefood.modle;

/**
 * Reply to deleting an address.
 */
public class DeleteAddressBean extends ObjectBean {
}
