/*
 * Three positions of the bar: fully open, fully closed, or anywhere in between.
 */
package com.selterel.seefood.event;

/**
 * The states that AppBarStateChangeEvent reports, declared under the name that the store screen's
 * listener (VideoShopListDetailActiviy$3) imports.
 */
public enum AppBarStateChangeEvent$State {
    EXPANDED,
    COLLAPSED,
    IDLE
}
