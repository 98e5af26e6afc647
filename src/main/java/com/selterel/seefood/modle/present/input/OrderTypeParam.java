/*
 * Holds one order type string in a package-private field, which code outside the package can reach
 * only through the accessors.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

public class OrderTypeParam extends ParamObject {
    String orderType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
