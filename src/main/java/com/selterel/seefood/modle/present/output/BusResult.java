/*
 * Wraps a list of Bus under the property name array; the list starts null and is returned as
 * stored, without copying.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.Bus;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class BusResult extends OutPutObject {
    private List<Bus> array;

    public List<Bus> getArray() {
        return this.array;
    }

    public void setArray(List<Bus> array) {
        this.array = array;
    }
}
