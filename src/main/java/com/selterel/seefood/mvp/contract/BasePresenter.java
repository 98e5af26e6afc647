/*
 * Declares an empty presenter interface that adds no methods of its own.
 */
package com.selterel.seefood.mvp.contract;

public interface BasePresenter {
}
