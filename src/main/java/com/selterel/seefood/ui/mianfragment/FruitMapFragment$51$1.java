/*
 * Runnable posted by the invite-gift click handler; when run it calls sendBrocast on that
 * handler's fragment.
 */
package com.selterel.seefood.ui.mianfragment;

class FruitMapFragment$51$1 implements Runnable {
    final FruitMapFragment$51 outer;

    FruitMapFragment$51$1(FruitMapFragment$51 outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.fragment.sendBrocast();
    }
}
