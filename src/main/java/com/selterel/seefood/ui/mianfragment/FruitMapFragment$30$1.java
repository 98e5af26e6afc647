/*
 * Orders store results by ascending distance: each getDistance value is boxed into a Double and
 * compared, so a nearer store sorts before a farther one.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.StoreInfoResult;

import java.util.Comparator;

class FruitMapFragment$30$1 implements Comparator<StoreInfoResult> {
    final FruitMapFragment$30 this$1;

    FruitMapFragment$30$1(FruitMapFragment$30 this$1) {
        this.this$1 = this$1;
    }

    public int compare(StoreInfoResult lhs, StoreInfoResult rhs) {
        Double lhsdouble = new Double(lhs.getDistance());
        Double rhsdouble = new Double(rhs.getDistance());
        return lhsdouble.compareTo(rhsdouble);
    }
}
