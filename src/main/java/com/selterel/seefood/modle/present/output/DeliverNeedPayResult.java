/*
 * Read-only fee and distance of a delivery.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Delivery fee and distance of an order.
 */
public class DeliverNeedPayResult extends OutPutObject {
    /**
     * Primitive doubles, so an absent value reads as 0.0 rather than null; their units are not
     * fixed here.
     */
    private double fee;
    private double distance;

    public double getFee() {
        return fee;
    }

    public double getDistance() {
        return distance;
    }
}
