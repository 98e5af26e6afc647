package com.selterel.seefood.modle;

/**
 * Reply to adding an address.
 */
public class AddAddressRcievBean extends ObjectBean {
}
