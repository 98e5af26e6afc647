/*
 * Adds a list of AddressResult entries to whatever ObjectBean holds.
 */
package com.selterel.seefood.modle;

import com.selterel.seefood.modle.present.output.AddressResult;

import java.util.List;

public class GetUserAddressBean extends ObjectBean{

    private List<AddressResult> listResult;

    public List<AddressResult> getListResult() {
        return listResult;
    }

    public void setListResult(List<AddressResult> listResult) {
        this.listResult = listResult;
    }


    /**
     * Prints only listResult, through the list's own toString, and not the inherited ObjectBean
     * state; a null list prints as null.
     */
    @Override
    public String toString() {
        return "GetUserAddressBean{" +
                "listResult=" + listResult +
                '}';
    }
}
