/*
 * Wraps one page of CircleItem moments.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * One page of moments.
 */
public class ComentListResult extends OutPutObject {
    private List<CircleItem> array;

    /**
     * The getter name differs from the field array but returns that same list, null if it was
     * never filled.
     */
    public List<CircleItem> getList() {
        return array;
    }
}
