/*
 * Single callback whose argument is typed Object, so the receiver has to know which result type
 * its request yields.
 */
package com.selterel.seefood.listener;

/**
 * Called when a circle model request has succeeded, with its result.
 */
public interface IDataRequestListener {
    void loadSuccess(Object object);
}
