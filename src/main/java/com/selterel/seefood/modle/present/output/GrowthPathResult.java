/*
 * Holds one free-text additional value on top of whatever ParamObject carries, with a getter and a
 * setter.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

public class GrowthPathResult extends ParamObject {

    String additional;

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }
}
