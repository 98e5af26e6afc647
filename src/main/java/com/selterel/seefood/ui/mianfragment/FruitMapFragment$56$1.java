/*
 * Runnable posted two seconds after the goods-list result arrives; when run it calls sendBrocast
 * on the fragment.
 */
package com.selterel.seefood.ui.mianfragment;

class FruitMapFragment$56$1 implements Runnable {
    final FruitMapFragment$56 outer;

    FruitMapFragment$56$1(FruitMapFragment$56 outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.fragment.sendBrocast();
    }
}
