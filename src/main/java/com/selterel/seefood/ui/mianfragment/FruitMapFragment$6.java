/*
 * Click handler that shows llSearch and hides llPanicBuying with INVISIBLE, so it keeps its layout
 * space. It then calls showGuideVide with the search, entertainment and store guide views in that
 * order.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

class FruitMapFragment$6 implements View.OnClickListener {
    final FruitMapFragment fragment;

    FruitMapFragment$6(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.llSearch.setVisibility(View.VISIBLE);
        this.fragment.llPanicBuying.setVisibility(View.INVISIBLE);
        this.fragment.showGuideVide(this.fragment.rlSearchGuide, this.fragment.rlEntertainmentGuide, this.fragment.rlStoreGuide);
    }
}
