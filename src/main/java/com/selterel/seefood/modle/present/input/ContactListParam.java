/*
 * Wraps one comma separated string of phone numbers, stored unchanged; splitting it into numbers
 * is left to whoever reads it.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Phone numbers of one address book contact, comma separated.
 */
public class ContactListParam extends ParamObject {
    private String mobiles;

    public String getMobiles() {
        return mobiles;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }
}
